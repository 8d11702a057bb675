/*
 * Holds the nullable order payload of a geo promotion notification request.
 */
package com.gg.uma.feature.ism.model

data class Data(
    val order: Order?
)
