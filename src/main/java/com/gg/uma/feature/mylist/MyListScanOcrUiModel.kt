/*
 * Holds one scan-preview row with an id, name, category and layout type, and parcels it by hand:
 * three strings, then the layout int.
 */
package com.gg.uma.feature.mylist

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class MyListScanOcrUiModel(
    val id: String? = null,
    var name: String? = null,
    var category: String? = null,
    override var uiType: Int = R.layout.viewholder_my_list_scan_ocr_preview_item
) : BaseUiModel, Parcelable {
    companion object CREATOR : Parcelable.Creator<MyListScanOcrUiModel> {
        override fun createFromParcel(parcel: Parcel): MyListScanOcrUiModel {
            return MyListScanOcrUiModel(parcel)
        }

        override fun newArray(size: Int): Array<MyListScanOcrUiModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(category)
        dest.writeInt(uiType)
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every value, for example name would be read into id.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt())

    /**
     * Called by the scan preview after the name is edited. The row holds nothing derived from the
     * name, so nothing here is recomputed.
     */
    fun reinitialize() = Unit
}
