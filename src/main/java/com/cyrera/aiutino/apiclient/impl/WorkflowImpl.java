/*
 * Workflow entity that holds an id, a name and lists of success and error web hooks. It is built
 * from server JSON and then given a session. Web-hook and name edits stay local until save() sends
 * the whole object in a PUT. The remaining methods create, fetch and delete activities over REST,
 * and hand out ActivitiesImpl paging views. Each remote method opens the session first and throws
 * with its message if that fails. A non-OK reply throws with the status text.
 */
package com.cyrera.aiutino.apiclient.impl;

import com.cyrera.aiutino.apiclient.Activities;
import com.cyrera.aiutino.apiclient.Activity;
import com.cyrera.aiutino.apiclient.WebHook;
import com.cyrera.aiutino.apiclient.WebHookBuilder;
import com.cyrera.aiutino.apiclient.Workflow;
import com.cyrera.aiutino.apiclient.exceptions.AitClientActivityDeleteException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientActivityMissingException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientActivityMissingIdException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientException;
import com.cyrera.aiutino.apiclient.exceptions.JsonException;
import com.cyrera.aiutino.apiclient.pojo.ActivityNew;
import com.cyrera.aiutino.apiclient.pojo.ActivityResponse;
import com.cyrera.aiutino.apiclient.session.Session;
import com.cyrera.aiutino.apiclient.session.client.AitClient;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequest;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequestBodySimple;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequestMethod;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponse;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponseStatus;
import com.cyrera.aiutino.apiclient.utils.JsonTools;

import java.time.LocalDateTime;
import java.util.List;

public class WorkflowImpl extends AitRestService implements Workflow {

	private String id;
	private String name;
	private List<WebHookImpl> successWebHooks;
	private List<WebHookImpl> errorWebHooks;

	public WorkflowImpl(Session session) {
		super( session );
	}
	
