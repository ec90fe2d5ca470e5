package com.cyrera.aiutino.apiclient.session.client;

/**
 * Result of apicall request.<br>
 * This object contains url call result status plus call body response, if any.
 */
public class AitClientResponse  {

	/**
	 * Null when the response was built without a status, as with the default constructor.
	 */
	private AitClientResponseStatus status;
	/**
	 * Only filled for successful calls; every failure response leaves it null.
	 */
	private byte[] body;

	public AitClientResponse() {
		// default public constructor
	}

	/**
	 * Constructor to build an {@code AitClientResponse} with status and body.
	 * <p>{@code body} can be set to {@code null}.</p>
	 * 
	 * @param status
	 * @param body
	 */
	public AitClientResponse(AitClientResponseStatus status, byte[] body) {
		this.status = status;
		// The array is stored as given, so later changes to it show through getBody().
		this.body = body;
	}

	/**
	 * Get the status of the call.
	 * 
	 * @return {@link AitClientResponseStatus} result of apicall request
	 */
	public AitClientResponseStatus getStatus() {
		return status;
	}

	/**
	 * Set the status of the call.
	 * 
	 * @param status 
	 */
	public void setStatus(AitClientResponseStatus status) {
		this.status = status;
	}

	/**
	 * Get the bytes of the call response body.
	 * 
	 * @return bytes of the call response body or {@code null}
	 */
	public byte[] getBody() {
		return body;
	}

	/**
	 * Set the bytes of call response body.
	 * 
	 * @param body 
	 */
	public void setBody(byte[] body) {
		this.body = body;
	}


	/**
	 * Create a builder to instantiate an {@code AitClientResponse}.
	 * 
	 * @return an instance of {@code AitClientResponse.Builder}
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Each build() creates a new response, so one builder can be reused.
	 */
	public static class Builder {
		protected Builder() {
		}

		private AitClientResponseStatus status;
		private byte[] body;

		public Builder status(AitClientResponseStatus status) {
			this.status = status;
			return this;
		}

		public Builder body(byte[] body) {
			this.body = body;
			return this;
		}

		/**
		 * Also used for the shared failure constants below, which every failing call returns as
		 * the same instance; they must not be changed through their setters.
		 */
		public AitClientResponse build() {
			return new AitClientResponse(status, body);
		}
	}


	/**
	 * This response is built when {@link Session} is not initialized.
	 */
	public static final AitClientResponse MISSING_SESSION = builder().status(AitClientResponseStatus.KO_MISSING_SESSION).build();
	/**
	 * This response is built when {@link Session} is closed.
	 */
	public static final AitClientResponse SESSION_CLOSED = builder().status(AitClientResponseStatus.KO_SESSION_CLOSED).build();
	/**
	 * This response is built when request URL is invalid.
	 */
	public static final AitClientResponse INVALID_REQUEST_URL = builder().status(AitClientResponseStatus.KO_INVALID_REQUEST_URL).build();
	/**
	 * This response is built when request body is invalid.
	 */
	public static final AitClientResponse INVALID_REQUEST_BODY = builder().status(AitClientResponseStatus.KO_INVALID_REQUEST_BODY).build();
	/**
	 * This response is built when the session has no authentication token.
	 */
	public static final AitClientResponse NOT_AUTHENTICATED = builder().status(AitClientResponseStatus.KO_NOT_AUTHENTICATED).build();
	/**
	 * This response is built when <i>aiutino</i> 's server does not return an HTTP result.
	 */
	public static final AitClientResponse REQUEST_INTERRUPTED = builder().status(AitClientResponseStatus.KO_REQUEST_INTERRUPTED).build();
}
