package com.cyrera.aiutino.apiclient.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.cyrera.aiutino.apiclient.Activity;
import com.cyrera.aiutino.apiclient.Document;
import com.cyrera.aiutino.apiclient.Documents;
import com.cyrera.aiutino.apiclient.UploadingDocument;
import com.cyrera.aiutino.apiclient.exceptions.AitClientDocumentEmptyException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientDocumentFileNameException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientDocumentFileTypeException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientDocumentInvalidStatusException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientException;
import com.cyrera.aiutino.apiclient.exceptions.JsonException;
import com.cyrera.aiutino.apiclient.session.Session;
import com.cyrera.aiutino.apiclient.session.client.AitClient;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequest;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequestBodyMultipart;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequestBodyPart;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequestMethod;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponse;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponseStatus;
import com.cyrera.aiutino.apiclient.utils.JsonTools;
import com.cyrera.aiutino.apiclient.utils.LocalDateTimeDeserializer;
import com.cyrera.aiutino.apiclient.utils.LocalDateTimeSerializer;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

/**
 * Implementation of the Workflow.Activity interface
 */
public class ActivityImpl extends AitRestService implements Activity {

    /**
     * These are the only status values that the three-argument getDocuments accepts. Any other
     * value, including null, is rejected before any request is made.
     */
    private static final List<String> documentStatus = Arrays.asList("NEW", "READY", "RUNNING", "TEMPORARY_ISSUE", "FINAL_ISSUE", "CLOSED");

    private String id;
    private String name;
    private String status;
    private String workflowId;
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    LocalDateTime created;

    /*
     * No-arg constructor used for deserialization; the session is injected afterwards.
     */
    protected ActivityImpl() {
        super(null);
    }

    /*
     * Attaches the session to an instance that was built without one.
     */
    @Override
    protected void injectSession(Session session) {
        this.setSession(session);
    }

    public ActivityImpl(Session session) {
        super(session);
    }

    @Override
    public String getId() {
        return id;
    }

