/*
 * Jackson deserializer that parses the current value's text with ISO_LOCAL_DATE_TIME. The text
 * therefore must carry no offset or zone, and text in any other form makes LocalDateTime.parse
 * throw DateTimeParseException.
 */
package com.cyrera.aiutino.apiclient.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Reads a {@link LocalDateTime} from ISO-8601 text, such as {@code 2026-12-10T15:04:05}.
 */
public class LocalDateTimeDeserializer extends JsonDeserializer<LocalDateTime> {

	@Override
	public LocalDateTime deserialize(JsonParser parser, DeserializationContext context) throws IOException {
		return LocalDateTime.parse(parser.getValueAsString(), DateTimeFormatter.ISO_LOCAL_DATE_TIME);
	}
}
