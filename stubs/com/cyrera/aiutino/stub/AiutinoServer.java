/*
 * Stand-in for the aiutino API server, which can't be had here: a small in-memory server
 * that does the work of the calls the library makes, for the tests and the README's example.
 * Its users, workflows and page size come from a JSON file (stubs/aiutino-server.json).
 */
package com.cyrera.aiutino.stub;

import com.cyrera.aiutino.apiclient.utils.FileUtils;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class AiutinoServer {

	private static final List<String> DOCUMENT_STATUSES = List.of("NEW", "READY", "RUNNING", "TEMPORARY_ISSUE", "FINAL_ISSUE", "CLOSED");

	private final ObjectMapper json = new ObjectMapper();
	private final HttpServer server;
	private final int pageSize;
	private final Map<String, String> passwords = new HashMap<>();
	private final Set<String> tokens = new HashSet<>();
	private final Map<String, ObjectNode> workflows = new LinkedHashMap<>();
	private final Map<String, ObjectNode> activities = new LinkedHashMap<>();
	private final Map<String, StoredDocument> documents = new LinkedHashMap<>();
	private int lastId = 0;

	private static class StoredDocument {
		ObjectNode meta;
		String fileName;
		String contentType;
		byte[] source;
		byte[] result;
	}

	private static class HttpError extends Exception {
		private static final long serialVersionUID = 1L;
		final int code;

		HttpError(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	/**
	 * Starts the server on localhost.
	 * 
	 * @param port the port, 0 for a free one
	 * @param data the JSON file with pageSize, users and workflows
	 */
	public AiutinoServer(int port, Path data) throws IOException {
		JsonNode config = json.readTree(data.toFile());
		pageSize = config.get("pageSize").asInt();
		config.get("users").forEach(user -> passwords.put(user.get("name").asText(), user.get("password").asText()));
		config.get("workflows").forEach(workflow -> workflows.put(workflow.get("id").asText(), (ObjectNode) workflow));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/v1/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * @param args the port, and optionally the data file (default stubs/aiutino-server.json)
	 */
	public static void main(String[] args) throws IOException {
		AiutinoServer server = new AiutinoServer(Integer.parseInt(args[0]), Path.of(args.length > 1 ? args[1] : "stubs/aiutino-server.json"));
		System.out.println("aiutino stand-in server listening on http://localhost:" + server.getPort());
	}

	private void handle(HttpExchange exchange) throws IOException {
		int code = 200;
		String contentType = "application/json";
		byte[] body;
		try {
			Object answer = route(exchange);
			if (answer instanceof byte[]) {
				contentType = "application/octet-stream";
				body = (byte[]) answer;
			} else {
				body = json.writeValueAsBytes(answer);
			}
		} catch (HttpError e) {
			code = e.code;
			body = json.writeValueAsBytes(Map.of("error", e.getMessage()));
		} catch (RuntimeException | IOException e) {
			code = 400;
			body = json.writeValueAsBytes(Map.of("error", "Bad request: " + e));
		}
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(code, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private Object route(HttpExchange exchange) throws IOException, HttpError {
		String method = exchange.getRequestMethod();
		List<String> path = new ArrayList<>();
		for (String segment : exchange.getRequestURI().getPath().substring("/api/v1/".length()).split("/")) {
			if (!segment.isEmpty())
				path.add(segment);
		}
		Map<String, String> query = new HashMap<>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] nameValue = pair.split("=", 2);
				query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
			}
		}
		byte[] body = exchange.getRequestBody().readAllBytes();

		if (method.equals("POST") && path.equals(List.of("auth", "login")))
			return login(json.readTree(body));
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (authorization == null || !tokens.contains(authorization.replaceFirst("^Bearer ", "")))
			throw new HttpError(401, "Not authenticated");

		// the ids, at the odd places of the path, are left out of the call's shape
		StringBuilder shape = new StringBuilder(method);
		for (int i = 0; i < path.size(); i++)
			shape.append(i == 0 ? " " : "/").append(i % 2 == 1 ? "*" : path.get(i));
		switch (shape.toString()) {
		case "GET workflows":
			return workflows.values();
		case "GET workflows/*":
			return workflow(path.get(1));
		case "PUT workflows/*":
			return saveWorkflow(workflow(path.get(1)), json.readTree(body));
		case "POST activities":
			return addActivity(json.readTree(body));
		case "GET activities":
			return page(activities.values().stream()
					.filter(activity -> matches(activity, "workflowId", query.get("wf")))
					.filter(activity -> matches(activity, "status", query.get("st")))
					.filter(createdBetween(query))
					.collect(Collectors.toList()), query);
		case "GET activities/*":
			return activity(path.get(1));
		case "DELETE activities/*":
			return deleteActivity(path.get(1));
		case "POST activities/*/documents":
			return addDocument(path.get(1), exchange.getRequestHeaders().getFirst("Content-Type"), body);
		case "GET activities/*/documents":
			activity(path.get(1));
			int minStatus = query.containsKey("minSt") ? DOCUMENT_STATUSES.indexOf(query.get("minSt")) : 0;
			int maxStatus = query.containsKey("maxSt") ? DOCUMENT_STATUSES.indexOf(query.get("maxSt")) : DOCUMENT_STATUSES.size() - 1;
			return page(documents.values().stream()
					.map(document -> document.meta)
					.filter(document -> matches(document, "activityId", path.get(1)))
					.filter(createdBetween(query))
					.filter(document -> {
						int status = DOCUMENT_STATUSES.indexOf(document.get("status").asText());
						return minStatus <= status && status <= maxStatus;
					})
					.collect(Collectors.toList()), query);
		case "GET activities/*/documents/*":
			return document(path.get(1), path.get(3)).meta;
		case "DELETE activities/*/documents/*":
			document(path.get(1), path.get(3));
			return documents.remove(path.get(3)).meta;
		case "GET activities/*/documents/*/source":
			return document(path.get(1), path.get(3)).source;
		case "GET activities/*/documents/*/result":
			StoredDocument processed = document(path.get(1), path.get(3));
			if (processed.result == null)
				throw new HttpError(404, "The document has no result yet");
			return processed.result;
		case "POST activities/*/documents/*/run":
			return run(document(path.get(1), path.get(3)));
		default:
			throw new HttpError(404, "Unknown call " + shape);
		}
	}

	private Object login(JsonNode login) throws HttpError {
		String userName = login.path("userName").asText(null);
		String userPass = login.path("userPass").asText(null);
		if (userName == null || userPass == null)
			throw new HttpError(400, "userName and userPass are needed");
		if (!passwords.containsKey(userName))
			throw new HttpError(404, "User not found");
		if (!passwords.get(userName).equals(userPass))
			throw new HttpError(401, "Wrong password");
		String token = UUID.randomUUID().toString();
		tokens.add(token);
		return Map.of("token", token);
	}

	private ObjectNode workflow(String id) throws HttpError {
		return found(workflows.get(id), "workflow", id);
	}

	private ObjectNode saveWorkflow(ObjectNode workflow, JsonNode changed) {
		workflow.set("name", changed.get("name"));
		workflow.set("successWebHooks", changed.get("successWebHooks"));
		workflow.set("errorWebHooks", changed.get("errorWebHooks"));
		return workflow;
	}

	private ObjectNode activity(String id) throws HttpError {
		return found(activities.get(id), "activity", id);
	}

	private Object addActivity(JsonNode request) throws HttpError {
		ObjectNode workflow = workflow(request.path("workflowId").asText(null));
		String id = "act-" + ++lastId;
		activities.put(id, json.createObjectNode()
				.put("id", id)
				.put("name", request.path("name").asText(null))
				.put("workflowId", workflow.get("id").asText())
				.put("status", "NEW")
				.put("created", now()));
		return Map.of("activityId", id);
	}

	private ObjectNode deleteActivity(String id) throws HttpError {
		activity(id);
		documents.values().removeIf(document -> matches(document.meta, "activityId", id));
		return activities.remove(id);
	}

	private StoredDocument document(String activityId, String id) throws HttpError {
		activity(activityId);
		StoredDocument document = documents.get(id);
		return found(document != null && matches(document.meta, "activityId", activityId) ? document : null, "document", id);
	}

	private Object addDocument(String activityId, String contentType, byte[] body) throws HttpError {
		activity(activityId);
		Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
		if (!boundary.find())
			throw new HttpError(400, "multipart/form-data expected");
		// ISO-8859-1 maps each byte to one char and back, so the file's bytes come through unchanged
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
			int headEnd = part.indexOf("\r\n\r\n");
			String head = headEnd < 0 ? "" : part.substring(0, headEnd);
			if (!"file".equals(header(head, "; name=\"([^\"]*)\"")))
				continue;
			StoredDocument document = new StoredDocument();
			document.fileName = header(head, "; filename=\"([^\"]*)\"");
			document.contentType = header(head, "(?i)Content-Type: *([^\r\n]+)");
			document.source = part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
			String id = "doc-" + ++lastId;
			String created = now();
			document.meta = json.createObjectNode()
					.put("id", id)
					.put("activityId", activityId)
					.put("status", "READY")
					.put("sourceType", FileUtils.getDocumentType(document.fileName).map(Enum::name).orElse(null))
					.put("created", created)
					.put("updated", created);
			documents.put(id, document);
			return Map.of("documentId", id);
		}
		throw new HttpError(400, "The part \"file\" is missing");
	}

	/*
	 * The stand-in's workflow: a JSON summary of the document.
	 */
	private ObjectNode run(StoredDocument document) throws IOException, HttpError {
		String status = document.meta.get("status").asText();
		if (!status.equals("READY") && !status.equals("TEMPORARY_ISSUE"))
			throw new HttpError(409, "The workflow can't run on a document in status " + status);
		ObjectNode result = json.createObjectNode()
				.put("fileName", document.fileName)
				.put("contentType", document.contentType)
				.put("bytes", document.source.length);
		if (document.contentType != null && document.contentType.startsWith("text/")) {
			String text = new String(document.source, StandardCharsets.UTF_8);
			result.put("lines", text.lines().count());
			result.put("words", text.isBlank() ? 0 : text.trim().split("\\s+").length);
		}
		document.result = json.writeValueAsBytes(result);
		return document.meta.put("resultType", "JSON").put("status", "CLOSED").put("updated", now());
	}

	private Map<String, Object> page(List<ObjectNode> items, Map<String, String> query) throws HttpError {
		int pageNum = Integer.parseInt(query.getOrDefault("pageNum", "0"));
		if (pageNum < 0)
			throw new HttpError(400, "pageNum counts from 0");
		int first = (int) Math.min((long) pageNum * pageSize, items.size());
		return Map.of("content", items.subList(first, Math.min(first + pageSize, items.size())),
				"totalPages", (items.size() + pageSize - 1) / pageSize);
	}

	private static Predicate<ObjectNode> createdBetween(Map<String, String> query) {
		return item -> {
			LocalDateTime created = LocalDateTime.parse(item.get("created").asText());
			return !(query.containsKey("from") && created.isBefore(LocalDateTime.parse(query.get("from"))))
					&& !(query.containsKey("to") && created.isAfter(LocalDateTime.parse(query.get("to"))));
		};
	}

	private static boolean matches(JsonNode item, String field, String wanted) {
		return wanted == null || wanted.equals(item.path(field).asText());
	}

	private static String header(String head, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(head);
		return matcher.find() ? matcher.group(1) : null;
	}

	private static <T> T found(T item, String kind, String id) throws HttpError {
		if (item == null)
			throw new HttpError(404, "No " + kind + " " + id);
		return item;
	}

	private static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
	}
}
