package com.cyrera.aiutino.apiclient.session.client;

import com.cyrera.aiutino.apiclient.session.Session;

/**
 * Client that calls the <i>aiutino</i> server on behalf of a {@link Session}.
 * 
 * @see #builder()
 */
public abstract class AitClient {

	/**
	 * The session decides which server call reaches.
	 */
	protected Session session;

	public AitClient(Session session) {
		this.session = session;
	}

	/**
	 * Create a builder to instantiate an {@code AitClient}.
	 * 
	 * @return an instance of {@link AitClientBuilder}
	 */
	public static AitClientBuilder builder() {
		// AitJavaNativeClientTest builds its client with the constructor instead.
		return new AitClientBuilder();
	}

	/**
	 * Sends the request to the server of the session.
	 * 
	 * @param request
	 * @return {@link AitClientResponse} status and body of the answer
	 */
	public abstract AitClientResponse call(AitClientRequest request);
}
