/*
 * Uploads a document through AitJavaNativeClient with a multipart request built by hand rather
 * than through Activity.uploadDocument. It reads the new id from the JSON answer, then fetches the
 * document to check that the stored bytes equal those sent. So one round trip against the stub
 * server covers the request's method, path and multipart encoding in the JDK client.
 */
package com.cyrera.aiutino.apiclient;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cyrera.aiutino.apiclient.exceptions.AitClientException;
import com.cyrera.aiutino.apiclient.session.Session;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequest;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequestBodyMultipart;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequestBodyPart;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequestMethod;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponse;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponseStatus;
import com.cyrera.aiutino.apiclient.session.client.impl.AitJavaNativeClient;
import com.cyrera.aiutino.apiclient.utils.JsonTools;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class AitJavaNativeClientTest extends StubServerTest {

	@Test
	void uploadADocumentThroughTheJdkClient() throws AitClientException {
		Session session = openSession();
		Workflow workflow = session.getWorkflow("wf-invoices");
		Activity activity = workflow.getActivity(workflow.addNewActivity("jdk").getActivityId());
		byte[] bytes = "sent by java.net.http".getBytes(StandardCharsets.UTF_8);
		AitClientRequestBodyMultipart body = AitClientRequest.getMultipartBody();
		// The part is named file and marked as an attachment, so its header carries filename
		// jdk.txt along with its text/plain type.
		body.getParts().put("file", AitClientRequestBodyPart.builder()
				.contentType("text/plain").fileName("jdk.txt").content(bytes).attachment(true).build());

		AitClientResponse response = new AitJavaNativeClient(session).call(AitClientRequest.builder()
				.method(AitClientRequestMethod.POST)
				.path("/api/v1/activities/" + activity.getId() + "/documents")
				.body(body)
				.build());

		assertEquals(AitClientResponseStatus.OK, response.getStatus());
		// The answer body is raw bytes; it is turned into text and parsed as DocumentAdded to read
		// the new document's id.
		String documentId = JsonTools.toDocumentAdded(new String(response.getBody())).getDocumentId();
		// Compares the stored source with the sent bytes one by one.
		assertArrayEquals(bytes, activity.getDocument(documentId).getSource());
	}
}
