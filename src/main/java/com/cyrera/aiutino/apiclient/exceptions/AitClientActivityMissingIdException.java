/*
 * Checked subtype of AitClientActivityException that adds nothing. A catch for this type must come
 * before one for AitClientActivityException, or the compiler rejects it as unreachable.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class AitClientActivityMissingIdException extends AitClientActivityException {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientActivityMissingIdException() {
    super();
  }

  public AitClientActivityMissingIdException(String message) {
    super(message);
  }

  public AitClientActivityMissingIdException(Throwable cause) {
    super(cause);
  }

  public AitClientActivityMissingIdException(String message, Throwable cause) {
    super(message, cause);
  }

  public AitClientActivityMissingIdException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
