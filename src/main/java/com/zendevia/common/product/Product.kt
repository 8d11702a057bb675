/*
 * Describes a product with its units, images, store and custom call-to-action settings, and can be
 * serialized with a fixed serialVersionUID. Two CTA texts are derived once at construction from
 * the custom title translation and hidePrimaryCTA, and the CTA helpers read these or the same
 * inputs. equals and hashCode are written out over the constructor properties only, so the derived
 * texts take no part in them.
 */
package com.zendevia.common.product

import java.io.Serializable

data class Product(
    val id: String?,
    val internalId: String,
    val name: String,
    val currency: String,
    val description: String?,
    val attributeNames: List<String>,
    val units: List<ProductUnit>,
    val unitsImages: List<ProductImage?>,
    val images: List<ProductImage>,
    val mainProductImage: ProductImage?,
    val isInStock: Boolean = true,
    val isDisabled: Boolean = false,
    val hidePrice: Boolean,
    val businessStore: BusinessStore,
    val customCTATitleTranslation: String?,
    val hidePrimaryCTA: Boolean?,
    val customCTATarget: String?,
    val customCTAUrl: String?,
    val customCTATitle: String?
) : Serializable {
    /**
     * Set only when the translation is non-empty and hidePrimaryCTA is exactly true. For example,
     * translation "Buy" with hidePrimaryCTA true gives primaryCTAText "Buy" and secondaryCTAText
     * null, while a null hidePrimaryCTA leaves both texts null.
     */
    val primaryCTAText = customCTATitleTranslation.takeIf { !it.isNullOrEmpty() && hidePrimaryCTA == true }
    /**
     * The mirror of primaryCTAText: it needs a non-empty translation and hidePrimaryCTA exactly
     * false.
     */
    val secondaryCTAText = customCTATitleTranslation.takeIf { !it.isNullOrEmpty() && hidePrimaryCTA == false }

    override fun hashCode(): Int {
        // Combines the fields with the multiplier 31; null fields and false flags add 0, and true
        // flags add 1. It must cover the same fields as equals so that equal products hash alike.
        var result = id?.hashCode() ?: 0
        result = 31 * result + internalId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + attributeNames.hashCode()
        result = 31 * result + units.hashCode()
        result = 31 * result + unitsImages.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + (mainProductImage?.hashCode() ?: 0)
        result = 31 * result + (if (isInStock) 1 else 0)
        result = 31 * result + (if (isDisabled) 1 else 0)
        result = 31 * result + (if (hidePrice) 1 else 0)
        result = 31 * result + (businessStore.hashCode())
        result = 31 * result + (customCTATitleTranslation?.hashCode() ?: 0)
        result = 31 * result + (hidePrimaryCTA?.hashCode() ?: 0)
        result = 31 * result + (customCTATarget?.hashCode() ?: 0)
        result = 31 * result + (customCTAUrl?.hashCode() ?: 0)
        result = 31 * result + (customCTATitle?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same nineteen constructor properties that hashCode combines. The derived CTA
     * texts follow from them, so they need no separate check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false
        if (id != other.id) return false
        if (internalId != other.internalId) return false
        if (name != other.name) return false
        if (currency != other.currency) return false
        if (description != other.description) return false
        if (attributeNames != other.attributeNames) return false
        if (units != other.units) return false
        if (unitsImages != other.unitsImages) return false
        if (images != other.images) return false
        if (mainProductImage != other.mainProductImage) return false
        if (isInStock != other.isInStock) return false
        if (isDisabled != other.isDisabled) return false
        if (hidePrice != other.hidePrice) return false
        if (businessStore != other.businessStore) return false
        if (customCTATitleTranslation != other.customCTATitleTranslation) return false
        if (hidePrimaryCTA != other.hidePrimaryCTA) return false
        if (customCTATarget != other.customCTATarget) return false
        if (customCTAUrl != other.customCTAUrl) return false
        if (customCTATitle != other.customCTATitle) return false
        return true
    }

    /**
     * A disabled product is unavailable even when it is in stock.
     */
    fun isAvailable(): Boolean = isInStock && !isDisabled

    fun isCustomCtaPrimary(): Boolean {
        // True exactly when primaryCTAText was set, which needs a non-empty translation and
        // hidePrimaryCTA true.
        return !primaryCTAText.isNullOrEmpty()
    }

    fun isCtaPrimaryVisible(): Boolean {
        return true
    }

    fun isCtaSecondaryVisible(): Boolean {
        // Recomputes the condition that defines secondaryCTAText instead of reading that field.
        return !customCTATitleTranslation.isNullOrEmpty() && hidePrimaryCTA == false
    }

    companion object {
        /**
         * A fixed value, so serialized forms can still be read while the class layout stays
         * compatible.
         */
        private const val serialVersionUID: Long = 1
    }
}
