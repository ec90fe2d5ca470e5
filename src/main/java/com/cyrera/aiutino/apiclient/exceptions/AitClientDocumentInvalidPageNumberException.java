/*
 * Document-side counterpart of AitClientActivityInvalidPageNumberException, with the same set of
 * constructors. Because it sits under AitClientDocumentException, neither is caught by the other's
 * handler; only AitClientException covers both.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class AitClientDocumentInvalidPageNumberException extends AitClientDocumentException {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientDocumentInvalidPageNumberException() {
    super();
  }

  public AitClientDocumentInvalidPageNumberException(String message) {
    super(message);
  }

  public AitClientDocumentInvalidPageNumberException(Throwable cause) {
    super(cause);
  }

  public AitClientDocumentInvalidPageNumberException(String message,
      Throwable cause) {
    super(message, cause);
  }

  public AitClientDocumentInvalidPageNumberException(String message,
      Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
