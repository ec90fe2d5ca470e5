/*
 * Covers building and opening sessions. The builder rejects each missing setting with its own
 * exception. A good login moves the status from INIT to OPEN. A failed login leaves the session
 * CLOSED with the server's reason in the status message. After a wrong password, later calls such
 * as getWorkflows throw.
 */
package com.cyrera.aiutino.apiclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrera.aiutino.apiclient.exceptions.AitClientException;
import com.cyrera.aiutino.apiclient.exceptions.SessionBuildMissingHostException;
import com.cyrera.aiutino.apiclient.exceptions.SessionBuildMissingPasswordException;
import com.cyrera.aiutino.apiclient.exceptions.SessionBuildMissingPortException;
import com.cyrera.aiutino.apiclient.exceptions.SessionBuildMissingUsernameException;
import com.cyrera.aiutino.apiclient.session.Session;
import com.cyrera.aiutino.apiclient.session.SessionStatus;

import org.junit.jupiter.api.Test;

class SessionTest extends StubServerTest {

	@Test
	void buildRefusesAMissingHostPortUserNameOrPassword() {
		// The host error is triggered by an explicit null host.
		assertThrows(SessionBuildMissingHostException.class,
				() -> Session.builder().host(null).userName("demo").password("demo-secret").build());
		// Port 0 counts as missing.
		assertThrows(SessionBuildMissingPortException.class,
				() -> Session.builder().port(0).userName("demo").password("demo-secret").build());
		// With both user name and password absent, the user name error is expected, so the user
		// name is checked before the password.
		assertThrows(SessionBuildMissingUsernameException.class,
				() -> Session.builder().password("demo-secret").build());
		assertThrows(SessionBuildMissingPasswordException.class,
				() -> Session.builder().userName("demo").build());
	}

	@Test
	void openWithGoodCredentials() throws AitClientException {
		Session session = session("demo", "demo-secret");
		// A built session stays INIT until open is called.
		assertEquals(SessionStatus.INIT, session.getStatus());
		assertTrue(session.open());
		assertEquals(SessionStatus.OPEN, session.getStatus());
	}

	@Test
	void openAsAnUnknownUserFails() throws AitClientException {
		Session session = session("nobody", "demo-secret");
		assertFalse(session.open());
		assertEquals(SessionStatus.CLOSED, session.getStatus());
		// The status message carries the server's text for the failure.
		assertEquals("User not found", session.getStatusMessage());
	}

	@Test
	void openWithAWrongPasswordFails() throws AitClientException {
		Session session = session("demo", "wrong");
		assertFalse(session.open());
		assertEquals(SessionStatus.CLOSED, session.getStatus());
		// A session whose login failed throws on getWorkflows rather than returning a list.
		AitClientException refused = assertThrows(AitClientException.class, session::getWorkflows);
		assertEquals("Login refused", refused.getMessage());
	}
}
