/*
 * Holds a pet card member row's texts and added state, and makes them parcelable by hand.
 * writeToParcel writes all seven fields in constructor order, and CREATOR reads them back in that
 * same order, so any added or reordered field must change on both sides. When not passed,
 * tapDetailsString comes from a string resource through the Settings singleton's app context.
 */
package com.gg.uma.feature.wallet.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.LayoutRes
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

class PetCardMemberUiModel(
    var AEMTitle: String? = null,
    var AEMDiscountCopy: String? = null,
    var AEMDiscountCopyAdded: String? = null,
    var AEMDisclaimerCopy: String? = null,
    var added: Boolean = false,
    var tapDetailsString: String = Settings.GetSingltone().getAppContext().getString(R.string.tapForDetails),
    @LayoutRes
    override var uiType: Int = R.layout.layout_member_pet_card
) : BaseUiModel, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AEMTitle)
        parcel.writeString(AEMDiscountCopy)
        parcel.writeString(AEMDiscountCopyAdded)
        parcel.writeString(AEMDisclaimerCopy)
        // The boolean travels as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (added) 1 else 0)
        parcel.writeString(tapDetailsString)
        parcel.writeInt(uiType)
    }

    companion object CREATOR : Parcelable.Creator<PetCardMemberUiModel> {
        override fun createFromParcel(parcel: Parcel): PetCardMemberUiModel {
            return PetCardMemberUiModel(parcel.readString(),parcel.readString(),
                parcel.readString(),parcel.readString(),
                parcel.readInt()!=0,parcel.readString()!!,parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PetCardMemberUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
