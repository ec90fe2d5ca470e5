/*
 * Sibling of the host, port and username variants under SessionBuildException. It carries no
 * fields, so only its type distinguishes it, and every constructor simply calls super.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class SessionBuildMissingPasswordException extends SessionBuildException {   

  private static final long serialVersionUID = 2112097884890805067L;

  public SessionBuildMissingPasswordException() {
    super();
  }

  public SessionBuildMissingPasswordException(String message) {
    super(message);
  }

  public SessionBuildMissingPasswordException(Throwable cause) {
    super(cause);
  }

  public SessionBuildMissingPasswordException(String message, Throwable cause) {
    super(message, cause);
  }

  public SessionBuildMissingPasswordException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
