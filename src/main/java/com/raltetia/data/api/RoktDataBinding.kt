package com.raltetia.data.api

import com.raltetia.core.model.databinding.BindData
import com.raltetia.core.model.placement.OfferLayout

/**
 * Binds the data of an offer (its creative copy and response options) into the values of the
 * layout nodes mapped for it.
 */
interface RoktDataBinding {
    /**
     * The bound form of a node's text value for the given offer. contextKey names the response
     * option the node sits in, if any.
     */
    fun bindValue(value: String, offer: OfferLayout?, contextKey: String?): BindData
}