    protected void setId(String id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWorkflowId(String workflowId) {
        this.workflowId = workflowId;
    }

    @Override
    public String getWorkflowId() {
        return this.workflowId;
    }

    @Override
    public LocalDateTime getCreated() {
        return this.created;
    }

    public void setCreated(LocalDateTime ldt) {
        this.created = ldt;
    }

    @Override
    public Documents getDocuments() throws AitClientException {
        // Passing null for from, to and status leaves those parameters out, so no filter is
        // applied.
        return new DocumentsImpl(this, null, null, null);
    }

    @Override
    public Documents getDocuments(LocalDateTime from, LocalDateTime to) throws AitClientException {
        return new DocumentsImpl(this, from, to, null);
    }

    @Override
    public Documents getDocuments(LocalDateTime from, LocalDateTime to, String status) throws AitClientException {
        // To fetch documents with no status filter, use the two-argument overload; this one
        // rejects null.
        if(ActivityImpl.documentStatus.contains(status)) {
            return new DocumentsImpl(this, from, to, status);
        } else {
            throw new AitClientDocumentInvalidStatusException("'" + status + "' is not a valid status");
        }
    }

    @Override
    public Document getDocument(String documentId) throws AitClientException {
    	// We try to open the session or to be sure that it is open.
    	if(this.getSession().open()) {
    		// When the session is open of ready to be opened we can continue
    		// then we need to use the AitClient to make the call ton the back-end
    		AitClient client = AitClient.builder().session(this.getSession()).build();
        	AitClientRequest request = AitClientRequest.builder()
					.method(AitClientRequestMethod.GET)
					.path("/api/v1/activities/" + this.getId() + "/documents/" + documentId)
					.build();
        	AitClientResponse response = client.call(request);
        	if(response.getStatus() == AitClientResponseStatus.OK) {
 				// the call was performed correctly
    			try {
    				// The parsed document has no activity id and no session. Both are set before
    				// returning, because its source, result and run calls build paths from the
    				// activity id and open that session.
    				Document doc = JsonTools.toDocument(new String(response.getBody()));
    				((DocumentImpl)doc).setActivityId(this.id);
    				((DocumentImpl)doc).injectSession(this.getSession());
    				return doc;
				} catch (JsonException e) {
					throw new AitClientException("Unable to convert the response to Document", e);
				}
        	} else {
        		// There is another issue throw the correspondent exception.
        		throw new AitClientException(response.getStatus().toString());
        	}
    	} else {
 			// We can't open the session.
    		throw new AitClientException(this.getSession().getStatusMessage());
    	}
    }

    @Override
    public Document uploadDocument(UploadingDocument file) throws AitClientException {
    	// All input checks happen before the session is opened, so invalid input never triggers a
    	// network call.
    	if(file == null || file.getContent() == null || file.getContent().length < 1) {
    		throw new AitClientDocumentEmptyException();
    	}
    	if(file.getFileName() == null || file.getFileName().length() < 1) {
    		throw new AitClientDocumentFileNameException();
    	}
    	if(file.getType() == null) {
    		throw new AitClientDocumentFileTypeException();
    	}

    	// We try to open the session or to be sure that it is open.
    	if(this.getSession().open()) {
    		// When the session is open of ready to be opened we can continue
    		// then we need to use the AitClient to make the call ton the back-end
    		AitClient client = AitClient.builder().session(this.getSession()).build();
    		// The file is sent as a single multipart part named "file", marked as an attachment.
    		AitClientRequestBodyMultipart body = AitClientRequest.getMultipartBody();
    		body.getParts().put("file", AitClientRequestBodyPart.builder()
    				.contentType(file.getContentType())
    				.fileName(file.getFileName())
    				.content(file.getContent())
    				.attachment(true)
    				.build());
    		AitClientRequest request = AitClientRequest.builder()
					.method(AitClientRequestMethod.POST)
					.path("/api/v1/activities/" + this.getId() + "/documents")
					.body(body)
					.build();
        	// Every failure in this block is caught and rewrapped, including the non-OK exception
        	// and any error from the follow-up getDocument. Callers therefore see a nested
        	// AitClientException whose message includes the session status.
        	try {
	    		AitClientResponse response = client.call(request);
	        	if(response.getStatus() == AitClientResponseStatus.OK) {
	 				// the call was performed correctly
        			return getDocument(JsonTools.toDocumentAdded(new String(response.getBody())).getDocumentId());
	        	} else {
	        		// There is another issue throw the correspondent exception.
	        		throw new AitClientException(response.getStatus().toString());
	        	}
        	} catch(Exception e) {
        		throw new AitClientException("The command returned a '" + this.getSession().getStatusMessage() + "' status message: " + e.toString(), e);
        	}
    	} else {
 			// We can't open the session.
    		throw new AitClientException(this.getSession().getStatusMessage());
    	}
    }

    @Override
    public void deleteDocument(Document document) throws AitClientException {
    	// A missing or empty id raises the same exception as an empty upload, before any request
    	// is made.
    	if(document == null || document.getId() == null || document.getId().length() < 1) {
    		throw new AitClientDocumentEmptyException();
    	}
    	// We try to open the session or to be sure that it is open.
    	if(this.getSession().open()) {
    		// When the session is open of ready to be opened we can continue
    		// then we need to use the AitClient to make the call ton the back-end
    		AitClient client = AitClient.builder().session(this.getSession()).build();
        	AitClientRequest request = AitClientRequest.builder()
					.method(AitClientRequestMethod.DELETE)
					.path("/api/v1/activities/" + this.getId() + "/documents/" + document.getId())
					.build();
        	AitClientResponse response = client.call(request);
        	// Only a non-OK status is reported. On success nothing is returned, and the caller's
        	// Document object is left as it was.
        	if(response.getStatus() != AitClientResponseStatus.OK) {
        		// There is another issue throw the correspondent exception.
        		throw new AitClientException(response.getStatus().toString());
        	}
    	} else {
 			// We can't open the session.
    		throw new AitClientException(this.getSession().getStatusMessage());
    	}
    }

    @Override
    public String toString() {
    	try {
			return new ObjectMapper().writeValueAsString(this);
		} catch (JsonProcessingException e) {
			// If Jackson cannot serialize, this falls back to the main fields separated by pipes.
			return id + "|" + name + "|" + status + "|" + workflowId;
		}
    }
}
