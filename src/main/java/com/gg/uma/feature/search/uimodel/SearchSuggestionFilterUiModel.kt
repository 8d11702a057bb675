/*
 * Parcelable holder for a chosen search suggestion filter with category and own-brand flags,
 * rebuilt on the receiving side by the CREATOR.
 */
package com.gg.uma.feature.search.uimodel

import android.os.Parcel
import android.os.Parcelable

class SearchSuggestionFilterUiModel(
    val selectedSuggestionFilter: String? = null, val isCategory: Boolean = false, val isOwnBrand: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SearchSuggestionFilterUiModel> {

        /**
         * Reads must follow the write order: the string, then the category flag, then the
         * own-brand flag; any nonzero int reads as true.
         */
        override fun createFromParcel(parcel: Parcel,): SearchSuggestionFilterUiModel = SearchSuggestionFilterUiModel(
            parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SearchSuggestionFilterUiModel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedSuggestionFilter)
        parcel.writeInt(if (isCategory) 1 else 0)
        parcel.writeInt(if (isOwnBrand) 1 else 0)
    }
}
