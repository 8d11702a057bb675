/*
 * Describes one list tool row (title, optional description, enabled flag, accessibility text and
 * layout type) and makes it Parcelable by hand, so writeToParcel and CREATOR must read and write
 * fields in one shared order.
 */
package com.gg.uma.feature.mylist.model

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class MyListToolUiModel(
    val title: String,
    val desc: String?,
    val enabled: Boolean = false,
    val contentDescription: String? = title,
    override var uiType: Int = R.layout.viewholder_list_tools
) : BaseUiModel, Parcelable {

    /**
     * Field order here must match createFromParcel exactly; adding a field means adding it at the
     * same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        // The boolean travels as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(contentDescription)
        parcel.writeInt(uiType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyListToolUiModel> {
        override fun createFromParcel(parcel: Parcel): MyListToolUiModel {
            // The title is required and the read throws if it comes back null. The
            // contentDescription read from the parcel replaces the title-based default.
            return MyListToolUiModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MyListToolUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
