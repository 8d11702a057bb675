package com.gg.uma.feature.productdetail.viewmodel

import android.view.View
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.customcake.model.EstimatedPriceRequest
import com.gg.uma.feature.customcake.model.SelectedModifier
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.productdetail.model.DynamicEffectsItem
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.reviews.repository.ReviewsRepository
import com.gg.uma.feature.reviews.repository.ReviewsRepositoryImpl
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MTOCakeProductDetailsViewModel(
    private val reviewsRepository: ReviewsRepository,
    val productListRepository: ProductListRepository,
    private val cartRepository: CartRepository,
    private val offerRepository: OfferRepository,
    private val myListSyncProductRepository: MyListSyncProductRepositoryImpl
) : BaseViewModel(), OnClick<Any> {

    private val _isDisableColors = MutableStateFlow(false)
    private val _isShowShimmer = MutableStateFlow(false)
    /**
     * Snapshot state list, so Compose observes item replacements.
     */
    private val pdpDataList: SnapshotStateList<BaseUiModel> = mutableStateListOf()
    /**
     * Cleared and rebuilt on every applyDynamicEffect call.
     */
    private var mSelectedItemHashMap: MutableMap<Int, ArrayList<BaseUiModel>> = HashMap()
    private var dynamicEffects: ArrayList<DynamicEffectsItem>? = null
    private var productModel: ProductModel? = null

    fun updateAdditionalCharges(
        previousSelectedOption: MTOOptionsUiModel?,
        selectedOption: MTOOptionsUiModel?,
        isBaseOptionUpdated: Boolean
    ) {
        // Dynamic effects are applied on every call, even when no price request follows.
        applyDynamicEffect(selectedOption)

        // Check if any of the options has a positive charge or the base option was updated
        if (
            hasPositivePrice(previousSelectedOption)
            || hasPositivePrice(selectedOption)
            || isBaseOptionUpdated
        ) {
            // No estimate is requested while the product or its id is null.
            productModel?.id?.let { id ->
                val request = EstimatedPriceRequest(
                    upc = id,
                    basePrice = "0.0",
                    quantity = 1,
                    customizations = getSelectedPriceModifiers()
                )

                // Network call runs off the main thread. A non-success status or null data leaves
                // the current additional charges unchanged.
                viewModelScope.launch(Dispatchers.IO) {
                    val res = productListRepository.fetchEstimatedPrice(request)
                    if (res.status == Status.SUCCESS) {
                        res.data?.let { setAdditionalCharges(it.estimatedPrice.toDouble()) }
                    }
                }
            }
        }
    }

    fun applyDynamicEffect(selectedOption: MTOOptionsUiModel? = null) {
        // Clear the previous selected items
        mSelectedItemHashMap.clear()
        updateSelectedItemHashMap(pdpDataList, 1)
        val allSelectedOptions = mSelectedItemHashMap.values.flatten()

        for (selectedOption in allSelectedOptions) {
            // Every collected selection is cast to MTOOptionsUiModel, so only that type may be
            // stored in the map.
            val upcId = (selectedOption as MTOOptionsUiModel).upcId
            // Without dynamic effects nothing can be disabled, so every selection is skipped.
            if (dynamicEffects.isNullOrEmpty()) continue
            val shouldDisable = dynamicEffects?.any { it.selectedOptionUpcs == upcId } == true

            if (shouldDisable) {
                // Disable colors based on dynamic effects
                pdpDataList.forEachIndexed { index, item ->
                    val modifier = item as? MTOModifiersUiModel ?: return@forEachIndexed
                    if (modifier.controlType == "piped-color-chip"
                        || modifier.controlType == "border-color-chip"
                        || modifier.controlType == "frosting-color-chip"
                        || modifier.controlType == "frosting-color-chip"
                    ) {
                        val disableColor =
                            modifier.options?.filterIsInstance<MTOOptionsUiModel>()?.any { option ->
                                dynamicEffects?.any { option.name in it.disabledModifiers } == true
                            } == true
                        if (disableColor) {
                            _isDisableColors.value = true
                            pdpDataList[index] = modifier
                        }
                    }
                }
                // Stops at the first selection that triggers an effect, so the re-enable step
                // below is not reached in that case.
                return
            }
        }

        // Enable colors if no conditions match
        if (!Utils.isNull(selectedOption) && selectedOption?.hexColor.isNullOrEmpty()) {
            _isDisableColors.value = false
        }
    }

    fun fetchUpdatedCustomModifiers(selectedOption: MTOOptionsUiModel?) {
        // Only a base option changes the custom modifiers, so only then is the shimmer shown and
        // product details fetched again.
        if (selectedOption?.isBaseOption == true) {
            _isShowShimmer.value = true
            triggerProductDetailV1OrV2ApiCall(productModel?.id, selectedOption.upcId)
        }
    }

    /**
     * Color chip controls contribute their customization options instead of themselves. The result
     * keeps checked entries whose price parses above zero, so "2.50" is kept while "0", "" and
     * non-numeric prices are dropped.
     */
    fun getSelectedPriceModifiers(): ArrayList<SelectedModifier> {
        return pdpDataList
            .filterIsInstance<MTOModifiersUiModel>()
            .flatMap { it.options ?: emptyList() } // Expand top-level options
            .filterIsInstance<MTOOptionsUiModel>()
            .flatMap { modifier ->
                when {
                    // Expand custom modifiers for color chip controls
                    modifier.controlType in listOf(
                        "message-color-chip",
                        "piped-color-chip",
                        "color-chips"
                    ) -> {
                        val customModifiers =
                            modifier.customizationOptions ?: emptyList()
                        customModifiers.filterIsInstance<MTOOptionsUiModel>()
                    }

                    else -> {
                        listOf(modifier) // No custom modifiers, use original
                    }
                }
            }
            .filter { it.isChecked == true && it.basePrice.toDoubleOrNull() ?: 0.0 > 0.0 }
            .map { modifier ->
                SelectedModifier(
                    upc = modifier.upcId,
                    charge = modifier.basePrice
                )
            }
            .toCollection(ArrayList())
    }

    // Index of the first modifier item, or -1 when there is none
    fun getScrollPosition(itemList: List<BaseUiModel>?): Int =
        itemList?.takeIf { it.isNotEmpty() }
            ?.asSequence()
            ?.mapIndexedNotNull { index, item -> index.takeIf { item is MTOModifiersUiModel } }
            ?.firstOrNull()
            ?: -1

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {

    }

    /**
     * Always true.
     */
    @get:Bindable
    val pdpStepperUpdate: Boolean
        get() = true

    companion object

    /**
     * Each repository is created once per factory and shared by every ViewModel this factory
     * creates. modelClass is ignored.
     */
    class Factory : ViewModelProvider.Factory {
        private val reviewsRepository = ReviewsRepositoryImpl()
        private val productListRepository = ProductListRepository()
        private val cartRepository = CartRepository()
        private val offerRepository = OfferRepository()
        private val myListSyncProductRepository = MyListSyncProductRepositoryImpl()

        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MTOCakeProductDetailsViewModel(
                reviewsRepository,
                productListRepository,
                cartRepository,
                offerRepository,
                myListSyncProductRepository
            ) as T
    }
}
