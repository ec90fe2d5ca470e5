package com.cyrera.aiutino.apiclient.exceptions;

/**
 * Exception that arise when the user try to connect with wrong credential or other issue about the connection
 */
public class SessionLoginException extends SessionException {

    /**
     * This shares its value with the other exception classes shown here. Each class is checked
     * only against its own value, so repeating the number causes no clash.
     */
    private static final long serialVersionUID = 2112097884890805067L;

    /**
     * Default constructor
     */
    public SessionLoginException() {
        super();
    }

    public SessionLoginException(String message) {
        super(message);
    }

    public SessionLoginException(Throwable cause) {
        super(cause);
    }

    public SessionLoginException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Passes both flags to the superclass unchanged. Setting writableStackTrace to false skips
     * capturing the stack trace.
     */
    public SessionLoginException(
            String message,
            Throwable cause,
            boolean enableSuppression,
            boolean writableStackTrace) 
    {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
