package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.catalog.AisleInfo

abstract class MyListBaseUiModel(
    open val id: String?,
    val title: String?,
    open var isSelected: Int?,
    open var categoryName: String?,
    open var sectionTitle: String? = null,
    open val itemType: String? = null,
    open val description: String? = null,
    open val quantity: String? = null,
    open var addedDate: String? = null,
    open var position: Int = 0,
    open var isUpdated: Boolean = false,
    open var itemId: String? = null,
    open var aisleInfo: AisleInfo? = null
) : BaseUiModel {


    /**
     * Only isSelected == 1 counts as checked. Null, 0 or any other value shows the outlined
     * circle.
     */
    fun checkBoxDrawable(): Int {
        return if (isSelected == 1)
            R.drawable.bg_circle_gray_checked
        else
            R.drawable.bg_circle_outline_gray
    }

    /**
     * Uses the same rule as checkBoxDrawable, with square checkbox icons instead of circles.
     */
    fun myProductListCheckBoxDrawable(): Int {
        return if (isSelected == 1)
            R.drawable.ic_square_checkbox_selected
        else
            R.drawable.ic_square_checkbox_unselected
    }

    /** When the item was checked; the checked section sorts by it, earliest first. No item source sets it yet, so it stays null. */
    open var checkedDate: String? = null
}
