package com.raltetia.common.api.di

import javax.inject.Qualifier

/**
 * Names which of the SDK's coroutine dispatchers is injected.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RoktDispatcher(val niaDispatcher: RoktDispatchers)

enum class RoktDispatchers {
    IO,
    MAIN,
}
