package com.cyrera.aiutino.apiclient.session;

import com.cyrera.aiutino.apiclient.Workflow;
import com.cyrera.aiutino.apiclient.exceptions.AitClientException;

import java.util.List;

/**
 * A session on the <i>aiutino</i> server: where it is, who logs in, and the token that the login gives.
 *
 * @see #builder()
 */
public abstract class Session {

	protected String host;
	protected int port;
	protected String userName;
	protected String password;
	/**
	 * Null means no login yet; open logs in only while this is null.
	 */
	protected String token = null;
	/**
	 * Starts at INIT. SessionTest sees OPEN after a good login and CLOSED after a refused one.
	 */
	protected SessionStatus status = SessionStatus.INIT;
	/**
	 * Empty rather than null, so a caller can print it before any login.
	 */
	protected String statusMessage = "";

	/**
	 * Nothing is checked here. SessionTest shows the builder refusing a missing host, port 0, or a
	 * missing user name or password.
	 */
	public Session(String host, int port, String userName, String password) {
		this.host = host;
		this.port = port;
		this.userName = userName;
		this.password = password;
	}

	/**
	 * Create a builder to instantiate a {@code Session}.
	 * 
	 * @return an instance of {@link SessionBuilder}
	 */
	public static SessionBuilder builder() {
		return new SessionBuilder();
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getToken() {
		return token;
	}

	public SessionStatus getStatus() {
		return status;
	}

	public void setStatus(SessionStatus status) {
		this.status = status;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	/**
	 * Logs in, unless the session already has a token.
	 * 
	 * @return {@code true} if the session is open
	 */
	public abstract boolean open();

	/**
	 * Closes the session.
	 * 
	 * @param reason the status message of the closed session
	 */
	public abstract void close(String reason);

	public abstract List<Workflow> getWorkflows() throws AitClientException;

	public abstract Workflow getWorkflow(String workflowId) throws AitClientException;
}
