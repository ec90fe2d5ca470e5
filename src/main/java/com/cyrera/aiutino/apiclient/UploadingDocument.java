package com.cyrera.aiutino.apiclient;

import com.cyrera.aiutino.apiclient.utils.FileUtils;

/**
 * A file to upload to an {@link Activity}: its name and its bytes.
 * 
 * @see Activity#uploadDocument(UploadingDocument)
 */
public class UploadingDocument {

  private final String fileName;
  /**
   * Kept as given, not copied, so later changes to the caller's array are what gets uploaded.
   */
  private final byte[] content;

  public UploadingDocument(String fileName, byte[] content) {
    this.fileName = fileName;
    this.content = content;
  }

  public String getFileName() {
    return fileName;
  }

  public byte[] getContent() {
    return content;
  }

  /**
   * 
   * @return (DocumentType) type of the file's extension, or null if it is not known.
   */
  public DocumentType getType() {
    // Only the file name decides the type; the content bytes are never looked at.
    return FileUtils.getDocumentType(fileName).orElse(null);
  }

  /**
   * 
   * @return (String) MIME type of the file's extension, or null if it is not known.
   */
  public String getContentType() {
    return FileUtils.getContentType(fileName).orElse(null);
  }
}
