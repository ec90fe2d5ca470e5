/*
 * Mutable holder for a web hook's HTTP method and URL, with plain field access and no checks; both
 * stay null until set.
 */
package com.cyrera.aiutino.apiclient.impl;

import com.cyrera.aiutino.apiclient.WebHook;

public class WebHookImpl implements WebHook {

	private WebHookMethod method;
	private String url;

	@Override
	public WebHookMethod getMethod() {
		return method;
	}

	@Override
	public void setMethod(WebHookMethod method) {
		this.method = method;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}
}
