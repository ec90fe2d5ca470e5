package com.cyrera.aiutino.apiclient;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.cyrera.aiutino.apiclient.exceptions.AitClientException;

import java.time.LocalDateTime;

/**
 * Object that allows you to manage files required or produced in a specific activity.
 * 
 *
 */
public interface Document {

  /**
   * 
   * @return (String)
   */
  public String getId();

  /**
   * 
   * @return (String) identifier of the activity to which the file is attached.
   */
  public String getActivityId();

  /**
   * 
   * @return (String) information concerning the processing status of the file in the server.
   */
  public String getStatus();

  public String getStatusDescription();

  /**
   * 
   * @return (DocumentType) source file type.
   */
  public DocumentType getSourceType();

  /**
   * 
   * @return (DocumentType) target file type.
   */
  public DocumentType getResultType();

  /**
   * 
   * @return (LocalDateTime)
   */
  public LocalDateTime getCreated();

  /**
   * 
   * @return (LocalDateTime) last update date and time.
   */
  public LocalDateTime getUpdated();

  /**
   * 
   * @return (byte[]) source file content.
   * @throws AitClientException
   */
  @JsonIgnore
  public byte[] getSource() throws AitClientException;

  /**
   * 
   * @return (byte[]) result file content.
   * @throws AitClientException
   */
  @JsonIgnore
  public byte[] getResult() throws AitClientException;

  /**
   * 
   * @return (String) result file content.
   * @throws AitClientException
   */
  @JsonIgnore
  public String getResultAsString() throws AitClientException;


  /**
   * Launches one or more {@link Workflow} applied to the document.
   * @throws AitClientException
   */
  public void RunWorkflow () throws AitClientException;

}
