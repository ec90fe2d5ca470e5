/*
 * Checks the static helpers of FileUtils: the extension taken from a file name, and the content
 * type and DocumentType looked up from a full name or a bare extension, with empty results for
 * unknown extensions.
 */
package com.cyrera.aiutino.apiclient.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrera.aiutino.apiclient.DocumentType;

import java.util.Optional;

import org.junit.jupiter.api.Test;

class FileUtilsTest {

	@Test
	void extensionOfAFileName() {
		// Only the part after the last dot counts, so "backup.tar.gz" gives "gz".
		assertEquals("gz", FileUtils.getFileExtension("backup.tar.gz"));
		// A name without a dot and a null name both give the empty string, not null.
		assertEquals("", FileUtils.getFileExtension("README"));
		assertEquals("", FileUtils.getFileExtension(null));
	}

	@Test
	void contentTypeAndDocumentTypeOfAFileNameOrExtension() {
		assertEquals(Optional.of("application/pdf"), FileUtils.getContentType("invoice.pdf"));
		// A bare extension is accepted as well as a full file name.
		assertEquals(Optional.of("image/png"), FileUtils.getContentType("png"));
		assertEquals(Optional.empty(), FileUtils.getContentType("notes.xyz"));
		assertEquals(Optional.of(DocumentType.EXCEL), FileUtils.getDocumentType("sheet.xlsx"));
		assertEquals(Optional.of(DocumentType.ARCHIVE), FileUtils.getDocumentType("7z"));
		assertEquals(Optional.empty(), FileUtils.getDocumentType("notes.xyz"));
	}

	@Test
	void extensionMatchesItsDocumentTypeOnly() {
		assertTrue(FileUtils.fileOfDocumentTypeMatch("letter.docx", DocumentType.WORD));
		// A "csv" file counts as DocumentType.TXT.
		assertTrue(FileUtils.fileOfDocumentTypeMatch("csv", DocumentType.TXT));
		assertFalse(FileUtils.fileOfDocumentTypeMatch("letter.docx", DocumentType.PDF));
	}
}
