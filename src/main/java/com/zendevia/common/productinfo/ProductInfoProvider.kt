/*
 * Supplies the product's name, version and track version as strings.
 */
package com.zendevia.common.productinfo

interface ProductInfoProvider {

    fun getProductName(): String

    fun getProductVersion(): String

    fun getProductTrackVersion(): String
}
