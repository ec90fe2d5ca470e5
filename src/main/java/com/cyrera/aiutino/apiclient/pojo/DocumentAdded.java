package com.cyrera.aiutino.apiclient.pojo;

/**
 * Answer of a document's upload: the new document's id.
 */
public class DocumentAdded {

	/**
	 * The id that Activity.getDocument takes, as AitJavaNativeClientTest passes it.
	 */
	private String documentId;

	public String getDocumentId() {
		return documentId;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}
}
