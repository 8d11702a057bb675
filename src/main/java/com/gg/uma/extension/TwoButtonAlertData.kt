/*
 * Holds the title, message, button labels, listeners and flags for a two-button alert as one
 * immutable value, with defaults so callers name only the arguments they need. Analytics calls are
 * delegated to a TwoButtonAnalyticsImpl built with each instance, so copy() also gets a new one
 * and the data-class equality ignores it.
 */
package com.gg.uma.extension

import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import android.widget.CompoundButton
import com.gg.uma.util.twobuttonanalyticstrack.TwoButtonAnalytics
import com.gg.uma.util.twobuttonanalyticstrack.TwoButtonAnalyticsImpl
import com.dornerel.mcommerce.android.util.analytics.DataKeys

data class TwoButtonAlertData(
    val title: String = "",
    val dialogMessage: String = "",
    val positiveButtonText: String = "OK",
    val positiveButtonClickListener: View.OnClickListener? = null,
    val negativeButtonText: String? = null,
    val negativeButtonClickListener: View.OnClickListener? = null,
    val checkBoxText: String = "",
    val checkBoxCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null,
    val cancelOnTouchOutside: Boolean = true,
    val onDismissListener: DialogInterface.OnDismissListener? = null,
    val onCancelListener: DialogInterface.OnCancelListener? = null,
    val multiBannerSecondButtonText: String? = null,
    val multiBannerThirdButtonText: String? = null,
    val buttonList: List<Any> = emptyList(),
    val negativeButtonTypeFace: Int? = Typeface.BOLD,
    val customAnalyticsKeys: Map<DataKeys, Any> = emptyMap(),
    val usePrimaryColor: Boolean = false,
    /** The cross-banner popup's mode: accepted from its builder; nothing in the dialog reads it. */
    val crossBannerMode: Int = 0,
): TwoButtonAnalytics by TwoButtonAnalyticsImpl()
