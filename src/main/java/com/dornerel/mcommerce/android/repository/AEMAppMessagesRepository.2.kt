package com.dornerel.mcommerce.android.repository

import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.coreui.customviews.ImageExperience
import com.dornerel.mcommerce.android.model.Experience

/**
 * Only the "image" content type maps; a null receiver or any other type yields null. Missing text
 * becomes "", and missing or non-numeric dimensions become 0.
 */
private fun Experience?.mapContentMessage(): ContentExperience? {
    return this?.let {
        when (it.contentType) {
            "image" -> ImageExperience(
                source = it.content ?: "",
                label = it.accessibilityText ?: "",
                width = it.meta?.width?.toIntOrNull() ?: 0,
                height = it.meta?.height?.toIntOrNull() ?: 0,
                action = it.action
            )
            else -> null
        }
    }
}
