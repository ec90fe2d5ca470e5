/*
 * Describes a named workflow with two webhook lists, one for success and one for error, and gives
 * access to its activities, either paged through Activities (optionally bounded by two times) or
 * fetched one at a time by id. Methods marked JsonIgnore are left out when Jackson serializes an
 * implementation.
 */
package com.cyrera.aiutino.apiclient;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.cyrera.aiutino.apiclient.exceptions.AitClientException;
import com.cyrera.aiutino.apiclient.pojo.ActivityResponse;

import java.time.LocalDateTime;
import java.util.List;

public interface Workflow {
  public String getId();

  public String getName();

  public void setName(String name);

  /**
   * The wildcard type lets callers read these lists but not add to them, so changes go through
   * addSuccessWebHook and removeSuccessWebHook, or the error variants.
   */
  public List<? extends WebHook> getSuccessWebHooks();

  public List<? extends WebHook> getErrorWebHooks();

  public void addSuccessWebHook(WebHook webhook);

  public void removeSuccessWebHook(WebHook webhook);

  public void addErrorWebHook(WebHook webhook);

  public void removeErrorWebHook(WebHook webhook);

  public void save() throws AitClientException;

  @JsonIgnore
  public Activities getActivities() throws AitClientException;

  @JsonIgnore
  public Activities getActivities(LocalDateTime from, LocalDateTime to)
      throws AitClientException;

  public ActivityResponse addNewActivity(String name)
      throws AitClientException;

  @JsonIgnore
  public Activity getActivity(String activityId) throws AitClientException;

  public void deleteActivity(Activity activity) throws AitClientException;

  @JsonIgnore
  public WebHookBuilder getWebHookBuilder();
}
