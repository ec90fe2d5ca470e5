package com.cyrera.aiutino.apiclient.impl;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.cyrera.aiutino.apiclient.Document;
import com.cyrera.aiutino.apiclient.DocumentType;
import com.cyrera.aiutino.apiclient.exceptions.AitClientDocumentInvalidStatusException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientException;
import com.cyrera.aiutino.apiclient.session.Session;
import com.cyrera.aiutino.apiclient.session.client.AitClient;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequest;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequestMethod;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponse;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponseStatus;
import com.cyrera.aiutino.apiclient.utils.LocalDateTimeDeserializer;
import com.cyrera.aiutino.apiclient.utils.LocalDateTimeSerializer;

import java.time.LocalDateTime;

/**
 * Implementation of the Workflow.Activity.Document interface
 */
public class DocumentImpl extends AitRestService implements Document {
    /**
     * The fields are filled through the protected setters during parsing. ActivityImpl.getDocument
     * sets activityId and the session afterwards.
     */
    private String id;
    private String activityId;
    private String status;
    private String statusDescription;
    private DocumentType sourceType;
    private DocumentType resultType;
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private LocalDateTime created;
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private LocalDateTime updated;

    /*
     * No-arg constructor used for deserialization; the session is injected afterwards.
     */
    protected DocumentImpl() {
        super(null);
    }

    public DocumentImpl(Session session) {
        super(session);
    }

    /*
     * Attaches the session to an instance that was built without one.
     */
    @Override
    protected void injectSession(Session session) {
        this.setSession(session);
    }

    @Override
    public String getId() {
        return id;
    }

    protected void setId(String id) {
        this.id = id;
    }

    @Override
    public String getActivityId() {
        return activityId;
    }

    protected void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public String getStatus() {
        return status;
    }

    protected void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getStatusDescription() {
        return statusDescription;
    }

    protected void setStatusDescription(String description) {
        this.statusDescription = description;
    }

    @Override
    public DocumentType getSourceType() {
        return this.sourceType;
    }

    protected void setSourceType(DocumentType type) {
        this.sourceType = type;
    }

    @Override
    public DocumentType getResultType() {
        return this.resultType;
    }

    protected void setResultType(DocumentType type) {
        this.resultType = type;
    }

    @Override
    public LocalDateTime getCreated() {
        return this.created;
    }

    protected void setCreated(LocalDateTime ldt) {
        this.created = ldt;
    }

    @Override
    public LocalDateTime getUpdated() {
        return this.updated;
    }

    protected void setUpdated(LocalDateTime ldt) {
        this.updated = ldt;
    }

    @Override
    @JsonIgnore
    public byte[] getSource() throws AitClientException {
        // We try to open the session or to be sure that it is open.
        if(this.getSession().open()) {
            // When the session is open of ready to be opened we can continue
            // then we need to use the AitClient to make the call ton the back-end
            AitClient client = AitClient.builder().session(this.getSession()).build();
            AitClientRequest request = AitClientRequest.builder()
                    .method(AitClientRequestMethod.GET)
                    .path("/api/v1/activities/" + this.getActivityId() + "/documents/" + this.getId() + "/source")
                    .build();
            AitClientResponse response = client.call(request);
            if(response.getStatus() == AitClientResponseStatus.OK) {
                // the call was performed correctly
                return response.getBody();
            } else {
                // There is another issue throw the correspondent exception.
                throw new AitClientException(response.getStatus().toString());
            }
        } else {
            // We can't open the session.
            throw new AitClientException(this.getSession().getStatusMessage());
        }
    }

    /**
     * Ignored for serialization for the same reason as getSource, since this getter also makes a
     * network call.
     */
    @Override
    @JsonIgnore
    public byte[] getResult() throws AitClientException {
        // We try to open the session or to be sure that it is open.
        if(this.getSession().open()) {
            // When the session is open of ready to be opened we can continue
            // then we need to use the AitClient to make the call ton the back-end
            AitClient client = AitClient.builder().session(this.getSession()).build();
            AitClientRequest request = AitClientRequest.builder()
                    .method(AitClientRequestMethod.GET)
                    .path("/api/v1/activities/" + this.getActivityId() + "/documents/" + this.getId() + "/result")
                    .build();
            AitClientResponse response = client.call(request);
            if(response.getStatus() == AitClientResponseStatus.OK) {
                // the call was performed correctly
                return response.getBody();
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
    @JsonIgnore
    public String getResultAsString() throws AitClientException {
        // Decodes the downloaded result with the platform default charset.
        return new String(this.getResult());
    }

    @Override
    public void RunWorkflow() throws AitClientException {
        // A run is allowed only from READY or TEMPORARY_ISSUE, judged by the locally held status.
        // A null status throws a NullPointerException here.
        if(!this.status.equals("READY") && !this.status.equals("TEMPORARY_ISSUE")) {
            throw new AitClientDocumentInvalidStatusException("The workflow can't run in a document that "
                + "has the status of " + this.status + ".");
        }
        // We try to open the session or to be sure that it is open.
        if(this.getSession().open()) {
            // When the session is open of ready to be opened we can continue
            // then we need to use the AitClient to make the call ton the back-end
            AitClient client = AitClient.builder().session(this.getSession()).build();
            AitClientRequest request = AitClientRequest.builder()
                    .method(AitClientRequestMethod.POST)
                    .path("/api/v1/activities/" + this.getActivityId() + "/documents/" + this.getId() + "/run")
                    .build();
            AitClientResponse response = client.call(request);
            // Success is shown by the status code alone. The local status field is not refreshed
            // after the run.
            if(response.getStatus() == AitClientResponseStatus.OK) {
                // the call was performed correctly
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
    public String toString() {
    	try {
			// Only getters without @JsonIgnore are written, so serializing never triggers source
			// or result downloads.
			return new ObjectMapper().writeValueAsString(this);
		} catch (JsonProcessingException e) {
			return id + "|" + activityId + "|" + sourceType + "|" + resultType + "|" + status + "|" + statusDescription + "|" + created + "|" + updated;
		}
    }
}
