/*
 * Checked subtype of AitClientDocumentException that only delegates its five constructors; the
 * no-argument form leaves message and cause null, as Throwable does.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class AitClientDocumentFileTypeException extends AitClientDocumentException {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientDocumentFileTypeException() {
    super();
  }

  public AitClientDocumentFileTypeException(String message) {
    super(message);
  }

  public AitClientDocumentFileTypeException(Throwable cause) {
    super(cause);
  }

  /**
   * Wraps a lower-level throwable so that its stack trace appears as the cause.
   */
  public AitClientDocumentFileTypeException(String message, Throwable cause) {
    super(message, cause);
  }

  public AitClientDocumentFileTypeException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
