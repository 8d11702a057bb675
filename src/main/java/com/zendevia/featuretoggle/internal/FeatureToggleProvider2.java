/*
 * Declares an empty interface; implementers have no methods to supply.
 */
package com.zendevia.featuretoggle.internal;

public interface FeatureToggleProvider2 {
}
