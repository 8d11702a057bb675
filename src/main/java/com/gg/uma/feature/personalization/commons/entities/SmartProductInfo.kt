/*
 * Holds the product fields that Gson reads from a personalization payload and exposes them through
 * the accessor methods that ProductInfo overrides. Callers read values through these overrides, so
 * the nullable identifier fields come back as non-null strings. Status and channel data are not
 * declared here and are inherited from ProductInfo. The offers, images, storeId and the two flags
 * are reached only as properties.
 */
package com.gg.uma.feature.personalization.commons.entities

import com.gg.uma.api.model.aem_parity.ProductInfo
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.ChannelEligibility
import com.dornerel.mcommerce.android.model.ChannelInventory
import com.dornerel.mcommerce.android.model.OfferObject

/**
 * Every constructor argument has a default, so Gson or a caller can leave any key out: counts
 * default to 0, the flags to false, and most strings to null.
 */
class SmartProductInfo(
    @SerializedName("previousPurchaseQty") var previousPurchaseQty: Int = 0,
    @SerializedName("substitutionPreference") var substitutionPreference: String? = "",
    @SerializedName("triggerQuantity") var triggerQuantity: Int = 0,
    @SerializedName("pageImpressionId") var pageImpressionId: String? = null,
    @SerializedName("agreementId") var agreementId: String? = null,
    @SerializedName("featuredProductId") var featuredProductId: String? = null,
    var searchTerm: String? = null,
    @SerializedName("sellerId") var sellerId: String? = null,
    @SerializedName("sellerName") var sellerName: String? = null,
    @SerializedName("isMarketplaceItem") var isMarketplaceItem: String? = null,
    @SerializedName("adobeMetrics") var personalizationAdobeMetrics: PersonalizationAdobeMetrics? = null,
    @SerializedName("thumnailUrl") var thumbnailUrl: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("offers") var offers: List<OfferObject>? = null,
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("multiCustomizations") val multiCustomizations: Boolean = false,
    @SerializedName("isFreshPrep") val isFreshPrep: Boolean = false
) : ProductInfo() {
    /**
     * Returns the status field inherited from ProductInfo, since the constructor sets no status of
     * its own.
     */
    override fun status(): String? {
        return status
    }

    override fun adobeMetrics(): PersonalizationAdobeMetrics? {
        return personalizationAdobeMetrics
    }

    /**
     * A null agreementId becomes an empty string, so callers never need a null check; for example,
     * a missing key gives "".
     */
    override fun agreementId(): String {
        return if (agreementId != null) agreementId!! else ""
    }

    override fun featuredProductId(): String {
        return if (featuredProductId != null) featuredProductId!! else ""
    }

    override fun isMarketplaceProduct(): String? {
        return isMarketplaceItem
    }

    override fun pageImpressionId(): String {
        return if (pageImpressionId != null) pageImpressionId!! else ""
    }

    override fun previousQty(): Int {
        return previousPurchaseQty
    }

    override fun searchTerm(): String? {
        return searchTerm
    }

    override fun sellerId(): String? {
        return sellerId
    }

    override fun sellerName(): String? {
        return sellerName
    }

    /**
     * substitutionPreference defaults to "", but JSON null can still clear it, so null is mapped
     * back to "".
     */
    override fun substitutionValue(): String {
        return if (substitutionPreference != null) substitutionPreference!! else ""
    }

    /**
     * Both channel accessors return inherited fields that this class never assigns.
     */
    override fun channelEligibility(): ChannelEligibility? {
        return channelEligibility
    }

    override fun channelInventory(): ChannelInventory? {
        return channelInventory
    }
}
