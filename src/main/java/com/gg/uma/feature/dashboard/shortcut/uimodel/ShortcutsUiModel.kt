/*
 * Holds the data for one dashboard shortcut card and turns it into display text: a button
 * description chosen by shortcut type, a "+N" badge for products beyond the first three, and
 * per-image descriptions and URLs. Parceling is written by hand, so writeToParcel and the private
 * Parcel constructor must handle the fields in the same order. Each nullable field except the
 * strings is preceded by an int flag, 0 for null and 1 for present. The init block runs after
 * either constructor, so derived fields are recomputed on unparcel rather than stored.
 */
package com.gg.uma.feature.dashboard.shortcut.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.parcelize.parcelableCreator

data class ShortcutsUiModel (
    val title: String? = null,
    val shortcutIcon: Int? = null,
    val shortcutType: String? = null,
    val buttonText: String? = null,
    val shortcutCtaLinkModel: AEMCTALinkModel? = null,
    val totalProductCount: Int? = null,
    val imageRowProducts: List<ProductModel>? = null,
    override var uiType: Int = R.layout.viewholder_shortcuts
) : BaseUiModel, Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. A 0 flag yields null without
     * reading a value, so reordering either side shifts every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else AEMCTALinkModel.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let {
            if (it == 0) null else ArrayList<ProductModel>().apply {
                // Counting the range gives the size just read, so this adds that many products. A
                // size of 0 gives an empty list, not null.
                repeat((0 until parcel.readInt()).count()) {
                    add(parcelableCreator<ProductModel>().createFromParcel(parcel))
                }
            }
        },
        parcel.readInt()
    )

    val shortcutActionButtonDescription: String
    private val totalProductSize: Int

    init {
        // A null or unrecognised shortcutType gives an empty description.
        this.shortcutActionButtonDescription = when (shortcutType) {
            "SHOP_YOUR_LAST_SEARCH" -> {
                Settings.GetSingltone().appContext.getString(R.string.shortcuts_bottomsheet_shop_now_button_desc)
            }
            "QUICK_ADD_TO_CART" -> {
                Settings.GetSingltone().appContext.getString(R.string.shortcuts_bottomsheet_add_to_cart_button_desc)
            }
            "QUICK_ADD_TO_LIST" -> {
                Settings.GetSingltone().appContext.getString(R.string.shortcuts_bottomsheet_built_your_list_button_desc)
            }
            else -> {
                ""
            }
        }
        // Prefers the given total and falls back to the number of loaded products, then 0. With
        // the total null and 5 products, image descriptions read "… of 5".
        this.totalProductSize = totalProductCount?: (imageRowProducts?.size?:0)
    }

    fun getExtraProductCount(): String {
        // A non-null totalProductCount wins even when it maps to "", and only otherwise is the
        // list size used. The result is empty when both are null.
        return totalProductCount?.let { getValidProductNumber(totalProductCount) } ?: run {
            imageRowProducts?.size?.let {
                getValidProductNumber(it)
            } ?: ""
        }
    }

    // Count beyond the first three products, shown as "+N" and capped at "+99".
    private fun getValidProductNumber(totalProductCount: Int?): String {
        return totalProductCount?.takeIf {
            // For example, 4 gives "+1" and 102 gives "+99". Anything above 102 also gives "+99",
            // while 3 or fewer, or null, gives "".
            it in 4..102
        }?.let { "+${it - 3}" }
            ?: run {
                if (totalProductCount != null && totalProductCount > 102) {
                    "+99"
                } else {
                    ""
                }
            }
    }

    fun imageDescription(index: Int): String {
        // The index is zero-based but shown one-based. An out-of-range index gives an empty name,
        // such as ", 4 of 10".
        return "${imageRowProducts?.getOrNull(index)?.name ?: ""}, ${index + 1} of $totalProductSize"
    }

    fun imageUrl(index: Int): String? {
        return imageRowProducts?.getOrNull(index)?.imageUrl
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (shortcutIcon == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(shortcutIcon)
        }
        parcel.writeString(shortcutType)
        parcel.writeString(buttonText)
        if (shortcutCtaLinkModel == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            shortcutCtaLinkModel.writeToParcel(parcel, flags)
        }
        if (totalProductCount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(totalProductCount)
        }
        if (imageRowProducts == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size is written before the items so the constructor knows how many to read back.
            parcel.writeInt(imageRowProducts.size)
            imageRowProducts.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // uiType is written last with no flag because it is never null.
        parcel.writeInt(uiType)
    }
    /**
     * A companion named CREATOR acts as the Parcelable creator the platform looks up.
     */
    companion object CREATOR : Parcelable.Creator<ShortcutsUiModel> {
        override fun createFromParcel(parcel: Parcel): ShortcutsUiModel {
            return ShortcutsUiModel(parcel)
        }

        override fun newArray(size: Int): Array<ShortcutsUiModel?> {
            return arrayOfNulls(size)
        }
    }

}
