package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.menu.ui.ProjectMenuFragment
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.ratingbar.PDSRatingBar
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.BaseVariantDataChildList
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import compose.PDSGlobal

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {
    private var baseVariantList: ArrayList<BaseVariantDataChildList>? = null
    private var binding: FragmentProductDetailsLayoutBinding? = null
    private var isFromShoppingList = false
    private var isPdpAPISCompleted = 0
    private var isProp65Clicked = false
    private var mPdpApiIsSuccess = false
    lateinit var viewModel: ProductDetailsViewModel
    /**
     * This is null until the first product detail response has been handled.
     */
    private var isFreshnessGuaranteeEnabled: Boolean? = null

    override fun <T> viewAllProducts(clickType: ClickType, dataModel: T) {
        when (clickType) {
            ClickType.VIEW_ALL_PRODUCTS -> viewAllRelatedProducts()
            // For this click type, dataModel must be a MealsRecipeUiModel; any other type throws
            // ClassCastException here.
            ClickType.MEALS_CAROUSEL_CLICK ->
                navigateToProjectMenu("mealsSdk/shop/${(dataModel as MealsRecipeUiModel).variantId}?backTo=Product Page&from=:pdp")

            else -> {}
        }
    }

    private fun navigateToProjectMenu(pushSection: String) {
        val projectMenuFragment =
            ProjectMenuFragment(pushSection)
        (Settings.GetSingltone().uiContext as? MainActivity)?.supportFragmentManager?.beginTransaction()
            ?.add(
                R.id.fragment_container,
                projectMenuFragment,
                "projectMenuFragment"
            )?.addToBackStack("projectMenuFragment")?.commit()
    }

    //Clear Back stack for base variant PDP
    fun clearBackStackForBaseVariantPDP() {
        if (isBaseVariantTestEnabled() && productModelFromObject?.isToShowBaseVariantPDP == true) {
            val fragmentManager = activity.supportFragmentManager
            // The size check guarantees index 1 exists before it is read; with zero or one entry
            // nothing is popped.
            if (fragmentManager.backStackEntryCount > 1) {
                val backEntry = fragmentManager.getBackStackEntryAt(1)
                // Flags 0 is not inclusive, so every entry above the second one is popped and the
                // first two entries stay.
                fragmentManager.popBackStack(backEntry.id, 0)
            }
        }
    }

    // Redirect to Dietary Claim Page in a Web view controller
    internal fun navigateToDietaryClaimPage() {
        val regEx =
            Settings.GetSingltone().appContext.getString(R.string.dietary_claims_url)
        // The dietary claims resource is a format string whose placeholder is filled with the
        // banner host name.
        val url = String.format(regEx, Settings.GetSingltone().getAppBanner().hostName)
        val staticWebViewFragment = StaticWebViewFragment()
        val bundle = Bundle()
        bundle.putString("URL", url)
        bundle.putString("TITLE", getString(R.string.dietary_claims_str))
        staticWebViewFragment.arguments = bundle
        requireActivity().supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            staticWebViewFragment,
            tag
        ).addToBackStack(tag).commit()
    }

    /**
     * Shows the rating bar next to a link to the reviews
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun RatingBarWrapper(rating: Double) {
        val getReviewsRatingStr = String.format(
            getString(R.string.pdp_rating_bar_content_description),
            viewModel.productAvgRating
        )
        Row(
            modifier = Modifier.focusable(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100)
        ) {
            // clearAndSetSemantics replaces the star bar's own semantics with one combined
            // description, so the stars are announced as a single item.
            Box(
                modifier = Modifier.clearAndSetSemantics {
                    contentDescription = getReviewsRatingStr
                }, contentAlignment = Alignment.TopStart
            ) {
                PDSRatingBar(
                    modifier = Modifier,
                    rating = rating,
                    rateCount = viewModel.productAvgRating,
                    textSize = TextToken.Size.Small,
                    fullStarDrawable = R.drawable.star_reviews_filled_16,
                    halfStarDrawable = R.drawable.star_reviews_half_16,
                    emptyStarDrawable = R.drawable.star_reviews_outlined_16,
                )
            }
            // The reviews link sits outside the cleared Box and stays separately focusable.
            PDSLink(
                modifier = Modifier.focusable(),
                text = pluralStringResource(
                    R.plurals.rating_bar_total_reviews,
                    count = viewModel.productReviewCount,
                    viewModel.productReviewCount
                ),
                color = LinkToken.Color.NeutralMedium,
                size = LinkToken.Size.Small,
                textAlign = TextAlign.Center
            ) {
                reviewClicked()
            }
        }
    }

    /**
     * Handles the product detail API response
     */
    private fun <T> handleProductDetailApiResponse(dataWrapper: DataWrapper<T>) {
        Utils.dismissAlertDialog()
        // This counts handled responses, both successes and failures.
        isPdpAPISCompleted++
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            handleProductDetailApiOnSuccess()
        } else {
            val errorCode: String = dataWrapper.errorCode
            handleProductDetailApiFailure(errorCode, dataWrapper.message)
        }

        setScheduleAndSaveLayoutVisibility(false)
        // This runs after both success and failure, so the freshness flag is set on every
        // response.
        isFreshnessGuaranteeEnabled =
            viewModel.isValidDeptForFreshnessGuarantee(mainActivityViewModel.isEnableFreshnessGuaranteeShaws())
        setGuaranteedFreshnessVisibility()
        trackState()

        // Ending the progress dialog is posted to run after the current message. If binding is
        // already null, it is never ended here.
        binding?.mainLayout?.postDelayed({
            endProgressDialog()
        }, 1)
    }

    /**
     * In case of success shows the data
     */
    private fun handleProductDetailApiOnSuccess() {
        viewModel.syncProduct()
        viewModel.notifyVariables()
        // The product model is re-parsed when none is selected, when opened from a shopping list,
        // or when the loaded bpnId differs from the current id. Otherwise the existing model is
        // kept.
        if (mainActivityViewModel.selectedProductModel == null || isFromShoppingList || viewModel.product?.bpnId != productModelFromObject?.id) {
            setProductModelFromObject(
                ProductModel.parse(
                    viewModel.product, false,
                    viewModel.wineWalledGardenProgram
                )
            )
        }

        loadStickyCTA()
        mPdpApiIsSuccess = true
        viewModel.setLayoutVisibility(true)

        // The title is set only while this screen is showing, either as the current fragment or,
        // when there is none, as the displayed UMA fragment. This keeps another screen's title
        // from being overwritten.
        if (com.gg.uma.api.util.Utils.getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment ||
            (com.gg.uma.api.util.Utils.getCurrentFragment(activity as BaseActivity) == null && com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(
                activity as BaseActivity
            ) is ProductDetailsFragment)
        ) {
            setTitlePage(viewModel.title, viewModel.subTitle)
        }
        setIngredientsAndDetailSection()
        initiateCarousels()
        setProductTextSize()
        // A Prop 65 click made before the data arrived is replayed here, once the content exists.
        if (isProp65Clicked) {
            prop65Clicked()
        }
        viewModel.triggerRelevanceApiCallonPdp()

        changeStatusBarColorForPDP()
        addProductInRecentlyViewDB()
        getScheduleAndSaveLayoutVisibility()
        fetchGoogleAds()
        shouldDisplayBaseVariantInPDP()
        if (viewModel.isPDPHorizontalVideoEnabled()) {
            ABTestingHelper.performAdobeTargetNotification(listOf(ABTestingHelper.PrefetchLocation.PREFETCH_HORIZONTAL_VIDEO.campaignId))
        }
        if (mainActivityViewModel.isHorizontalVideoMBoxEnabled()) {
            viewModel.fetchSpotlightHorizontalVideo()
        }
    }

    private fun shouldDisplayBaseVariantInPDP() {
        // The two checks above are true only when productModelFromObject is non-null, so the !!
        // below cannot throw.
        if ((productModelFromObject?.isToShowBaseVariantPDP == true ||
                    productModelFromObject?.isBaseVariantLinkClicked == true) &&
            ProductCardItemWrapper.isBaseVariantFFEnabled(productModelFromObject!!) &&
            mainActivityViewModel.isBaseVariantExpBEnabled() == true
        ) {
            baseVariantList = viewModel.getVariantListForPdp(viewModel.product.productId)
            // The variants are shown only when the view model returned a list.
            baseVariantList?.let { showProductBaseVariants(it) }
        }
    }

}
