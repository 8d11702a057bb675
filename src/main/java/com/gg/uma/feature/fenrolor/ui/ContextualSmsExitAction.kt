/*
 * Exit handler for the SMS contextual card. It hides the card's compose view, saves SMS as the
 * contextual preference, then records the weekly-ad exit analytics action.
 */
package com.gg.uma.feature.fenrolor.ui

import android.view.View
import com.gg.uma.feature.fenrolor.viewholder.WeeklyAdContextualCardViewHolder
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics

class ContextualSmsExitAction(private val viewHolder: WeeklyAdContextualCardViewHolder) :
    () -> Unit {
    override fun invoke() {
        // GONE, not INVISIBLE, so the hidden card also gives up its layout space in the list item.
        viewHolder.viewBinding.contextualComposeView.visibility =
            View.GONE
        ContextualTouchPointWrapper.saveContextualPreference(ContextualTouchPointWrapper.CommunicationType.SMS.toString())
        AdobeAnalytics.trackAction(
            "weekly-ad|exit",
            HashMap<String, Any?>()
        )
    }
}
