/*
 * Shows a bottom sheet confirming an item was added to a seller's order, built entirely from the
 * arguments Bundle that newInstance packs. The amount arguments are strings that each message
 * method strips of "$" and parses to Double, so a missing or unparseable value gives an empty
 * message or a fallback to another check. Free-shipping state is found by comparing message text,
 * and both buttons pick their action by comparing their shown label to string resources, so the
 * label methods and click handlers must stay in step. Each tap on any of the three buttons
 * dismisses the sheet, after posting a result under "cart_result_request_key", logging analytics
 * or asking MainActivity to open the seller landing screen.
 */
package com.gg.uma.feature.marketplace.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.gg.uma.databinding.DataBindingAdapter
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DialogFragmentSellerAddToCartBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.formatPrice
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Bundle keys written by newInstance and read back by the message and label methods; the four
 * amount values are strings that may contain "$".
 */
private const val ARG_SELLER_ID = "seller_id"

private const val ARG_SELLER_NAME = "seller_name"

private const val ARG_DOMESTIC_SHIPPING = "domestic_shipping_free_threshold"

private const val ARG_SHIPPING_AMOUNT = "shipping_amount"

private const val ARG_MINIMUM_AMOUNT = "minimum_amount"

private const val ARG_ITEM_PRICE_AMOUNT = "current_cart_amount"

private const val ARG_CROSS_SELLER_SEARCH_PRODUCT = "cross_seller_search_product"

private const val ARG_IS_SELLER_LANDING_PAGE_VISIBLE = "is_seller_landing_page_visible"

class SellerAddToCartBottomSheet : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate rather than onCreateView.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            com.dornerel.andztp.R.style.BottomSheetDialogRounded
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DialogFragmentSellerAddToCartBinding.inflate(inflater, container, false)
        binding.txtHeaderTitle.text = getString(
            R.string.marketplace_added_to_seller_order,
            arguments?.getString(ARG_SELLER_NAME)
        )
        // OR-ing the flag adds the underline while keeping whatever paint flags the text view
        // already has.
        binding.txtGoToCart.paintFlags = binding.txtGoToCart.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The logo is bound only when arguments exist; the seller id is turned into a logo image
        // address with the seller-logo preset.
        arguments?.let {
            DataBindingAdapter.bindSellerLogo(
                binding.imgSellerLogo,
                Util.addPresetToMkpImageUsingSellerId(
                    it.getString(ARG_SELLER_ID),
                    Util.MKPImagePresetType.SELLER_LOGO
                )
            )
        }
        // Assigns this sheet to the binding's fragment variable; the public message and label
        // methods are not called anywhere else in this file.
        binding.fragment = this
        initView(binding)
        // A "modalView" action is logged each time the view is created, so recreating the view
        // logs it again.
        val map = HashMap<DataKeys, Any>()
        map[DataKeys.ACTION] = "modalView"
        MarketplaceAnalyticsHelper().marketPlaceTrackAction(
            "ACTION_ADDED_TO_SELLER_ORDER",
            null,
            null,
            map
        )
        return binding.root
    }

    /**
     * Builds the order-minimum message, or "" when the cart amount or minimum is missing or
     * unparseable.
     */
    fun checkMinAmount(): String {

        var resultMessage = ""

        arguments?.let {
            val itemPriceAmount =
                it.getString(ARG_ITEM_PRICE_AMOUNT)?.replace("$", "")?.toDoubleOrNull()
            val minimumAmount = it.getString(ARG_MINIMUM_AMOUNT)?.replace("$", "")?.toDoubleOrNull()

            if (itemPriceAmount != null && minimumAmount != null) {
                // A zero minimum wins over every other case, even when the cart amount is also
                // zero.
                if (minimumAmount == 0.0) {
                    resultMessage = getString(R.string.marketplace_no_order_min)
                } else if (itemPriceAmount >= minimumAmount) {
                    // Reaching the minimum reports free shipping only when a domestic threshold
                    // string is present; otherwise the message stays "".
                    if (!checkDomesticShippingThresholdNotAvailable()) {
                        resultMessage =
                            getString(R.string.marketplace_qualify_for_free_shipping)
                    }
                } else if (itemPriceAmount < minimumAmount) {
                    // Example: cart "$20" and minimum "$35" give a remaining 15.0, passed through
                    // formatPrice alongside the formatted 35.0.
                    val formattedAmount = (minimumAmount - itemPriceAmount).formatPrice()
                    resultMessage = getString(
                        R.string.marketplace_reach_minimum_order,
                        formattedAmount,
                        minimumAmount.formatPrice()
                    )
                }
            }
        }

        return resultMessage
    }

    /**
     * Returns the free-shipping text for a fee of exactly 0, the formatted fee for a positive
     * value, and "" for a negative, missing or unparseable fee.
     */
    fun checkShippingFee(): String {
        var resultShippingMessage = ""
        arguments?.let {
            val shippingAmount = it.getString(ARG_SHIPPING_AMOUNT)?.replace("$", "")?.toDoubleOrNull()
            shippingAmount?.let {
                if (it == 0.0) {
                    resultShippingMessage = getString(R.string.marketplace_free_shipping)
                } else if (it > 0.0) {
                    resultShippingMessage =
                        getString(
                            R.string.marketplace_shipping_amount,
                            shippingAmount.formatPrice()
                        )
                }
            }
        }
        return resultShippingMessage
    }

    /**
     * With a positive threshold, compares the cart amount to it; with a threshold of zero or
     * below, missing or unparseable, or with no arguments, falls back to checkMinAmount.
     */
    fun checkDomesticShippingFreeThreshold(): String {
        var resultShippingMessage: String
        arguments?.let {
            val freeShippingThreshold =
                it.getString(ARG_DOMESTIC_SHIPPING)?.replace("$", "")?.toDoubleOrNull()
            freeShippingThreshold?.let { thresholdAmount ->
                if (thresholdAmount > 0.0) {
                    val itemPriceAmount =
                        arguments?.getString(ARG_ITEM_PRICE_AMOUNT)?.replace("$", "")?.toDoubleOrNull()
                    itemPriceAmount?.let { itemPriceAmount ->
                        resultShippingMessage = if (itemPriceAmount >= thresholdAmount) {
                            getString(R.string.marketplace_qualify_for_free_shipping)
                        } else {
                            // Example: threshold "$50" and cart "$30" format the remaining 20.0
                            // into the message.
                            getString(
                                R.string.marketplace_minimum_value_free_shipping,
                                (thresholdAmount - itemPriceAmount).formatPrice()
                            )
                        }
                    } ?: run {
                        // An unparseable cart amount gives "" here without falling back to
                        // checkMinAmount.
                        resultShippingMessage = ""
                    }
                } else {
                    resultShippingMessage = checkMinAmount()
                }
            } ?: run {
                resultShippingMessage = checkMinAmount()
            }
        } ?: run {
            resultShippingMessage = checkMinAmount()
        }
        return resultShippingMessage
    }

    private fun checkShippingFeeDataAvailable(): Boolean {
        // Checks only that the three raw strings are non-empty; their values are not parsed here.
        return arguments?.getString(ARG_DOMESTIC_SHIPPING).isNotNullOrEmpty() &&
                arguments?.getString(ARG_SHIPPING_AMOUNT).isNotNullOrEmpty() &&
                arguments?.getString(ARG_MINIMUM_AMOUNT).isNotNullOrEmpty()
    }

    private fun checkDomesticShippingThresholdNotAvailable(): Boolean {
        return arguments?.getString(ARG_DOMESTIC_SHIPPING).isNullOrEmpty()
    }

    fun showMinimumOrderText(): Boolean {
        // True when all three shipping strings are present, or when checkMinAmount has any
        // message, such as the no-minimum text for a zero minimum.
        return checkShippingFeeDataAvailable() || checkMinAmount().isNotEmpty()
    }

    fun showShippingAmountText(): Boolean {
        // The shipping line shows only when free shipping is not unlocked and the fee message is
        // not empty.
        return !isFreeShippingUnlocked() && checkShippingFee().isNotEmpty()
    }

    private fun isFreeShippingUnlocked(): Boolean {
        // Compares message text, so the qualifying string from either the threshold branch or the
        // checkMinAmount fallback counts. Example: threshold "0", minimum "$10", cart "$12" fall
        // back to checkMinAmount, which returns the qualifying text, so this is true.
        return checkDomesticShippingFreeThreshold() == getString(R.string.marketplace_qualify_for_free_shipping)
    }

    fun ctaButtonLabel(): String {
        // The landing-page flag is checked first, so it overrides the cross-seller flag when both
        // are set.
        return when {
            isSellerLandingPageVisible() -> {
                getString(R.string.continue_shopping_text)
            }

            isCrossSellerSearch() -> {
                getString(R.string.go_to_seller_text)
            }

            else -> {
                getString(R.string.continue_shopping_text)
            }
        }
    }

    fun ctaLinkLabel(): String {
        // Mirrors ctaButtonLabel: only the cross-seller case swaps the link to the
        // continue-shopping text.
        return when {
            isSellerLandingPageVisible() -> {
                getString(R.string.marketplace_go_to_cart)
            }

            isCrossSellerSearch() -> {
                getString(R.string.continue_shopping_text)
            }

            else -> {
                getString(R.string.marketplace_go_to_cart)
            }
        }
    }

    private fun initView(binding: DialogFragmentSellerAddToCartBinding) {
        // One "modalClick" map is shared by both listeners' analytics calls.
        val map = HashMap<DataKeys, Any>()
        map[DataKeys.ACTION] = "modalClick"
        binding.btnContinueShopping.setOnClickListener {
            // The action is chosen by comparing the shown label with the go-to-seller resource, so
            // it follows whatever ctaButtonLabel produced.
            if (binding.btnContinueShopping.text == getString(R.string.go_to_seller_text)) {
                MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                    "ACTION_GO_TO_SELLER",
                    null,
                    null,
                    map
                )
                // The seller looked up by the argument id is stored as the selected seller before
                // the landing screen is launched; the launch happens only when the host activity
                // is MainActivity.
                val sellerItem = SellerDataHelper.getSellerById(arguments?.getString(ARG_SELLER_ID))
                SellerDataHelper.setSelectedSellerItemUiModel(sellerItem)
                activity?.let {
                    if (it is MainActivity) it.launchSellerLandingFromCrossSellerSearch()
                }
            } else {
                // Tells the listener under this request key that the user stays put rather than
                // going to the cart.
                setFragmentResult("cart_result_request_key", bundleOf("is_go_cart" to false))
            }
            dismiss()
        }

        binding.txtGoToCart.setOnClickListener {
            // The go-to-cart label posts a true result; the continue-shopping label posts nothing
            // and only logs analytics.
            if (binding.txtGoToCart.text == getString(R.string.marketplace_go_to_cart)) {
                setFragmentResult("cart_result_request_key", bundleOf("is_go_cart" to true))
            } else {
                MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                    "ACTION_CONTINUE_SHOPPING",
                    null,
                    null,
                    map
                )
            }
            dismiss()
        }
        binding.bottomSheetCloseButton.setOnClickListener {
            dismiss()
        }
    }

    private fun isCrossSellerSearch(): Boolean {
        // Missing arguments or a missing key both read as false.
        return arguments?.getBoolean(ARG_CROSS_SELLER_SEARCH_PRODUCT) ?: false
    }

    private fun isSellerLandingPageVisible(): Boolean {
        return arguments?.getBoolean(ARG_IS_SELLER_LANDING_PAGE_VISIBLE) ?: false
    }

    companion object {
        const val TAG = "SellerAddToCartBottomSheet"
        /**
         * Amounts are taken as strings and stored unchanged; parsing and "$" removal happen later
         * in the message methods.
         */
        fun newInstance(
            sellerId: String?,
            sellerName: String?,
            itemPriceAmount: String?,
            minimumAmount: String?,
            shippingAmount: String?,
            domesticShippingFree: String?,
            crossSellerSearchProduct: Boolean = false,
            isSellerLandingPageVisible: Boolean = false
        ): SellerAddToCartBottomSheet {
            val fragment = SellerAddToCartBottomSheet()
            val bundle = bundleOf(
                ARG_SELLER_ID to sellerId,
                ARG_SELLER_NAME to sellerName,
                ARG_ITEM_PRICE_AMOUNT to itemPriceAmount,
                ARG_MINIMUM_AMOUNT to minimumAmount,
                ARG_SHIPPING_AMOUNT to shippingAmount,
                ARG_DOMESTIC_SHIPPING to domesticShippingFree,
                ARG_CROSS_SELLER_SEARCH_PRODUCT to crossSellerSearchProduct,
                ARG_IS_SELLER_LANDING_PAGE_VISIBLE to isSellerLandingPageVisible
            )
            fragment.arguments = bundle
            return fragment
        }

        /** Result key asking the opening screen to reload the cart count; the sheet's own results don't set it yet. */
        const val CART_RESULT_REFRESH = "cart_result_refresh"
    }
}
