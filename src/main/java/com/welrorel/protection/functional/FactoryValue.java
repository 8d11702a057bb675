package com.welrorel.protection.functional;

/**
 * Holds a provider and a type. Each get() passes them to ReflectiveFactory.attempt, so nothing is
 * cached between calls.
 */
final class FactoryValue implements LazyValue {
    private final Provider2 provider;
    private final Class type;

    public FactoryValue(Provider2 provider, Class type) {
        this.provider = provider;
        this.type = type;
    }

    @Override
    public final Object get() {
        return ReflectiveFactory.attempt(provider, type);
    }
}
