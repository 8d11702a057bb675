/*
 * UI model for the chat privacy policy notice, where the dismissible flag alone decides its
 * background and text padding.
 */
package com.gg.uma.feature.itemdetails.model

import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

class YourOrderChatPrivacyPolicy(val isDismissible: Boolean = false, override var uiType: Int = R.layout.layout_your_order_privacy_policy) : BaseUiModel {

    /**
     * Recomputed on every read; a dismissible notice gets the dismissible background drawable, any
     * other gets null.
     */
    val backgroundDrawable: Drawable?
        get() = if (isDismissible)
            AppCompatResources.getDrawable(
                Settings.GetSingltone().appContext,
                R.drawable.dismissible_privacy_policy_bg
            )
        else null

    /**
     * Also recomputed on every read: padding_10 when dismissible, padding_0 otherwise, both read
     * as whole pixels.
     */
    val textPadding: Int
        get() = if (isDismissible) Settings.GetSingltone().appContext.resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.padding_10) else
            Settings.GetSingltone().appContext.resources.getDimensionPixelSize(R.dimen.padding_0)
}
