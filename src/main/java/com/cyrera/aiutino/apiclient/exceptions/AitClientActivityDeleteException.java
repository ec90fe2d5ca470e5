/*
 * Adds no fields or logic to AitClientActivityException and exists only as a distinct type, so a
 * catch block can single it out. Handlers for AitClientActivityException or AitClientException
 * still receive it as a checked exception.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class AitClientActivityDeleteException extends AitClientActivityException {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientActivityDeleteException() {
    super();
  }

  public AitClientActivityDeleteException(String message) {
    super(message);
  }

  public AitClientActivityDeleteException(Throwable cause) {
    super(cause);
  }

  public AitClientActivityDeleteException(String message, Throwable cause) {
    super(message, cause);
  }

  public AitClientActivityDeleteException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
