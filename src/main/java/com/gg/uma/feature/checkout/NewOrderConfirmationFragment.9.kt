package com.gg.uma.feature.checkout

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseBottomSheetFlowContainerFragment
import com.gg.uma.common.BottomSheetPageAction
import com.gg.uma.feature.cartv2.ICartItems
import com.gg.uma.feature.cartv2.ui.SubstitutionV2FlowContainerFragment
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.checkout.adapter.RecommendedProductListener
import com.gg.uma.feature.checkout.compose.summary.SummaryComponentListener
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.util.DeepLinkMap
import com.raltetia.roktsdk.Rokt
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.databinding.FragmentOrderConfirmationLayoutBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Constants.SubstitutionStatus
import com.dornerel.mcommerce.android.util.Constants.SubstitutionStatus.CONFIRM_SUB
import com.dornerel.mcommerce.android.util.Constants.SubstitutionStatus.DONT_SUB_ALL
import com.dornerel.mcommerce.android.util.Constants.SubstitutionStatus.SUBSTITUTION_AVAILABLE
import com.dornerel.mcommerce.android.util.Constants.SubstitutionStatus.SUBSTITUTION_CLOSE
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.OrderConfirmationAdobeAnalytics
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel
import com.dornerel.pharmacy.listener.PharmacyDeepLinking
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewOrderConfirmationFragment : BaseFragment(), EstimatedTotalAdapter.Listener,
    BottomSheetPageAction, ICartItems, OnClick<BaseUiModel>,
    SummaryComponentListener {

    lateinit var binding: FragmentOrderConfirmationLayoutBinding

    lateinit var viewModel: OrderConfirmationViewModel
    private var isSubsLaunched = false

    val TAG: String = NewOrderConfirmationFragment::class.java.name
    lateinit var CHECKOUT_DETAILS_ORDER_ID: String
    lateinit var CHECKOUT_DETAILS_STORE_ID: String

    private fun launchPharmacyApp(isFromSHNutritionInfo: Boolean = false) {
        viewModel.getMPlaceOrderResponse()?.order?.let { order ->
            val slotInfo = order.deliveryInfo?.slotInfo

            if (slotInfo == null || requireActivity() == null) return
            // Missing slot, order or store values are sent as empty strings, so every map value is
            // non-null.
            val dataMap = hashMapOf<String, Any>().apply {
                put("orderType", "grocerydug")
                put("displayStartTS", slotInfo.displayStartTS ?: "")
                put("displayEndTS", slotInfo.displayEndTS ?: "")
                put("orderId", order.orderId ?: "")
                put("storeId", order.storeId ?: "")
                // Product list and utm values are added only for the nutrition-insights link.
                if (isFromSHNutritionInfo) {
                    put("productList", viewModel.getProductsList())
                    put("utm_source", "grocery")
                    put("utm_campaign", "tap_for_more_insights_checkout")
                }
            }

            val deepLinkMapping =
                if (isFromSHNutritionInfo) "healthNutritionInsights"
                else "pharmacyDug"
            DeepLinkMap.deepLinkNavigation(
                deepLinkMapping,
                view,
                this,
                parentFragment?.requireParentFragment() as? DashBoardFragment,
                mapOf("urlParamsKey" to dataMap),
                parentFragmentManager
            )
            // Analytics is recorded only for the nutrition path, after navigation has been
            // requested.
            if (isFromSHNutritionInfo) {
                OrderConfirmationAdobeAnalytics.trackActionOC("oc|nutrition-insights")
            }
        }
    }


    override fun showSheet(pageSheet: BaseBottomSheetFlowContainerFragment, tag: String) {
        // The parent page is set before show so the sheet can call back into this fragment.
        pageSheet.setParentPage(this)
        // The transaction is tagged with the instance TAG, the fully qualified class name, not the
        // tag argument and not the companion TAG, which is the simple name.
        pageSheet.show(parentFragmentManager.beginTransaction(), this.TAG)
    }


    private fun launchSubstitutionFragment(isAutoPrompt: Boolean) {
        // The flag is set before the sheet is shown.
        isSubsLaunched = true
        showSheet(
            SubstitutionV2FlowContainerFragment.getInstance().apply {
                // ARG_IS_SUB_REQUIRED is false when there is no response or order.
                arguments = bundleOf(
                    "IS_AUTO_PROMPT" to isAutoPrompt,
                    "IS_FROM_ORDER_CONFIRMATION_FLOW" to true,
                    "ARG_IS_SUB_REQUIRED" to (viewModel.getMPlaceOrderResponse()?.order?.isSubRequired
                        ?: false),
                    "ARG_PLACE_ORDER_RESPONSE" to viewModel.getMPlaceOrderResponse()
                )
            },
            SubstitutionV2FlowContainerFragment::class.java.simpleName
        )
    }

    /**
     * SUBSTITUTION_CLOSE uses the same layout as SUBSTITUTION_AVAILABLE. Other statuses leave the
     * banner as it is, but the basket sheet check below still runs.
     */
    fun handleSubstitutionV2Flow(status: SubstitutionStatus) {
        when (status) {
            CONFIRM_SUB -> {
                setupLowInventoryLayout(status)
            }

            DONT_SUB_ALL -> {
                setupLowInventoryLayout(status)
            }

            SUBSTITUTION_AVAILABLE, SUBSTITUTION_CLOSE -> {
                setupLowInventoryLayout(SUBSTITUTION_AVAILABLE)
            }

            else -> {}
        }
        // The LiveData value is read once. Only the list check is made, so the element type is not
        // checked before the cast.
        val activeBasketList = viewModel.getActiveBasketList().value

        if (activeBasketList is List<*>) {
            (activeBasketList as? List<BasketUiModel>)?.let { openActiveBasketBottomSheet(it) }
        }
    }

    // Moves accessibility focus to the low-inventory banner after a short delay
    private fun setAccessibilityForLowInventoryLayout() {
        // The delay runs on Default and the focus event is sent on Main, because the view may only
        // be touched on the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            delay(300)
            withContext(Dispatchers.Main) {
                binding.lowInventory.tvLowInventoryMessage.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                )
            }
        }
    }

    private fun setupLowInventoryLayout(subsStatus: SubstitutionStatus) {
        binding.apply {
            when (subsStatus) {
                CONFIRM_SUB -> {
                    // Only this branch changes the background and icon, so later statuses keep
                    // whatever was set here.
                    lowInventory.lowInventoryWrapper.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_review_subs_expiry_blue
                    )
                    lowInventory.ivReviewSubsExpiry.setImageResource(R.drawable.ic_checkout_info)
                    lowInventory.tvLowInventoryMessage.text = getString(R.string.subs_selected_for_some_items)
                    setAccessibilityForLowInventoryLayout()
                }

                SUBSTITUTION_AVAILABLE, SUBSTITUTION_CLOSE -> {
                    // Tapping the clickable part opens the substitution sheet with isAutoPrompt
                    // false.
                    lowInventory.tvLowInventoryMessage.text =
                        getString(R.string.low_inventory_message).asClickableSpan(
                            getString(R.string.low_inventory_message_clickable),
                            color = com.dornerel.andztp.R.color.uma_coreui_new_edit_text_text_color,
                            underline = true,
                            listener = {
                                launchSubstitutionFragment(false)
                            })
                    // A ClickableSpan gets taps only with LinkMovementMethod, and the next call
                    // exposes the span to accessibility services. This branch sends no focus
                    // event.
                    binding.lowInventory.tvLowInventoryMessage.movementMethod =
                        LinkMovementMethod.getInstance()
                    ViewCompat.enableAccessibleClickableSpanSupport(binding.lowInventory.tvLowInventoryMessage)
                }

                DONT_SUB_ALL -> {
                    lowInventory.tvLowInventoryMessage.text = getString(R.string.low_inventory_with_no_subs)
                    setAccessibilityForLowInventoryLayout()
                }

                else -> {}
            }
        }
    }


    /**
     * Cart items here are the low-inventory products only.
     */
    override fun getCartItems(): MutableList<ProductModel> {
        return viewModel.getLowInventoryProductModelList()
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }
    override fun onPromoDeleted(promoCode: String) {
    }

    override fun onCOADeleted() {
    }
    fun navigateToMealRecipeDeepLink(url: String, analyticsCarousel: String? = null, recipeId: String? = null) {
        DeepLinkMap.deepLinkNavigation(
            "projectMenu",
            view,
            this,
            parentFragment?.parentFragment as? DashBoardFragment,
            mapOf(
                "extraBundle" to bundleOf(
                    "pushMeals" to url,
                    "pushsection" to "projectMenu",
                    "sf.carousel" to analyticsCarousel,
                    "recipeId" to recipeId
                )
            ),
            parentFragmentManager
        )
    }

    lateinit var pharmacyDeepLinking: PharmacyDeepLinking
    lateinit var roktCallback: Rokt.RoktCallback
    lateinit var scrollListener: RecyclerView.OnScrollListener

    private fun showFpOrderCompleteToastMsg(successMsg: String?) {
        // Shows the fulfillment-program order-complete toast only once
        if (UtilFeatureFlagRetriever.isFpDug5()
            && !viewModel.getHasExistingSubscription()
            && viewModel.isFpPlanAdded()
            && viewModel.getFpOrderConfirmationDisclaimerText() != null
            && !viewModel.isFpToastAlreadyViewed()
        ) {
            // The viewed flag is set before the message is checked, so a null successMsg still
            // uses up the one showing and no toast appears later.
            viewModel.setFpToastAlreadyViewed(true)
            successMsg?.let { msg ->
                val snackbar = CustomSnackbar.make(
                    view = requireActivity().findViewById(android.R.id.content),
                    message = SpannableStringBuilder(msg),
                    type = com.dornerel.coreui.customviews.snackbar.CustomSnackbar.Type.CHECK,
                    messageColor = resources.getDimensionPixelSize(com.dornerel.pharmacy.R.dimen.dimen_16_dp),
                    rightIcon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                    delayMillis = TimeUnit.SECONDS.toMillis(10).toInt(),
                    horizontalOffset = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8)
                )
                // Focus is requested to follow 400 ms after the snackbar is shown. It is set up
                // before show.
                snackbar?.setAccessibilityFocus(
                    miliSecond = 400L,
                    false
                )
                snackbar?.show()
            }
        }

    }

    lateinit var productsListener: RecommendedProductListener

    companion object {
        /**
         * This is the simple name, unlike the instance TAG.
         */
        val TAG: String = NewOrderConfirmationFragment::class.java.simpleName

        fun getInstance(): NewOrderConfirmationFragment = NewOrderConfirmationFragment()
    }
}
