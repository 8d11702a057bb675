/*
 * Shows a vaccine coupon dialog whose texts all come from a JSON string kept in the fragment
 * arguments. The customer's banner name is spliced into two of those texts. onCreateView inflates
 * the data-bound layout and gives the binding this fragment as its CouponHandler, and
 * onViewCreated then fills the views. Every handler dismisses the dialog. The sign-up and terms
 * handlers then open a SignUpWebViewFragment through the host PharmacyActivity and set
 * PharmacyFlowHelper.isCouponDialogClosed to true, while closing the dialog sets that flag to
 * false.
 */
package com.dornerel.pharmacy.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.DialogfragCouponBinding
import com.dornerel.pharmacy.model.CouponHandler
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import java.util.Locale
import org.json.JSONObject

/**
 * Vaccine coupon dialog
 */
class CouponDialogFragment() : DialogFragment(), CouponHandler {

    /**
     * The content goes in the arguments, so the dialog the system recreates after a rotation or a
     * process restore, through the no-argument constructor, shows the same content.
     */
    constructor(contentStr: String?) : this() {
        arguments = Bundle().apply { putString(ARG_CONTENT, contentStr) }
    }

    companion object {
        private const val ARG_CONTENT = "content"
    }

    val contentStr: String?
        get() = arguments?.getString(ARG_CONTENT)

    private lateinit var binding: DialogfragCouponBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialogfrag_coupon, container, false)
        binding.handler = this
        // The safe call means no background is set when the fragment has no dialog window.
        dialog?.window?.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.background_consent, null))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no content argument the views keep their layout defaults. Invalid JSON or a missing
        // key makes JSONObject throw JSONException.
        contentStr?.let {
            val json = JSONObject(it)

            // Without customer data the banner part is empty, so for example vaccine1 "Get " and
            // vaccine2 " shots" give "Get  shots".
            val bannerName = PharmacyDataHelper.customerData?.bannerName?.capitalize() ?: ""
            val vaccine = json.getString("vaccine1") + bannerName + json.getString("vaccine2")
            val account = json.getString("account1") + bannerName + json.getString("account2")

            binding.enjoyTxt.text = json.getString("enjoy")
            binding.discountTxt.text = json.getString("discount")
            binding.avatarTxt.text = json.getString("percent")
            binding.contentTxt.text = vaccine
            binding.cardAccountTxt.text = account
            binding.signButton.text = json.getString("free")
            binding.uptoTxt.text = json.getString("applies")

            // The offers text and the terms text are joined by one space. With offers "See" and
            // terms "Terms", the result is "See Terms", length 9.
            val termsContent = SpannableString(json.getString("offers") + " " + json.getString("terms"))
            termsContent.let { spanTxt ->
                val firstPart = json.getString("offers")
                // The underline starts at offers.length + 1 to skip the space, covering 4..9 in
                // the example. The clickable span starts at offers.length, so it covers 3..9,
                // space included.
                spanTxt.setSpan(UnderlineSpan(), firstPart.length + 1, spanTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanTxt.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClickTermsAndConditions()
                    }
                }, firstPart.length, spanTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val blackSpan = ForegroundColorSpan(resources.getColor(R.color.uma_black, null))
                val colorSpan = ForegroundColorSpan(resources.getColor(R.color.colorText, null))
                val boldSpan = StyleSpan(Typeface.BOLD)

                // The offers part, 0..3 in the example, is black and bold, and the terms part,
                // 3..9, takes colorText.
                spanTxt.setSpan(blackSpan, 0, firstPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanTxt.setSpan(colorSpan, firstPart.length, spanTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanTxt.setSpan(boldSpan, 0, firstPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            binding.termsTxt.movementMethod = LinkMovementMethod.getInstance()
            binding.termsTxt.text = termsContent
        }
    }

    override fun onClickClose() {
        dismiss()
        // Closing without following a link leaves the flag false. Both link handlers set it to
        // true after navigating.
        PharmacyFlowHelper.isCouponDialogClosed = false
    }

    override fun onClickSignUp() {
        dismiss()
        // Locale.ROOT keeps the lowercasing independent of the device language. The lowercased
        // banner name becomes the middle label of the sign-up host name.
        val bannerName = Banners.currentBanner.name.lowercase(Locale.ROOT)
        navigateToPharmacyWebpage("https://www.$bannerName.com/account/short-registration.html", R.string.pharmacy_vaccine_sign_up_title)
        PharmacyFlowHelper.isCouponDialogClosed = true
    }

    override fun onClickTermsAndConditions() {
        dismiss()
        navigateToPharmacyWebpage("https://www.dornerel.com/terms-and-limitation.html", R.string.pharmacy_vaccine_terms_title)
        PharmacyFlowHelper.isCouponDialogClosed = true
    }

    /**
     * The hosting activity must be a PharmacyActivity, or the cast throws ClassCastException. The
     * web page is added as a fragment of that activity, not of this dialog.
     */
    private fun navigateToPharmacyWebpage(link: String, title: Int) {
        val fragment = SignUpWebViewFragment.newInstance(link, title)
        val activity = requireActivity() as PharmacyActivity
        activity.addFragmentFromChild(fragment)
    }
}
