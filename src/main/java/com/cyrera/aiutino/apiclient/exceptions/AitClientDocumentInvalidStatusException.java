/*
 * Subtype of AitClientDocumentException that adds nothing, so a catch for
 * AitClientDocumentException or AitClientException also takes it.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class AitClientDocumentInvalidStatusException extends AitClientDocumentException {

  /**
   * Shares its serialVersionUID with its parent and siblings; the value matters only for Java
   * serialization compatibility.
   */
  private static final long serialVersionUID = 2112097884890805067L;

  public AitClientDocumentInvalidStatusException() {
    super();
  }

  public AitClientDocumentInvalidStatusException(String message) {
    super(message);
  }

  public AitClientDocumentInvalidStatusException(Throwable cause) {
    super(cause);
  }

  public AitClientDocumentInvalidStatusException(String message,
      Throwable cause) {
    super(message, cause);
  }

  public AitClientDocumentInvalidStatusException(String message,
      Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
