/*
 * Gson deserializer that turns loosely typed JSON values into a Boolean, checking null, then
 * boolean, then number, then string.
 */
package com.daldavik.stylieapp.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Reads booleans sent as true/false, as numbers (0 is false, anything else true) or as the
 * strings "true", "false", "1" and "0".
 */
public class BooleanDeserializer implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // A JSON null or absent element yields false, not null, so a Boolean read through here is
        // never null.
        if (json == null || json.isJsonNull()) {
            return false;
        }
        // A JSON object or array is not a primitive, so Gson throws here instead of returning a
        // value.
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            // getAsInt truncates, so 0.5 becomes 0 and reads as false.
            return primitive.getAsInt() != 0;
        }
        String value = primitive.getAsString().trim();
        // Any other string, such as "yes" or "2", gives false; trimming makes " TRUE " read as
        // true.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
