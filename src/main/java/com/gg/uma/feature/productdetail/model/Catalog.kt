/*
 * Holds an optional Response, null by default, so an empty Catalog() is valid.
 */
package com.gg.uma.feature.productdetail.model

data class Catalog (
    val response: Response? = null
)
