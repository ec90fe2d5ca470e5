/*
 * Login request body with a user name and password that only its Builder sets. The builder fills a
 * single instance and build hands back that same object, so reusing the builder changes what was
 * returned.
 */
package com.cyrera.aiutino.apiclient.pojo;

/**
 * Body of the login request.
 */
public class UserLogin {

	private String userName;
	private String userPass;

	public String getUserName() {
		return userName;
	}

	public String getUserPass() {
		return userPass;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private UserLogin login = new UserLogin();

		public Builder userName(String userName) {
			login.userName = userName;
			return this;
		}

		public Builder userPass(String userPass) {
			login.userPass = userPass;
			return this;
		}

		public UserLogin build() {
			return login;
		}
	}
}
