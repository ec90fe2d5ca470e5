/*
 * Sends one request through Apache HttpClient for a session and reports every outcome as an
 * AitClientResponse instead of throwing. Session, token and URL checks come first and answer with
 * the shared constant responses. Then a fresh HTTP client sends the request with the bearer token
 * and any body, and the HTTP code is mapped to a response status. An unauthorized reply makes the
 * session open again and the same request be sent anew.
 */
package com.cyrera.aiutino.apiclient.session.client.impl;

import com.cyrera.aiutino.apiclient.exceptions.AitClientCallException;
import com.cyrera.aiutino.apiclient.session.Session;
import com.cyrera.aiutino.apiclient.session.SessionStatus;
import com.cyrera.aiutino.apiclient.session.client.AitClient;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequest;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequestBody;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponse;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponseStatus;
import com.cyrera.aiutino.apiclient.utils.StreamTools;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.http.ClassicHttpRequest;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.io.support.ClassicRequestBuilder;

/**
 * {@code AitClient} implementation using Apache HttpClient 5 classic API.
 */
public class AitJava8NativeClient extends AitClient {

	public AitJava8NativeClient(Session session) {
		super(session);
	}

	@Override
	public AitClientResponse call(AitClientRequest request) {
		if (session == null)
			return AitClientResponse.MISSING_SESSION;

		String token = session.getToken();

		// A closed session is reported before the token is checked, so NOT_AUTHENTICATED only
		// comes from a session that is not closed.
		if (session.getStatus() == SessionStatus.CLOSED)
			return AitClientResponse.SESSION_CLOSED;

		if (token == null)
			return AitClientResponse.NOT_AUTHENTICATED;

		URI uri = null;
		try {
			uri = new URI(session.getHost() + ":" + session.getPort() + request.getPath());
		} catch (URISyntaxException e) {
			return AitClientResponse.INVALID_REQUEST_URL;
		}
		AitClientRequestBody requestBody = request.getBody();

		AitClientResponse.Builder respBuilder = AitClientResponse.builder();

		// A new client is created for each call and closed when the block ends, including on early
		// return or exception.
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			ClassicRequestBuilder builder = null;

			switch (request.getMethod()) {
			case GET:
				builder = ClassicRequestBuilder.get();
				break;
			case POST:
				builder = ClassicRequestBuilder.post();
				break;
			case PUT:
				builder = ClassicRequestBuilder.put();
				break;
			case DELETE:
				builder = ClassicRequestBuilder.delete();
				break;
			}

			builder.setUri(uri);
			builder.addHeader("Authorization", "Bearer " + token);

			if (requestBody != null) {
				builder.setHeader("Content-Type", requestBody.getContentType());
				builder.setEntity(requestBody.getContent(), ContentType.parse(requestBody.getContentType()));
			}

			ClassicHttpRequest httpRequest = builder.build();
			CloseableHttpResponse response = client.execute(httpRequest);

			// Only 200 and 202 count as success, and only then is the response body read; every
			// other code leaves the body null.
			if (response.getCode() == HttpURLConnection.HTTP_OK || response.getCode() == HttpURLConnection.HTTP_ACCEPTED) {
				respBuilder = respBuilder.status(AitClientResponseStatus.OK);

				byte[] body = StreamTools.readInputstream(response.getEntity().getContent());
				respBuilder = respBuilder.body(body);

			} else if (response.getCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
				// Thrown only to reach the catch below, which reports a 400 as a plain KO.
				throw new AitClientCallException("Bad message");
			} else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				// re-authenticate and retry the request
				if (session.open())
					return call(request);
				else
					respBuilder.status(AitClientResponseStatus.KO);
			} else
				respBuilder.status(AitClientResponseStatus.KO);

		} catch (AitClientCallException ex) {
			respBuilder.status(AitClientResponseStatus.KO);
		} catch (Exception ex) {
			// Anything else that fails while building, sending or reading, such as an I/O error,
			// is reported as KO_REQUEST_INTERRUPTED.
			respBuilder.status(AitClientResponseStatus.KO_REQUEST_INTERRUPTED);
		}

		return respBuilder.build();
	}

}
