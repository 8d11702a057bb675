package com.raltetia.core.di

import javax.inject.Scope

/**
 * One instance per execute, held by the component of that execute.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkScoped
