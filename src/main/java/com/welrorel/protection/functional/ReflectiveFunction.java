package com.welrorel.protection.functional;

/**
 * Binds a mapper and a factory type so that ReflectiveFactory.attemptWith can be passed wherever a
 * Transformer is expected.
 */
final class ReflectiveFunction implements Transformer {
    private final lambda$protection$4 mapper;
    private final Class factoryType;

    public ReflectiveFunction(lambda$protection$4 mapper, Class factoryType) {
        this.mapper = mapper;
        this.factoryType = factoryType;
    }

    @Override
    public final Object transform(Object object) {
        return ReflectiveFactory.attemptWith(mapper, factoryType, object);
    }
}
