package me.lanleza.ipssdk.api.utils

/**
 * Marks APIs as experimental.
 *
 * Usage:
 * ```kotlin
 * @LanlezaExperimentalApi
 * fun someExperimentalFunction(): ExperimentalObject
 * ```
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
public annotation class LanlezaExperimentalApi
