/*
 * Encodes named parts as a multipart/form-data body. The boundary is fixed when the instance is
 * created and appears both in the Content-Type and between the parts. getContent writes the parts
 * in insertion order, each with its headers, a blank line, its raw bytes and CRLF, and then the
 * closing delimiter.
 */
package com.cyrera.aiutino.apiclient.session.client;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * multipart/form-data body: one part for each name.
 */
public class AitClientRequestBodyMultipart extends AitClientRequestBody {

	/**
	 * A random UUID with its dashes removed makes it unlikely that the boundary text occurs inside
	 * a part's bytes.
	 */
	private final String boundary = "AitBoundary" + UUID.randomUUID().toString().replace("-", "");
	/**
	 * LinkedHashMap keeps insertion order; putting a name that is already present replaces that
	 * part but keeps its first position.
	 */
	private final Map<String, AitClientRequestBodyPart> parts = new LinkedHashMap<>();

	public Map<String, AitClientRequestBodyPart> getParts() {
		return parts;
	}

	@Override
	public String getContentType() {
		return "multipart/form-data; boundary=" + boundary;
	}

	@Override
	public byte[] getContent() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Map.Entry<String, AitClientRequestBodyPart> entry : parts.entrySet()) {
			AitClientRequestBodyPart part = entry.getValue();
			String head = "--" + boundary + "\r\n"
					+ "Content-Disposition: form-data; name=\"" + entry.getKey() + "\""
					+ (part.isAttachment() ? "; filename=\"" + part.getFileName() + "\"" : "") + "\r\n"
					+ "Content-Type: " + part.getContentType() + "\r\n\r\n";
			out.writeBytes(head.getBytes(StandardCharsets.UTF_8));
			out.writeBytes(part.getContent());
			out.writeBytes("\r\n".getBytes(StandardCharsets.UTF_8));
		}
		// Closing delimiter with the trailing "--"; with no parts the body is this line alone.
		out.writeBytes(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		return out.toByteArray();
	}
}
