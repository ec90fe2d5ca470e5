/*
 * A bare subclass of AitClientException whose constructors each pass message, cause and
 * suppression flags straight through, letting session failures be caught apart from other client
 * errors.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class SessionException extends AitClientException {

  private static final long serialVersionUID = 2112097884890805067L;

  public SessionException() {
    super();
  }

  public SessionException(String message) {
    super(message);
  }

  public SessionException(Throwable cause) {
    super(cause);
  }

  public SessionException(String message, Throwable cause) {
    super(message, cause);
  }

  public SessionException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
