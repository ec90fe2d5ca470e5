/*
 * Marker subtype of AitClientActivityException with no extra state; its five constructors mirror
 * the parent's and forward every argument unchanged.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class AitClientActivityInvalidPageNumberException extends AitClientActivityException {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientActivityInvalidPageNumberException() {
    super();
  }

  public AitClientActivityInvalidPageNumberException(String message) {
    super(message);
  }

  public AitClientActivityInvalidPageNumberException(Throwable cause) {
    super(cause);
  }

  public AitClientActivityInvalidPageNumberException(String message,
      Throwable cause) {
    super(message, cause);
  }

  /**
   * Passes enableSuppression and writableStackTrace through; false values turn off
   * suppressed-exception recording and stack-trace capture in Throwable.
   */
  public AitClientActivityInvalidPageNumberException(String message,
      Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
