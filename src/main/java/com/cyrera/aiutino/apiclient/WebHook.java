/*
 * Interface for a webhook target: a URL and the HTTP method, GET or POST, used to call it.
 */
package com.cyrera.aiutino.apiclient;

public interface WebHook
{
  public static enum WebHookMethod
  {
    GET, POST
  }

  public WebHookMethod getMethod();

  public void setMethod(WebHookMethod method);

  public String getUrl();

  public void setUrl(String url);
}
