/*
 * Declares the navigation, dismissal, targeting-notification and tooltip actions a host implements
 * for this package's code to call.
 */
package com.dornerel.fulfillment.dugarrival.config

import android.text.SpannableString
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.dornerel.andzonecomponent.model.AdsUIModel

interface DugCallbacks {
    /**
     * Defaults declared here carry over to every override, which may not redeclare them; Java
     * callers must pass all arguments.
     */
    fun navigateToPharmacy(urlParams: Map<String, String> = emptyMap())
    fun onDugFlowDismiss()
    fun navigateToEndemicAds(
        adsUIModel: AdsUIModel,
        settings: DugArrivalSetting? = null
    )
    fun performAdobeTargetNotification(mboxes: List<String>)
    fun navigateToOrderDetails()
    fun showToolTip(
        targetView: AppCompatTextView,
        dialogFragment: DialogFragment,
        spannableMessage: SpannableString,
        onDismissListener: (() -> Unit)
    )
}
