/*
 * Checks workflows on the stub server. The tests list workflows in the stub's order and fetch one
 * by id. A renamed workflow with one success hook and one error hook is saved, fetched again and
 * keeps all three changes. Saving a workflow built without an id fails with a fixed message.
 */
package com.cyrera.aiutino.apiclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.cyrera.aiutino.apiclient.exceptions.AitClientException;
import com.cyrera.aiutino.apiclient.impl.WorkflowImpl;
import com.cyrera.aiutino.apiclient.session.Session;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class WorkflowTest extends StubServerTest {

	@Test
	void listTheWorkflowsAndGetOneById() throws AitClientException {
		Session session = openSession();
		List<Workflow> workflows = session.getWorkflows();
		// The expected list is ordered, so the server's listing order is part of what is checked.
		assertEquals(List.of("wf-invoices", "wf-contracts"), workflows.stream().map(Workflow::getId).collect(Collectors.toList()));
		assertEquals("Contracts", session.getWorkflow("wf-contracts").getName());
	}

	@Test
	void saveAChangedWorkflowAndReadItBack() throws AitClientException {
		Session session = openSession();
		Workflow workflow = session.getWorkflow("wf-invoices");
		workflow.setName("Paid invoices");
		workflow.addSuccessWebHook(workflow.getWebHookBuilder().method(WebHook.WebHookMethod.POST).url("http://localhost/done").build());
		workflow.addErrorWebHook(workflow.getWebHookBuilder().method(WebHook.WebHookMethod.GET).url("http://localhost/failed").build());
		workflow.save();

		// A new fetch, so the values asserted below come from the server and not from the object
		// that was changed.
		Workflow saved = session.getWorkflow("wf-invoices");
		assertEquals("Paid invoices", saved.getName());
		assertEquals(WebHook.WebHookMethod.POST, saved.getSuccessWebHooks().get(0).getMethod());
		assertEquals("http://localhost/done", saved.getSuccessWebHooks().get(0).getUrl());
		assertEquals("http://localhost/failed", saved.getErrorWebHooks().get(0).getUrl());
	}

	@Test
	void saveRefusesAWorkflowWithoutId() throws AitClientException {
		// A WorkflowImpl built from the session alone has no id, which save refuses.
		Workflow workflow = new WorkflowImpl(openSession());
		AitClientException refused = assertThrows(AitClientException.class, workflow::save);
		assertEquals("Missing id. A new Workflow instance cant be updated", refused.getMessage());
	}
}
