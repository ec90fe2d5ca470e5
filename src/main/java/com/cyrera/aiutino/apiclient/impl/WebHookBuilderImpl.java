/*
 * Fluent builder that records a URL and a method; every build() creates a new WebHookImpl from
 * them, and any value never set stays null.
 */
package com.cyrera.aiutino.apiclient.impl;

import com.cyrera.aiutino.apiclient.WebHook;
import com.cyrera.aiutino.apiclient.WebHookBuilder;

public class WebHookBuilderImpl implements WebHookBuilder {
	
	private WebHook.WebHookMethod method;
	private String url;

	@Override
	public WebHookBuilder url(String url) {
		this.url = url;
		return this;
	}

	@Override
	public WebHookBuilder method(WebHook.WebHookMethod method) {
		this.method = method;
		return this;
	}

	@Override
	public WebHook build() {
		WebHookImpl impl = new WebHookImpl();
		impl.setMethod(method);
		impl.setUrl(url);
		return impl;
	}

}
