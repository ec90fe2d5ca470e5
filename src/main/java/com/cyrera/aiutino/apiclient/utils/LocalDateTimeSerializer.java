/*
 * Jackson serializer that writes the value as one JSON string in ISO_LOCAL_DATE_TIME form, the
 * form the matching deserializer parses. Seconds are always printed, and fractional seconds only
 * when nonzero.
 */
package com.cyrera.aiutino.apiclient.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Writes a {@link LocalDateTime} as ISO-8601 text, such as {@code 2026-12-10T15:04:05}.
 */
public class LocalDateTimeSerializer extends JsonSerializer<LocalDateTime> {

	@Override
	public void serialize(LocalDateTime value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
		gen.writeString(value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
	}
}
