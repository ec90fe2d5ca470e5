/*
 * Root of the AitClient exception hierarchy. It extends Exception, so it and every subclass must
 * be caught or declared, and each of its constructors maps one-to-one onto an Exception
 * constructor.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class AitClientException extends Exception {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientException() {
    super();
  }

  public AitClientException(String message) {
    super(message);
  }

  public AitClientException(Throwable cause) {
    super(cause);
  }

  public AitClientException(String message, Throwable cause) {
    super(message, cause);
  }

  public AitClientException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }

}
