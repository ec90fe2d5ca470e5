/*
 * Parent of AitClientActivityDeleteException, AitClientActivityInvalidPageNumberException,
 * AitClientActivityMissingException and AitClientActivityMissingIdException, and itself an
 * AitClientException, so all of them are checked and share one catch point.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class AitClientActivityException extends AitClientException {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientActivityException() {
    super();
  }

  public AitClientActivityException(String message) {
    super(message);
  }

  public AitClientActivityException(Throwable cause) {
    super(cause);
  }

  public AitClientActivityException(String message, Throwable cause) {
    super(message, cause);
  }

  public AitClientActivityException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
