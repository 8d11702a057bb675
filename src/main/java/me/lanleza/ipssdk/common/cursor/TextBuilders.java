package me.lanleza.ipssdk.common.cursor;

public final class TextBuilders {
    /**
     * Each call returns a new builder; a null s appends "null".
     */
    public static StringBuilder newBuilder(String s) {
        return new StringBuilder()
                .append(s);
    }
}
