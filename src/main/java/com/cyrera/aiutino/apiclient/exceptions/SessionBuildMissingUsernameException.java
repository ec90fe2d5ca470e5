/*
 * SessionBuildException subtype that adds nothing; the no-argument constructor leaves message and
 * cause null, and the others pass their arguments to super unchanged.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class SessionBuildMissingUsernameException extends SessionBuildException {   

  private static final long serialVersionUID = 2112097884890805067L;

  public SessionBuildMissingUsernameException() {
    super();
  }

  public SessionBuildMissingUsernameException(String message) {
    super(message);
  }

  public SessionBuildMissingUsernameException(Throwable cause) {
    super(cause);
  }

  public SessionBuildMissingUsernameException(String message, Throwable cause) {
    super(message, cause);
  }

  public SessionBuildMissingUsernameException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
