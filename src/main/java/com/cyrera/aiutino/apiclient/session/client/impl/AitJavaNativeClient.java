/*
 * Sends one authenticated HTTP request on behalf of a session and turns the outcome into an
 * AitClientResponse. call checks the session, builds the URI from the session's host and port plus
 * the request path, and attaches the body and bearer token. It then sends the request with the JDK
 * HttpClient. Early failures return fixed response constants instead of throwing. A 401 reopens
 * the session and retries the request.
 */
package com.cyrera.aiutino.apiclient.session.client.impl;

import com.cyrera.aiutino.apiclient.exceptions.AitClientRequestException;
import com.cyrera.aiutino.apiclient.session.Session;
import com.cyrera.aiutino.apiclient.session.SessionStatus;
import com.cyrera.aiutino.apiclient.session.client.AitClient;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequest;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequestBody;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponse;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponseStatus;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.http.HttpClient;
import java.net.http.HttpClient.Version;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublisher;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;

public class AitJavaNativeClient extends AitClient {

	public AitJavaNativeClient(Session session) {
		super(session);
	}

	@Override
	public AitClientResponse call(AitClientRequest request) {
		if(this.session==null)
			return AitClientResponse.MISSING_SESSION;
		// The token is read before the closed check, but a closed session is reported ahead of a
		// missing token.
		String token = this.session.getToken();
		if (this.session.getStatus()==SessionStatus.CLOSED)
			return AitClientResponse.SESSION_CLOSED;
		if (token == null)
			return AitClientResponse.NOT_AUTHENTICATED;
		URI uri = null;
		try {
			// Plain concatenation: host "h", port 8080 and path "/docs" give "h:8080/docs".
			uri = new URI(this.session.getHost() + ":" + this.session.getPort() + request.getPath());
		} catch (URISyntaxException e) {
			return AitClientResponse.INVALID_REQUEST_URL;
		}
		var builder = HttpRequest.newBuilder(uri);
		AitClientRequestBody requestBody = request.getBody();
		if (requestBody != null) {
			builder = builder.header("content-type", requestBody.getContentType());
		}
		// GET and DELETE never use this publisher, while POST and PUT without a body send an empty
		// one.
		BodyPublisher body = BodyPublishers.noBody();
		if (requestBody != null)
			try {
				body = requestBody.getBodyPublisher();
			} catch (AitClientRequestException e) {
				e.printStackTrace();
				return AitClientResponse.INVALID_REQUEST_BODY;
			}
		switch (request.getMethod()) {
		case GET:
			builder = builder.GET();
			break;
		case POST:
			builder = builder.POST(body);
			break;
		case PUT:
			builder = builder.PUT(body);
			break;
		case DELETE:
			builder = builder.DELETE();
			break;
		}
		// setHeader replaces any Authorization header already on the builder, and every request is
		// forced to HTTP/1.1.
		var httpRequest = builder.setHeader("Authorization", "Bearer " + token).version(Version.HTTP_1_1).build();

		// A new HttpClient is built on every call and is not kept afterwards.
		var client = HttpClient.newBuilder().build();
		AitClientResponse.Builder respBuilder = AitClientResponse.builder();
		HttpResponse<byte[]> httpResponse = null;
		try {
			httpResponse = client.send(httpRequest, BodyHandlers.ofByteArray());
		} catch (IOException | InterruptedException e) {
			// Restoring the interrupt flag lets callers still see the interruption; plain I/O
			// errors map to the same constant.
			if (e instanceof InterruptedException)
				Thread.currentThread().interrupt();
			return AitClientResponse.REQUEST_INTERRUPTED;
		}
		// Both 200 and 202 count as success and carry the raw response bytes, while KO responses
		// get no body.
		if (httpResponse.statusCode() == HttpURLConnection.HTTP_OK || httpResponse.statusCode() == HttpURLConnection.HTTP_ACCEPTED) {
			respBuilder = respBuilder.status(AitClientResponseStatus.OK);
			respBuilder = respBuilder.body(httpResponse.body());
		} else if (httpResponse.statusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {// chiavi scadute
			// When open() returns true, the whole call is repeated and re-reads the new token from
			// the session.
			if (this.session.open()) {
				// rilancia
				return call(request);
			} else {
				respBuilder.status(AitClientResponseStatus.KO);
			}
		} else {
			respBuilder.status(AitClientResponseStatus.KO);
		}
	return respBuilder.build();
	}
}
