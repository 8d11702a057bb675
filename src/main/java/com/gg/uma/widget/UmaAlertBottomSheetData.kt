package com.gg.uma.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * What UmaAlertBottomSheet shows, passed in its arguments under "UMA_ALERT_BOTTOM_SHEET". Every
 * field is optional: a null leaves the layout's default. Margins and sizes are in pixels, icons,
 * colors and text sizes are resource ids.
 */
@Parcelize
data class UmaAlertBottomSheetData(
    val alertIcon: Int? = null,
    val closeIcon: Int? = null,
    val formatDialogMessageFromHtml: Boolean? = null,
    val dialogMessage: String? = null,
    val dialogMessageGravity: Int? = null,
    val dialogMessageFontSize: Int? = null,
    val dialogMessageTopMargin: Int? = null,
    val showPositiveButton: Boolean? = null,
    val positiveButtonText: String? = null,
    val positiveButtonTopMargin: Int? = null,
    val callback: @RawValue UmaAlertBottomSheetCallback? = null,
    val rootContainerBottomPadding: Int? = null,
    val dialogTitle: String? = null,
    val ctaCloseVisibility: Boolean? = null,
    val closeButtonTopMargin: Int? = null,
    val ctaCloseCd: String? = null,
    val dialogTitleLeftMargin: Int? = null,
    val dialogMessageTextAlignment: Int? = null,
    val dialogTitleGravity: Int? = null,
    val showNegativeButton: Boolean? = null,
    val negativeButtonTopMargin: Int? = null,
    val negativeButtonText: String? = null,
    val underlineNegativeButton: Boolean? = null,
    val isDialogMessageBold: Boolean? = null,
    val dialogMessageColor: Int? = null,
    val dialogTitleTextSize: Int? = null,
    val showHandle: Boolean? = null,
    val isCancelable: Boolean? = null
) : Parcelable
