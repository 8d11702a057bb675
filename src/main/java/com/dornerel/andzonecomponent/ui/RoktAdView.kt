/*
 * Attaches a Rokt offer to a card. The extension function finds the card's widget child, turns the
 * checkout details into offer attributes, and hands both to RoktHelper.showAd together with the
 * four optional lifecycle callbacks.
 */
package com.dornerel.andzonecomponent.ui

import androidx.cardview.widget.CardView
import com.raltetia.roktsdk.Widget
import com.dornerel.andzonecomponent.R
import com.dornerel.andzonecomponent.util.RoktAttributes
import com.dornerel.andzonecomponent.util.RoktHelper
import java.lang.ref.WeakReference

internal fun CardView.addRoktAd(
    viewName: String,
    sandBox: String,
    email: String,
    zipCode: String,
    amount: String,
    paymentType: String,
    adLoaded: (() -> Unit)? = null,
    adUnLoaded: (() -> Unit)? = null,
    onShouldShowLoadingIndicator: (() -> Unit)? = null,
    onShouldHideLoadingIndicator: (() -> Unit)? = null,
) {
    val roktWidget = this.findViewById<Widget>(R.id.roktWidget)

    // Attributes determine which offer is shown
    val attributesHashMap = RoktAttributes.getAttributesWithNonEmptyPayload(
        sandBox = sandBox,
        email = email,
        zipCode = zipCode,
        amount = amount,
        paymentType = paymentType
    )

    // The widget is held through a WeakReference under ROKT_AD_KEY, so this map does not by itself
    // keep the view alive.
    val widgetsCollection = hashMapOf(
        ROKT_AD_KEY to WeakReference(roktWidget)
    )

    // Each optional callback is wrapped in a non-null lambda, so a callback left null becomes a
    // no-op rather than a null argument.
    RoktHelper.showAd(
        viewName,
        widgetsCollection,
        attributesHashMap,
        { adLoaded?.invoke() },
        { adUnLoaded?.invoke() },
        { onShouldShowLoadingIndicator?.invoke() },
        { onShouldHideLoadingIndicator?.invoke() },
    )
}

const val ROKT_AD_KEY = "RoktAds"
