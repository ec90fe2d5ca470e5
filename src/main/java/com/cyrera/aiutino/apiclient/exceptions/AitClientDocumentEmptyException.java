/*
 * Subtype of AitClientDocumentException with no extra state; through that parent it is also a
 * checked AitClientException.
 */
package com.cyrera.aiutino.apiclient.exceptions;

/**
 * Generated when you want to get a null file.
 * 
 *
 */
public class AitClientDocumentEmptyException extends AitClientDocumentException {

  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientDocumentEmptyException() {
    super();
  }

  public AitClientDocumentEmptyException(String message) {
    super(message);
  }

  public AitClientDocumentEmptyException(Throwable cause) {
    super(cause);
  }

  /**
   * A cause passed here is returned by getCause(), which keeps the underlying failure attached to
   * this one.
   */
  public AitClientDocumentEmptyException(String message, Throwable cause) {
    super(message, cause);
  }

  public AitClientDocumentEmptyException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
