/*
 * Body with one content and its content type, both just stored and returned and null until set.
 * The base class's getBodyPublisher wraps whatever array is stored here.
 */
package com.cyrera.aiutino.apiclient.session.client;

/**
 * Body made of one content with its content type.
 */
public class AitClientRequestBodySimple extends AitClientRequestBody {

	private String contentType;
	private byte[] content;

	@Override
	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	@Override
	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}
}
