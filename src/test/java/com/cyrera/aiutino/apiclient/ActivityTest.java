/*
 * Checks activities against a fresh stub server in each test. The tests create, fetch and delete
 * an activity, check that a delete with no activity or with an activity lacking an id is refused,
 * page through one workflow's activities and filter activities by creation time. The asserted
 * lists hold only activities the test itself adds.
 */
package com.cyrera.aiutino.apiclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrera.aiutino.apiclient.exceptions.AitClientActivityInvalidPageNumberException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientActivityMissingException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientActivityMissingIdException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientException;
import com.cyrera.aiutino.apiclient.impl.ActivityImpl;
import com.cyrera.aiutino.apiclient.session.Session;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ActivityTest extends StubServerTest {

	/**
	 * Keeps the page's order, so the equality checks below also check ordering.
	 */
	private static List<String> names(List<Activity> activities) {
		return activities.stream().map(Activity::getName).collect(Collectors.toList());
	}

	@Test
	void addGetAndDeleteAnActivity() throws AitClientException {
		Workflow workflow = openSession().getWorkflow("wf-invoices");
		String id = workflow.addNewActivity("March").getActivityId();

		Activity activity = workflow.getActivity(id);
		assertEquals("March", activity.getName());
		assertEquals("wf-invoices", activity.getWorkflowId());
		assertNotNull(activity.getCreated());

		workflow.deleteActivity(activity);
		// After deletion, fetching by the old id must throw; any AitClientException subclass
		// passes.
		assertThrows(AitClientException.class, () -> workflow.getActivity(id));
	}

	@Test
	void deleteRefusesNoActivityOrOneWithoutId() throws AitClientException {
		Session session = openSession();
		Workflow workflow = session.getWorkflow("wf-invoices");
		assertThrows(AitClientActivityMissingException.class, () -> workflow.deleteActivity(null));
		// An ActivityImpl built from the session alone has no id; a null activity and an activity
		// with no id each raise their own exception.
		assertThrows(AitClientActivityMissingIdException.class, () -> workflow.deleteActivity(new ActivityImpl(session)));
	}

	@Test
	void listAWorkflowsActivitiesPageByPage() throws AitClientException {
		Session session = openSession();
		// An activity in a different workflow, so listing wf-contracts must leave it out.
		session.getWorkflow("wf-invoices").addNewActivity("other");
		Workflow contracts = session.getWorkflow("wf-contracts");
		for (String name : List.of("a", "b", "c"))
			contracts.addNewActivity(name);

		Activities activities = contracts.getActivities();
		// Three activities give two pages, so the stub pages by two: page one holds a and b, page
		// two holds c.
		assertEquals(2, activities.getTotalPages());
		assertTrue(activities.hasMorePages());
		assertEquals(List.of("a", "b"), names(activities.nextPage()));
		assertEquals(List.of("c"), names(activities.nextPage()));
		assertFalse(activities.hasMorePages());

		Activities again = contracts.getActivities();
		// Pages are numbered from one: page 2 is the last of two here, so page 3 is rejected.
		assertEquals(List.of("c"), names(again.getPage(2)));
		assertThrows(AitClientActivityInvalidPageNumberException.class, () -> contracts.getActivities().getPage(3));
	}

	@Test
	void listTheActivitiesBetweenTwoDates() throws Exception {
		Workflow workflow = openSession().getWorkflow("wf-invoices");
		workflow.addNewActivity("before");
		// The sleeps set the "before" and "after" creation times well apart from the from and to
		// instants, which are taken immediately around "within".
		Thread.sleep(20);
		LocalDateTime from = LocalDateTime.now();
		workflow.addNewActivity("within");
		LocalDateTime to = LocalDateTime.now();
		Thread.sleep(20);
		workflow.addNewActivity("after");

		assertEquals(List.of("within"), names(workflow.getActivities(from, to).nextPage()));
	}
}
