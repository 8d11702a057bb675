/*
 * Holds the text, click and dismiss callbacks, outside-touch cancel flag and negative-button style
 * used to configure a two-button alert dialog.
 */
package com.dornerel.coreui.model

import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View

/**
 * Defaults set no listeners and a null negativeButtonText; negativeButtonTypeFace holds a Typeface
 * style constant (BOLD), not a Typeface object.
 */
data class TwoButtonAlertData(
    val title: String = "",
    val dialogMessage: String = "",
    val positiveButtonText: String = "OK",
    val positiveButtonClickListener: View.OnClickListener? = null,
    val negativeButtonText: String? = null,
    val negativeButtonClickListener: View.OnClickListener? = null,
    val cancelOnTouchOutside: Boolean = true,
    val onDismissListener: DialogInterface.OnDismissListener? = null,
    val onCancelListener: DialogInterface.OnCancelListener? = null,
    val negativeButtonTypeFace: Int? = Typeface.BOLD
)
