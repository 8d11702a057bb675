/*
 * Returns a new StringBuilder already holding the given text, ready for chained appends.
 */
package me.lanleza.ipssdk.realtime.ofs;

public final class StringUtils2 {
    public static StringBuilder create(String string) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(string);
        return stringBuilder;
    }
}
