/*
 * Fluent builder: url and method each return the builder, and build() yields the WebHook.
 */
package com.cyrera.aiutino.apiclient;

public interface WebHookBuilder
{
  public WebHookBuilder url(String url);

  public WebHookBuilder method(WebHook.WebHookMethod method);

  public WebHook build();
}
