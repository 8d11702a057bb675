package com.gg.uma.util

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.android.safeway.andwallet.util.Utils.isNull
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.andztp.R
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.mcommerce.android.ui.MainActivity

/**
 * Factory functions that each build a snackbar, attach the callback, show it, and return it. A
 * null return means CustomSnackbar.make or CustomSnackbarV2.make returned null, and then nothing
 * was shown.
 */
class CustomSnackBarBuildList {
    companion object Factory {

        /**
         * Function to create and show a custom snackbar.
         *
         * @param activity The activity in which the snackbar will be displayed.
         * @param contentDescription The content description of the snackbar.
         * @param toastDuration The duration for which the snackbar will be shown.
         * @param msgClickListener The click listener for the message in the snackbar.
         * @param callback The callback for the snackbar.
         * @return The created snackbar, or null if it could not be created.
         */
        fun createSnackBar(
            activity: Activity,
            stickyAddToCartComposeView: ComposeView? = null,
            isFromPDPStickyCTA: Boolean? = false,
            contentDescription: SpannableString,
            toastDuration: Int,
            msgClickListener: View.OnClickListener?,
            callback: BaseTransientBottomBar.BaseCallback<CustomSnackbar>
        ): CustomSnackbar? {
            // A visible SeeAllAemFragment hosts the snackbar; otherwise the activity content view does.
            val view : View =
                    if (activity is MainActivity) {
                        // The host lookup first checks for a SeeAllAemFragment tag under the
                        // container fragment, then the current UMA fragment. Only a visible
                        // SeeAllAemFragment with a non-null view supplies its root view. Every
                        // other case, including a null rootView, falls back to
                        // android.R.id.content.
                        val containerFragment =
                            Utils.getCurrentDisplayedFragmentOnContainerFragment(activity)
                            (containerFragment?.childFragmentManager?.findFragmentByTag(SeeAllAemFragment.TAG)
                                ?: Utils.getCurrentDisplayingUMAFragment(activity))?.let { fragment ->
                                if (fragment is SeeAllAemFragment) {
                                    if (fragment.isVisible) fragment.view?.rootView else activity.findViewById(
                                        android.R.id.content
                                    )
                                } else {
                                    activity.findViewById(android.R.id.content)
                                }

                            } ?: activity.findViewById(android.R.id.content)
                    }
                    else{
                        activity.findViewById(android.R.id.content)
                    }
            return customSnackbar(
                parentView = view,
                stickyAddToCartComposeView = stickyAddToCartComposeView,
                isFromPDPStickyCTA = isFromPDPStickyCTA,
                contentDescription = contentDescription,
                toastDuration = toastDuration,
                activity = activity,
                msgClickListener = msgClickListener,
                callback = callback
            )
        }

        /**
         * The caller's parentView is used as is, with no fragment lookup. The sticky CTA flag
         * stays false, so the bottom margin is margin_64 and no anchor is set.
         */
        fun createSnackBarSimilarProduct(
            parentView: View,
            activity: Activity,
            contentDescription: SpannableString,
            toastDuration: Int,
            msgClickListener: View.OnClickListener,
            callback: BaseTransientBottomBar.BaseCallback<CustomSnackbar>
        ): CustomSnackbar? {
            return customSnackbar(
                parentView, contentDescription = contentDescription, toastDuration = toastDuration,
                activity = activity, msgClickListener = msgClickListener, callback = callback
            )
        }

        /**
         * Function to create and show a custom snackbar.
         *
         * @param activity The activity in which the snackbar will be displayed.
         * @param contentDescription The content description of the snackbar.
         * @param toastDuration The duration for which the snackbar will be shown.
         * @param msgClickListener The click listener for the message in the snackbar.
         * @param callback The callback for the snackbar.
         */
        private fun customSnackbar(
            parentView: View,
            stickyAddToCartComposeView: ComposeView? = null,
            isFromPDPStickyCTA:Boolean? = false,
            contentDescription: SpannableString,
            toastDuration: Int,
            activity: Activity,
            msgClickListener: View.OnClickListener?,
            callback: BaseTransientBottomBar.BaseCallback<CustomSnackbar>
        ): CustomSnackbar? {
            // Both the message and the CTA text start from contentDescription, so the CTA text
            // repeats the message before the link label.
            val snackMessageText:SpannableStringBuilder = SpannableStringBuilder().append(contentDescription)
            val type = CustomSnackbar.Type.CHECK
            // A null isFromPDPStickyCTA counts as false. Only the PDP sticky CTA case drops the
            // bottom margin to margin_0; every other call uses margin_64.
            val marginHeight =
                if (isFromPDPStickyCTA == true) activity.resources.getDimensionPixelSize(R.dimen.margin_0)
                else activity.resources.getDimensionPixelSize(R.dimen.margin_64)
            val marginEnd = activity.resources.getDimensionPixelOffset(R.dimen.margin_8)

            // The compose view's id becomes the anchor only when the PDP flag is true and the view
            // is present. Otherwise -1 is passed as anchorViewId.
            val anchorId = if(isFromPDPStickyCTA == true && stickyAddToCartComposeView != null &&
                    !isNull(stickyAddToCartComposeView)) stickyAddToCartComposeView.id  else -1

            // The resulting text is contentDescription followed directly by the R.string.link
            // text.
            val ctaText: SpannableStringBuilder = SpannableStringBuilder().append(contentDescription).append("").append(activity.getString(R.string.link))

            // Every call after make is null-safe, so a null snackbar is returned without being
            // shown.
            val snackbar = CustomSnackbar.make(
                parentView, snackMessageText, type, toastDuration,
                R.drawable.ic_close_without_circle_outline, 0, marginHeight, marginEnd, false,
                msgClickListener, ctaText, anchorViewId = anchorId
            )

            // Accessibility focus is requested after 1500 ms. The callback is attached before
            // show() so it is registered when the snackbar starts to display.
            snackbar?.setAccessibilityFocus(1500L, false, true)
            snackbar?.addCallback(callback)
            snackbar?.show()
            return snackbar
        }

        /**
         * Function to create and show a custom list snackbar.
         *
         * @param activity The activity in which the snackbar will be displayed.
         * @param contentDescription The content description of the snackbar.
         * @param toastDuration The duration for which the snackbar will be shown.
         * @param msgClickListener The click listener for the message in the snackbar.
         * @param callback The callback for the snackbar.
         */
        fun createCustomListSnackBar(
            activity: Activity,
            contentDescription: SpannableString,
            toastDuration: Int,
            msgClickListener: View.OnClickListener? = null,
            callback: BaseTransientBottomBar.BaseCallback<CustomSnackbar>,
            button1Title: String? = null,
            button1ClickListener: View.OnClickListener? = null,
            button2Title: String? = null,
            button2ClickListener: View.OnClickListener? = null,
            view: View? = null,
            accessibilityDelay: Long? = null,
        ): CustomSnackbar? {

            // This uses the same host resolution as createSnackBar: a visible SeeAllAemFragment
            // root view, otherwise android.R.id.content.
            val parentView: View =
                if (activity is MainActivity) {
                    val containerFragment =
                        Utils.getCurrentDisplayedFragmentOnContainerFragment(activity)

                    (containerFragment?.childFragmentManager?.findFragmentByTag(SeeAllAemFragment.TAG)
                        ?: Utils.getCurrentDisplayingUMAFragment(activity))?.let { fragment ->
                        if (fragment is SeeAllAemFragment) {
                            if (fragment.isVisible) fragment.view?.rootView else activity.findViewById(
                                android.R.id.content
                            )
                        } else {
                            activity.findViewById(android.R.id.content)
                        }

                    } ?: activity.findViewById(android.R.id.content)
                } else {
                    activity.findViewById(android.R.id.content)
                }
            val snackMessageText: SpannableStringBuilder =
                SpannableStringBuilder().append(contentDescription)

            // The bottom margin is always margin_64 and no anchor view is passed. Button titles
            // and listeners pass through unchanged, including nulls.
            val snackbar = CustomSnackbar.make(
                parentView, snackMessageText, CustomSnackbar.Type.CHECK, toastDuration,
                R.drawable.ic_close_without_circle_outline, com.dornerel.coreui.R.color.coreui_charcoal,
                activity.resources.getDimensionPixelSize(R.dimen.margin_64),
                activity.resources.getDimensionPixelOffset(R.dimen.margin_8), false,
                msgClickListener, SpannableStringBuilder().append(contentDescription),
                button1Title = button1Title,
                button2Title = button2Title,
                button1ClickListener = button1ClickListener,
                button2ClickListener = button2ClickListener
            )

            // A null accessibilityDelay falls back to the same 1500 ms used by customSnackbar.
            snackbar?.setAccessibilityFocus(
                accessibilityDelay ?: 1500L,
                false,
                true
            )
            snackbar?.addCallback(callback)
            snackbar?.show()
            return snackbar
        }

        /**
         * Function to create and show a custom snackbar for sns use.
         *
         * @param activity The activity in which the snackbar will be displayed.
         * @param contentDescription The content description of the snackbar.
         * @param actionText The action text to be displayed with message of snackbar.
         * @param toastDuration The duration for which the snackbar will be shown.
         * @param msgClickListener The click listener for the message in the snackbar.
         * @param actionTextClickListener The click listener on action text.
         * @param callback The callback for the snackbar.
         * @return The created snackbar, or null if it could not be created.
         */
        fun createSnackBarSns(
                activity: Activity,
                contentDescription: SpannableString,
                actionText: SpannableString,
                toastDuration: Int,
                msgClickListener: View.OnClickListener,
                actionTextClickListener: View.OnClickListener,
                callback: BaseTransientBottomBar.BaseCallback<CustomSnackbarV2>
        ): CustomSnackbarV2? {
            // SNS snackbars always attach to android.R.id.content and never look up a fragment
            // host.
            val rootView: View = activity.findViewById(android.R.id.content)
            return customSnackbarForSns(
                rootView, contentDescription, actionText, toastDuration, activity,
                msgClickListener, actionTextClickListener, callback
            )
        }

        /**
         * Function to create and show a custom snackbar for sns use.
         *
         * @param parentView The container view in which snackbar will be displayed.
         * @param activity The activity in which the snackbar will be displayed.
         * @param contentDescription The content description of the snackbar.
         * @param actionText The action text to be displayed with message of snackbar.
         * @param toastDuration The duration for which the snackbar will be shown.
         * @param msgClickListener The click listener for the message in the snackbar.
         * @param actionTextClickListener The click listener on action text.
         * @param callback The callback for the snackbar.
         * @return The created snackbar, or null if it could not be created.
         */
        @SuppressLint("SuspiciousIndentation")
        private fun customSnackbarForSns(
                parentView: View,
                contentDescription: SpannableString,
                actionText: SpannableString,
                toastDuration: Int,
                activity: Activity,
                msgClickListener: View.OnClickListener,
                actionTextClickListener: View.OnClickListener?,
                callback: BaseTransientBottomBar.BaseCallback<CustomSnackbarV2>
        ): CustomSnackbarV2? {
            // The SNS variant uses INFO type, a margin_16 bottom margin and a close icon.
            // contentDescription serves as both the message and the bold text.
            val snackMessageText = SpannableStringBuilder().append(contentDescription)
            val type = CustomSnackbarV2.Type.INFO

            val marginHeight = activity.resources.getDimensionPixelSize(R.dimen.margin_16)
            val marginEnd = activity.resources.getDimensionPixelOffset(R.dimen.margin_8)

            val snackbar = CustomSnackbarV2.make(
                parentView,
                    snackMessageText,
                    null,
                    type,
                    toastDuration, com.dornerel.mcommerce.android.R.drawable.icon_close,
                    marginBottom = marginHeight, radius = marginEnd,
                    messageClickListener =  msgClickListener,
                    contentDescription = SpannableStringBuilder().append(contentDescription),
                    actionText = actionText,
                    actionTextClickListener = actionTextClickListener)

            // Focus is requested with no delay, unlike the 1500 ms used for CHECK snackbars.
            snackbar?.setAccessibilityFocus(0L, false, true)
            snackbar?.addCallback(callback)
            snackbar?.show()
            return snackbar
        }

        /**
         * The default marginBottom is read from the activity's resources at each call when the
         * caller omits it.
         */
        fun createSnackBarForOrderAmend(
                activity: Activity,
                message: SpannableString,
                contentDescription: SpannableString,
                actionText: SpannableString,
                toastDuration: Int,
                msgClickListener: View.OnClickListener,
                actionTextClickListener: View.OnClickListener,
                callback: BaseTransientBottomBar.BaseCallback<CustomSnackbarV2>,
                marginBottom: Int = activity.resources.getDimensionPixelSize(R.dimen.dimen_72_dp)
        ): CustomSnackbarV2? {
            val rootView: View = activity.findViewById(android.R.id.content)
            return customSnackBarForOrderAmend(
                    rootView, message, contentDescription, actionText, toastDuration, activity,
                    msgClickListener, actionTextClickListener, callback, marginBottom
            )
        }

        /**
         * Unlike the SNS variant, the visible message and the bold contentDescription text can
         * differ here. The bottom margin comes from the caller.
         */
        @SuppressLint("SuspiciousIndentation")
        private fun customSnackBarForOrderAmend(
                parentView: View,
                message: SpannableString,
                contentDescription: SpannableString,
                actionText: SpannableString,
                toastDuration: Int,
                activity: Activity,
                msgClickListener: View.OnClickListener,
                actionTextClickListener: View.OnClickListener?,
                callback: BaseTransientBottomBar.BaseCallback<CustomSnackbarV2>,
                marginBottom: Int
        ): CustomSnackbarV2? {
            // The right margin is fixed at margin_8. Only the bottom margin varies per call.
            val type = CustomSnackbarV2.Type.INFO
            val marginEnd = activity.resources.getDimensionPixelOffset(R.dimen.margin_8)

            val snackbar = CustomSnackbarV2.make(
                    parentView,
                    SpannableStringBuilder().append(message),
                    null,
                    type,
                    toastDuration, com.dornerel.mcommerce.android.R.drawable.icon_close,
                    marginBottom = marginBottom, radius = marginEnd,
                    messageClickListener =  msgClickListener,
                    contentDescription = SpannableStringBuilder().append(contentDescription),
                    actionText = actionText,
                    actionTextClickListener = actionTextClickListener)

            snackbar?.setAccessibilityFocus(0L, false, true)
            snackbar?.addCallback(callback)
            snackbar?.show()
            return snackbar
        }

    }
}
