/*
 * Data binding adapters that attach click handlers to any view, format a UmaCardTextView from a
 * card-type attribute, and turn a UMAProgressDialog into a full-size, clickable cover. Both click
 * adapters hand the view and a handler to InstrumentationCallbacks.setOnClickListenerCalled. The
 * debounced one first wraps the handler in a DebounceOnClickListener. A null handler leaves the
 * view untouched.
 */
package com.dornerel.coreui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.UMAProgressDialog
import com.dornerel.coreui.customviews.UmaCardTextView

@BindingAdapter("clickHandler")
fun View.setClickHandler(clickHandler: View.OnClickListener?) {
    clickHandler?.let { handler ->
        InstrumentationCallbacks.setOnClickListenerCalled(this, handler)
    }
}

@BindingAdapter("cardType")
fun UmaCardTextView.formatUmaCardText(umaCardType: CharSequence?) {
    // A null type passes an empty string to formatCardText.
    formatCardText(umaCardType?.toString() ?: "")
}

@BindingAdapter("android:onClickWithDebouncer")
fun View.setClickWithDebouncer(clickHandler: View.OnClickListener?) {
    clickHandler?.let { handler ->
        InstrumentationCallbacks.setOnClickListenerCalled(this, DebounceOnClickListener {
            // The wrapper lambda passes the clicked view it receives on to the bound handler's
            // onClick.
            handler.onClick(it)
        })
    }
}

@BindingAdapter("android:disableUserInteraction")
fun UMAProgressDialog.setDisableUserInteraction(disableUserInteraction: Boolean = false) {
    // Only true acts. False leaves the sizes, background and scale type as they are, even if an
    // earlier call changed them.
    if (disableUserInteraction) {
        //UMAProgressDialog
        val layoutParams = this.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning the params back, rather than only mutating them, makes the view request a new
        // layout with the MATCH_PARENT size.
        this.layoutParams = layoutParams

        //Lottie animation view
        val lottieAnimationView =
            this.findViewById<LottieAnimationView>(R.id.progress_indicator)
        val layoutParams2 = lottieAnimationView.layoutParams
        layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT
        lottieAnimationView.layoutParams = layoutParams2
        lottieAnimationView.background = null
        lottieAnimationView.scaleType = ImageView.ScaleType.CENTER
        // A clickable view consumes touches, so with the full-size sizing above, taps on the
        // covered area stop at the animation view.
        lottieAnimationView.isClickable = true
    }
}
