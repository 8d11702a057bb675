/*
 * Describes an aisle in a category tree, with optional child aisles, and derives display values
 * from its fields: an image URL built from the product image base, an accessibility label, and an
 * arrow drawable. The derived properties are recomputed on every read, so changing
 * categoryExpanded or the image fields changes them immediately.
 */
package com.dornerel.mcommerce.android.model

import android.text.TextUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

data class AisleObject(
        var id: String,
        var name: String? = null,
        var image: String? = null,
        var parentAisleId: String? = null,
        var hasProducts: Boolean = false,
        var sortOrder: Int = 0,
        var showHide: Boolean = false,
        var isABogoDept: Int? = null,
        var catalogUrlName: String? = null,
        var categoryExpanded: Int = 0,
        var idForImage: String? = null,
        var itemType: Int = -1,
        var isClubSpecials: Int? = null,
        var children: ArrayList<AisleObject>? = null) {
    companion object {
        private const val AISLE_PRESET = "app-aisle-android"
        private const val AISLE_AB = "_AB"
    }

    val imageUrl: String?
        get() {
            val imageUrl: String?
            imageUrl =
                if (Settings.getProductImageURL() != null) {
                    // Prefer the dedicated image id, fall back to the aisle id
                    val imageNameReplace =
                        if (!TextUtils.isEmpty(idForImage)) idForImage else id
                    // For base B with idForImage null or empty and id 12, this gives
                    // B/L1_12_AB?$app-aisle-android$; the backslash keeps the dollar sign literal
                    // in the string template.
                    Settings.getProductImageURL() + "/L1_" + imageNameReplace + AISLE_AB + "?\$" + AISLE_PRESET + "\$"
                } else {
                    image
                }

            return imageUrl
        }

    val contentDescription: String?
        get() {
            val contentDescriptionText: String?
            contentDescriptionText = if (hasProducts) {
                name
            } else {
                // Only aisles without products report an expansion state, and only the value 1
                // counts as expanded; any other value reads as collapsed, both here and for the
                // arrow drawable.
                if (categoryExpanded == 1) {
                    name + "\n Expanded"
                } else {
                    name + "\n Collapsed"
                }
            }
            return contentDescriptionText
        }

    val categoryExpandedDrawable: Int
        get() {
            val imageResource: Int
            imageResource = if (categoryExpanded == 1) {
                R.drawable.ic_arrow_up_uma
            } else {
                R.drawable.ic_arrow_down_uma
            }
            return imageResource
        }
}
