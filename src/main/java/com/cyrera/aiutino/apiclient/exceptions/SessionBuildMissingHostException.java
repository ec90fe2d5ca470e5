/*
 * Subtype of SessionBuildException that adds no state; a handler for SessionBuildException also
 * receives it, and its five constructors forward their arguments unchanged.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class SessionBuildMissingHostException extends SessionBuildException {   

  private static final long serialVersionUID = 2112097884890805067L;

  public SessionBuildMissingHostException() {
    super();
  }

  public SessionBuildMissingHostException(String message) {
    super(message);
  }

  public SessionBuildMissingHostException(Throwable cause) {
    super(cause);
  }

  public SessionBuildMissingHostException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * The suppression and stack-trace flags reach Throwable through the chain of super calls.
   */
  public SessionBuildMissingHostException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
