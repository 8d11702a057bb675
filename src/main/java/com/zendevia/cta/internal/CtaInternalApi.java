/*
 * Declares no members, so an implementer gains only the type itself.
 */
package com.zendevia.cta.internal;

public interface CtaInternalApi {}
