/*
 * Carries the display state for a header: nullable integer image fields that default to 0, text
 * fields that default to empty, and visibility flags.
 */
package com.gg.uma.feature.elevateduserflow.model

/**
 * Subtitle visibility has two independent flags with opposite defaults: isHeaderSubTitleVisible
 * starts false and headerSubTitleVisibility starts true.
 */
data class ElevatedUserHeaderUIModel(
    var headerImage: Int? = 0,
    var heading: String = "",
    var headerBgBottomImage: Int? = 0,
    var headingTextImage: Int? = 0,
    var isHeadingTextImageVisible: Boolean = false,
    var headerTitle: String = "",
    var headerSubTitle: String = "",
    var isHeaderSubTitleVisible: Boolean = false,
    var headerTitleVisibility: Boolean = true,
    var headerSubTitleVisibility: Boolean = true,
    var headerBgBottomImageVisibility: Boolean = true
)
