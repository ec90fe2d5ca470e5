package com.cyrera.aiutino.apiclient.exceptions;

/**
 * Exception that arise when the user try to connect with wrong credential or other issue about the connection
 */
public class SessionLoginUserNotFoundException extends SessionLoginException {

    /**
     * This repeats the serialVersionUID of its sibling exceptions. The value is checked per class,
     * so reusing it across classes does not conflict.
     */
    private static final long serialVersionUID = 2112097884890805067L;

    /**
     * Default constructor
     */
    public SessionLoginUserNotFoundException() {
        super();
    }

    public SessionLoginUserNotFoundException(String message) {
        super(message);
    }

    public SessionLoginUserNotFoundException(Throwable cause) {
        super(cause);
    }

    public SessionLoginUserNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Forwards all four arguments unchanged. With writableStackTrace set to false, no stack trace
     * is recorded for this exception.
     */
    public SessionLoginUserNotFoundException(
            String message,
            Throwable cause,
            boolean enableSuppression,
            boolean writableStackTrace) 
    {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
