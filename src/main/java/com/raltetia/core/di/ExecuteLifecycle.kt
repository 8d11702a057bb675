package com.raltetia.core.di

import javax.inject.Qualifier

/**
 * The lifecycle the partner passed with execute, if any.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ExecuteLifecycle
