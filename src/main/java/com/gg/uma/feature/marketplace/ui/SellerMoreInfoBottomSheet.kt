/*
 * Shows details for the seller held in SellerDataHelper.selectedSellerItemUiModel: its logo, a
 * minimum-order line, a shipping-fee line and a support sentence with two tappable parts. onCreate
 * creates the view model and sets the sheet style. onCreateDialog gives the sheet rounded top
 * corners. onCreateView reads the shared seller, binds it and this fragment into the layout, and
 * wires the click handlers. Most actions report a fragment result under "sellerInfoResult" or
 * "cart_result_request_key" and then dismiss, leaving the host to act on the flag. The phone link
 * is the exception: it opens the dialer instead.
 */
package com.gg.uma.feature.marketplace.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.databinding.DataBindingAdapter
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel
import com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModelFactory
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.DialogFragmentSellerMoreInfoBinding
import com.dornerel.mcommerce.android.util.formatPrice
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class SellerMoreInfoBottomSheet : BottomSheetDialogFragment(), DeeplinkProtocol {
    private var selectedSellerItemUiModel: SellerListItemUiModel? = null
    /**
     * Returned through getPushSection to satisfy DeeplinkProtocol.
     */
    private val pushSection = "magicalPush"

    private var sellerLandingViewModel: SellerLandingViewModel? = null

    override fun getPushSection() = pushSection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The context is attached by onCreate, so the view model is normally created here, before
        // any click can reach getSellerPhoneNumber.
        initViewModel()
        this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialogRounded)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Rounds only the top two corners, both using the same 18 dp dimension, so the bottom
            // edge stays square against the screen.
            val shapeAppearanceModel =
                ShapeAppearanceModel.builder().setTopRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(
                    com.dornerel.pharmacy.R.dimen.dimen_18_dp)).setTopLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_18_dp)).build()
            val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            materialShapeDrawable.setTint(ContextCompat.getColor(context, com.obrelia.sdk.R.color.white))
            // The rounded white drawable is applied on each state change, not when the dialog is
            // built, so it first appears when the sheet changes state, such as the delayed expand
            // in onViewCreated.
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    ViewCompat.setBackground(bottomSheet, materialShapeDrawable)
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DialogFragmentSellerMoreInfoBinding.inflate(inflater, container, false)
        // The seller is read once, when the view is created; if nothing was selected, the binding
        // gets null and both text helpers return an empty string.
        selectedSellerItemUiModel = SellerDataHelper.selectedSellerItemUiModel
        binding.uiModel = selectedSellerItemUiModel
        binding.fragment = this
        DataBindingAdapter.bindSellerLogo(
            binding.imgSellerLogo,
            Util.addPresetToMkpImageUsingSellerId(selectedSellerItemUiModel?.sellerId, Util.MKPImagePresetType.SELLER_LOGO)
        )
        initView(binding)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expand the sheet after displaying the dialog
        view.postDelayed({
            dialog?.let { modeDialog ->
                (modeDialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }, 200)
    }

    private fun initViewModel() {
        // The ViewModelProvider is scoped to this fragment, so the view model lives only as long
        // as the sheet does.
        context?.also {
            sellerLandingViewModel =
                ViewModelProvider(this, SellerLandingViewModelFactory()).get(SellerLandingViewModel::class.java)
        }
    }

    /**
     * Public wrapper that hands back checkMinAmount's text unchanged, which may be empty.
     */
    fun checkMinAmountValue(): String {
        return (checkMinAmount().ifEmpty {
            ""
        })
    }

    /**
     * A non-empty fee gets the bullet string and two spaces in front of it, for example bullet + "
     * " + free-shipping text; a missing, unparseable or negative fee gives an empty string with no
     * bullet.
     */
    fun checkShippingFeeValue(): String {
        return checkShippingFee().let {
            val bullet = getString(com.dornerel.mcommerce.android.R.string.marketplace_seller_info_bullet)
            if (it.isEmpty()) "" else "$bullet  $it"
        }

    }

    /**
     * Strips "$" and parses the rest as a number: "$0" gives 0.0 and the no-minimum text, "$25"
     * gives 25.0, which is formatted into the order-minimum text, and null or non-numeric input
     * gives "".
     */
    private fun checkMinAmount(): String {
        return selectedSellerItemUiModel?.minOrderAmount?.replace("$", "")?.toDoubleOrNull()?.let {
            when (it) {
                0.0 -> {
                    getString(com.dornerel.mcommerce.android.R.string.marketplace_no_order_min)
                }
                else -> {
                    getString(com.dornerel.mcommerce.android.R.string.marketplace_seller_info_order_min, it.formatPrice())
                }
            }
        } ?: ""
    }

    /**
     * After stripping "$", zero gives the free-shipping text, a positive value such as 5.99 is
     * formatted into the shipping-amount text, and a negative, null or non-numeric value gives "".
     */
    private fun checkShippingFee(): String {
        return selectedSellerItemUiModel?.shippingFee?.replace("$", "")?.toDoubleOrNull()?.let {
            when {
                it == 0.0 -> {
                    getString(com.dornerel.mcommerce.android.R.string.marketplace_free_shipping)
                }
                it > 0.0 -> {
                    getString(com.dornerel.mcommerce.android.R.string.marketplace_seller_info_shipping_amount, it.formatPrice())

                }
                else -> {
                    ""
                }
            }
        } ?: ""
    }

    private fun initView(binding: DialogFragmentSellerMoreInfoBinding) {
        binding.btnContinueShopping.setOnClickListener {
            // Tells the listener not to go to the cart; the key and flag must match what the host
            // reads.
            setFragmentResult("cart_result_request_key", bundleOf("is_go_cart" to false))
            dismiss()
        }
        binding.sellerMoreInfoCloseIcon.setOnClickListener {
            dismiss()
        }
        // The support string must contain "orders" and "("; if either is missing, its index is -1
        // and setSpan throws.
        val supportText = getString(com.dornerel.mcommerce.android.R.string.marketplace_more_info_support_contact)
        if (supportText.isNotNullOrEmpty()) {
            // The order link covers the last "orders", six characters (the length of "orders");
            // the phone link runs from the first "(" to the end of the text.
            val orderStartIndex = supportText.lastIndexOf("orders")
            val phoneStartIndex = supportText.indexOf("(")
            val spanString = SpannableString(supportText)
            val orderClickEvent = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Asks the host, through the "customer" flag, to open customer support for
                    // orders.
                    setFragmentResult("sellerInfoResult", bundleOf("customer" to true))
                    dismiss()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Drops the default link underline, so both spans show only the primary color
                    // set below.
                    ds.isUnderlineText = false
                }
            }
            val phoneNumberClickEvent = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // ACTION_DIAL only fills in the dialer and places no call; the number comes
                    // from the view model and may be the text "null" if the view model was never
                    // created.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sellerLandingViewModel?.getSellerPhoneNumber()))
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            spanString.setSpan(orderClickEvent, orderStartIndex, orderStartIndex + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spanString.setSpan(phoneNumberClickEvent, phoneStartIndex, supportText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            val colorCode = ContextCompat.getColor(requireContext(), com.obdaria.menu.R.color.uma_primary_1)
            spanString.setSpan(ForegroundColorSpan(colorCode), orderStartIndex, orderStartIndex + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spanString.setSpan(ForegroundColorSpan(colorCode), phoneStartIndex, supportText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.sellerMoreInfoTxtSupportOrder.apply {
                // Without LinkMovementMethod, taps on the text would not reach the ClickableSpans.
                movementMethod = LinkMovementMethod.getInstance()
                text = spanString
            }
        }
        // Underlines the FAQ label by adding the paint flag, keeping any flags already set.
        binding.sellerMoreInfoTxtFreqAskedQuestions.paintFlags =
            binding.sellerMoreInfoTxtFreqAskedQuestions.paintFlags or Paint.UNDERLINE_TEXT_FLAG


        binding.sellerMoreInfoTxtFreqAskedQuestions.setOnClickListener {
            // Each link posts its own boolean key under the same request key, so the host tells
            // the actions apart by which key is present.
            setFragmentResult("sellerInfoResult", bundleOf("freqAskedQuestions" to true))
            dismiss()
        }


        binding.sellerMoreInfoTxtReportAnIssue.setOnClickListener {
            setFragmentResult("sellerInfoResult", bundleOf("reportAnIssue" to true))
            dismiss()
        }

    }

}
