/*
 * Describes one navigation button with read-only fields: its type is required, while the text,
 * image, flags and click callback are optional.
 */
package com.dornerel.core.component.data

import android.graphics.drawable.Drawable

data class UIItems(
    val text: String? = null,
    val type: NavButtonType,
    val image: Drawable? = null,
    val episodicGame: Boolean? = false,
    val isScheduleAndSaveFromPDP: Boolean? = false,
    val isFPSheer: Boolean? = false,
    val callback: ((Any) -> Unit)? = null
)
