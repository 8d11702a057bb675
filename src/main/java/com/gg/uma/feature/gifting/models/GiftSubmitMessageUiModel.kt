/*
 * Holds the snackbar content for one gift submit result. With all defaults it has a null message
 * and type NONE, so nothing is shown.
 */
package com.gg.uma.feature.gifting.models

import android.text.SpannableStringBuilder

import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2

data class GiftSubmitMessageUiModel(
    val message: SpannableStringBuilder? = null,
    val snackBarType: CustomSnackbarV2.Type = CustomSnackbarV2.Type.NONE,
    val actionText: String? = null,
    val adaText: String? = null,
    val isPageDataUpdated: Boolean = false
)
