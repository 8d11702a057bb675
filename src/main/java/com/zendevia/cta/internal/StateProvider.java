package com.zendevia.cta.internal;

/**
 * Implemented by singleton providers and by label providers such as CtaLabelProvider.
 */
public interface StateProvider {

    /** Returns the CTA state this provider represents */
    CtaState getState();
}
