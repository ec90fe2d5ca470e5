/*
 * An exception type under WorkflowException that adds no behaviour of its own. Each constructor
 * only forwards its arguments to the matching parent constructor, so message, cause and
 * suppression settings behave exactly as in the parent.
 */
package com.cyrera.aiutino.apiclient.exceptions;

/**
 * Exception that arise when you can't save the gruop of changes in a workflow
 */
public class WorkflowCantSaveException extends WorkflowException {

    /**
     * Java serialization checks this value when deserializing; a stream written with a different
     * value is rejected.
     */
    private static final long serialVersionUID = 2112097884890805067L;

    /**
     * Default constructor
     */
    public WorkflowCantSaveException() {
        super();
    }

    public WorkflowCantSaveException(String message) {
        super(message);
    }

    public WorkflowCantSaveException(Throwable cause) {
        super(cause);
    }

    public WorkflowCantSaveException(String message, Throwable cause) {
        super(message, cause);
    }

    public WorkflowCantSaveException(
            String message,
            Throwable cause,
            boolean enableSuppression,
            boolean writableStackTrace) 
    {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
