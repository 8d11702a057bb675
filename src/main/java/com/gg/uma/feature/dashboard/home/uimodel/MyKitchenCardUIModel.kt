/*
 * Holds one card's display data and derives text from its minute count, serving count, calories
 * and title: a short time label, a servings label and a spoken description.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class MyKitchenCardUIModel (var id: String? = null,
                            var variantId: Int? = 0,
                            var title: String? = null,
                            var imageUrl: String? = null,
                            val cooking_time: Int? = 0,
                            val serving_count: Int? = 0,
                            val calories: Int? = 0,
                            override var uiType: Int = R.layout.viewholder_mykitchen_card
) : BaseUiModel {
    /**
     * Splits cooking_time minutes into hours and minutes: 75 gives "1 hr 15 mins", 60 trims to "1
     * hr", and null or 0 gives "".
     */
    fun recipeTime(): String {
        val hr = (cooking_time ?: 0) / 60
        val min = (cooking_time ?: 0) % 60
        var timeResult = ""
        if (hr != 0 || min != 0) {
            val hrLabel = if (hr == 0) "" else "$hr hr"
            val minLabel = if (min == 0) {
                ""
            } else {
                min.toString() + if (min != 1) " mins" else " min"
            }
            timeResult = (hrLabel + " " + minLabel).trim()
        }
        return timeResult
    }

    /**
     * Empty for one serving or fewer; 4 gives "4 servings".
     */
    val serving = if ((serving_count ?: 0) > 1) "$serving_count servings" else ""

    /**
     * Built once at construction; e.g. 4 servings, "Soup", 90 minutes and no calories give "4
     * servings,Soup,1 hr 30 minutes prep time".
     */
    val contentDescription = ((if ((serving_count ?: 0) > 1) "$serving_count servings," else "") + title + ","
            + (if (recipeTime().isNotNullOrEmpty() && (cooking_time ?: 0) > 0) recipeTimeContentDesc() + " prep time" else "")
            + (if (calories?.toString().isNotNullOrEmpty() && (calories ?: 0) > 0) "$calories calories," else ""))

    /**
     * Spelled-out time for the description, untrimmed, so 30 gives " 30 minutes" with a leading
     * space.
     */
    fun recipeTimeContentDesc(): String {
        val hr = (cooking_time ?: 0) / 60
        val min = (cooking_time ?: 0) % 60
        val hrLabel = if (hr > 0) "$hr hr" else ""
        val minLabel = if (min > 0) "$min " + if (min > 1) "minutes" else "minute" else ""
        return "$hrLabel $minLabel"
    }
}
