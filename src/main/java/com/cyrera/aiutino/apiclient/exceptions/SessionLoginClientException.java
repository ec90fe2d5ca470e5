/*
 * SessionLoginException subtype with no state; its constructors delegate to super, so message,
 * cause and stack-trace options behave as in Throwable.
 */
package com.cyrera.aiutino.apiclient.exceptions;

/**
 * Generated for errors occurred on the client side.
 *
 */
public class SessionLoginClientException extends SessionLoginException {

  private static final long serialVersionUID = 2112097884890805067L;

  public SessionLoginClientException() {
    super();
  }

  public SessionLoginClientException(String message) {
    super(message);
  }

  public SessionLoginClientException(Throwable cause) {
    super(cause);
  }

  /**
   * Keeping the original failure as the cause leaves it visible in the printed stack trace.
   */
  public SessionLoginClientException(String message, Throwable cause) {
    super(message, cause);
  }

  public SessionLoginClientException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
