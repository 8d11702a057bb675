/*
 * Stateless provider whose state comes from CtaStateMapper's default mapping applied to itself.
 */
package com.zendevia.cta.internal;

public final class DefaultStateProvider implements StateProvider {

    public static final DefaultStateProvider INSTANCE = new DefaultStateProvider();

    @Override
    public CtaState getState() {
        return CtaStateMapper.defaultMapping(this);
    }
}
