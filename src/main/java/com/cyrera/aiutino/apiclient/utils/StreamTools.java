package com.cyrera.aiutino.apiclient.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamTools {
	/**
	 * Reads to end of stream into one array, so empty input gives an empty array. The stream is
	 * left open.
	 */
	public static byte[] readInputstream(InputStream in) throws IOException {
		byte[] buffer = new byte[512];
		int bytesRead;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// read until end of stream; short reads do not mean the stream is finished
		while ((bytesRead = in.read(buffer)) != -1) {
			baos.write(buffer, 0, bytesRead);
		}
		return baos.toByteArray();
	}

}
