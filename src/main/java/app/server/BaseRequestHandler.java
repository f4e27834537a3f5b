/*
 * Base for request handlers that turn a parsed parameter map into a response string. Subclasses
 * implement serve and use these helpers to read parameters with defaults, decode Base64 text, and
 * convert between objects and JSON with Gson. A missing required parameter is reported through
 * throwMissingParam as a BAD_REQUEST ResponseException.
 */
package app.server;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import app.settings.Flags;

import app.util.StringUtils;

import fi.iki.elonen.NanoHTTPD;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public abstract class BaseRequestHandler {

    protected Flags settings;
    protected Context context;
    private Gson gson;
    /**
     * Pretty-printing Gson, used only to reformat JSON text in parseJsonString.
     */
    private Gson treeGson;

    public BaseRequestHandler(Context context, Flags settings) {
        this.context = context;
        this.settings = settings;
        this.gson = new Gson();
        this.treeGson = new GsonBuilder().setPrettyPrinting().create();
    }

    public abstract String serve(Map<String, List<String>> params) throws NanoHTTPD.ResponseException;

    protected boolean hasParam(Map<String, List<String>> params, String name) {
        // True only when the key exists with a non-null, non-empty list; every getter below checks
        // this first and then reads only the first value.
        return params.containsKey(name) && params.get(name) != null && !params.get(name).isEmpty();
    }

    protected <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * The type must describe the whole list, for example a TypeToken list type; a new Gson is
     * built on each call instead of using the shared one.
     */
    protected <T> List<T> fromJsonList(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    protected String decodeBase64(String encoded) {
        // Decodes the Base64 text into bytes, then reads those bytes as UTF-8.
        byte[] bytes = Base64.decode(encoded, 0);

        return new String(bytes, StandardCharsets.UTF_8);
    }

    protected boolean getBooleanParam(Map<String, List<String>> params, String name, boolean defaultValue) {
        if (!hasParam(params, name))
            return defaultValue;

        String stringValue = params.get(name).get(0);

        // Case-insensitive, so "TRUE" gives true, while any other text such as "1" or "yes" falls
        // back to defaultValue.
        if (stringValue.equalsIgnoreCase("true")) {
            return true;
        }
        if (stringValue.equalsIgnoreCase("false")) {
            return false;
        }

        return defaultValue;
    }

    protected int getIntParam(Map<String, List<String>> params, String name, int defaultValue) {
        if (!hasParam(params, name))
            return defaultValue;

        String stringValue = params.get(name).get(0);

        if (!StringUtils.isNumeric(stringValue)) {
            return defaultValue;
        }

        // Text that passes isNumeric but is outside int range still makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(stringValue);
    }

    protected String getStringParam(Map<String, List<String>> params, String name) {
        return getStringParamOrDefault(params, name, null);
    }

    protected String getStringParamOrDefault(Map<String, List<String>> params, String name, String defaultValue) {
        if (!hasParam(params, name))
            return defaultValue;

        return params.get(name).get(0);
    }

    protected String parseJsonString(String json) {
        // Parses the text and writes it back pretty-printed; malformed JSON makes Gson throw.
        return treeGson.toJson(new JsonParser().parse(json));
    }

    protected String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Always throws; for "id" the message is 'id' parameter not found, with status BAD_REQUEST.
     */
    protected void throwMissingParam(String paramName) throws NanoHTTPD.ResponseException {
        throw new NanoHTTPD.ResponseException(NanoHTTPD.Response.Status.BAD_REQUEST,
                "'" + paramName + "' parameter not found");
    }
}
