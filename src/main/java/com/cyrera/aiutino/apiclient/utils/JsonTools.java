/*
 * Converts between JSON strings and the client's model types through one shared Jackson
 * ObjectMapper. Each method wraps any exception thrown inside it in a JsonException whose message
 * names the target type and, for reads, quotes the whole input string. Results typed as interfaces
 * are read into the matching Impl classes and returned through a raw cast. Only the two page
 * readers then attach the caller's Session to every parsed element; single objects and plain lists
 * are returned without one.
 */
package com.cyrera.aiutino.apiclient.utils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.cyrera.aiutino.apiclient.Activity;
import com.cyrera.aiutino.apiclient.Document;
import com.cyrera.aiutino.apiclient.Workflow;
import com.cyrera.aiutino.apiclient.exceptions.JsonException;
import com.cyrera.aiutino.apiclient.impl.ActivityImpl;
import com.cyrera.aiutino.apiclient.impl.DocumentImpl;
import com.cyrera.aiutino.apiclient.impl.WorkflowImpl;
import com.cyrera.aiutino.apiclient.pojo.ActivityResponse;
import com.cyrera.aiutino.apiclient.pojo.DocumentAdded;
import com.cyrera.aiutino.apiclient.pojo.Page;
import com.cyrera.aiutino.apiclient.pojo.UserToken;
import com.cyrera.aiutino.apiclient.session.Session;

import java.util.List;

public class JsonTools {
	/**
	 * Shared by every method and built once rather than per call, so any configuration applied to
	 * it changes how all conversions behave.
	 */
	protected static ObjectMapper jsonMapper = new ObjectMapper();

	/**
	 * Any serialization failure surfaces as a JsonException carrying the cause; the object itself
	 * is not put into the message.
	 */
	public static String toJson(Object object) throws JsonException {
		try {
			return jsonMapper.writeValueAsString(object);
		} catch (Exception ex) {
			throw new JsonException("Unable to serialize object", ex);
		}
	}

	public static UserToken toUserToken(String json) throws JsonException {
		try {
			return jsonMapper.readValue(json, UserToken.class);
		} catch (Exception e) {
			// The full input is quoted so that the payload that failed to parse is visible in the
			// exception message.
			throw new JsonException("Unable to deserialize to UserToken the string '" + json + "'", e);
		}
	}

	public static List<Workflow> toWorkflowList(String json) throws JsonException {
		try {
			// The anonymous TypeReference keeps the generic element type, so Jackson builds
			// WorkflowImpl elements rather than maps; the raw cast is needed because
			// List<WorkflowImpl> is not assignable to List<Workflow>.
			return (List) jsonMapper.readValue(json, new TypeReference<List<WorkflowImpl>>() {
			});
		} catch (Exception e) {
			throw new JsonException("Unable to deserialize to List<Workflow> the string '" + json + "'", e);
		}
	}

	public static Workflow toWorkflow(String json) throws JsonException {
		try {
			return jsonMapper.readValue(json, WorkflowImpl.class);
		} catch (Exception e) {
			throw new JsonException("Unable to deserialize to Workflow the string '" + json + "'", e);
		}
	}

	public static Page<Document> toDocumentPage(String json, Session session) throws JsonException {
		try {
			Page<Document> page = (Page) jsonMapper.readValue(json, new TypeReference<Page<DocumentImpl>>() {
			});
			// The cast holds because the TypeReference made every element a DocumentImpl; an empty
			// page skips the loop, and any failure here is also wrapped by the catch below.
			for (Document d : page.getContent()) {
				((DocumentImpl) d).setSession(session);
			}
			return page;
		} catch (Exception e) {
			throw new JsonException("Unable to deserialize to Page<@JsonIgnore> the string '" + json + "'", e);
		}
	}

	public static Page<Activity> toActivityPage(String json, Session session) throws JsonException {
		try {
			Page<Activity> page = (Page) jsonMapper.readValue(json, new TypeReference<Page<ActivityImpl>>() {
			});
			// Same pattern as the document page: each ActivityImpl gets the caller's session after
			// parsing, not during it.
			for (Activity a : page.getContent()) {
				((ActivityImpl) a).setSession(session);
			}
			return page;
		} catch (Exception e) {
			throw new JsonException("Unable to deserialize to Page<Activity> the string '" + json + "'", e);
		}
	}

	public static List<Activity> toActivityList(String json) throws JsonException {
		try {
			return (List) jsonMapper.readValue(json, new TypeReference<List<ActivityImpl>>() {
			});
		} catch (Exception e) {
			throw new JsonException("Unable to deserialize to List<Activity> the string '" + json + "'", e);
		}
	}

	public static Activity toActivity(String json) throws JsonException {
		try {
			// Unlike the page readers, no session is attached, so the caller must set one if the
			// object needs it.
			return jsonMapper.readValue(json, ActivityImpl.class);
		} catch (Exception e) {
			throw new JsonException("Unable to deserialize to Activity the string '" + json + "'", e);
		}
	}

	public static Document toDocument(String json) throws JsonException {
		try {
			return jsonMapper.readValue(json, DocumentImpl.class);
		} catch (Exception e) {
			throw new JsonException("Unable to deserialize to Document the string '" + json + "'", e);
		}
	}

	public static DocumentAdded toDocumentAdded(String json) throws JsonException {
		try {
			return jsonMapper.readValue(json, DocumentAdded.class);
		} catch (Exception e) {
			throw new JsonException("Unable to deserialize to DocumentAdded the string '" + json + "'", e);
		}
	}

	public static ActivityResponse toActivityResponse(String json) throws JsonException {
		try {
			return jsonMapper.readValue(json, ActivityResponse.class);
		} catch (Exception e) {
			throw new JsonException("Unable to deserialize to ActivityResponse the string '" + json + "'", e);
		}
	}

}
