/*
 * Request body with an activity's name and workflow id, filled only through Builder. Each builder
 * call writes into the one instance the builder holds, and build returns that same object, so
 * later calls on the builder still change it.
 */
package com.cyrera.aiutino.apiclient.pojo;

/**
 * Body of the request that adds an activity to a workflow.
 */
public class ActivityNew {

	private String name;
	private String workflowId;

	public String getName() {
		return name;
	}

	public String getWorkflowId() {
		return workflowId;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private ActivityNew activity = new ActivityNew();

		public Builder name(String name) {
			activity.name = name;
			return this;
		}

		public Builder workflowId(String workflowId) {
			activity.workflowId = workflowId;
			return this;
		}

		public ActivityNew build() {
			return activity;
		}
	}
}
