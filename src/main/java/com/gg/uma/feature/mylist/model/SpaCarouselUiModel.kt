/*
 * Holds a product carousel with its title, subtitle, placement beacons and layout type, and moves
 * it through Android parcels. writeToParcel and CREATOR must handle the same fields in the same
 * order. Each nullable object is preceded by a 0/1 presence flag. The companion also keeps shared
 * spaProducts and positionFor values, which data reads to build a new model.
 */
package com.gg.uma.feature.mylist.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

data class SpaCarouselUiModel(
    val spaProducts: List<ProductModel>? = null,
    override var uiType: Int = R.layout.viewholder_crosssell_products_carousel,
    var positionFor: Int = -1,
    val title: String? = null,
    val subTitle: String? = null,
    val placementBeacons: PlacementBeacons? = null
) : BaseUiModel, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0. A two-product list writes 1, then 2, then both products in
        // order.
        if (spaProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(spaProducts.size)
            for (product in spaProducts) {
                product.writeToParcel(parcel, flags)
            }
        }
        // This write order must match the reads in createFromParcel, or every later field is read
        // from the wrong position.
        parcel.writeInt(uiType)
        parcel.writeInt(positionFor)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        if (placementBeacons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            placementBeacons.writeToParcel(parcel, flags)
        }
    }

    companion object {
        // The shared positionFor is passed by name as the positionFor argument.
        val data: SpaCarouselUiModel
            get() = SpaCarouselUiModel(spaProducts, positionFor = positionFor)

        /**
         * Set these before reading data. Each access to data reads their current values, and the
         * other fields take the constructor defaults.
         */
        var spaProducts: List<ProductModel>? = null
        var positionFor = -1

        @JvmField
        val CREATOR: Parcelable.Creator<SpaCarouselUiModel> = object : Parcelable.Creator<SpaCarouselUiModel> {
            override fun createFromParcel(parcel: Parcel): SpaCarouselUiModel {
                return SpaCarouselUiModel(
                    spaProducts = parcel.run {
                        // Reads the 0/1 flag, then the count, then builds that many products
                        // through ProductModel's parcel creator.
                        if (readInt() == 0) null else let { p -> MutableList(p.readInt()) { p.run { parcelableCreator<ProductModel>().createFromParcel(p) } } }
                    },
                    uiType = parcel.readInt(),
                    positionFor = parcel.readInt(),
                    title = parcel.readString(),
                    subTitle = parcel.readString(),
                    placementBeacons = parcel.run {
                        // Reads the beacons only when the flag written by writeToParcel is not
                        // zero.
                        if (readInt() == 0) null else PlacementBeacons.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<SpaCarouselUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
