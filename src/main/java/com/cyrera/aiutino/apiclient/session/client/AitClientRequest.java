package com.cyrera.aiutino.apiclient.session.client;

/**
 * Request to be sent to the <i>aiutino</i> server by an {@link AitClient}.
 */
public class AitClientRequest {

	private AitClientRequestMethod method;
	/**
	 * Relative to the session's host and port, for example "/api/v1/activities/{id}/documents".
	 */
	private String path;
	/**
	 * Stays null until setBody is called.
	 */
	private AitClientRequestBody body;

	public AitClientRequestMethod getMethod() {
		return method;
	}

	public void setMethod(AitClientRequestMethod method) {
		this.method = method;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public AitClientRequestBody getBody() {
		return body;
	}

	public void setBody(AitClientRequestBody body) {
		this.body = body;
	}

	/**
	 * Create a builder to instantiate an {@code AitClientRequest}.
	 * 
	 * @return an instance of {@link AitClientRequestBuilder}
	 */
	public static AitClientRequestBuilder builder() {
		return new AitClientRequestBuilder();
	}

	/**
	 * @return a new empty body with a content type and its bytes
	 */
	public static AitClientRequestBodySimple getSimpleBody() {
		// A new body on each call, so parts put into one body never reach another request.
		return new AitClientRequestBodySimple();
	}

	/**
	 * @return a new empty multipart/form-data body
	 */
	public static AitClientRequestBodyMultipart getMultipartBody() {
		// A new body on each call, so parts put into one body never reach another request.
		return new AitClientRequestBodyMultipart();
	}
}
