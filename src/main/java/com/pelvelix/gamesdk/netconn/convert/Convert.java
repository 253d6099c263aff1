/*
 * Wraps one shared Gson instance for JSON conversion. Every fromJson and toJson overload gets it
 * through create() and delegates to it directly, so all of them use its default configuration. The
 * two formatJson overloads parse JSON into a tree and render it again through JsonConvertor. They
 * differ in what they return when any step throws.
 */
package com.pelvelix.gamesdk.netconn.convert;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {


    /**
     * Holds the shared Gson. The field is public and non-final, so create() returns whatever
     * instance is stored there at the moment of the call.
     */
    public static class GsonHolder {
        public static Gson gson = new Gson();
    }

    public static Gson create() {

        return GsonHolder.gson;
    }

    /**
     * json转对象
     */
    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    /**
     * json转对象
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(final JsonReader reader, final Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    /**
     * json转对象
     */
    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    /**
     * json转对象
     */
    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    /**
     * 对象转json
     */
    public static String toJson(Object src) {
        return create().toJson(src);
    }

    /**
     * 对象转json
     */
    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * Returns the input unchanged when parsing or re-rendering throws, for example for text that
     * is not JSON.
     */
    public static String formatJson( String json ) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(json);

            JsonConvertor jsonConvertor = JsonConvertor.getInstance();
            json = jsonConvertor.toJson(el);
        } catch ( Exception ex ) {
            return json;
        }
        return json;
    }

    /**
     * Serializes src with the shared Gson before re-rendering it. On any exception it returns the
     * exception's message instead of JSON, and that message may be null.
     */
    public static String formatJson( Object src ) {
        try {
            String json = Convert.toJson(src);
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(json);
            JsonConvertor jsonConvertor = JsonConvertor.getInstance();

            return jsonConvertor.toJson(el);
        } catch ( Exception e ) {
            return e.getMessage();
        }
    }
}
