/*
 * Reads width and height from React Native options, using 0 for a missing key: {width: 300} gives
 * 300 and 0.
 */
package com.velrezo.ivpusic.imagepicker;

import com.facebook.react.bridge.ReadableMap;

public class Config {
    public final int width;
    public final int height;

    public Config(ReadableMap options) {
        width = options.hasKey("width") ? options.getInt("width") : 0;
        height = options.hasKey("height") ? options.getInt("height") : 0;
    }
}
