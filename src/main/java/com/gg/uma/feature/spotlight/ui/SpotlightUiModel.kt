/*
 * Holds the data for one product spotlight carousel, which may have a banner header or sit with a
 * horizontal video ad, and carries it through Android parcels. A model is built either from named
 * values or from a Parcel, and writeToParcel must write fields in exactly the order the Parcel
 * constructor reads them. Each construction also builds the styled banner header from the banner,
 * so that text is never parcelled but rebuilt on unparcelling.
 */
package com.gg.uma.feature.spotlight.ui

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder

import androidx.core.content.ContextCompat

import com.obdaria.menu.R
import com.gg.uma.base.BaseUiModel
import com.gg.uma.util.RewardUtils
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.parcelize.parcelableCreator

/**
 * Only primary-constructor values take part in equals, hashCode, copy and parcelling, and
 * bannerHeader does not. uiType defaults to the product spotlight banner layout.
 */
data class SpotlightUiModel(val banner:SpotlightBanner? = null, val placementBeacons: PlacementBeacons? = null,
                            val productList: List<ProductModel>? = null, val showShimmer: Boolean = false,
                            override var uiType: Int = com.dornerel.mcommerce.android.R.layout.product_spotlight_banner,
                            val componentType: ComponentType = ComponentType.SPOTLIGHT_CAROUSEL,
                            val videoContent: VideoContent? = null): BaseUiModel, Parcelable {

    /**
     * Which spotlight this model feeds: the banner carousel, or the carousel under a horizontal
     * video ad, which has no banner header.
     */
    enum class ComponentType {
        /**
         * Parcelled by ordinal, 0 here and 1 for the next entry, so reordering entries changes
         * what a written int means.
         */
        SPOTLIGHT_CAROUSEL,
        SPOTLIGHT_HORIZONTAL_VIDEO_BANNER
    }

    /**
     * The carousel needs products; the banner carousel also needs the banner its header shows.
     */
    fun hasValidData(): Boolean = !productList.isNullOrEmpty() &&
            (componentType != ComponentType.SPOTLIGHT_CAROUSEL || banner != null)

    /**
     * Joins headline and CTA with a space, so "Save more" and "Shop now" give "Save more Shop
     * now", and passes the CTA as the part to span, coloured with the primary colour. With no
     * banner the text is a single space. Settings must hold an app context whenever a model is
     * built, including from a parcel.
     */
    val bannerHeader: SpannableStringBuilder = RewardUtils.setPartialSpan((banner?.headlineCopy ?: "") + " " + (banner?.ctaText ?: ""),
            banner?.ctaText,false, true,
            true, ContextCompat.getColor(Settings.GetSingltone().appContext,
            com.obdaria.menu.R.color.uma_primary_1)
    )

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcelableCreator<SpotlightBanner>().createFromParcel(parcel) },

        parcel.readInt().let { if (it == 0) null else PlacementBeacons.CREATOR.createFromParcel(parcel) },

        parcel.readInt().let {
            if (it == 0) null else mutableListOf<ProductModel>().apply {
                repeat(parcel.readInt()) {
                    // The loop index equals the list's current size, so add(it, …) appends and
                    // products return in the order written.
                    add(it, parcelableCreator<ProductModel>().createFromParcel(parcel))
                }
            }
        },

        parcel.readInt() != 0,

        parcel.readInt(),

        ComponentType.values()[parcel.readInt()],

        parcel.readInt().let { if (it == 0) null else VideoContent.CREATOR.createFromParcel(parcel) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        if (placementBeacons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            placementBeacons.writeToParcel(parcel, flags)
        }

        if (productList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count precedes the items so the reader's repeat knows how many to read; an empty
            // list writes 1 then 0 and comes back empty, not null.
            parcel.writeInt(productList.size)
            for (product in productList) {
                product.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(if (showShimmer) 1 else 0)
        parcel.writeInt(uiType)
        parcel.writeInt(componentType.ordinal)
        if (videoContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videoContent.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpotlightUiModel> {
        override fun createFromParcel(parcel: Parcel): SpotlightUiModel {
            return SpotlightUiModel(parcel)
        }

        override fun newArray(size: Int): Array<SpotlightUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
