/*
 * Shows a bottom sheet listing active baskets and lets the user check out one of them, jump to the
 * cart, or close the sheet. Fragment arguments supply the basket list and a place-order response.
 * onViewCreated reads the list into activeBasketsList, binds the view model and wires the buttons
 * and the RecyclerView adapter. Every user action, and the initial display, sends an analytics
 * event through CartAnalyticsHelperV2 with that same list and response. A checkout click in the
 * adapter goes to navigateToCheckout, which builds navigation arguments from the chosen basket.
 */
package com.gg.uma.feature.checkout.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.gg.uma.feature.cartv2.analytics.CartAnalyticsHelperV2
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.checkout.adapter.ActiveBasketsAdapter
import com.gg.uma.feature.checkout.viewmodel.CheckoutActiveBasketViewModel
import com.gg.uma.feature.checkout.viewmodel.CheckoutActiveBasketViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.customviews.MaxCountLayoutManager
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutActiveBasketBottomSheetBinding
import com.dornerel.mcommerce.android.model.checkout.ActiveBasket
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.Settings

/**
 * Bottom sheet fragment that displays active basket information.
 */
class CheckoutActiveBasketBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and always read with safe calls, so view code does nothing when it is
     * null.
     */
    private var binding: FragmentCheckoutActiveBasketBottomSheetBinding? = null

    /**
     * Resolved on first access; it is null when arguments are absent or lack this key.
     */
    val placeOrderResponse: PlaceOrderResponse? by lazy {
        arguments?.getParcelable("ARG_PLACE_ORDER_RESPONSE")
    }

    /**
     * Adapter for active baskets; its listener handles checkout actions on basket items
     */

    val activeBasketAdapter: ActiveBasketsAdapter by lazy {
        // The click logs analytics with activeBasketsList, which is only initialised in
        // onViewCreated, so clicks must not arrive before the view exists.
        ActiveBasketsAdapter(object : ActiveBasketsAdapter.BasketViewHolder.CheckoutButtonClickListener {
            override fun onCheckoutClicked(basketUIModel: ActiveBasket) {
                CartAnalyticsHelperV2().checkoutAnotherBasketTrackAction(
                    AnalyticsAction.CHECKOUT_ANOTHER_BASKET_CHECKOUT,
                    activeBasketsList,
                    placeOrderResponse
                )
                navigateToCheckout(basketUIModel)
            }
        })
    }

    companion object {
        private const val TAG = "CheckoutActiveBasketBottomSheetFragment"
        const val MAX_COUNT = 3

        /**
         * Returns a fragment with no arguments; callers must attach the ARG_ keys, otherwise the
         * list is empty and the response is null.
         */
        fun getInstance(): CheckoutActiveBasketBottomSheetFragment {
            return CheckoutActiveBasketBottomSheetFragment()
        }

        fun getTAG(): String {
            return TAG
        }
    }

    /**
     * Reading this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var activeBasketsList: List<BasketUiModel>
    /**
     * The view model is scoped to this fragment; its factory receives the application context from
     * the Settings singleton.
     */
    private val checkoutActiveBasketViewModel: CheckoutActiveBasketViewModel by  viewModels {
        CheckoutActiveBasketViewModelFactory(Settings.GetSingltone().appContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // On show, finds the sheet's container and forces it to the expanded state so it opens at
        // full height; if the container is not found, the default state is kept.
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
            bottomSheet?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCheckoutActiveBasketBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing list falls back to empty, so the view model and analytics still receive a
        // non-null list.
        activeBasketsList = arguments?.getParcelableArrayList("ARG_ACTIVE_BASKETS_LIST")
            ?: emptyList()

        binding?.apply {
            viewModel = checkoutActiveBasketViewModel
            ivClose.setOnClickListener {
                CartAnalyticsHelperV2().checkoutAnotherBasketTrackAction(
                    AnalyticsAction.CHECKOUT_ANOTHER_BASKET_CLOSE,
                    activeBasketsList,
                    placeOrderResponse
                )
                dismiss()
            }
            btnGotoCart.setOnClickListener {
                CartAnalyticsHelperV2().checkoutAnotherBasketTrackAction(
                    AnalyticsAction.CHECKOUT_ANOTHER_BASKET_GO_TO_CART,
                    activeBasketsList,
                    placeOrderResponse
                )
                (activity as? MainActivity)?.apply {
                    // Two back-stack pops run before opening the cart; this only happens when the
                    // host is MainActivity, otherwise the click only logs analytics.
                    supportFragmentManager.popBackStack()
                    supportFragmentManager.popBackStack()
                    navigateCartFragment(null)
                }
            }
            binding?.rvActiveBaskets?.apply {
                // At most three rows are shown at once.
                layoutManager = MaxCountLayoutManager(this@CheckoutActiveBasketBottomSheetFragment.context).apply { setMaxCount(3) }
                adapter = activeBasketAdapter
            }
        }
        checkoutActiveBasketViewModel.updateBasketCountInView(activeBasketsList)
        // Logged every time the view is created, so recreating the view logs it again.
        CartAnalyticsHelperV2().checkoutAnotherBasketTrackAction(
            AnalyticsAction.CHECKOUT_ANOTHER_BASKET_MODEL_VIEW,
            activeBasketsList,
            placeOrderResponse
        )
    }

    private fun navigateToCheckout(basketUiModel: ActiveBasket?) {
        val args = Bundle()
        // A non-empty seller id wins over the wine flag; for example, seller id "S1" on a wine
        // order gives "checkoutMarketPlace", and a basket with neither gives a null flow.
        val isMarketPlace = !basketUiModel?.seller?.sellerId.isNullOrEmpty()
        val isWineShippingOrder = basketUiModel?.isWineShippingOrder == true
        val flow = when {
            isMarketPlace -> "checkoutMarketPlace"
            isWineShippingOrder -> "checkoutWine"
            else -> null
        }
        val bundle = bundleOf(
            "seller_id" to basketUiModel?.seller?.sellerId,
            "seller_name" to basketUiModel?.seller?.sellerName,
            "cart_id" to (basketUiModel?.cartId?.toString() ?: ""),
            "FLOW_ARG" to flow
        ).apply { putBoolean("shouldRefreshCart", true) }
        // Copies the entries into args, which is then passed to navigation.
        args.putAll(bundle)
        navigateSafely(
            com.dornerel.mcommerce.android.R.id.action_act_basket_to_checkout,
            args
        )
    }
}
