/*
 * Marks classes and functions; kept in compiled output, invisible to reflection.
 */
package me.lanleza.ipssdk.api.utils

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
public annotation class ExperimentalEventTagApi
