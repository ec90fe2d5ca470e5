/*
 * Adds nothing to AitClientException: every constructor forwards its arguments unchanged to the
 * matching superclass constructor, so callers can catch it alone or as an AitClientException.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class JsonException extends AitClientException {

  private static final long serialVersionUID = 2112097884890805067L;

  public JsonException() {
    super();
  }

  public JsonException(String message) {
    super(message);
  }

  public JsonException(Throwable cause) {
    super(cause);
  }

  public JsonException(String message, Throwable cause) {
    super(message, cause);
  }

  public JsonException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
