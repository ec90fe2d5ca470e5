/*
 * Sibling of AitClientCallInvalidBodyException under AitClientCallException. It adds no state and
 * its constructors pass every argument to super unchanged, so only its type tells the two failures
 * apart.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class AitClientCallInvalidUrlException extends AitClientCallException {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientCallInvalidUrlException() {
    super();
  }

  public AitClientCallInvalidUrlException(String message) {
    super(message);
  }

  public AitClientCallInvalidUrlException(Throwable cause) {
    super(cause);
  }

  public AitClientCallInvalidUrlException(String message, Throwable cause) {
    super(message, cause);
  }

  public AitClientCallInvalidUrlException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
