/*
 * Distinct type under AitClientDocumentException with no behavior of its own. Each constructor
 * forwards to the parent, so handling it differs from its siblings only by the catch clause.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class AitClientDocumentFileNameException extends AitClientDocumentException {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientDocumentFileNameException() {
    super();
  }

  public AitClientDocumentFileNameException(String message) {
    super(message);
  }

  public AitClientDocumentFileNameException(Throwable cause) {
    super(cause);
  }

  /**
   * Both message and cause are stored as in Throwable.
   */
  public AitClientDocumentFileNameException(String message, Throwable cause) {
    super(message, cause);
  }

  public AitClientDocumentFileNameException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
