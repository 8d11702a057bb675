/*
 * Empty CTA action type exposed as one static INSTANCE.
 */
package com.zendevia.cta.internal;

/**
 * Singleton CTA action.
 */
public final class HiddenCtaAction implements CtaAction {

    public static final HiddenCtaAction INSTANCE = new HiddenCtaAction();
}
