package com.dornerel.mcommerce.android.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.BaseVariantDataChildList
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol, ProductListResultsListener {

    private var binding: FragmentProductDetailsLayoutBinding? = null
    private val MAX_BASE_VARIANT_ROW_COUNT: Int

    /**
     * Stops at the first matching position; an empty list gives false.
     */
    fun isCarouselUiModelExistInList(carouselUiModelList: List<CarouselUiModel<*>>, carouselPosition: Int): Boolean {
        carouselUiModelList.forEach {
            if (it.carouselPosition == carouselPosition) {
                return true
            }
        }
        return false
    }

    internal fun setScrollToMealRecipe(value : Boolean) {
        viewModel?.setScrollToMealsRecipe(value)
    }


    private fun trackUAEAddToCart(response: DataWrapper<out Any>) {
        val cartResponse = response.data as? MarketplaceCart
        // Matching ignores case, but the result is always the lowercase literal. The quantity
        // actions are recognised only while the one-tag V2 flag is on. Anything unmatched tracks
        // as an empty action name.
        val actionName = run {
            if (viewModel.getProduct().actionName.equals("cart_add", ignoreCase = true)) {
                "cart_add"
            } else if (UtilFeatureFlagRetriever.isCartAbandonedOneTagV2Enabled() && viewModel.getProduct().actionName.equals("add_quantity", ignoreCase = true)) {
                "add_quantity"
            } else if (UtilFeatureFlagRetriever.isCartAbandonedOneTagV2Enabled() && viewModel.getProduct().actionName.equals("remove_quantity", ignoreCase = true)) {
                "remove_quantity"
            } else if (viewModel.getProduct().actionName.equals("remove_cart", ignoreCase = true)) {
                "remove_cart"
            }
            else {
                ""
            }
        }
        // The two clearAttributionToken calls take opposite flags, so exactly one of them gets
        // true per event. For "cart_add" it is the call after tracking, otherwise the call before
        // it.
        ServerSideTrackingHelper.clearAttributionToken("cart_add" != actionName)
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForAddOrRemoveToCartEvent(
                productModelFromObject, cartResponse?.marketPlaceCart?: arrayListOf(), actionName, AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", ""), true))
        ServerSideTrackingHelper.clearAttributionToken("cart_add" == actionName)
    }

    override fun continueBtnClick() {
        walledGardenAddToCartBottomSheet.dismiss()
    }

    override fun navigateToNextScreen() {
        // Dismisses the sheet before leaving for the cart.
        walledGardenAddToCartBottomSheet.dismiss()
        (requireActivity() as MainActivity).navigateCartFragment(null)
    }

    private fun showProductBaseVariants(productVariantList: ArrayList<BaseVariantDataChildList>?) {
        if (productVariantList == null) return
        // A variant with neither name nor size cannot be shown as a chip
        val isEmptyName =  productVariantList.find { it?.name.isNullOrEmpty()  && it?.size.isNullOrEmpty() } != null
        // Returns before any visibility change, so the group keeps whatever state it had.
        if (binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup == null) return
        // One variant with neither name nor size hides the whole chip group, not just that chip.
        if (!productVariantList.isNullOrEmpty() && !isEmptyName) {
            // Clears chips left by an earlier call before new ones are built.
            binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.removeAllViews()
            binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.createChip(
                productVariantList, MAX_BASE_VARIANT_ROW_COUNT, viewModel.productPrice, viewModel.displayUnitTypeMeasure)
            binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.setSelectionRequired(true)
            binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.setOverallCheckedListener { productUPCChipList,baseVariant, isChecked ->
                if (isChecked) {
                   val model = ProductModel()
                    model.id = baseVariant.bpnId
                    model.upc = baseVariant.upc
                    model.description = productModelFromObject.description
                    model.isToShowBaseVariantPDP = true
                    model.isPdpBaseVariantClick = true
                    val mainActivityViewModel = mainActivityViewModel
                    mainActivityViewModel?.openProductDetails(model, 0)
                    productUPCChipList.contentDescription = ""
                }
            }
            binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.visibility = View.VISIBLE
        }
        else {
            binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.visibility = View.GONE
        }

    }

    private fun adjustCarouselPadding() {
        val marginSp = 8
        // Scaled by screen density and truncated, e.g. 8 at density 2.625 gives 21px.
        val marginPx = (marginSp * Settings.GetSingltone().appContext.resources.displayMetrics.density).toInt()

        val layoutParams = binding?.viewSaperatorCarousel?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, marginPx, 0, 0)
    }

    private fun scrollToMealsCarousal() {
        binding?.apply {
            var indexOfMealsRecipeCarosal = carouselView.list.indexOfFirst { it.id == "CAROUSEL_MEALS_RECIPES" }
            // indexOfFirst gives -1 when no meals carousel exists, which equals NO_POSITION.
            if(indexOfMealsRecipeCarosal != RecyclerView.NO_POSITION) {
                val viewAtPositionIfExists = carouselView.findViewHolderForLayoutPosition(indexOfMealsRecipeCarosal)?.itemView
                // Scrolls only if that item already has a laid-out view holder; otherwise nothing
                // happens.
                if(viewAtPositionIfExists != null) {
                    rootScrollLayout?.requestChildFocus(carouselView, viewAtPositionIfExists)
                }
            }
        }
    }

    private fun setProductTextSize() {
        binding?.productDetailHeaderRedesign?.priceUnitField?.setOriginalPriceTextSize(42)
    }
}
