/*
 * Holds the products and list position for a cross-sell carousel row and makes it Parcelable by
 * hand. writeToParcel and CREATOR.createFromParcel must keep one field order: list presence, size,
 * each item's presence flag and fields, then positionFor, then uiType. The companion also keeps a
 * mutable crossSellProducts and positionFor that getData copies into a new model, so callers
 * assign those before calling it.
 */
package com.gg.uma.feature.search.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.parcelize.parcelableCreator

data class CrossSellCarouselUIModel(
    val crossSellProducts: List<ProductModel?>? = null,
    val positionFor: Int = RecyclerView.NO_POSITION,
    override var uiType: Int = R.layout.viewholder_crosssell_products_carousel
) :
    BaseUiModel, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val products = crossSellProducts
        // Presence flag for the list, then a presence flag before each element
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            // For the list [p, null] the stream is 1, 2, 1, p's fields, 0, then positionFor and
            // uiType.
            for (product in products) {
                if (product == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    product.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeInt(positionFor)
        parcel.writeInt(uiType)
    }

    companion object {
        /**
         * Companion state, separate from the instance properties of the same names; getData reads
         * whatever was last assigned.
         */
        var crossSellProducts: List<ProductModel?>? = null
        var positionFor: Int = RecyclerView.NO_POSITION

        fun getData(): CrossSellCarouselUIModel {

            // uiType is not passed, so the result always takes the default carousel layout.
            return CrossSellCarouselUIModel(
                crossSellProducts,
                positionFor
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CrossSellCarouselUIModel> {
            override fun createFromParcel(parcel: Parcel): CrossSellCarouselUIModel {
                var products: ArrayList<ProductModel?>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    products = ArrayList(size)
                    for (i in 0 until size) {
                        products.add(if (parcel.readInt() == 0) null else parcelableCreator<ProductModel>().createFromParcel(parcel))
                    }
                }
                // Kotlin evaluates arguments left to right, so positionFor is read before uiType,
                // matching the write order.
                return CrossSellCarouselUIModel(products, parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<CrossSellCarouselUIModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
