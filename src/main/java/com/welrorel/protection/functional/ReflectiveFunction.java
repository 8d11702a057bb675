package com.welrorel.protection.functional;

/**
 * Binds a mapper and a factory type so that ReflectiveFactory.map can be passed wherever a
 * Transformer is expected.
 */
final class ReflectiveFunction implements Transformer {
    private final ReflectiveMapper mapper;
    private final Class factoryType;

    public ReflectiveFunction(ReflectiveMapper mapper, Class factoryType) {
        this.mapper = mapper;
        this.factoryType = factoryType;
    }

    @Override
    public final Object transform(Object object) {
        return ReflectiveFactory.map(mapper, factoryType, object);
    }
}
