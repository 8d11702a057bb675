package com.zendevia.json

/**
 * Names the JSON field of a constructor parameter; [order] is the parameter's position.
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializedName(val name: String, val order: Int)
