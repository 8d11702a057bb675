package me.lanleza.internal.di

import me.lanleza.internal.infra.di.DependencyInjection

/**
 * The container of the internal services. It is the SDK's one container, handed over by
 * initializeInternalDi; reading it before that throws.
 */
private var container: DependencyInjection? = null

val di: DependencyInjection
    @JvmName("di")
    get() = getDi()

fun getDi(): DependencyInjection =
    container ?: throw IllegalStateException("The internal dependencies are not initialized")

internal fun setDi(dependencyInjection: DependencyInjection) {
    container = dependencyInjection
}
