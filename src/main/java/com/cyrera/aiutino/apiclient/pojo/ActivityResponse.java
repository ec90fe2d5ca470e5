package com.cyrera.aiutino.apiclient.pojo;

/**
 * Answer of an activity's creation: the new activity's id.
 */
public class ActivityResponse {

	/**
	 * The id that Workflow.getActivity takes, as the example and ActivityTest pass it.
	 */
	private String activityId;

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
}
