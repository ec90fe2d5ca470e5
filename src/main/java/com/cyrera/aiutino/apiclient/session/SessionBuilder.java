package com.cyrera.aiutino.apiclient.session;

import com.cyrera.aiutino.apiclient.exceptions.AitClientException;
import com.cyrera.aiutino.apiclient.exceptions.SessionBuildException;
import com.cyrera.aiutino.apiclient.exceptions.SessionBuildMissingHostException;
import com.cyrera.aiutino.apiclient.exceptions.SessionBuildMissingPasswordException;
import com.cyrera.aiutino.apiclient.exceptions.SessionBuildMissingPortException;
import com.cyrera.aiutino.apiclient.exceptions.SessionBuildMissingUsernameException;
import com.cyrera.aiutino.apiclient.impl.SessionImpl;

/**
 * Builder of {@link Session}s.
 *
 * <p>Optionally host and port can be set; user name and password are mandatory.</p>
 */
public class SessionBuilder {
	/**
	 * Protected, so builders come from this package or a subclass rather than direct construction.
	 */
	protected SessionBuilder() {}

	/**
	 * Holds the scheme as well as the host name; the default port 443 goes with that default
	 * scheme.
	 */
	private String host = "https://api.service.example";
	private int port = 443;

	private String userName = null;
	private String password = null;

	/**
	 * Sets the Ait server to be used by created session.<p>
	 * When a host is set, the port should be set accordingly.<br>
	 * Default: {@code https://api.service.example}</p>
	 * 
	 * @param host server url with protocol
	 * @return this {@code Session} builder
	 * 
	 * @see #port(int)
	 */
	public SessionBuilder host(String host) {
		this.host = host;
		return this;
	}

	/**
	 * Sets the port to be used to connecto AIutino server.<p>
	 * Default: 443</p>
	 * 
	 * @param port AIutino server port
	 * @return this {@code Session} builder
	 */
	public SessionBuilder port(int port) {
		this.port = port;
		return this;
	}

	/**
	 * Sets the user username.
	 * Default: {@code null}</p>
	 * 
	 * @param userName
	 * @return this {@code Session} builder
	 */
	public SessionBuilder userName(String userName) {
		this.userName = userName;
		return this;
	}

	
	/**
	 * Sets the user password.
	 * Default: {@code null}</p>
	 * 
	 * @param password
	 * @return this {@code Session} builder
	 */
	public SessionBuilder password(String password) {
		this.password = password;
		return this;
	}


	/**
	 * Create and return a session checking builder state variables.
	 * 
	 * @return a {@code Session}
	 * @throws SessionBuildException if a parameter is missing or invalid, or the session cannot be created
	 * 
	 * @see #host(String)
	 * @see #port(int)
	 * @see #userName(String)
	 * @see #password(String)
	 */
	public Session build() throws SessionBuildException {
		if (host == null)
			throw new SessionBuildMissingHostException();
		// Accepts only the TCP port range 1 to 65535, so zero or a negative value fails here
		// rather than at connect time.
		if (port < 1 || port > 65535)
			throw new SessionBuildMissingPortException();
		// An empty user name counts as missing, the same as null; the password below follows the
		// same rule.
		if (userName == null || userName.length() < 1)
			throw new SessionBuildMissingUsernameException();
		if (password == null || password.length() < 1)
			throw new SessionBuildMissingPasswordException();
		
		// Failures raised by the session constructor are wrapped, so they surface to the caller as
		// SessionBuildException.
		try {
			return new SessionImpl(host, port, userName, password);
		} catch (AitClientException e) {
			throw new SessionBuildException(e);
		}

	}

}
