/*
 * Direct checked subtype of AitClientException, alongside the call, request, activity and document
 * branches. Its constructors delegate to Exception through the parent and add no state.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class AitClientMissingSessionException extends AitClientException {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientMissingSessionException() {
    super();
  }

  public AitClientMissingSessionException(String message) {
    super(message);
  }

  public AitClientMissingSessionException(Throwable cause) {
    super(cause);
  }

  public AitClientMissingSessionException(String message, Throwable cause) {
    super(message, cause);
  }

  public AitClientMissingSessionException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
