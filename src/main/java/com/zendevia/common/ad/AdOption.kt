package com.zendevia.common.ad

/**
 * Ad settings of a feed view.
 */
public class AdOption private constructor() {
    public class Builder {
        public fun build(): AdOption = AdOption()
    }
}
