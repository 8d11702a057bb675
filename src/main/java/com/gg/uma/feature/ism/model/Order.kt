/*
 * Pairs a nullable banner name with a nullable store identifier.
 */
package com.gg.uma.feature.ism.model

data class Order(

    val banner: String?,
    val storeId: String?
)
