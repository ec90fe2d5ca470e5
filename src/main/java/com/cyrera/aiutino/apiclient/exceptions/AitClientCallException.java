/*
 * Checked AitClientException subtype and parent of AitClientCallInvalidBodyException and
 * AitClientCallInvalidUrlException, so catching it covers both. Its constructors only delegate to
 * super and add no state.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class AitClientCallException extends AitClientException {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientCallException() {
    super();
  }

  public AitClientCallException(String message) {
    super(message);
  }

  public AitClientCallException(Throwable cause) {
    super(cause);
  }

  public AitClientCallException(String message, Throwable cause) {
    super(message, cause);
  }

  public AitClientCallException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
