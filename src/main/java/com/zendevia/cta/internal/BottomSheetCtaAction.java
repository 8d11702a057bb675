/*
 * Memberless CTA action kept as one shared INSTANCE.
 */
package com.zendevia.cta.internal;

/**
 * Singleton CTA action.
 */
public final class BottomSheetCtaAction implements CtaAction {

    public static final BottomSheetCtaAction INSTANCE = new BottomSheetCtaAction();

}
