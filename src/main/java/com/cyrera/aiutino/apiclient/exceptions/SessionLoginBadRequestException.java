/*
 * Subtype of SessionLoginException with no added members and a sibling of
 * SessionLoginClientException. Handlers for SessionLoginException receive both, and each
 * constructor forwards its arguments to super.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class SessionLoginBadRequestException extends SessionLoginException {

  private static final long serialVersionUID = 2112097884890805067L;

  public SessionLoginBadRequestException() {
    super();
  }

  public SessionLoginBadRequestException(String message) {
    super(message);
  }

  public SessionLoginBadRequestException(Throwable cause) {
    super(cause);
  }

  public SessionLoginBadRequestException(String message, Throwable cause) {
    super(message, cause);
  }

  public SessionLoginBadRequestException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
