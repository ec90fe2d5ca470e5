/*
 * Base of the client tests. Before each test it starts an AiutinoServer on port 0, loaded from the
 * stub JSON file, and it stops it after, so no state carries over between tests. session builds an
 * unopened session on the port the server actually got; openSession also asserts that the demo
 * login succeeds.
 */
package com.cyrera.aiutino.apiclient;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrera.aiutino.apiclient.exceptions.AitClientException;
import com.cyrera.aiutino.apiclient.session.Session;
import com.cyrera.aiutino.stub.AiutinoServer;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts a new stand-in aiutino server on a free port for each test.
 */
abstract class StubServerTest {

	protected AiutinoServer server;

	@BeforeEach
	void startServer() throws IOException {
		server = new AiutinoServer(0, Path.of("stubs/aiutino-server.json"));
	}

	@AfterEach
	void stopServer() {
		server.stop();
	}

	protected Session session(String userName, String password) throws AitClientException {
		return Session.builder().host("http://localhost").port(server.getPort()).userName(userName).password(password).build();
	}

	protected Session openSession() throws AitClientException {
		Session session = session("demo", "demo-secret");
		assertTrue(session.open());
		return session;
	}
}
