/*
 * Gson deserializer for the polymorphic map entry. It reads the integer type field, then parses
 * the same JSON again as the matching subclass, so the inherited location fields and the subclass
 * payload are filled in one pass.
 */
package com.mivano.p7i.common.mvp.subject.mapnews;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class MapNewsInfoDeserializer implements JsonDeserializer<BaseMapNewsEntity> {
    @Override
    public BaseMapNewsEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Throws if json is not an object. A missing type field makes get return null, so getAsInt
        // then fails.
        int type = json.getAsJsonObject().get("type").getAsInt();
        // 1: question entry, 2: news entry, anything else is unsupported
        switch (type) {
            case 1:
                // A new plain Gson is used rather than context, so adapters registered by the
                // caller do not apply to the subclass fields.
                return new Gson().fromJson(json, MapNewsByQuestionEntity.class);
            case 2:
                return new Gson().fromJson(json, MapNewsByNewsEntity.class);
        }
        // Any other type yields null rather than an exception, so callers must handle null
        // entries.
        return null;
    }
}
