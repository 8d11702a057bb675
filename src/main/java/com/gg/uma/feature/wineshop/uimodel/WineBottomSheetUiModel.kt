/*
 * Holds the title, subtitle, visibility flag, product list, landing flag and screen name for a
 * bottom sheet, with uiType defaulting to a see-all dialog layout. Parcelable is written by hand,
 * so writeToParcel and the Parcel constructor must stay in lockstep: fields are written and read
 * in the same order. The nullable list and screen name are each preceded by a 1/0 presence flag.
 */
package com.gg.uma.feature.wineshop.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.parcelize.parcelableCreator

data class WineBottomSheetUiModel(
    var title: String? = null,
    var isVisible: Boolean = false,
    var subTitle: String? = null,
    var data: MutableList<ProductModel>?,
    var isFromMtoLanding: Boolean = false,
    override var uiType: Int = R.layout.fragment_dialog_wine_shop_see_all,
    var screenName: HandleFetchAEMZone.ScreenName? = null
) : BaseUiModel, Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. A flag of 0 yields null, so an empty list
     * (flag 1, count 0) comes back empty, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Products are written as a count followed by each product's own parcel data
            val size = parcel.readInt()
            ArrayList<ProductModel>(size).also { list ->
                repeat(size) {
                    list.add(parcelableCreator<ProductModel>().createFromParcel(parcel))
                }
            }
        },
        parcel.readInt() != 0,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else HandleFetchAEMZone.ScreenName.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeString(subTitle)
        // Writes flag 1, the size, then each product; a null list writes only 0. Example: two
        // products give 1, 2, product, product.
        data?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { model ->
                model.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isFromMtoLanding) 1 else 0)
        parcel.writeInt(uiType)
        // Stores the enum by name, so renaming a constant makes valueOf throw when older parcels
        // are read.
        if(screenName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(screenName?.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WineBottomSheetUiModel?> =
            object : Parcelable.Creator<WineBottomSheetUiModel?> {
                override fun createFromParcel(parcel: Parcel?): WineBottomSheetUiModel? {
                    return WineBottomSheetUiModel(parcel!!)
                }

                override fun newArray(size: Int): Array<WineBottomSheetUiModel?>? {
                    return arrayOfNulls(size)
                }
            }
    }
}
