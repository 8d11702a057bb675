package com.raltetia.common.api.di

import javax.inject.Qualifier

/**
 * Marks the lifecycle of the whole app process, as opposed to that of one screen.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProcessLifecycle
