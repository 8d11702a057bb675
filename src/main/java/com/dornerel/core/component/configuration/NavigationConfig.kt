package com.dornerel.core.component.configuration

import com.dornerel.core.component.data.UIItems

/**
 * Title defaults to an empty string. All other fields are optional and default to null.
 */
data class NavigationConfig(
    val title: String = "",
    val image: String? = null,
    val theme: Int? = null,
    val navDisplayItems: List<UIItems>? = null,
    val msgHandler: List<String>? = null
)
