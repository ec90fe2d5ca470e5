/*
 * Lists the outcomes a client call can report, each with a short readable label; every value
 * except OK marks a failure.
 */
package com.cyrera.aiutino.apiclient.session.client;

/**
 * Statuses of an {@code AitClientResponse}.
 */
public enum AitClientResponseStatus {
	KO_MISSING_SESSION("Missing session"),
	KO_SESSION_CLOSED("The session is closed"),
	KO_INVALID_REQUEST_URL("Wrong URL"),
	KO_INVALID_REQUEST_BODY("Invalid request body"),
	KO_NOT_AUTHENTICATED("Not authenticated"),
	KO_REQUEST_INTERRUPTED("A connection problem occurred"),
	KO("Failed"),
	OK("Succeded");
	
	private String status = "";
	
	private AitClientResponseStatus(String status) {
		this.status = status;
	}
	
    /**
     * Gives the label rather than the constant name, so KO prints as "Failed".
     */
    @Override
    public String toString() {
        return status;
    }
}
