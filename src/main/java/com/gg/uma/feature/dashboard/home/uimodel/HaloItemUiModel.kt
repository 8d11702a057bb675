/*
 * Models one halo navigation entry as a parcelable UI model that supplies its image address and
 * its accessibility text. The init block builds a standard spoken label once, from newLabel,
 * programType and name. The two content-description methods add position text to that label. In
 * bottom-sheet mode, the caller-set contentDescriptionBottomSheet is returned instead. Writing to
 * a Parcel and the Parcel constructor must keep the same field order, because HaloNavUiModel nests
 * items in its own parcel.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

data class HaloItemUiModel(
    val name: String? = null,
    val imageUrl: String? = null,
    var position: Int? = 0,
    var pushSection: String? = null,
    var isISM: Boolean? = false,
    val altText: String? = null ,
    var pushSectionType: String? = null,
    var pushSectionTitle: String? = null,
    var newLabel: Boolean = false,
    var programType: String? = null,
    var externalBrowser: String? = null,
    override var uiType: Int = R.layout.halo_nav_v2_standard_item
) : BaseUiModel, Parcelable {
    /**
     * This field is not written to the parcel, so an item restored from a Parcel starts with null
     * here. HaloNavUiModel's parcel constructor does not set it either.
     */
    var parentDataModel: HaloNavUiModel? = null
    private var contentDescriptionStandard: String
    var contentDescriptionBottomSheet: String = ""

    /** The member's rewards points; when known, the utility row shows them in place of the name. */
    var rewardsPoints: Int? = null

    init {
        // This runs once, so later changes to newLabel or programType do not update the label.
        // With newLabel false, the text starts with a space: a name of Deals gives " Deals".
        contentDescriptionStandard = "${if (newLabel) Settings.GetSingltone().appContext.getString(R.string.new_title) else ""} ${if (isFlashProgramType()) getFlashContentDescription() else name}"
    }

    fun isMoreUiModel() = name == Settings.GetSingltone().appContext.getString(R.string.more)

    /**
     * A valid absolute URL gets a size query: 64x64 for the bottom sheet and 32x32 otherwise. Any
     * other value is treated as a path and prefixed with the banner host URL.
     */
    fun getHaloImage(isBottomSheet: Boolean): String {
        return if (URLUtil.isValidUrl(imageUrl)) {
            if(isBottomSheet) "$imageUrl?wid=64&hei=64" else "$imageUrl?wid=32&hei=32"
        } else {
            Settings.getBannerHostURL() + imageUrl
        }
    }

    /**
     * Traced: position 4 in a list of 10 reads as 2 of 5, because the index drops by 2 and any
     * list longer than 7 caps the count at 5. A list of 6 gives a count of 3.
     */
    fun contentDescriptionWithListSizeForHaloNav(position: Int, listSize: Int, isBottomSheetMode: Boolean): String {
        return if (isBottomSheetMode) contentDescriptionBottomSheet
            else {
            "$contentDescriptionStandard ${String.format(
                Settings.GetSingltone().appContext.getString(R.string.halo_bottom_sheet_item_position_content_descriptions),
                position - 2,
                if (listSize > 7) 5 else listSize - 3
            )} ${Settings.GetSingltone().appContext.getString(R.string.button_description)}"
        }

    }

    /**
     * The zero-based position becomes one-based, so position 0 in a list of 4 reads as 1 of 4.
     */
    fun contentDescriptionWithListSizeForDiscoverMore(position:Int, listSize:Int):String {
        return "$contentDescriptionStandard ${String.format(
                Settings.GetSingltone().appContext.getString(R.string.halo_bottom_sheet_item_position_content_descriptions),
                position + 1,
                listSize
            )} ${Settings.GetSingltone().appContext.getString(R.string.button_description)}"
    }

    /**
     * The match against the localized flash string ignores case, and a null programType yields
     * false.
     */
    fun isFlashProgramType() = programType.equals(Settings.GetSingltone().appContext.getString(R.string.flash),true)

    fun getFlashContentDescription() = Settings.GetSingltone().appContext.getString(R.string.flash) + name?.replace("<", "less than")

    // Nullable values are read after a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        // The presence flag 1 is written before the value because the Parcel constructor reads the
        // flag first, so these two writes must stay in this order.
        if (position == null) parcel.writeInt(0) else {
            parcel.run {
                writeInt(1)
                writeInt(position ?: 0)
            }
        }
        parcel.writeString(pushSection)
        // isISM uses the same flag scheme, with the Boolean stored as 1 or 0.
        if (isISM == null) parcel.writeInt(0) else {
            parcel.run {
                writeInt(1)
                writeInt(if (isISM as Boolean) 1 else 0)
            }
        }
        parcel.writeString(altText)
        parcel.writeString(pushSectionType)
        parcel.writeString(pushSectionTitle)
        parcel.writeInt(if (newLabel) 1 else 0)
        parcel.writeString(programType)
        parcel.writeString(externalBrowser)
        parcel.writeInt(uiType)

    }

    companion object CREATOR : Parcelable.Creator<HaloItemUiModel> {
        override fun createFromParcel(parcel: Parcel): HaloItemUiModel {
            return HaloItemUiModel(parcel)
        }

        override fun newArray(size: Int): Array<HaloItemUiModel?> {
            return arrayOfNulls(size)
        }
    }

}
