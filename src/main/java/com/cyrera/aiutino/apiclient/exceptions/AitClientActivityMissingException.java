/*
 * Subtype of AitClientActivityException that carries nothing beyond its type; every constructor
 * delegates straight to super, so message and cause behave exactly as in Throwable.
 */
package com.cyrera.aiutino.apiclient.exceptions;

/**
 * Generated when the requested activity is missing.
 * 
 *
 */
public class  AitClientActivityMissingException extends AitClientActivityException {

  /**
   * Shares its value with the other exception classes here; changing it makes previously
   * serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientActivityMissingException() {
    super();
  }

  public AitClientActivityMissingException(String message) {
    super(message);
  }

  public AitClientActivityMissingException(Throwable cause) {
    super(cause);
  }

  public AitClientActivityMissingException(String message, Throwable cause) {
    super(message, cause);
  }

  public AitClientActivityMissingException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
