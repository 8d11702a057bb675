/*
 * Grid helpers that check the grid type (a null type matches neither check), format names into
 * lowercase hyphenated strings, pick the refine submit label and copy refine selections.
 */
package com.gg.uma.feature.personalization.gridcomponent

import java.util.Locale

fun isDynamicBIA(gridType: GridType?): Boolean {
    return gridType == GridType.DYNAMIC_BIA
}

fun isGridView(gridType: GridType?): Boolean {
    return gridType == GridType.GRID_VIEW
}

/**
 * Lowercases, drops commas, colons and apostrophes, then hyphenates spaces: "Fruits, Veg's" gives
 * "fruits-vegs"; null stays null.
 */
fun formatCategoryNameForAdobe(category: String?): String? {
    val lowercaseCategory = category?.lowercase(Locale.ROOT)
    return lowercaseCategory?.replace(GridConstants.GRID_CATEGORY_REGEX, "")
        ?.replace(" ", "-")
}

fun getSubmitButtonLabel(refineList: List<RadioGroupList>): String {
    // An empty list, or one with only default options selected, gives "Continue".
    return if (refineList.any { it.selectedValue && !it.defaultValue }) {
        "Apply"
    } else {
        "Continue"
    }
}

fun deepCopyUiMapToLocalSelection(
    refineList: Map<String, List<RadioGroupList>>,
    localSelection: MutableMap<String, List<RadioGroupList>>
) {
    // Element copies keep later edits to localSelection off the source objects; matching keys are
    // overwritten.
    refineList.forEach { (key, value) ->
        localSelection[key] = value.map { it.copy() }
    }
}

fun formatListToJoinedString(list: List<String>): String {
    // ["Dairy Eggs","Bakery"] gives "dairy-eggs,bakery".
    return list.joinToString(",")
        .lowercase()
        .replace(" ", "-")
}
