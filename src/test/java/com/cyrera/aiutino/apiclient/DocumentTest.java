/*
 * Tests documents inside one activity that BeforeEach creates in wf-invoices on a fresh stub
 * server. The tests cover upload and fetch, refused uploads, listing all documents and by status,
 * running the workflow and reading its result, and deletion. The ids helper reads every page, so
 * list assertions compare complete ordered lists whatever the page size.
 */
package com.cyrera.aiutino.apiclient;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.cyrera.aiutino.apiclient.exceptions.AitClientDocumentEmptyException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientDocumentFileNameException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientDocumentFileTypeException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientDocumentInvalidStatusException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DocumentTest extends StubServerTest {

	/**
	 * 24 bytes, two newlines and five words, the exact counts the result JSON in the workflow test
	 * expects.
	 */
	private static final byte[] TEXT = "two lines\nof five words\n".getBytes(StandardCharsets.UTF_8);

	private Activity activity;

	@BeforeEach
	void addActivity() throws AitClientException {
		Workflow workflow = openSession().getWorkflow("wf-invoices");
		activity = workflow.getActivity(workflow.addNewActivity("documents").getActivityId());
	}

	private static List<String> ids(Documents documents) throws AitClientException {
		List<String> ids = new ArrayList<>();
		// Reads pages until hasMorePages is false, appending ids in page order.
		while (documents.hasMorePages())
			ids.addAll(documents.nextPage().stream().map(Document::getId).collect(Collectors.toList()));
		return ids;
	}

	@Test
	void uploadADocumentAndGetItBack() throws AitClientException {
		// Includes 0, 0xff, CRLF and "--" so the upload must carry binary and boundary-like bytes
		// through unchanged.
		byte[] bytes = { 0, 1, 2, (byte) 0xff, '\r', '\n', '-', '-', 3 };
		Document uploaded = activity.uploadDocument(new UploadingDocument("scan.png", bytes));

		Document document = activity.getDocument(uploaded.getId());
		assertEquals(activity.getId(), document.getActivityId());
		assertEquals("READY", document.getStatus());
		// The .png extension of the uploaded name is what yields IMAGE here.
		assertEquals(DocumentType.IMAGE, document.getSourceType());
		assertArrayEquals(bytes, document.getSource());
	}

	@Test
	void uploadRefusesEmptyContentNoFileNameAndAnUnknownExtension() {
		// Three separate refusals: an empty byte array, a null file name and an extension with no
		// known type, each with its own exception.
		assertThrows(AitClientDocumentEmptyException.class, () -> activity.uploadDocument(new UploadingDocument("notes.txt", new byte[0])));
		assertThrows(AitClientDocumentFileNameException.class, () -> activity.uploadDocument(new UploadingDocument(null, TEXT)));
		assertThrows(AitClientDocumentFileTypeException.class, () -> activity.uploadDocument(new UploadingDocument("notes.xyz", TEXT)));
	}

	@Test
	void listAnActivitysDocumentsAllAndByStatus() throws AitClientException {
		Document first = activity.uploadDocument(new UploadingDocument("a.txt", TEXT));
		Document second = activity.uploadDocument(new UploadingDocument("b.txt", TEXT));
		Document third = activity.uploadDocument(new UploadingDocument("c.txt", TEXT));
		// Only the second document is run, so it becomes CLOSED while the first and third stay
		// READY, which the status filters below rely on.
		second.RunWorkflow();

		// Three documents on two pages, the same page size of two as for activities.
		assertEquals(2, activity.getDocuments().getTotalPages());
		assertEquals(List.of(first.getId(), second.getId(), third.getId()), ids(activity.getDocuments()));
		// With the first two arguments null in each call, the resulting lists differ only by the
		// status passed.
		assertEquals(List.of(second.getId()), ids(activity.getDocuments(null, null, "CLOSED")));
		assertEquals(List.of(first.getId(), third.getId()), ids(activity.getDocuments(null, null, "READY")));
		// DONE is rejected by getDocuments itself, before any page is read.
		assertThrows(AitClientDocumentInvalidStatusException.class, () -> activity.getDocuments(null, null, "DONE"));
	}

	@Test
	void runTheWorkflowAndReadTheResult() throws AitClientException {
		Document uploaded = activity.uploadDocument(new UploadingDocument("notes.txt", TEXT));
		// Before the workflow runs, getResult throws; the method reference lets assertThrows make
		// the call.
		assertThrows(AitClientException.class, uploaded::getResult);

		uploaded.RunWorkflow();
		// Fetched again so that status and result are read after the run.
		Document done = activity.getDocument(uploaded.getId());
		assertEquals("CLOSED", done.getStatus());
		assertEquals(DocumentType.JSON, done.getResultType());
		// The stub's result JSON reports the name, the MIME type for .txt and the counts of TEXT:
		// 24 bytes, 2 lines, 5 words.
		assertEquals("{\"fileName\":\"notes.txt\",\"contentType\":\"text/plain\",\"bytes\":24,\"lines\":2,\"words\":5}",
				done.getResultAsString());
		// A CLOSED document cannot be run again.
		assertThrows(AitClientDocumentInvalidStatusException.class, done::RunWorkflow);
	}

	@Test
	void deleteADocument() throws AitClientException {
		Document kept = activity.uploadDocument(new UploadingDocument("kept.txt", TEXT));
		Document deleted = activity.uploadDocument(new UploadingDocument("deleted.txt", TEXT));

		activity.deleteDocument(deleted);
		assertEquals(List.of(kept.getId()), ids(activity.getDocuments()));
		assertThrows(AitClientException.class, () -> activity.getDocument(deleted.getId()));
	}
}
