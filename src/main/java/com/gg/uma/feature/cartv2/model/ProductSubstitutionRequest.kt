/*
 * Builds the request body for a product substitution or similar-product lookup, carrying the
 * product, store, household and channel ids plus placement and page fields. The primary
 * constructor supplies the defaults. The secondary constructor and the two companion invoke
 * operators take nullable inputs under other parameter names. Each turns every null into an empty
 * string and forwards to the primary constructor, so every field ends up non-null.
 */
package com.gg.uma.feature.cartv2.model

import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement

/**
 * Callers that give only the first four values get the CART placement, availabilityCheck as the
 * string "true" and empty strings elsewhere; the five var fields can still be set after
 * construction.
 */
data class ProductSubstitutionRequest(
    val bpn: String,
    val storeId: String,
    val hhid: String,
    val channel: String,
    val substituteBpn: String = "",
    val availabilityCheck: String = "true",
    var placement: String = PersonalizationPlacement.CART.value,
    var bruId: String = "",
    var pageUrl: String = "",
    var banner: String = "",
    var searchText: String = "",
) {
    /**
     * Requires a non-null placement and maps cookie2 to bruId, banner to pageUrl and hostname to
     * banner. It leaves substituteBpn, availabilityCheck and searchText at their defaults, so a
     * null productId gives bpn == "".
     */
    constructor(
        productId: String?,
        storeId: String?,
        hhid: String?,
        channel: String?,
        placement: String,
        cookie2: String?,
        banner: String?,
        hostname: String?
    ) : this(
        bpn = productId.orEmpty(),
        storeId = storeId.orEmpty(),
        hhid = hhid.orEmpty(),
        channel = channel.orEmpty(),
        placement = placement,
        bruId = cookie2.orEmpty(),
        pageUrl = banner.orEmpty(),
        banner = hostname.orEmpty()
    )

    /**
     * Screens from other versions build the request under their own names: the product id, the
     * household id, the channel, the substitute id, the BloomReach cookie (bruId), the page url
     * and the banner host name land in the fields above.
     */
    companion object {
        // Both invoke overloads compile to eight String parameters on the JVM, so the distinct
        // @JvmName values keep them from clashing. This one alone fills substituteBpn (null gives
        // "") and keeps the CART placement default.
        @JvmName("fromSubstitutionFlow")
        operator fun invoke(
            productId: String?,
            storeId: String?,
            hhId: String?,
            channelId: String?,
            substitutionItemId: String? = "",
            bloomReachEnv: String?,
            accountId: String?,
            distName: String?
        ) = ProductSubstitutionRequest(
            bpn = productId.orEmpty(),
            storeId = storeId.orEmpty(),
            hhid = hhId.orEmpty(),
            channel = channelId.orEmpty(),
            substituteBpn = substitutionItemId.orEmpty(),
            bruId = bloomReachEnv.orEmpty(),
            pageUrl = accountId.orEmpty(),
            banner = distName.orEmpty()
        )

        // Produces the same field mapping as the secondary constructor under different parameter
        // names, with a caller-chosen placement and an empty substituteBpn.
        @JvmName("fromSimilarProducts")
        operator fun invoke(
            itemId: String?,
            storeId: String?,
            customerId: String?,
            channel: String?,
            personalizationPlacement: String,
            bloom_reach_env: String?,
            domain: String?,
            tag: String?
        ) = ProductSubstitutionRequest(
            bpn = itemId.orEmpty(),
            storeId = storeId.orEmpty(),
            hhid = customerId.orEmpty(),
            channel = channel.orEmpty(),
            placement = personalizationPlacement,
            bruId = bloom_reach_env.orEmpty(),
            pageUrl = domain.orEmpty(),
            banner = tag.orEmpty()
        )
    }
}
