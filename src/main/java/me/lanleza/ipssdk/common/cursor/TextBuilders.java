package me.lanleza.ipssdk.common.cursor;

public final class TextBuilders {
    /**
     * Each call returns a new builder; a null text appends "null".
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder()
                .append(text);
    }
}
