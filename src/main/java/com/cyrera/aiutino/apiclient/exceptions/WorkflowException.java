/*
 * Subclass of AitClientException with no fields or behaviour of its own; each of its five
 * constructors calls the superclass constructor with the same arguments, so only its type tells it
 * apart.
 */
package com.cyrera.aiutino.apiclient.exceptions;

public class WorkflowException extends AitClientException {

  private static final long serialVersionUID = 2112097884890805067L;

  public WorkflowException() {
    super();
  }

  public WorkflowException(String message) {
    super(message);
  }

  public WorkflowException(Throwable cause) {
    super(cause);
  }

  public WorkflowException(String message, Throwable cause) {
    super(message, cause);
  }

  public WorkflowException(String message, Throwable cause,
      boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
