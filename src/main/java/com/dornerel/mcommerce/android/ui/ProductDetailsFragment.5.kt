package com.dornerel.mcommerce.android.ui

import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.compose.ui.text.style.TextAlign
import androidx.core.view.isVisible
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.extension.removeSpecialCharacters
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.seeall.ui.SeeAllDialogFragment
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.gg.uma.util.DeepLinkMap
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SnsUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol, ProductListResultsListener {

    private var binding: FragmentProductDetailsLayoutBinding? = null
    internal var isChecked: Boolean = false
    private var isPlusStepperClick: Boolean = false
    internal var maintainCheckBoxState: Boolean = false
    private var showSnsToastMessage: Boolean = false
    private var frequency : String? = ""

    private  fun callOnWeightUpdate(
        productWeight: Float
    ) {
        // The tracking tag is set before the update so errors raised during it carry this screen's
        // name.
        Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
        viewModel.updateProductWeight(productWeight)

        // Copies the updated price only in order-edit mode and only when the view model's product
        // is the one passed to the listener below.
        if (UtilFeatureFlagRetriever.isOrderAmendsPhaseOneEnabled() && mainActivityViewModel.isInEditMode() && viewModel.product.bpnId == productModelFromObject.id) {
            productModelFromObject.price = viewModel.product.price
        }

        listener.onWeightUpdate(
            null,
            listOf(productModelFromObject),
            productModelFromObject,
            0,
            productWeight,
            0
        )
    }



    /**
     * isPlusStepperClick records the direction before any cart call runs. Weighted steppers go
     * through the weight update; others copy the clicked quantity into qtyState first.
     */
    internal fun handleDedounceAction(onClickAction: OnClickRequestModel<ProductModel>) {
        when (onClickAction.clickType) {
            ClickType.ADD_TO_CART -> {
                isPlusStepperClick = true
                productModelFromObject.qtyState = onClickAction.quantity
                addItemToCart(null, null)
            }

            ClickType.MINUS -> {
                isPlusStepperClick = false
                if (onClickAction.pdsStepperType == PDSStepperType.WEIGHTED) {
                    callOnWeightUpdate(onClickAction.weight.toFloat())

                } else {
                    productModelFromObject.qtyState = onClickAction.quantity
                    onMinusButtonClick()
                }
            }

            ClickType.PLUS -> {
                isPlusStepperClick = true
                if (onClickAction.pdsStepperType == PDSStepperType.WEIGHTED) {
                    // Only the plus path copies selectedWeightState from the clicked model.
                    productModelFromObject.selectedWeightState = onClickAction.productModel.selectedWeightState
                    callOnWeightUpdate(onClickAction.weight.toFloat())
                } else {
                    productModelFromObject.qtyState = onClickAction.quantity
                    onPlusButtonClick()
                }
            }

            ClickType.ADD_TO_LIST -> {
                // A null isAddedToProductList counts as not added.
                if (onClickAction.isAddedToProductList?.value == true){
                    handleToggleClick(null, true)
                }else{
                    handleToggleClick(null, false)
                }
            }

            else -> {}
        }
    }

    private fun googleAdsResponseObserver() {
        // listening on response from view model
        viewModel.googleAdResponseReceived.observe(
            viewLifecycleOwner,
        ) { adResult ->
            adResult?.let { ad ->
                ad.recordImpression()

                // handle ad data, show it in UI
                displayGoogleAd(
                    AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                        ad,
                        AEMZoneUiModel(
                            carouselItems = emptyList(),
                            googleAdPosition = Settings.GetSingltone().appContext.getString(R.string.apptopb1),
                        ),
                    ),
                )
            }
        }
    }

    private fun formatStringForGAMAdUnitID(input: String?): String? {
        // A null input returns null without running any of the steps.
        return input?.removeSpecialCharacters()?.replaceMultipleWhiteSpaces()?.lowercase()
    }

    private fun displayGoogleAd(aemZoneUiModel: AEMZoneUiModel){
        binding?.apply {
            cvUltraSkinnyBannerGoogle.setContent {
                GoogleAdContent(aemZoneUiModel = aemZoneUiModel, this@ProductDetailsFragment)
            }
            // The banner is made visible only after its content is set.
            cvUltraSkinnyBannerGoogle.isVisible = true
        }
    }

    /**
     * Empty or null text sets nothing and returns null. For "Shop Now" the nav value is
     * "cta:pdp-page|linkclick|Shop Now".
     */
    internal fun setAnalyticsDataForNextScreenLoad(ctaText: String?) =
        ctaText?.takeIf { it.isNotEmpty() }?.let { it ->
            AdobeAnalytics.setDeeplinkAnalyticsMap(
                hashMapOf("sf.nav" to  String.format("cta:pdp-page|linkclick|%s", it), "sf.mediaplacement" to "ultra-skinny-banner#sponsored#r01#s01")
            )
        }

    internal fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel) {
        // For "appscreen" links the query of ctaLink names the target; otherwise ctaLinkType is
        // used directly. A null result becomes "" and goes to the deep link branch.
        val ctaValueType: String = (if (dataModel.ctaLinkType?.equals("appscreen", true) == true) dataModel.ctaLink?.query else dataModel.ctaLinkType) ?: ""
        // These two values must match exactly, while "couponevent" is compared case-insensitively.
        if(ctaValueType == "landing-page" || ctaValueType == "aemlandingpage"){
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.fragment_container, AemLandingPageFragment().apply {
                    arguments = Bundle()
                    arguments?.putParcelable("aem_landing_page_data", dataModel)
                }, "productdetail")
                addToBackStack("productdetail")
                commit()
            }
        }
        else if(ctaValueType.lowercase() == "couponevent") {
            val seeAllDialog = SeeAllDialogFragment()
            val args = Bundle()
            args.putString("data_model", dataModel.ctaLink?.query ?: "")
            args.putString("tab_name", "uma_add_all_coupons")
            seeAllDialog.arguments = args
            seeAllDialog.show(childFragmentManager, "SeeAllDialogFragment")
        } else {
            val fragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity)
            // Only switches screens when another fragment is showing, so an open details screen
            // isn't reset.
            if (fragment !is ProductDetailsFragment) {
                mainActivityViewModel.hideIsmDialogScreen()
                activity?.handleScreenChange(fragment)
            }
           DeepLinkMap.deepLinkNavigation(
                ctaValueType,
               view,
                this,
               com.gg.uma.api.util.Utils.getCurrentFragment(R.id.fragment_uma_container, activity as MainActivity)  as? DashBoardFragment,
                mapOf(
                    "selectedStoreId" to  UserPreferences(context).storeId,
                    "actionID" to R.id.navigate_using_deeplink_map,
                    "productModel" to dataModel,
                    "aemZoneAnalyticsValue" to dataModel.aemZoneAnalytics
                ),
                parentFragmentManager)
        }
        }

    private fun setLayoutForSnsIntegratedCnC(binding: FragmentProductDetailsLayoutBinding?) {

        if (mainActivityViewModel.isSnsPDSIntegrationEnabled()) {
            setPDSCheckBox()
        }
        // isSnsSub has three states. True restores the saved frequency, false forces the box
        // unchecked, and null keeps the current checked state only during a PDP remove-from-cart
        // or when maintainCheckBoxState is set.
        if (viewModel.snsSubForProductFromCart?.isSnsSub == true) {
            showSnsToastMessage = false
            // unit holds the lowercased display label and value keeps the raw unit. For count 3
            // and unit "Week" this gives unit "3 weeks" and value "Week". Count 1 leaves the unit
            // as is.
            mainActivityViewModel._saveScheduleSelectedFrequencyValue.value = viewModel.snsSubForProductFromCart?.snsFrequency?.run {
                var tempFrequency = this.unit
                // Plural label such as "2 weeks" unless the count is exactly one
                if (this.count != 1) {
                    tempFrequency = "${this.count} ${tempFrequency}s"
                }
                SnsFrequency(
                    count = this.count,
                    unit = tempFrequency?.lowercase(),
                    value = this.unit
                )
            }
            updateSnsCheckBoxStatus()
            // The reset happens on the true and false paths but not on the null path, so a held
            // state lasts until the cart reports a subscription status.
            maintainCheckBoxState = false
        } else if (viewModel.snsSubForProductFromCart?.isSnsSub == false) {
            showSnsToastMessage = false
            checkedStateAsPerPDSFlag = false
            checkForSaveAndScheduledProduct(checkedStateAsPerPDSFlag)
            maintainCheckBoxState = false
        } else if (viewModel.snsSubForProductFromCart?.isSnsSub == null) {
            if (viewModel.isRemoveCartItemCallFromPDP || maintainCheckBoxState) {
                checkForSaveAndScheduledProduct(checkedStateAsPerPDSFlag)

            } else {
                checkedStateAsPerPDSFlag = false
                checkForSaveAndScheduledProduct(checkedStateAsPerPDSFlag)
            }
        }

        // When binding is null only the state above is updated and no views are touched.
        if (binding != null) {
            binding.scheduleAndSaveCtsView.tvCheckboxDescription?.text = viewModel.saveAndSchedulePDPDescriptionDetail
                .padEnd(viewModel.saveAndSchedulePDPDescriptionDetail.length.plus(2))  // Padding end text for extra spacing

            if (mainActivityViewModel.isSnsPDSIntegrationEnabled()) {
                setPDSLinkSnsInfo()
            } else {
                binding.scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.text = viewModel.saveAndSchedulePDPDescriptionCTAText
                binding.scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.paintFlags =
                    binding.scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                binding.scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.setOnClickListener {
                    navigateToSnsInfoBottomSheet()
                }
            }
            binding.scheduleAndSaveCtsView.tvCheckboxRepeatDelivery.paintFlags =
                binding.scheduleAndSaveCtsView.tvCheckboxRepeatDelivery.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // This reads checkedStateAsPerPDSFlag as set by the branches above, so it has to stay
            // after them.
            setFrequencyLayoutVisibility(checkedStateAsPerPDSFlag)

            // checkbox listener
            binding.scheduleAndSaveCtsView.cbScheduleAndSubscribe.setOnCheckedChangeListener { _, isChecked ->
                if (!binding.scheduleAndSaveCtsView.cbScheduleAndSubscribe.isPressed) {
                    // Programmatic setChecked calls also fire this listener; this return lets only
                    // a real press update isChecked and the frequency layout.
                    return@setOnCheckedChangeListener
                }
                this.isChecked = isChecked
                handleSetFrequencyLayout()
            }

            // Lets links inside the description text respond to taps.
            binding.scheduleAndSaveCtsView.tvCheckboxDescription?.movementMethod = LinkMovementMethod.getInstance()

            SnsUtils.setPdsText(
                binding.scheduleAndSaveCtsView.tvCheckboxDescriptionPds,
                viewModel.saveAndSchedulePDPDescriptionDetail.padEnd(viewModel.saveAndSchedulePDPDescriptionDetail.length.plus(2))
                    ?: "", size = TextToken.Size.Small, TextToken.Weight.Regular, R.integer.lines_count_2,
                textAlign = TextAlign.Start, contentDescription = viewModel.saveAndSchedulePDPDescriptionDetail.padEnd(viewModel.saveAndSchedulePDPDescriptionDetail.length.plus(2))
                    ?: "", TextToken.Color.NeutralHigh
            )
        }
    }


}
