/*
 * Wraps the store ecomm 1P check as a Boolean function; each call builds a new helper.
 */
package com.gg.uma.feature.productdetail.ui

import com.gg.uma.feature.storedetails.model.StoreDetailsHelper

internal object IsECom1pEnabled : () -> Boolean {
    override fun invoke(): Boolean = StoreDetailsHelper().isEcomm1PEnabled()
}
