/*
 * Subtype of AitClientRequestException with no extra state, caught by handlers for that type or
 * for AitClientException.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class AitClientRequestMultipartException extends AitClientRequestException {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientRequestMultipartException() {
    super();
  }

  public AitClientRequestMultipartException(String message) {
    super(message);
  }

  public AitClientRequestMultipartException(Throwable cause) {
    super(cause);
  }

  /**
   * Message and cause go to super unchanged, and getMessage() returns the given text.
   */
  public AitClientRequestMultipartException(String message, Throwable cause) {
    super(message, cause);
  }

  public AitClientRequestMultipartException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
