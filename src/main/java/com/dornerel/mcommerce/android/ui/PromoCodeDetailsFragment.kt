/*
 * Shows the products that qualify for one promo code, on top of the shared product-list base, with
 * a data-bound header row describing the promo. The promo arrives in the fragment arguments and is
 * copied into the view model in postInit. The header's binder reads it back from the view model
 * only when the row is bound, not when the header model is built. When the view-all feature flag
 * is on, preInit also observes the main activity's refresh trigger. Each event then passes through
 * emitProductListToBeRefreshed, which may widen the id set, and notifyProductItemHasUpdated, which
 * replaces matching entries in the view model's state list.
 */
package com.dornerel.mcommerce.android.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.PromoDetailsHeaderWithSortAndFilterBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductModelForView
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.repository.PromoRepository
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.squareup.picasso.Picasso

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Build this fragment with newInstance so the PROMO_CODE argument is set; the public no-arg
 * constructor is kept for the system to recreate it.
 */
class PromoCodeDetailsFragment constructor() :
    BaseProductListFragment<PromoCodeDetailsViewModel>() {

    /**
     * PROMO_CODE is the argument key that newInstance writes and postInit reads, so the two must
     * stay in step.
     */
    companion object {
        private const val PROMO_CODE = "PROMO_CODE"
        @JvmStatic
        fun newInstance(promoCode: PromoCode): PromoCodeDetailsFragment {
            val fragment = PromoCodeDetailsFragment()
            val args = Bundle()
            // Without this argument postInit sets promoCode to null; the header then binds only
            // the view model and fills none of the promo fields.
            args.putParcelable(PROMO_CODE, promoCode)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reads through the view model, so it stays null until postInit has copied the argument in.
     */
    val promoCode: PromoCode?
        get() = mViewModel.promoCode

    /**
     * -1 is outside every valid array index, so no entry of the sort array is given as the
     * starting position.
     */
    override fun setInitSortOptionPosition() = -1

    override fun setTitle(): String {
        return getString(R.string.eligible_products)
    }

    override fun trackState() {
        AnalyticsReporter.trackState(AnalyticsScreen.PROMO_QUALIFYING_PRODUCTS, null)
    }

    override fun startRecording() {
        AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.PROMO_QUALIFYING_PRODUCTS)
    }

    override fun stopRecording() {
        AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.PROMO_QUALIFYING_PRODUCTS)
    }

    /**
     * The header model is injected first. Refresh events are observed only when the flag is on;
     * otherwise this screen ignores them.
     */
    override fun preInit() {
        mViewModel.injectHeader(getHeaderModel())
        if (UtilFeatureFlagRetriever.isViewAllScreenUpdatesEnabled()) {
            observeProductListToBeRefresh()
        }
    }

    override fun setViewModel(): PromoCodeDetailsViewModel {
        return ViewModelProviders.of(this, PromoCodeDetailsViewModel.Factory(PromoRepository())).get(
            PromoCodeDetailsViewModel::class.java
        )
    }

    override fun setItemLayout(): Int {
        return R.layout.pl_aisles_item_layout_tom
    }

    override fun getProductAdapter() =
        ProductAdapter(activity.viewModel, activity.getProductListener(), true)

    override fun postInit() {
        mViewModel.promoCode = arguments?.getParcelable(PROMO_CODE)
    }

    override fun setHeaderListLayout(): Int {
        return R.layout.promo_details_header_with_sort_and_filter
    }

    override fun getHeaderModel(): ProductModel {
        val productModel = ProductModel()
        productModel.itemType = 5
        val productModelForView = ProductModelForView()
        productModelForView.layoutRes = setHeaderListLayout()
        // The cast holds only while layoutRes above is the promo header layout; changing
        // setHeaderListLayout breaks it at bind time.
        productModelForView.binder = { dataBinding ->
            promoDetailsToUI(dataBinding as PromoDetailsHeaderWithSortAndFilterBinding)
        }
        productModel.productModelForView = productModelForView
        return productModel
    }

    override fun setSortOptions() = R.array.sort_values_for_deals

    private fun promoDetailsToUI(binding: PromoDetailsHeaderWithSortAndFilterBinding) {
        // The view model is bound before the null check, so the binding gets it even when no promo
        // is set.
        binding.viewModel = mViewModel as PromoCodeDetailsViewModel
        (mViewModel as PromoCodeDetailsViewModel).promoCode?.apply {
            // The placeholder is stretched to the screen width and the promo image height, while a
            // failed load shows the unscaled placeholder.
            Picasso.get()
                .load(imageLink)
                .placeholder(getResizedPlaceHolderDrawable(binding))
                .error(R.drawable.placeholder)
                .into(binding.promoImageView)
            binding.titleTextView.text = Utils.removeHTMLTag(title)
            // When the code is null or empty, codeTextView is left as it was rather than cleared.
            if (!promoCode.isNullOrEmpty()) {
                binding.codeTextView.text =
                    binding.root.context.getString(R.string.promo_code, promoCode)
            }
            binding.dealDetailTextView.apply {
                text = offerDescription
            }
            binding.dealDescriptionTextView.text = Utils.removeHTMLTag(subTitle)
            // This runs on every bind, so the expanded or collapsed state is announced to
            // accessibility services each time the header binds.
            if ((mViewModel as PromoCodeDetailsViewModel).expandDealsDetailsText) {
                binding.dealDetailContainer.apply {
                    contentDescription = "View Details Expanded"
                    announceForAccessibility("View Details Expanded")
                }
            } else {
                binding.dealDetailContainer.apply {
                    contentDescription = "View Details Collapsed"
                    announceForAccessibility("View Details Collapsed")
                }
            }
            // Forces the pending data-binding updates to run now instead of on the next frame.
            binding.executePendingBindings()
        }
    }

    private fun getResizedPlaceHolderDrawable(binding: ViewDataBinding): Drawable {
        val res = binding.root.resources
        // Requires the placeholder resource to be a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        val bitmapDrawable = res.getDrawable(R.drawable.placeholder) as BitmapDrawable
        // A new screen-wide bitmap is built on each call, and false turns off bilinear filtering.
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmapDrawable.bitmap, res.displayMetrics.widthPixels,
            res.getDimensionPixelSize(R.dimen.promo_code_image_height), false
        )
        return BitmapDrawable(res, scaledBitmap)
    }

    private fun observeProductListToBeRefresh() {
        mainActivityViewModel?.run {
            triggerProductListToBeRefresh?.observe(viewLifecycleOwner) { updateProductListState ->
                when (updateProductListState) {
                    is UpdateProductListState.Success -> {
                        // A Success with a null or empty id list triggers nothing.
                        if (!updateProductListState.productIdList.isNullOrEmpty()) {
                            emitProductListToBeRefreshed(updateProductListState.productIdList)
                        }
                    }
                    is UpdateProductListState.Failure -> {
                        val failedProductId = updateProductListState.productModel.id
                        // If the failed model has a null id, this passes an empty list, and only
                        // the offers path below can add ids to it.
                        emitProductListToBeRefreshed(listOfNotNull(failedProductId))
                    }
                }
            }
        }
    }

    private fun emitProductListToBeRefreshed(idList: List<String>?) {
        var refreshIdList = idList
        val vm = mViewModel
        mainActivityViewModel?.run {
            // With refreshListWithOffers on, the set becomes every displayed item that has offers
            // and a nonzero price, plus any displayed item whose id was passed in. Example: A has
            // offers at 2.5, B has none at 3.0, C has offers at 0.0, and the ids passed in are
            // [C]; the result is [A, C]. Ids passed in that are not displayed are dropped.
            if (this.refreshListWithOffers) {
                val displayingLiveList: MutableList<ProductModel?> =
                    vm._similarProductStateList.toMutableList()
                refreshIdList =
                    displayingLiveList.filter { it!!.offers.isNotEmpty() && it.price != 0.0 || refreshIdList?.contains(it.id) == true }
                        .mapNotNull { it!!.id }.toMutableList()
            }
            refreshIdList?.let { notifyProductItemHasUpdated(it) }
        }
    }

    private fun notifyProductItemHasUpdated(refreshIdList: List<String>) {
        // The update runs on the IO dispatcher, in a new scope that is not tied to this fragment.
        CoroutineScope(Dispatchers.IO).launch {
            (mViewModel as PromoCodeDetailsViewModel).run {
                // The call is skipped when there are no ids to refresh or no displayed products.
                if (refreshIdList.isNotEmpty() && _similarProductStateList.isNotEmpty()) {
                    _similarProductStateList.refreshHorizontalProductListState(
                        refreshIdList,
                        true
                    ) { updateProductModelIndex, updatedProductModel ->
                        run {
                            // An index of -1 means no displayed item matched. A match is replaced
                            // with the product after updateMyListSyncData, and no replacement is
                            // made when the main activity view model is null.
                            if (updateProductModelIndex != -1) {
                                mainActivityViewModel?.let { mainActivityViewModel ->
                                    _similarProductStateList[updateProductModelIndex] =
                                        mainActivityViewModel.updateMyListSyncData(updatedProductModel)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
