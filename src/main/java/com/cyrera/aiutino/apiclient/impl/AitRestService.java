package com.cyrera.aiutino.apiclient.impl;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.cyrera.aiutino.apiclient.session.Session;

/**
 * Base of the objects that call the REST API with the {@link Session} they keep.
 */
public abstract class AitRestService {

	private Session session;

	public AitRestService(Session session) {
		this.session = session;
	}

	/**
	 * Keeps the session out of the JSON when Jackson writes a subclass.
	 */
	@JsonIgnore
	public Session getSession() {
		return session;
	}

	public void setSession(Session session) {
		this.session = session;
	}

	/*
	 * Attaches the session to an instance that was built without one.
	 */
	protected void injectSession(Session session) {
		// Same effect as setSession, but only subclasses and the package can call it.
		this.session = session;
	}
}
