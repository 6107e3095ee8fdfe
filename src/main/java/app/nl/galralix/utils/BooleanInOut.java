/*
 * Gson adapter for Boolean fields: writes true, false or JSON null, and reads the strings "1" and
 * "0" as well as boolean text.
 */
package app.nl.galralix.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanInOut implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) {
            return JsonNull.INSTANCE;
        }
        return new JsonPrimitive(src.booleanValue());
    }

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Any other text goes to Boolean.valueOf, which is true only for "true" in any letter
        // case, so "yes" or "2" read as false.
        if ("1".equals(json.getAsString())) {
            return true;
        } else if ("0".equals(json.getAsString())) {
            return false;
        }
        try {
            return Boolean.valueOf(json.getAsString());
        } catch (Throwable e) {
        }
        return null;
    }

}
