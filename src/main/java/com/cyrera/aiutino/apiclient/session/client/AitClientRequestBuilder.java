package com.cyrera.aiutino.apiclient.session.client;

import com.cyrera.aiutino.apiclient.exceptions.AitClientRequestException;

/**
 * Builder of {@link AitClientRequest}s.
 *
 */
public class AitClientRequestBuilder {
	/**
	 * With the defaults, a bare build() gives a GET of "/" with no body.
	 */
	private AitClientRequestMethod method = AitClientRequestMethod.GET;
	private String path = "/";
	private AitClientRequestBody body = null;

	/**
	 * Set the HTTP method to be used at URL.
	 * Default: {@code GET}.
	 * 
	 * @param method
	 * @return this builder
	 */
	public AitClientRequestBuilder method(AitClientRequestMethod method) {
		this.method = method;
		return this;
	}

	/**
	 * Set the URL path to be appended to the server URL.
	 * Default: "/".
	 * 
	 * @param path
	 * @return this builder
	 */
	public AitClientRequestBuilder path(String path) {
		this.path = path;
		return this;
	}

	/**
	 * Set the request body.
	 * Default: {@code null}.
	 * 
	 * @param body
	 * @return this builder
	 */
	public AitClientRequestBuilder body(AitClientRequestBody body) {
		this.body = body;
		return this;
	}

	/**
	 * Build an {@code AitClientRequest} instance with:<ul>
	 * <li>{@link #method(AitClientRequestMethod)}</li>
	 * <li>{@link #path(String)}</li>
	 * <li>{@link #body(AitClientRequestBody)}</li>
	 * </ul>
	 * 
	 * @return an instance of {@code AitClientRequest}
	 * @throws AitClientRequestException if method or path are not set 
	 */
	public AitClientRequest build() throws AitClientRequestException {
		// Both fields start non-null, so these checks only fail after an explicit null was passed
		// to a setter.
		if (method == null)
			throw new AitClientRequestException("Request method is not set");
		if (path == null)
			throw new AitClientRequestException("Request path is not set");

		AitClientRequest request = new AitClientRequest();
		request.setMethod(method);
		// The path is appended verbatim after host and port, so it should begin with "/".
		request.setPath(path);
		// A null body is allowed; the client then sends no entity and no Content-Type.
		request.setBody(body);
		return request;
	}

}
