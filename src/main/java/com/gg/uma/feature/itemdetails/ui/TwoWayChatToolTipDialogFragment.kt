/*
 * Shows a full-width, untitled tooltip dialog that plays a Lottie animation and passes its
 * progress, from 0 to 100, into the binding. It also shows a privacy notice with a styled link
 * span. Tapping Done dismisses the dialog and marks the two-way chat tooltip as shown in
 * UserPreferences. Every dismissal notifies toolTipVideoListener. When accessibility is on, focus
 * moves to the animation once it is laid out.
 */
package com.gg.uma.feature.itemdetails.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import android.content.DialogInterface
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.yourorder.model.ToolTipVideoListener
import com.dornerel.mcommerce.android.databinding.LayoutTwoWayChatToolTipVideoBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.contextWithNullCheck

class TwoWayChatToolTipDialogFragment : DialogFragment(), DeeplinkProtocol {

    private lateinit var binding: LayoutTwoWayChatToolTipVideoBinding
    private val pushSection = "magicalPush"

    /**
     * The caller sets this after creating the fragment; when it is null, dismissal notifies no
     * one.
     */
    var toolTipVideoListener: ToolTipVideoListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutTwoWayChatToolTipVideoBinding.inflate(inflater, container, false)
        // requestFeature must run before the dialog's content view is set, which DialogFragment
        // does after onCreateView returns.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.requestFeature(Window.FEATURE_NO_TITLE)
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // Back presses and outside taps no longer close the dialog, leaving Done as the way
            // out.
            dialog?.setCancelable(false)
        }
        // Progress starts at 0 until the first animator update arrives.
        binding.setProgress(0)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setTitle(" ")
        return dialog

    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
        // The window exists and is shown only after super.onStart, so the full-width, wrap-height
        // layout is applied here.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initiateAccessibilityForTooltipAnimation()
        with(binding) {
            lottieAnimationTooltipVideo.addAnimatorUpdateListener { valueAnimator ->
                binding.setProgress((valueAnimator.animatedValue as Float * 100).toInt())
            }

            buttonDone.setOnClickListener {
                dismiss()
                // The block receives a Context as this, which is used to open UserPreferences.
                contextWithNullCheck {
                    UserPreferences(this).hasTwoWayChatToolTipShown = true
                }
            }
            textViewPrivacyNotice.run {
                text = context.getString(com.dornerel.mcommerce.android.R.string.chat_privacy_policy_text)
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // The link colour needs a Context, so styling is delegated to
                        // TextPaintLinkStyle.
                        contextWithNullCheck(TextPaintLinkStyle(ds))
                    }
                }
                val link = context.getString(com.dornerel.mcommerce.android.R.string.chat_privacy_policy_url_text_tool_tip)
                val noticeText = SpannableString(text)
                // The link text must occur inside the notice, since indexOf otherwise gives -1 and
                // an invalid span range. For example, in "Read our Privacy Policy" with "Privacy
                // Policy", the span runs from 9 to 23.
                val startIndex = text.indexOf(link)
                val endIndex = startIndex + link.length
                noticeText.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = noticeText
                // Without LinkMovementMethod, a ClickableSpan receives no taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private fun initiateAccessibilityForTooltipAnimation() {
        contextWithNullCheck {
            if (Utils.isAccessibilityEnabled(this)) {
                binding.lottieAnimationTooltipVideo.let { view ->
                    view.post {
                        view.requestFocus()
                        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is told after the dialog is dismissed, whatever caused the dismissal.
        toolTipVideoListener?.onToolTipVideoUserActionCompleted()
    }
    override fun getPushSection(): String = pushSection
}
