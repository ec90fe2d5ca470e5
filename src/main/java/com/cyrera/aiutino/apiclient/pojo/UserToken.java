package com.cyrera.aiutino.apiclient.pojo;

/**
 * Answer of the login: the token of the session.
 */
public class UserToken {

	/**
	 * Stays null until setToken is called.
	 */
	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