	/**
	 * Built without a session, as when parsed from JSON. A session must be attached before any
	 * remote call, as SessionImpl does after parsing.
	 */
	public WorkflowImpl() {
		super( null );
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public List<WebHookImpl> getSuccessWebHooks() {
		return successWebHooks;
	}

	public void setSuccessWebHooks(List<WebHookImpl> hooks) {
		successWebHooks = hooks;
	}

	@Override
	public List<WebHookImpl> getErrorWebHooks() {
		return errorWebHooks;
	}

	public void setErrorWebHooks(List<WebHookImpl> hooks) {
		errorWebHooks = hooks;
	}

	@Override
	public void addSuccessWebHook(WebHook webHook) {
		// Only WebHookImpl instances are accepted, such as those from getWebHookBuilder. The list
		// must already exist, set through the setter or JSON mapping.
		successWebHooks.add((WebHookImpl) webHook);
	}

	@Override
	public void removeSuccessWebHook(WebHook webHook) {
		// Removal uses equals and drops only the first matching hook.
		successWebHooks.remove( webHook );
	}

	@Override
	public void addErrorWebHook(WebHook webHook) {
		errorWebHooks.add( (WebHookImpl) webHook );
	}

	@Override
	public void removeErrorWebHook(WebHook webHook) {
		errorWebHooks.remove( webHook );
	}

	@Override
	public void save() throws AitClientException {
		// Updating needs a server-assigned id; a null or empty id fails before the session is
		// opened.
		if (getId() == null || getId().length() < 1) {
			throw new AitClientException("Missing id. A new Workflow instance cant be updated");
		}
		
		if (getSession().open()) {
			AitClient client = AitClient.builder()
					.session(getSession())
					.build();
			
			// prepare request
			AitClientRequest request = AitClientRequest.builder()
					.method(AitClientRequestMethod.PUT)
					.path("/api/v1/workflows/" + getId())
					.build();
			String jsonWorkflow = null;
			try {
				// The whole object is serialized, so local edits to the name and hooks reach the
				// server only here.
				jsonWorkflow = JsonTools.toJson(this);
			} catch (JsonException e1) {
				throw new AitClientException("Unable to convert the workflow to Json", e1);
			}
			AitClientRequestBodySimple body = AitClientRequest.getSimpleBody();
			body.setContentType("application/json");
			body.setContent(jsonWorkflow.getBytes());
			request.setBody(body);

			// call api
			AitClientResponse response = client.call(request);
			// Any non-OK reply fails; a successful reply's body is not read.
			if (response.getStatus() != AitClientResponseStatus.OK) {
				throw new AitClientException(response.getStatus().toString());
			}
		} else {
			throw new AitClientException(getSession().getStatusMessage());
		}
	}

	@Override
	public ActivityResponse addNewActivity(String name) throws AitClientException {
		if (getSession().open()) {
			AitClient client = AitClient.builder()
					.session(getSession())
					.build();
			
			// prepare request
			AitClientRequest request = AitClientRequest.builder()
					.method(AitClientRequestMethod.POST)
					.path("/api/v1/activities/")
					.build();
			// The new activity is linked to this workflow through its id. The reply is parsed into
			// an ActivityResponse, not into a full Activity.
			ActivityNew act = ActivityNew.builder()
					.name(name)
					.workflowId(id)
					.build();
			String jsonActivity = null;
			try {
				jsonActivity = JsonTools.toJson(act);
			} catch (JsonException e1) {
				throw new AitClientException("Unable to convert the new activity to Json", e1);
			}
			AitClientRequestBodySimple body = AitClientRequest.getSimpleBody();
			body.setContentType("application/json");
			body.setContent(jsonActivity.getBytes());
			request.setBody(body);

			// call api
			AitClientResponse response = client.call(request);
			if (response.getStatus() == AitClientResponseStatus.OK) {
				try {
					return JsonTools.toActivityResponse(new String(response.getBody()));
				} catch (JsonException e) {
					throw new AitClientException("Unable to convert the response to Activity", e);
				}
			} else {
				throw new AitClientException(response.getStatus().toString());
			}
		} else {
			throw new AitClientException(getSession().getStatusMessage());
		}	
	}

	@Override
	public Activity getActivity(String activityId) throws AitClientException {
		if (getSession().open()) {
			AitClient client = AitClient.builder()
					.session(getSession())
					.build();
			
			AitClientRequest request = AitClientRequest.builder()
					.method(AitClientRequestMethod.GET)
					.path("/api/v1/activities/" + activityId)
					.build();
			
			AitClientResponse response = client.call(request);
			if (response.getStatus() == AitClientResponseStatus.OK) {
				try {
					// The parsed activity gets this session injected so it can make its own calls.
					Activity activity = JsonTools.toActivity(new String(response.getBody()));
					((ActivityImpl) activity).injectSession(getSession());
					return activity;
				} catch (JsonException e) {
					throw new AitClientException("Unable to convert the response to Activity", e);
				}
			} else {
				throw new AitClientException(response.getStatus().toString());
			}
		} else {
			throw new AitClientException(getSession().getStatusMessage());
		}
		
	}

	@Override
	public Activities getActivities() throws AitClientException {
		// All filters are passed as null; the date-bounded overload below fills only from and to.
		return new ActivitiesImpl(this, null, null, null);
	}

	@Override
	public Activities getActivities(LocalDateTime from, LocalDateTime to) throws AitClientException {
		return new ActivitiesImpl(this, from, to, null);
	}

	@Override
	public WebHookBuilder getWebHookBuilder() {
		return new WebHookBuilderImpl();
	}

	@Override
	public void deleteActivity(Activity activity) throws AitClientException {
		// Both checks run before the session is opened, so bad input never reaches the network.
		if (activity == null) {
			throw new AitClientActivityMissingException();
		}
		if (activity.getId() == null || activity.getId().length() < 1) {
			throw new AitClientActivityMissingIdException();
		}
		
		if (getSession().open()) {
			AitClient client = AitClient.builder()
					.session(getSession())
					.build();
			
			AitClientRequest request = AitClientRequest.builder()
					.method(AitClientRequestMethod.DELETE)
					.path("/api/v1/activities/" + activity.getId())
					.build();
			
			AitClientResponse response = client.call(request);
			// A non-OK reply raises the delete-specific exception carrying the status text.
			if (response.getStatus() != AitClientResponseStatus.OK) {
				throw new AitClientActivityDeleteException(response.getStatus().toString());
			} 
		} else {
			throw new AitClientException(getSession().getStatusMessage());
		}
	}
	
}
