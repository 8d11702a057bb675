/*
 * Autocomplete suggestion parsed by Gson from capitalized keys "Item", "Category" and
 * "CategoryId"; uiType defaults to the manual item view holder.
 */
package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R

data class AutoCompleteItem(
    @SerializedName("Item")
    var item: String?,
    @SerializedName("Category")
    var category: String?,
    @SerializedName("CategoryId")
    var categoryId: String,
    override var uiType: Int = R.layout.viewholder_manual_item
) : BaseUiModel
