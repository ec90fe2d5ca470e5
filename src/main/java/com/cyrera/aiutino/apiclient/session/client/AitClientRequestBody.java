package com.cyrera.aiutino.apiclient.session.client;

import com.cyrera.aiutino.apiclient.exceptions.AitClientRequestException;

import java.net.http.HttpRequest.BodyPublisher;
import java.net.http.HttpRequest.BodyPublishers;

/**
 * Body of an {@link AitClientRequest}.
 */
public abstract class AitClientRequestBody {

	/**
	 * @return the value of the Content-Type header
	 */
	public abstract String getContentType();

	/**
	 * @return the bytes sent
	 */
	public abstract byte[] getContent();

	/**
	 * @return the bytes sent, for the java.net.http client
	 * @throws AitClientRequestException if the body cannot be sent
	 */
	public BodyPublisher getBodyPublisher() throws AitClientRequestException {
		// Calls getContent again for each publisher, so a multipart body is encoded anew each
		// time, with the same boundary.
		return BodyPublishers.ofByteArray(getContent());
	}
}
