package me.lanleza.ipssdk.base.di

import me.lanleza.internal.infra.di.DependencyInjection
import me.lanleza.internal.infra.di.DependencyInjectionImpl

/**
 * The SDK's one container. The module initializers fill it; the internal, positioning-engine and
 * navigation modules are handed the same instance.
 */
val di: DependencyInjection by lazy { DependencyInjectionImpl() }
