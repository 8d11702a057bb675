/*
 * Shows a promotional bottom sheet whose content comes from string and boolean values in the
 * fragment arguments. The arguments fill a SplashScreenBottomSheetUiModel, and the message text
 * gets a tappable call-to-action span. Callers register a click listener and a dismiss listener
 * through setters before the view is created. A tap on the span forwards a "NAVIGATE_TO_DEALS_TAB"
 * action to the click listener, and any dismissal runs the dismiss callback.
 */
package com.gg.uma.feature.personalization.splashscreen.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.core.component.utils.clickableSpanText
import com.dornerel.mcommerce.android.databinding.FragmentInAppSplashScreenBottomSheetBinding

class SplashScreenBottomSheetFragment : BottomSheetDialogFragment(),
    DeeplinkProtocol {
    private var onDismissListener: (() -> Unit)? = null

    private lateinit var binding: FragmentInAppSplashScreenBottomSheetBinding
    /**
     * Copied into the binding only once, in onViewCreated, so setOnClick must run before the view
     * is created for layout bindings to see it.
     */
    private var onClickListener: OnClick<Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.dornerel.mcommerce.android.R.style.ProvideBirthdayStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInAppSplashScreenBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read Bundle Data
        val buyQuantity = arguments?.getString("BUY_QUANTITY") ?: ""
        // Missing arguments fall back to empty strings, and the birthday flag falls back to false,
        // so the sheet still renders.
        val imageUrl = arguments?.getString("DEALS_IMAGE") ?: ""
        val productDescription = arguments?.getString("PRODUCT_DESCRIPTION") ?: ""
        val title = arguments?.getString("TITLE") ?: ""
        val subTitle = arguments?.getString("SUB_TITLE") ?: ""
        val ctaText = arguments?.getString("CTA_TEXT") ?: ""
        val shouldShowBirthday = arguments?.getBoolean("shouldShowBirthday") ?: false

        // Set Model
        binding.model = SplashScreenBottomSheetUiModel(buyQuantity,
            imageUrl,
            productDescription, shouldShowBirthday = shouldShowBirthday)

        // An unset listener leaves null in the binding.
        binding.listener = onClickListener
        binding.fragment = this

        // The close button dismisses only while the dialog is showing, which avoids dismissing a
        // dialog that is already gone.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.ctaClose) {
            dialog?.takeIf {
                it.isShowing
            }?.dismiss()
        }

        // Click able SpannableString
        binding.viewTextMessage.apply {
            // Without LinkMovementMethod, taps on the clickable span in this TextView would not
            // trigger its handler.
            movementMethod = LinkMovementMethod.getInstance()
            text = createDealsSpan(title, subTitle, ctaText)
        }
    }

    /**
     * CTA Text Creates Span which Redirects User Navigated to Deals Tab
     */
    private fun createDealsSpan(
        title: String,
        subTitle: String,
        ctaText: String?
    ): SpannableStringBuilder {
        // With title "Deals", subTitle "Save now" and ctaText "Shop", the text becomes
        // "Deals\nSave now Shop." and "Shop" is the part given to clickableSpanText. A null result
        // falls back to the title alone.
        return clickableSpanText(
            "$title\n$subTitle $ctaText.",
            ctaText ?: "",
            ContextCompat.getColor(requireContext(), com.obdaria.menu.R.color.uma_primary_1)
        ) {
            openDeepLink()
        } ?: SpannableStringBuilder(title)
    }

    /**
     * For Deeplink Redirection
     */
    private fun openDeepLink() {
        // Does nothing when no click listener was set.
        onClickListener?.onClick(Unit, 0, "NAVIGATE_TO_DEALS_TAB", binding.root)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the base dismissal logic.
        onDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setTitle(getString(com.dornerel.pharmacy.R.string.empty_string))
    }

    fun setOnClick(model: OnClick<Any>) {
        this.onClickListener = model
    }

    override fun getPushSection(): String {
        return "magicalPush"
    }

    companion object {
        val TAG: String = "SplashScreenBottomSheetFragment"
        /**
         * Returns a fresh fragment with no arguments, so without a bundle every field shows empty.
         */
        fun getInstance(): SplashScreenBottomSheetFragment {
            return SplashScreenBottomSheetFragment()
        }
    }

    fun setOnDismissListener(onDismissListener: () -> Unit) {
        this.onDismissListener = onDismissListener
    }
}
