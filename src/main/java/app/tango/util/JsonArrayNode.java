package app.tango.util;

import org.json.JSONArray;

/**
 * A JSON array read by {@link JsonTokenizer}: the tokenizer stands on its opening bracket; values
 * are separated by commas, and an empty slot between two commas holds null.
 */
public final class JsonArrayNode extends JSONArray {
    public JsonArrayNode(JsonTokenizer tokenizer) throws JsonParseException {
        if (tokenizer.nextNonWhitespace() != '[') {
            throw tokenizer.error("Expected [ at ");
        }
        if (tokenizer.nextNonWhitespace() == ']') {
            return;
        }
        tokenizer.expectEnd();
        while (true) {
            if (tokenizer.nextNonWhitespace() == ',') {
                tokenizer.expectEnd();
                put(org.json.JSONObject.NULL);
            } else {
                tokenizer.expectEnd();
                put(tokenizer.readValue());
            }
            switch (tokenizer.nextNonWhitespace()) {
                case ',':
                    if (tokenizer.nextNonWhitespace() == ']') {
                        return;
                    }
                    tokenizer.expectEnd();
                    break;
                case ']':
                    return;
                default:
                    throw tokenizer.error("Expected , or ] at ");
            }
        }
    }
}
