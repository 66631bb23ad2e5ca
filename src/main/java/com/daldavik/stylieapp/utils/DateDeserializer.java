/*
 * Converts a JSON date value into a Date for Gson. JSON null and blank text give null, and a
 * number is taken as epoch milliseconds. Any other text is tried against the patterns in turn, and
 * the first pattern that parses it gives the result.
 */
package com.daldavik.stylieapp.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads dates sent as "yyyy-MM-dd HH:mm:ss", as a bare date or time of day, or as epoch
 * milliseconds. An empty value gives null.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    /**
     * Order matters because parse(String) may stop before the end of the text. A value in the
     * first form would also match the bare date pattern and lose its time, and "HH:mm" would
     * likewise drop seconds, so the longer forms come first.
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "HH:mm:ss", "HH:mm"
    };

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return new Date(primitive.getAsLong());
        }
        String value = primitive.getAsString().trim();
        if (value.isEmpty()) {
            return null;
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            // Strict parsing rejects out-of-range fields, such as month 13 or minute 75, instead
            // of rolling them over into the next unit.
            format.setLenient(false);
            try {
                return format.parse(value);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        throw new JsonParseException("Unparseable date: " + value);
    }
}
