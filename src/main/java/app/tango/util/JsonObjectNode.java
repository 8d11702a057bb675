package app.tango.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object read by {@link JsonTokenizer}: the tokenizer stands on its opening brace; each
 * key is followed by a colon and its value, and the members are separated by commas.
 */
public final class JsonObjectNode extends JSONObject {
    public JsonObjectNode(JsonTokenizer tokenizer) throws JsonParseException {
        if (tokenizer.nextNonWhitespace() != '{') {
            throw tokenizer.error("Expected { at ");
        }
        while (true) {
            char c = tokenizer.nextNonWhitespace();
            if (c == '}') {
                return;
            }
            tokenizer.expectEnd();
            String key = String.valueOf(tokenizer.readValue());
            if (tokenizer.nextNonWhitespace() != ':') {
                throw tokenizer.error("Expected : after a key at ");
            }
            try {
                put(key, tokenizer.readValue());
            } catch (JSONException e) {
                throw new JsonParseException(e);
            }
            switch (tokenizer.nextNonWhitespace()) {
                case ',':
                    if (tokenizer.nextNonWhitespace() == '}') {
                        return;
                    }
                    tokenizer.expectEnd();
                    break;
                case '}':
                    return;
                default:
                    throw tokenizer.error("Expected , or } at ");
            }
        }
    }

    /**
     * An unquoted value: true, false and null, then a whole or decimal number, else the text
     * itself.
     */
    static Object parseLiteral(String text) {
        if (text.equalsIgnoreCase("true")) {
            return Boolean.TRUE;
        }
        if (text.equalsIgnoreCase("false")) {
            return Boolean.FALSE;
        }
        if (text.equalsIgnoreCase("null")) {
            return JSONObject.NULL;
        }
        char first = text.charAt(0);
        if ((first >= '0' && first <= '9') || first == '-') {
            try {
                if (text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0) {
                    long value = Long.parseLong(text);
                    if (value == (int) value) {
                        return (int) value;
                    }
                    return value;
                }
                return Double.valueOf(text);
            } catch (NumberFormatException ignored) {
                // not a number: the text itself
            }
        }
        return text;
    }
}
