package com.gg.uma.feature.cartv2.model

import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement

/**
 * Request for smart substitutions of products.
 *
 * @property bpn bpn of the product
 * @property bpns bpns of the products
 * @property storeId store id of the store where user wants to find the substitutions
 * @property hhid hhid for the user (optional)
 * @property channel channel of the request
 * @property placement placement of the call, CART by default
 * @property banner banner of the store where user wants to find the substitutions
 * @property includeOffer used to get offer pricing
 * @property excludeInactive boolean to exclude inactive BPNs
 * @property requestId unique identifier of the request
 */
data class ProductSmartSubstitutionRequest(
    val bpn: String? = null,
    val bpns: String? = null,
    val storeId: String,
    val hhid: String? = null,
    val channel: String,
    var placement: String = PersonalizationPlacement.CART.value,
    var banner: String? = null,
    var includeOffer: Boolean = true,
    var excludeInactive: Boolean = true,
    var searchText: String? = null,
    var requestId: String? = null,
    var url: String? = null,
    var pageurl: String? = null
)
