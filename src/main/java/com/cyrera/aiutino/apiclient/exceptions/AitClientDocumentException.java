/*
 * Checked parent, under AitClientException, of five document exception subtypes: Empty, FileName,
 * FileType, InvalidPageNumber and InvalidStatus. It adds no members, and its constructors delegate
 * to super.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class AitClientDocumentException extends AitClientException {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientDocumentException() {
    super();
  }

  public AitClientDocumentException(String message) {
    super(message);
  }

  public AitClientDocumentException(Throwable cause) {
    super(cause);
  }

  public AitClientDocumentException(String message, Throwable cause) {
    super(message, cause);
  }

  public AitClientDocumentException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
