package com.cyrera.aiutino.apiclient;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.cyrera.aiutino.apiclient.exceptions.AitClientException;

import java.time.LocalDateTime;

/**
 * Object that allows you to obtain information on the state of an instance,
 * that is an execution of a defined workflow, and allows you to add and read the
 * associated documents.
 * 
 *
 */
public interface Activity {

  /**
   * 
   * @return (String) activity ID.
   */
  public String getId();
  /**
   * 
   * @return (String) identifier of the {@link Workflow} to which this activity is attached.
   */
  public String getWorkflowId();
  /**
   * Allows you to assign a name to the activity.
   * @param name (String) activity name.
   */
  public void setName(String name);
  /**
   * 
   * @return (String) activity name.
   */
  public String getName();

  /**
   * 
   * @return (LocalDateTime) activity start time.
   */
  public LocalDateTime getCreated();

  /**
   * 
   * @return (String) activity status. 
   */
  public String getStatus();
  /**
   * Uploads the file to the API server that will be used to perform the activities described in the {@link Workflow}.
   * @param document (Document) object containing the file and its metadata.
   * @return (Document)
   * @throws AitClientException
   */
  public Document uploadDocument(UploadingDocument document)
      throws AitClientException;
  /**
   * Allows you to obtain a representation of the file with the specified ID and associated with the instance represented by the activity.
   * This object does not contain the source or target file, but only some metadata. To get the source and result file you have to use the proper functions defined in the {@link Document} object.
   * @param documentId (String) document id.
   * @return (Document)
   * @throws AitClientException
   * @see Document#getSource()
   * @see Document#getResult()
   * @see Document#getResultAsString()
   */
  @JsonIgnore
  public Document getDocument(String documentId) throws AitClientException;

  /**
   * Returns an object to read files associated with the activity.
   * The files are divided into pages and to get the complete list
   * you have to read each page individually implementing the getPage (int pageNumber)
   * method provided by the interface.
   * @return (Documents) iterator for documents.
   * @throws AitClientException
   * @see Documents#getPage(int)
   */
  @JsonIgnore
  public Documents getDocuments() throws AitClientException;
  
  /**
   * Returns an object to read files associated with the activity and created within the two dates specified as parameters.
   * The files are divided into pages and to obtain the complete list you have to read each page individually implementing the getPage (int pageNumber) method provided by the interface.
   * @return (Documents) iterator for documents.
   * @throws AitClientException
   * @see Documents#getPage(int)
   */
  @JsonIgnore
  public Documents getDocuments(LocalDateTime from, LocalDateTime to) throws AitClientException;

  /**
   * Returns an object to read files associated with the activity and created within the two dates specified as parameters.
   * The files are divided into pages and to obtain the complete list you have to read each page individually implementing the getPage (int pageNumber) method provided by the interface.
   * @param status (String) type of document status to retrieve.
   * @return (Documents) iterator for documents.
   * @throws AitClientException
   * @see Documents#getPage(int)
   */
  @JsonIgnore
  public Documents getDocuments (LocalDateTime from, LocalDateTime to, String status) throws AitClientException;
  
  
  
  /**
   * Deletes the given document from the activity.
   * @param document (Document)
   * @throws AitClientException
   */
  public void deleteDocument(Document document) throws AitClientException;
  
  
  
}
