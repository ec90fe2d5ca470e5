/*
 * Drives the client library from start to end against a running server, taking host, port, user
 * name, password and file path from the five command-line arguments. It opens a session and stops
 * with the server's status message if the login fails. Then it renames the first listed workflow,
 * adds a success web hook and saves it. Next it creates an activity, uploads the file, lists the
 * activity's documents page by page, runs the workflow on the upload and prints the result. Last
 * it deletes the document and then the activity. Each step works on objects or ids that earlier
 * steps returned.
 */
package com.cyrera.aiutino.example;

import com.cyrera.aiutino.apiclient.Activity;
import com.cyrera.aiutino.apiclient.Document;
import com.cyrera.aiutino.apiclient.Documents;
import com.cyrera.aiutino.apiclient.UploadingDocument;
import com.cyrera.aiutino.apiclient.WebHook;
import com.cyrera.aiutino.apiclient.Workflow;
import com.cyrera.aiutino.apiclient.pojo.ActivityResponse;
import com.cyrera.aiutino.apiclient.session.Session;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * What a caller of the library does: runs the first workflow of the server on a file.
 * Arguments: host (with its protocol), port, user name, password and the file's path.
 */
public class AiutinoExample {

	public static void main(String[] args) throws Exception {
		// Integer.parseInt throws NumberFormatException for a non-numeric port before any request
		// is made.
		Session session = Session.builder()
				.host(args[0])
				.port(Integer.parseInt(args[1]))
				.userName(args[2])
				.password(args[3])
				.build();
		if (!session.open()) {
			System.out.println("Login failed: " + session.getStatusMessage());
			return;
		}

		List<Workflow> workflows = session.getWorkflows();
		for (Workflow listed : workflows)
			System.out.println("Workflow " + listed.getId() + ": " + listed.getName());
		// Throws IndexOutOfBoundsException if the server lists no workflows.
		Workflow workflow = workflows.get(0);
		workflow.setName(workflow.getName() + " (example)");
		workflow.addSuccessWebHook(workflow.getWebHookBuilder()
				.method(WebHook.WebHookMethod.POST)
				.url(args[0] + "/hooks/done")
				.build());
		workflow.save();
		System.out.println("Saved workflow " + workflow.getId() + " as " + workflow.getName());

		ActivityResponse added = workflow.addNewActivity("example");
		Activity activity = workflow.getActivity(added.getActivityId());
		System.out.println("Activity " + activity.getId() + " created " + activity.getCreated());

		// args[4] is read only here, so a missing path argument fails after the workflow has
		// already been saved and the activity created.
		Path file = Path.of(args[4]);
		Document document = activity.uploadDocument(new UploadingDocument(file.getFileName().toString(), Files.readAllBytes(file)));
		Documents documents = activity.getDocuments();
		while (documents.hasMorePages())
			for (Document listed : documents.nextPage())
				System.out.println("Document " + listed.getId() + " " + listed.getSourceType() + " " + listed.getStatus());

		document.RunWorkflow();
		// The result is read from a copy of the document fetched again by id, as DocumentTest does
		// after running a workflow.
		System.out.println("Result: " + activity.getDocument(document.getId()).getResultAsString());

		activity.deleteDocument(document);
		workflow.deleteActivity(activity);
		System.out.println("Deleted document " + document.getId() + " and activity " + activity.getId());
	}
}
