/*
 * Subtype of AitClientCallException with no added members, so it is also caught as
 * AitClientCallException or AitClientException.
 */
package com.cyrera.aiutino.apiclient.exceptions;

/**
 * Generated when the body of a call is invalid.
 *
 */
public class AitClientCallInvalidBodyException extends AitClientCallException {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientCallInvalidBodyException() {
    super();
  }

  public AitClientCallInvalidBodyException(String message) {
    super(message);
  }

  public AitClientCallInvalidBodyException(Throwable cause) {
    super(cause);
  }

  public AitClientCallInvalidBodyException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Public here, unlike Throwable's protected form, so callers can build an instance without a
   * stack trace by passing writableStackTrace false.
   */
  public AitClientCallInvalidBodyException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
