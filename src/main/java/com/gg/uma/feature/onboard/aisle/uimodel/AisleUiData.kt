/*
 * Holds the display state of one aisle or category tile and builds the spoken accessibility labels
 * for it. The model is Parcelable so it can be passed between Android components. The label
 * methods combine aisleName with isSelected, position and count. The parcel constructor must read
 * the fields in exactly the order writeToParcel writes them, and CREATOR sends unparcelling to
 * that constructor.
 */
package com.gg.uma.feature.onboard.aisle.uimodel

import android.os.Parcel
import android.os.Parcelable

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerTaxonomyUIModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

/**
 * This data class used as a view model data in the aisle UI screen
 */
data class AisleUiData(val aisleId: String, val aisleName: String, var isSelected: Boolean = false, var imageUrl: String? = null, var dealCount: String? = null, override var uiType: Int, var imageResId: Int? = null, var position: Int = -1, var count: Int = -1, var isPlaceholder: Boolean = false, var sellerTaxonomyUIModel: SellerTaxonomyUIModel? = null, var departmentId:String? = null, var layoutId: String? = null, var isCategoryNew: Boolean? = null, var mediaPlacement: String? = null):
    BaseUiModel, Parcelable {
    fun announceTitleAsButton(): String{
      return "$aisleName button"
    }
    /**
     * For aisleName "Dairy" with isSelected true, the label is "Dairy button selected" with the
     * double_tap_active string joined directly after it.
     */
    fun announceTitleAsButtonL3Category(): String{
        val selected = if (isSelected) "selected" else ""
        return "$aisleName button $selected" + BannerUtils.getString(R.string.double_tap_active)
    }
    fun announceTitle(): String{
      return "$aisleName button ,${groupNumberAccessibilityLabel()}"
    }

    /**
     * A count of zero or less, including the default -1, gives an empty string. Position 2 with
     * count 5 gives "2 of 5", so announceTitle returns "Dairy button ,2 of 5".
     */
    private fun groupNumberAccessibilityLabel(): String {
        return if (count > 0) {
            "$position of $count"
        } else {
            ""
        }
    }

    fun announceTitleButton(): String {
        return groupAccessibilityLabel()
    }

    /**
     * Only position 1 gets the product_category_list intro with the group size. For count 4,
     * position 1 gives intro + "4 items  Dairy button 1 of 4", while position 3 gives " Dairy
     * button 3 of 4".
     */
    private fun groupAccessibilityLabel(): String {
        var groupAccessibilityLabel = ""
        if (count > 0) {
            if (position == 1) {
                groupAccessibilityLabel = BannerUtils.getString(R.string.product_category_list) + count + " items "
            }
            groupAccessibilityLabel += " $aisleName button $position of $count"
        }
        return groupAccessibilityLabel
    }

    fun announceTitleAsButtonSelected(): String{
        val selected = if (isSelected) "selected" else ""
        return "$aisleName button $selected"
    }

    /**
     * Booleans are read as nonzero ints. Nullable imageResId and sellerTaxonomyUIModel first read
     * a 0/1 presence flag and read their value only after a 1. The !! on aisleId and aisleName
     * requires that both were written as non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) SellerTaxonomyUIModel.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aisleId)
        parcel.writeString(aisleName)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeString(dealCount)
        parcel.writeInt(uiType)
        // The presence flag lets the reader tell null apart from a real resource id, because a
        // bare int cannot carry null.
        if (imageResId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageResId!!)
        }
        parcel.writeInt(position)
        parcel.writeInt(count)
        parcel.writeInt(if (isPlaceholder) 1 else 0)
        if (sellerTaxonomyUIModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sellerTaxonomyUIModel!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(departmentId)
        parcel.writeString(layoutId)
        // writeValue keeps a null isCategoryNew distinct from false, and the constructor reads it
        // back with readValue as Boolean?.
        parcel.writeValue(isCategoryNew)
        parcel.writeString(mediaPlacement)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AisleUiData> {
        override fun createFromParcel(parcel: Parcel): AisleUiData {
            return AisleUiData(parcel)
        }

        /**
         * The framework fills the array that newArray returns, so every slot starts as null.
         */
        override fun newArray(size: Int): Array<AisleUiData?> {
            return arrayOfNulls(size)
        }
    }
}
