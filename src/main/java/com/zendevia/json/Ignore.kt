package com.zendevia.json

/**
 * Leaves a field out of the JSON that [FwJson] writes.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Ignore
