package com.gg.uma.feature.checkout

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BottomSheetPageAction
import com.gg.uma.feature.cartv2.ICartItems
import com.gg.uma.feature.checkout.adapter.DugInstructionsAdapter
import com.gg.uma.feature.checkout.adapter.IconPreviewAdapter
import com.gg.uma.feature.checkout.adapter.RecommendedProductListener
import com.gg.uma.feature.checkout.adapter.SNSPreviewAdapter
import com.gg.uma.feature.checkout.compose.orderconfirmation.OrderConfirmDetailsComponent
import com.gg.uma.feature.checkout.compose.orderconfirmation.OrderConfirmationUiModel
import com.gg.uma.feature.checkout.compose.orderconfirmation.OrderDetailsData
import com.gg.uma.feature.checkout.compose.orderconfirmation.SNSOrderConfirmationData
import com.gg.uma.feature.checkout.compose.summary.SummaryComponentListener
import com.gg.uma.util.DeepLinkMap
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.databinding.FragmentOrderConfirmationLayoutBinding
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.RoktHelper
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.Locale

class NewOrderConfirmationFragment : BaseFragment(),
    EstimatedTotalAdapter.Listener,
    BottomSheetPageAction,
    ICartItems,
    OnClick<BaseUiModel>,
    SummaryComponentListener {

    private lateinit var mainActivityViewModel: MainActivityViewModel

    /**
     * Stays enabled for the whole view lifetime, so system back always goes through
     * handleCloseAction instead of the default pop.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleCloseAction()
        }
    }
    private val productsListener = RecommendedProductListener()
    var isFromOrderDetailsDeeplink: Boolean = false

    /**
     * mainActivityViewModel must be assigned before this runs, or reading the lateinit property
     * throws. Call it only once the view exists, since the back callback is tied to
     * viewLifecycleOwner and is removed when the view is destroyed.
     */
    fun initViews(binding: FragmentOrderConfirmationLayoutBinding) {
        binding.viewModel = viewModel
        binding.mainViewModel = mainActivityViewModel
        binding.listener = productsListener
        // Each list gets its own adapter instance, because one adapter cannot be attached to more
        // than one RecyclerView.
        binding.rvEbtTransactionDetailsList.adapter =
            EstimatedTotalAdapter(this@NewOrderConfirmationFragment, version = EstimatedTotalAdapter.Version.V2)
        binding.layoutOrderSummaryNew.estimatedTotalList.adapter =
            EstimatedTotalAdapter(this@NewOrderConfirmationFragment, version = EstimatedTotalAdapter.Version.V2)
        binding.layoutOrderSummaryNew.newPaymentsList.adapter =
            EstimatedTotalAdapter(this@NewOrderConfirmationFragment, version = EstimatedTotalAdapter.Version.V2)
        binding.rvMarketplaceInstructions.adapter = DugInstructionsAdapter()
        // The cast below always succeeds because the adapter was assigned on this line.
        binding.CartItemsDeliveryAndMarketPlace.rvCartPreviewIcons.adapter = IconPreviewAdapter()
        (binding.CartItemsDeliveryAndMarketPlace.rvCartPreviewIcons.adapter as IconPreviewAdapter).shouldBeDoubleSpaced(
            true
        )
        binding.layoutManageSnsV2.rvCartPreviewIcons2.adapter = SNSPreviewAdapter()

        //Add Callbacks
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        binding.ivCloseButton.setOnClickListener {
            handleCloseAction()
        }
        binding.btnContinueShopping.setOnClickListener {
            // The action is reported before either navigation branch, so it is sent whichever way
            // the user leaves.
            val hashMap = getMkpTrackActionData()
            AnalyticsReporter.reportAction(
                AnalyticsAction.UMA_MKP_ORDER_CONFIRMATION_CONTINUE,
                hashMap
            )
            // When opened from the order details deep link, continue shopping acts like back and
            // returns to the caller instead of jumping home.
            if (isFromOrderDetailsDeeplink)
                onBackPressedCallback.handleOnBackPressed()
            else navigateToHome()
        }
        binding.tvMarketplaceOrderOperation.setOnClickListener {
            editButtonAction()
        }

        binding.layoutDoorDashBanner.buttonOrder.setOnClickListener {
            // A missing response or order sends an empty store id rather than null, so the map
            // never holds a null value for that key.
            DeepLinkMap.deepLinkNavigation(
                "aemlandingpage",
                view,
                this@NewOrderConfirmationFragment,
                null,
                mapOf(
                    "selectedStoreId" to (viewModel.mPlaceOrderResponse?.order?.storeId ?: ""),
                    "productModel" to viewModel.getAemUiModelForDoorDashPage(),
                    "aem_landing_door_dash" to true
                )
            )
        }

        observeSHNutritionResponse()

        // Compose order confirmation details section
        if (viewModel.isOrderConfirmationROKTPlacementEnabled) {
            // The compose section is only filled when the ROKT placement flag is on; otherwise
            // this view gets no content. Values are read from viewModel whenever the composition
            // runs.
            binding.orderConfirmationTitleSectionComposeView.setContent {
                // Only the first character is uppercased, in the default locale; for example
                // "jane" becomes "Jane", and the rest of the name is kept as is.
                val thanksText = getString(
                    R.string.thanks_and_confirmation_email,
                    viewModel.customerFirstName.replaceFirstChar { it.uppercase(Locale.getDefault()) },
                    viewModel.customerEmail
                )
                // Text lines are joined with a single space; for example "Delivery" and "Tue
                // 2-4pm" give "Delivery Tue 2-4pm".
                val orderConfirmationUiModel = OrderConfirmationUiModel(
                    orderConfirmationMessage = viewModel.getNewOrderConfirmationMessage(),
                    serviceInfoLine = "${viewModel.serviceInfo} ${viewModel.getOrderSlotDateTimeText()}",
                    addressLine = "${viewModel.getAddressLinePrefix()} ${viewModel.newOrderAddress}",
                    thanksText = thanksText,
                    flashBagIconVisibility = viewModel.flashRedesignVisibility(),
                    flashIconContentDescription = viewModel.flashIconContentDescription(),
                    dugPickupInstructionList = viewModel.getDugPickupInstructionList(),
                    pickupInstructionExpandedState = viewModel.pickupInstructionExpandedState,
                    isMTOOrder = viewModel.isMTOOrder(),
                    instructionLabelText = viewModel.instructionLabelText(),
                    dugVisibility = viewModel.getDugVisibility(),
                    dugStepProgressDrawable1 = viewModel.drawable1stStepProgressBar(),
                    dugStepProgressDrawable2 = viewModel.drawable2ndStepProgressBar(),
                    dugStepProgressDrawable3 = viewModel.drawable3rdStepProgressBar(),
                    dugStepProgressDrawable4 = viewModel.drawable4thStepProgressBar()
                )
                // roktAttrs passes null through unchanged, and otherwise toMap hands the component
                // a read-only copy. Ads are requested for marketplace seller or wine orders.
                // Restricted items are flagged for removal only when the order is a wine order and
                // also has restricted items.
                val orderDetailsData = OrderDetailsData(
                    orderNumber = viewModel.getOrderNumber(),
                    isBannerOrder = viewModel.isBannerOrder(),
                    sellerLogoUrl = viewModel.getSellerLogoUrl(),
                    cartPreviewUrlSet = viewModel.cartItemsImageUrlList,
                    cartItemAccessibilityInfo = viewModel.getCartItemAccessibilityInfo(),
                    differenceText = viewModel.differenceText,
                    orderConfirmationCutOffString = viewModel.getOrderConfirmationCutOffString(),
                    editOrderButtonText = viewModel.getEditOrderButtonText(),
                    onDetailsClick = ::onDetailsClick,
                    createEstimatedTotal = viewModel.createEstimatedTotal(),
                    totalItemQuantity = viewModel.totalItemQuantity,
                    summarySectionCollapsed = viewModel.summarySectionCollapsed,
                    onSummaryCollapseToggle = ::onSummaryCollapseToggle,
                    summarySectionCollapsedState = viewModel.summarySectionCollapsedState,
                    orderTotalSummarySectionAnnouncementState = viewModel.orderTotalSummarySectionAnnouncementState,
                    estimatedTotalList = viewModel.getEstimatedTotalList(),
                    totalSavingsFormatted = viewModel.totalSavingsFormatted,
                    shContent = viewModel.shContent,
                    onShContentClick = ::onShContentClick,
                    summaryComponentListener = this@NewOrderConfirmationFragment,
                    orderPaymentDetails = viewModel.getOrderPaymentDetails(),
                    ebtTransactionDetailsList = viewModel.getEbtTransactionDetailsList(),
                    roktAttrs = viewModel.roktAttrs?.toMap(),
                    shouldShowRoktAds = RoktHelper.shouldShowRoktAds(viewModel.isMarketplaceSellerOrder || viewModel.isWineOrder),
                    removeRestrictedItemsFromOrder = viewModel.hasRestrictedItems && viewModel.isWineOrder,
                    snsData = SNSOrderConfirmationData(
                        snsSubscriptionCountWithMessage = viewModel.snsSubscriptionCountWithMessage,
                        cartSnsSubItemImageUrlSetV2 = viewModel.cartSnsSubItemImageUrlSetV2,
                        snsDifferenceText = viewModel.snsDifferenceText,
                        snsScheduleDayAndTimeSlot = viewModel.snsScheduleDayAndTimeSlot,
                        snsRecurringMessage = viewModel.snsRecurringMessage,
                        isCreditCardUsed = viewModel.isCreditCardUsed,
                        onSnsClick = ::onSnsClick
                    ),
                    isFlashOrder = viewModel.isFlashOrder(),
                    isMTOOrder = viewModel.isMTOOrder()
                )
                // collectAsState makes the component recompose whenever the ADA flow emits a new
                // value.
                OrderConfirmDetailsComponent(
                    orderConfirmationUiModel = orderConfirmationUiModel,
                    orderDetailsData = orderDetailsData,
                    isADAEnabled = viewModel.isADAEnabledState.collectAsState(),
                    onAdaClick = ::onAdaClick,
                    onEditSubstitution = ::onEditSubstitution
                )
            }
        }
    }

}
