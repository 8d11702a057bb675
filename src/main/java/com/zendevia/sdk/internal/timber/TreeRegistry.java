/*
 * Holds a shared LogForwarder and the volatile array of registered log trees, which starts empty.
 */
package com.zendevia.sdk.internal.timber;

import java.util.ArrayList;

public abstract class TreeRegistry {
    public static final LogForwarder stringBuilderUtil = new LogForwarder();

    public static volatile LogTree[] trees;

    static {
        new ArrayList<>();
        trees = new LogTree[0];
    }
}
