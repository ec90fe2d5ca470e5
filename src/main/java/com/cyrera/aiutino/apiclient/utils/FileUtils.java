/*
 * Maps file names or bare extensions to a MIME content type and to a DocumentType through three
 * static tables filled once when the class loads. Every lookup first takes the text after the last
 * dot and, when that is empty, uses the whole argument as the extension, so "photo.png", ".png"
 * and "png" resolve alike. Lookups are exact and case-sensitive. The two forward tables share the
 * same extension keys and the third holds the reverse grouping, so an extension added to one table
 * belongs in all three.
 */
package com.cyrera.aiutino.apiclient.utils;

import com.cyrera.aiutino.apiclient.DocumentType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class FileUtils {
	/**
	 * Get file's extension from a filename.
	 * 
	 * @param fileName file name with extension
	 * 
	 * @return extension or the empty string if no extension or argument is {@code null}
	 */
	public static String getFileExtension(String fileName) {
		// The last dot decides, so "backup.tar.zip" yields "zip", and a leading dot as in ".png"
		// yields "png".
		if (fileName != null && fileName.lastIndexOf(".") >= 0) {
			return fileName.substring(fileName.lastIndexOf(".") + 1);
		} else {
			// No dot and a null name both give the empty string, which the lookups below take as a
			// cue to use the argument itself.
			return "";
		}
	}

	/**
	 * Get the file's content type for an extension (withor without dot) or a filename.
	 * 
	 * @param fileNameOrExtension extension or file name with extension
	 * 
	 * @return {@code Optional.of(ContentType)} or {@code Optional.empty()} if extension does not exists or argument is {@code null}
	 */
	public static Optional<String> getContentType(String fileNameOrExtension) {
		String extension = getFileExtension(fileNameOrExtension);
		// An empty extension means the argument had no dot or ended in one; falling back to the
		// whole argument lets a bare "pdf" match, while "notes." stays "notes." and finds nothing.
		if (extension == null || extension.length() == 0)
			extension = fileNameOrExtension;

		// For a null argument the fallback key is null, which HashMap.get answers with null,
		// giving Optional.empty(); keys are lowercase, so "PDF" also gives empty.
		return Optional.ofNullable(contentTypesMap.get(extension));
	}

	/**
	 * Get the document type for an extension (withor without dot) or a filename.
	 * 
	 * @param fileNameOrExtension extension or file name with extension
	 * 
	 * @return {@code Optional.of(DocumentType)} or {@code Optional.empty()} if extension does not exists or argument is {@code null}
	 */
	public static Optional<DocumentType> getDocumentType(String fileNameOrExtension) {
		String extension = getFileExtension(fileNameOrExtension);
		if (extension == null || extension.length() == 0)
			extension = fileNameOrExtension;

		// Same resolution as getContentType but read from the extension-to-DocumentType table, so
		// "clip.mp4" gives VIDEO and "report.PDF" gives empty.
		return Optional.ofNullable(extensionsAndDocumentTypes.get(extension));
	}

	/**
	 * Check if a file's or an extension is included in the document type.
	 * 
	 * @param fileNameOrExtension extension or file name with extension
	 * @param docType document type to check against
	 * @return {@code true} if the extension belongs to the document type
	 */
	public static boolean fileOfDocumentTypeMatch(String fileNameOrExtension, DocumentType docType) {
		// Uses the reverse table, so the answer depends on the extension being listed under
		// docType there, not on extensionsAndDocumentTypes.
		List<String> extensions = documentTypeAndExtensions.get(docType);
		String extension = getFileExtension(fileNameOrExtension);
		if (extension == null || extension.length() == 0)
			extension = fileNameOrExtension;

		// For example ("mail.eml", MAIL) finds "eml" in the MAIL list and returns true, while
		// ("mail.eml", TXT) returns false.
		return extensions.contains(extension);
	}


	/**
	 * Created in its declaration; since it is declared before the static block, it already exists
	 * when the block starts putting entries.
	 */
	private static Map<String, String> contentTypesMap = new HashMap<>();
	/**
	 * Keyed by the same extensions as contentTypesMap, so a key present in one table should be
	 * present in the other.
	 */
	private static Map<String, DocumentType> extensionsAndDocumentTypes;
	/**
	 * Inverse of extensionsAndDocumentTypes, each DocumentType listing its extensions; the lists
	 * come from Arrays.asList and are fixed-size, so a list can only be replaced, not grown.
	 */
	private static Map<DocumentType, List<String>> documentTypeAndExtensions;

	static {
		//text
		contentTypesMap.put("txt",  "text/plain");
		contentTypesMap.put("text", "text/plain");
		contentTypesMap.put("ics",  "text/calendar");
		contentTypesMap.put("css",  "text/css");
		contentTypesMap.put("html", "text/html");
		contentTypesMap.put("js",   "text/javascript");
		contentTypesMap.put("csv",  "text/csv");
		//application
		contentTypesMap.put("xml",  "application/xml");
		contentTypesMap.put("json", "application/json");
		contentTypesMap.put("pdf",  "application/pdf");
		//image
		contentTypesMap.put("jpg",  "image/jpeg");
		contentTypesMap.put("gif",  "image/gif");
		contentTypesMap.put("png",  "image/png");
		contentTypesMap.put("svg",  "image/svg+xml");  
		contentTypesMap.put("tiff", "image/tiff");
		contentTypesMap.put("bmp",  "image/bmp");
		contentTypesMap.put("webp", "image/webp");
		contentTypesMap.put("apng", "image/apng");
		contentTypesMap.put("avif", "image/avif");
		contentTypesMap.put("ico",  "image/vnd.microsoft.icon");
		//audio
		contentTypesMap.put("mid",  "audio/midi");
		contentTypesMap.put("mp3",  "audio/mpeg");
		contentTypesMap.put("oga",  "audio/ogg");
		contentTypesMap.put("opus", "audio/opus");
		contentTypesMap.put("wav",  "audio/wav");
		contentTypesMap.put("weba", "audio/webm");
		contentTypesMap.put("amr",  "audio/AMR");
		//video
		contentTypesMap.put("avi",  "video/x-msvideo");
		contentTypesMap.put("mp4",  "video/mp4");
		contentTypesMap.put("mpg",  "video/mpeg");
		contentTypesMap.put("ogv",  "video/ogg");
		contentTypesMap.put("ts",   "video/mp2t");
		contentTypesMap.put("webm", "video/webm");
		contentTypesMap.put("3gp",  "video/3gpp");
		contentTypesMap.put("3g2",  "video/3gpp2");
		//Office
		contentTypesMap.put("doc" ,  "application/msword");
		contentTypesMap.put("docx",  "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
		contentTypesMap.put("rtf",   "application/rtf");
		contentTypesMap.put("xls",   "application/vnd.ms-excel");
		contentTypesMap.put("xlsx",	 "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		//other
		contentTypesMap.put("eml",  "application/octet-stream");
		contentTypesMap.put("tar",  "application/x-tar");
		contentTypesMap.put("zip",  "application/zip");
		contentTypesMap.put("7z",   "application/x-7z-compressed");
		contentTypesMap.put("jar",  "application/java-archive");
		contentTypesMap.put("rar",  "application/x-rar-compressed");
		contentTypesMap.put("iso",  "application/x-iso9660-image");


		// Each extension below reuses a key from contentTypesMap and is grouped by kind; the text
		// group also takes markup, script and calendar formats.
		extensionsAndDocumentTypes = new HashMap<>();
		extensionsAndDocumentTypes.put("txt",  DocumentType.TXT);
		extensionsAndDocumentTypes.put("text", DocumentType.TXT);
		extensionsAndDocumentTypes.put("ics",  DocumentType.TXT);
		extensionsAndDocumentTypes.put("css",  DocumentType.TXT);
		extensionsAndDocumentTypes.put("html", DocumentType.TXT);
		extensionsAndDocumentTypes.put("js",   DocumentType.TXT);
		extensionsAndDocumentTypes.put("csv",  DocumentType.TXT);

		extensionsAndDocumentTypes.put("xml",  DocumentType.XML);
		extensionsAndDocumentTypes.put("json", DocumentType.JSON);
		extensionsAndDocumentTypes.put("pdf",  DocumentType.PDF);

		extensionsAndDocumentTypes.put("jpg",  DocumentType.IMAGE);
		extensionsAndDocumentTypes.put("gif",  DocumentType.IMAGE);
		extensionsAndDocumentTypes.put("png",  DocumentType.IMAGE);
		extensionsAndDocumentTypes.put("svg",  DocumentType.IMAGE);  
		extensionsAndDocumentTypes.put("tiff", DocumentType.IMAGE);
		extensionsAndDocumentTypes.put("bmp",  DocumentType.IMAGE);
		extensionsAndDocumentTypes.put("webp", DocumentType.IMAGE);
		extensionsAndDocumentTypes.put("apng", DocumentType.IMAGE);
		extensionsAndDocumentTypes.put("avif", DocumentType.IMAGE);
		extensionsAndDocumentTypes.put("ico",  DocumentType.IMAGE);

		extensionsAndDocumentTypes.put("mid",  DocumentType.AUDIO);
		extensionsAndDocumentTypes.put("mp3",  DocumentType.AUDIO);
		extensionsAndDocumentTypes.put("oga",  DocumentType.AUDIO);
		extensionsAndDocumentTypes.put("opus", DocumentType.AUDIO);
		extensionsAndDocumentTypes.put("wav",  DocumentType.AUDIO);
		extensionsAndDocumentTypes.put("weba", DocumentType.AUDIO);
		extensionsAndDocumentTypes.put("amr",  DocumentType.AUDIO);

		extensionsAndDocumentTypes.put("avi",  DocumentType.VIDEO);
		extensionsAndDocumentTypes.put("mp4",  DocumentType.VIDEO);
		extensionsAndDocumentTypes.put("mpg",  DocumentType.VIDEO);
		extensionsAndDocumentTypes.put("ogv",  DocumentType.VIDEO);
		extensionsAndDocumentTypes.put("ts",   DocumentType.VIDEO);
		extensionsAndDocumentTypes.put("webm", DocumentType.VIDEO);
		extensionsAndDocumentTypes.put("3gp",  DocumentType.VIDEO);
		extensionsAndDocumentTypes.put("3g2",  DocumentType.VIDEO);

		extensionsAndDocumentTypes.put("doc",  DocumentType.WORD);
		extensionsAndDocumentTypes.put("docx", DocumentType.WORD);
		extensionsAndDocumentTypes.put("rtf",  DocumentType.WORD);

		extensionsAndDocumentTypes.put("xls",  DocumentType.EXCEL);
		extensionsAndDocumentTypes.put("xlsx", DocumentType.EXCEL);

		extensionsAndDocumentTypes.put("eml",  DocumentType.MAIL);

		extensionsAndDocumentTypes.put("tar",  DocumentType.ARCHIVE);
		extensionsAndDocumentTypes.put("zip",  DocumentType.ARCHIVE);
		extensionsAndDocumentTypes.put("7z",   DocumentType.ARCHIVE);
		extensionsAndDocumentTypes.put("jar",  DocumentType.ARCHIVE);
		extensionsAndDocumentTypes.put("rar",  DocumentType.ARCHIVE);
		extensionsAndDocumentTypes.put("iso",  DocumentType.ARCHIVE);

		// Every list must name exactly the extensions that map to that DocumentType above, or
		// fileOfDocumentTypeMatch and getDocumentType would disagree.
		documentTypeAndExtensions = new HashMap<>();
		documentTypeAndExtensions.put(DocumentType.TXT,     Arrays.asList(new String[] {"txt", "text", "ics", "css", "html", "js", "csv"}));
		documentTypeAndExtensions.put(DocumentType.XML,     Arrays.asList(new String[] {"xml"}));
		documentTypeAndExtensions.put(DocumentType.JSON,    Arrays.asList(new String[] {"json"}));
		documentTypeAndExtensions.put(DocumentType.PDF,     Arrays.asList(new String[] {"pdf"}));

		documentTypeAndExtensions.put(DocumentType.IMAGE,   Arrays.asList(new String[] {"jpg", "gif", "png", "svg", "tiff", "bmp", "webp", "apng", "avif", "ico"}));
		documentTypeAndExtensions.put(DocumentType.AUDIO,   Arrays.asList(new String[] {"mid", "mp3", "oga", "opus", "wav", "weba", "amr"}));
		documentTypeAndExtensions.put(DocumentType.VIDEO,   Arrays.asList(new String[] {"avi", "mp4", "mpg", "ogv", "ts", "webm", "3gp", "3g2"}));
		
		documentTypeAndExtensions.put(DocumentType.WORD,    Arrays.asList(new String[] {"doc", "docx", "rtf"}));
		documentTypeAndExtensions.put(DocumentType.EXCEL,   Arrays.asList(new String[] {"xls", "xlsx"}));
		
		documentTypeAndExtensions.put(DocumentType.MAIL,    Arrays.asList(new String[] {"eml"}));
		documentTypeAndExtensions.put(DocumentType.ARCHIVE, Arrays.asList(new String[] {"tar", "zip", "7z", "jar", "rar", "iso"}));
	}



}
