package com.zendevia.bus

/**
 * Marks a method of an object registered with [FwBus] that receives analytics events. The method
 * takes one parameter; it receives every posted event that is an instance of that parameter's
 * type.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class FwAnalyticCallable
