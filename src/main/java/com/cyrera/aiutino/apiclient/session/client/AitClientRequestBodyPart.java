/*
 * Holds one multipart part: content type, file name, bytes and an attachment flag, all set only
 * through Builder and read by the multipart body when it encodes. The builder writes into one
 * instance, and build returns that same instance.
 */
package com.cyrera.aiutino.apiclient.session.client;

/**
 * One part of an {@link AitClientRequestBodyMultipart}.
 */
public class AitClientRequestBodyPart {

	private String contentType;
	private String fileName;
	private byte[] content;
	/**
	 * Defaults to false, so the file name is not written unless attachment(true) is called.
	 */
	private boolean attachment;

	public String getContentType() {
		return contentType;
	}

	public String getFileName() {
		return fileName;
	}

	public byte[] getContent() {
		return content;
	}

	public boolean isAttachment() {
		return attachment;
	}

	/**
	 * Create a builder to instantiate an {@code AitClientRequestBodyPart}.
	 * 
	 * @return an instance of {@code AitClientRequestBodyPart.Builder}
	 */
	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		/**
		 * Protected, so code outside this package and outside subclasses has to obtain a builder
		 * through builder().
		 */
		protected Builder() {
		}

		private AitClientRequestBodyPart part = new AitClientRequestBodyPart();

		public Builder contentType(String contentType) {
			// The multipart body concatenates this into its Content-Type header, so a null value
			// is written as the text null.
			part.contentType = contentType;
			return this;
		}

		public Builder fileName(String fileName) {
			part.fileName = fileName;
			return this;
		}

		public Builder content(byte[] content) {
			part.content = content;
			return this;
		}

		public Builder attachment(boolean attachment) {
			part.attachment = attachment;
			return this;
		}

		public AitClientRequestBodyPart build() {
			return part;
		}
	}
}
