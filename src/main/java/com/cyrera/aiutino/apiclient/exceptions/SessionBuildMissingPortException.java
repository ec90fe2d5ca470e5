/*
 * Subtype of SessionBuildException with no state of its own. Its constructors delegate directly,
 * and a catch clause for it must precede any for SessionBuildException to compile.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class SessionBuildMissingPortException extends SessionBuildException {   

  private static final long serialVersionUID = 2112097884890805067L;

  public SessionBuildMissingPortException() {
    super();
  }

  public SessionBuildMissingPortException(String message) {
    super(message);
  }

  public SessionBuildMissingPortException(Throwable cause) {
    super(cause);
  }

  public SessionBuildMissingPortException(String message, Throwable cause) {
    super(message, cause);
  }

  public SessionBuildMissingPortException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
