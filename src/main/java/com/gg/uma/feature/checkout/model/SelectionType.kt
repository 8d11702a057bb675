/*
 * Groups the string keys for pickup, store and delivery selection under one annotation type.
 */
package com.gg.uma.feature.checkout.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Runtime retention keeps the annotation readable by reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SelectionType{
    companion object{
        const val PICKUP = "pickup"
        const val STORE = "store"
        const val DELIVERY = "delivery"
    }
}
