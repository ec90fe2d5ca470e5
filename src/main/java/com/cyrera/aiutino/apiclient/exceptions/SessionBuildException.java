/*
 * Subtype of SessionException and parent of the four SessionBuildMissing exceptions for host,
 * password, port and username, so catching it covers all four. It adds no members.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class SessionBuildException extends SessionException {

  private static final long serialVersionUID = 2112097884890805067L;

  public SessionBuildException() {
    super();
  }

  public SessionBuildException(String message) {
    super(message);
  }

  public SessionBuildException(Throwable cause) {
    super(cause);
  }

  public SessionBuildException(String message, Throwable cause) {
    super(message, cause);
  }

  public SessionBuildException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
