package com.cyrera.aiutino.apiclient.session.client;

import com.cyrera.aiutino.apiclient.exceptions.AitClientException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientMissingSessionException;
import com.cyrera.aiutino.apiclient.session.Session;
import com.cyrera.aiutino.apiclient.session.client.impl.AitJava8NativeClient;

/**
 * Builder of {@link AitClient}s.<p>
 * 
 * The {@link Session} is a mandatory parameter to create a client.</p>
 */
public class AitClientBuilder {

	/**
	 * Protected, so builders come from this package or a subclass.
	 */
	protected AitClientBuilder() {}
	private Session session;

	/**
	 * Set the {@link Session} to be used to authenticate account to <i>aiutino</i> server.<p>
	 * Mandatory, as per API authentication.</p>
	 * 
	 * @param session
	 * @return this builder
	 */
	public AitClientBuilder session(Session session) {
		this.session = session;
		return this;
	}

	/**
	 * Create an instance of {@link AitClient} using builder's state parameters:<ul>
	 * <li>{@link #session(Session)}</li>
	 * </ul>
	 * 
	 * @return an instance of {@code AitClient} usable to tap into <i>aiutino</i> server
	 * @throws AitClientException if session is not set
	 */
	public AitClient build() throws AitClientException {
		// Checked here so no client is built without a session; call() still returns
		// MISSING_SESSION on its own null check.
		if (session == null)
			throw new AitClientMissingSessionException();
		// Always the Apache HttpClient implementation.
		return new AitJava8NativeClient(session);
	}

}
