package com.gg.uma.feature.checkout

import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BottomSheetPageAction
import com.gg.uma.feature.cartv2.ICartItems
import com.gg.uma.feature.checkout.compose.summary.SummaryComponentListener
import com.gg.uma.feature.checkout.ui.BannerLayout
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2
import com.raltetia.roktsdk.RoktEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants
import com.dornerel.mcommerce.android.util.analytics.CheckoutAnalyticsConstants
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel
import kotlinx.coroutines.launch

class NewOrderConfirmationFragment : BaseFragment(), OnClick<BaseUiModel>,
    BottomSheetPageAction, ICartItems, EstimatedTotalAdapter.Listener,
    SummaryComponentListener {

    lateinit var viewModel: OrderConfirmationViewModel

    override fun onResume() {
        super.onResume()
        // This is set again on every resume, because onDestroy clears it.
        CheckoutAnalyticsConstants.setFromCheckoutAndOrder(true)
        CartAnalyticsConstants.isFromCartPage = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //remove observers
        viewModel.manageSNSLinkClick.removeObservers(viewLifecycleOwner)
        viewModel.pharmacySignInButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.rescheduleOrderClicked.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroy() {
        // Payment method state is reset before super.onDestroy(). The checkout flag set in
        // onResume is then cleared after it.
        MethodsInPaymentV2.resetAll()
        super.onDestroy()
        CheckoutAnalyticsConstants.setFromCheckoutAndOrder(false)
    }

    fun getRoktEvents() {
        lifecycleScope.launch {
            // Collection runs from CREATED until the fragment is destroyed, so ROKT events are
            // still handled while the fragment is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED){
                viewModel.foodKickROKTEventFlow.collect { event ->
                    if (event is RoktEvent.FirstPositiveEngagement){
                        // The first positive engagement counts as a shopping-again click.
                        viewModel.setRoktIsShoppingAgainButtonClicked(true)
                    }
                    if (event is RoktEvent.OpenUrl){
                        (activity as MainActivity).loadExternalUrlInBrowser(event.url)
                    }
                }
            }
        }
    }

    private fun createBYOBBannerLayout() {
        binding.layoutByobBanner.setContent {
            BannerLayout(
                R.string.byob_banner_title,
                isADAEnabled = viewModel.isADAEnabledState().collectAsState()
            )
        }
    }

    internal fun launchAccountScreenSNS() {
        navigateToHome()
        (activity as MainActivity).navigateToScheduleAndSaveFromOrderConf()
    }

    private fun observeSHNutritionResponse() {
        // When the feature is off, no observer is attached, so the nutrition-based tracking never
        // happens.
        if (!viewModel.isSincerelyHealthOrderConfirmationEnabled()) return

        viewModel.shNutritionData.observe(viewLifecycleOwner) { wrapper ->
            if (wrapper.isSuccess) {
                val primaryBasketServings = wrapper.data?.nutritionInsightsSummary
                    ?.basketsSummary?.primaryBasketServings

                // Missing servings only skip the UI update. Tracking below still runs for both
                // success and failure.
                if (primaryBasketServings != null) {
                    // toInt() drops any fraction in the serving size, so 2.7 servings is shown as
                    // "2".
                    val shNutritionInfo = getString(
                        R.string.sincerely_health_info,
                        primaryBasketServings.primaryFoodGroupServingSizes?.toInt().toString(),
                        primaryBasketServings.primaryFoodGroup ?: ""
                    )
                    updateSHNutritionInfoComposeUi(shNutritionInfo)
                }
            }
            //Used to track order confirmation data
            viewModel.mPlaceOrderResponse?.let { orderResponse ->
                trackState(
                    orderResponse = orderResponse,
                    isSHOrderConfirmationSuccess = wrapper.isSuccess
                )
            }
        }
    }

    private fun updateSHNutritionInfoComposeUi(shNutritionInfo: String) {
        // With the ROKT placement on, the text goes to the view model and the compose layout is
        // never filled.
        if (viewModel.isOrderConfirmationROKTPlacementEnabled) {
            viewModel.updateSHContent(shNutritionInfo)
            return
        }
        binding.layoutSincerelyHealthInfoCompose.setContent {
            SincerelyHealthNutritionInfoUI(
                isAudioPlaying = viewModel.isAudioPlaying.collectAsState().value,
                sincerelyHealthContent = shNutritionInfo
            )
        }
    }

    private fun fetchPharmacyDetails() {
        if (!viewModel.isPharmacyEnabled()) return

        viewModel.pharmacyOrderResponse
            .observe(viewLifecycleOwner) { wrapper ->
                context?.let { viewModel.handlePharmacyOrderResponse(wrapper, it) }
            }
        viewModel.fetchPharmacyDetails()
    }

    private fun showRecommendedProductItemsOnPlaceOrder(placeOrderResponse: PlaceOrderResponse,
                                                        isWineCart: Boolean = false) {
        showOrderConfirmationView()
        // For a Sincerely Health banner order, tracking is left to the nutrition observer, which
        // reports whether that call succeeded.
        if (viewModel.isSincerelyHealthOrderConfirmationEnabled() && viewModel.isBannerOrder) return
        trackState(placeOrderResponse, isWineCart)
    }

    private fun showOrderConfirmationView() {
        binding.progressDialog.visibility = View.GONE
        binding.confirmScrollView.visibility = View.VISIBLE
        // Continue Shopping is hidden whenever the ROKT placement is enabled.
        binding.clContinueShopping.visibility = if(viewModel.isOrderConfirmationROKTPlacementEnabled) View.GONE else View.VISIBLE
    }

}
