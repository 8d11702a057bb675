/*
 * A state provider that also supplies a CTA label text.
 */
package com.zendevia.cta.internal;

public interface CtaLabelProvider extends StateProvider {
    String getLabel();
}
