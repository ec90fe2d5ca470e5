/*
 * Checked AitClientException subtype and parent of AitClientRequestMultipartException, so a
 * handler for it also receives that subtype. It adds no members, and its constructors only call
 * super.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class AitClientRequestException extends AitClientException {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientRequestException() {
    super();
  }

  public AitClientRequestException(String message) {
    super(message);
  }

  public AitClientRequestException(Throwable cause) {
    super(cause);
  }

  public AitClientRequestException(String message, Throwable cause) {
    super(message, cause);
  }

  public AitClientRequestException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
