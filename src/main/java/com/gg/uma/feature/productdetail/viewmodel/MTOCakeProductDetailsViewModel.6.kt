package com.gg.uma.feature.productdetail.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.mylist.model.MyListSyncSelectedModifierItemResponse
import com.gg.uma.feature.productdetail.model.MTOStickyAddCtaState
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.productdetail.uimodel.CustomizedMTOPDPDataMapper
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.productdetail.uimodel.ProductDetailPreferenceUiModel
import com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel
import com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Badge
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.OptionsItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpGuaranteedFreshUiData
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MTOCakeProductDetailsViewModel : BaseViewModel(), OnClick<Any> {

    companion object {
        private const val MTO_MODIFIER_MAX_WEIGHT_DEFAULT = 0.25f
    }

    private var badgeList: List<Badge>? = null
    private var descData: String? = null
    var incrementWeight = 0f
    var isArtworkEnabled = false
    var isCustomizable = false
    var isEditorRequired = false
    var isFromBIACustomization: Boolean = false
    var isFromCartPage: Boolean = false
    var isImageUploadEnabled = false
    var isStripsEnabled = false
    var mMyListSelectedModifier: List<MyListSyncSelectedModifierItemResponse>? = null
    var maxWeight = 0f
    var minWeight = 0f
    private var pdpGuaranteedFreshUiData: PdpGuaranteedFreshUiData? = null
    var serviceDeptNum: String? = ""
    var cartEntryId: Int? = null

    val pdpDataList: SnapshotStateList<BaseUiModel> = mutableStateListOf()

    val mtoStickyAddCtaState = MutableStateFlow(MTOStickyAddCtaState())
    var mCartOptUpcList: ArrayList<OptionsItem>? = null
    var productModel: ProductModel? = null
    var aisleLocation: String = ""

    fun mapProductDetailsV2ResponseOnUi(
        productDetailResponseV2: ProductDetailResponseV2,
        isClearSelection: Boolean
    ) {

        // Without a catalog response nothing is launched and the list stays as it was.
        val response = productDetailResponseV2.catalog?.response ?: return
        val productItem = response.docs?.firstOrNull()

        viewModelScope.launch(Dispatchers.IO) {
            mCartOptUpcList = updateCartUpcList()
            setLayoutVisibility(false)

            aisleLocation = productItem?.aisleLocation ?: ""
            serviceDeptNum = productItem?.serviceDeptNum ?: ""
            setDepartmentName(
                StoreDetailsHelper.getSelectedStoreDepartmentName(
                    productItem?.serviceDeptNum
                )
            )
            incrementWeight = productItem?.incrementWeight?.toFloat() ?: 0f
            // Min and max weight both fall back to the same 0.25 default when the item omits them.
            maxWeight =
                (productItem?.maxWeight?.toFloat() ?: MTO_MODIFIER_MAX_WEIGHT_DEFAULT)
            minWeight =
                (productItem?.minWeight?.toFloat() ?: MTO_MODIFIER_MAX_WEIGHT_DEFAULT)
            isImageUploadEnabled = productItem?.isImageUploadEnabled ?: false
            dynamicEffects = productItem?.dynamicEffects
            isEditorRequired = productItem?.isEditorRequired ?: false
            isArtworkEnabled = productItem?.isArtworkEnabled ?: false
            isStripsEnabled = productItem?.isStripsEnabled ?: false
            setCustomCakeDecopacId(productItem?.decopacId ?: "")
            setCustomCakeProduct(productItem?.isCustomCake ?: false)
            // With no first doc, productModel is null and the whole list-building block is
            // skipped, but warnings are still appended and the list still posted.
            productModel = if (productItem != null) {
                ProductModel.parseProduct(productDetailResponseV2 as BaseProduct)
            } else {
                null
            }

            // get entry id from cart
            cartEntryId?.let { productModel?.entryId = it }

            val customizable = productModel?.isCustomizable
            // Case-insensitive match on the string flag; a null or missing value gives false.
            isCustomizable = customizable.equals("true", true)

             val productId = productItem?.id ?: ""
             val productUpc = productItem?.upc
             // Ratings are requested only when a UPC exists; the id may be an empty string.
             if (productUpc != null) {
                 val context = Settings.GetSingltone().appContext
                 val bannerId = context.getString(R.string.banner_id)
                 fetchProductRatingDetails(productId, productUpc, bannerId)
             }

            productModel?.let { productModel ->

                if (isClearSelection) {

                    initPreferences()
                    pdpDataList.clear()
                    pdpDataList.add(
                        ProductDetailUiModel(
                            productModel,
                            productItem?.cfTitle.orEmpty(),
                            productItem?.isWrapperProduct ?: false,
                            productDetailResponseV2.images?.items
                        )
                    )
                }

                descData = productItem?.cfTitle

                pdpGuaranteedFreshUiData = getGuaranteedFreshVerbiageData(productItem?.idOfDepartment ?: "")
                badgeList = productItem?.badges

                if (!UtilFeatureFlagRetriever.isEcomPDPMigrationEnabled()) {
                    fetchOffersSuspend()
                } else {
                    DealsUtils.prepareOffersDataForDB(response.offersData)
                    integrateOfferFromDatabase()
                }

                if (isCustomizable) {
                    val modeCheckCondition =
                        unavailabilityMessage.isNotEmpty() && unavailabilityMessage != Settings.GetSingltone().appContext.getString(
                            R.string.add_to_cart
                        )

                    // The out-of-stock flag is refreshed outside modify mode, or when the
                    // unavailability text is something other than the add-to-cart label.
                    if (!isInModifyMode() || modeCheckCondition) {
                        mtoStickyAddCtaState.update {
                            it.copy(
                                anyRequiredCustomizationOutOfStock = isAnyRequiredCustomizationOutOfStock(
                                    productItem?.modifiers
                                )
                            )
                        }
                    }

                    // Treated as a cart deep link only when nothing has been selected yet in this
                    // screen.
                    val isCartDeepLink: Boolean = isFromCartPage && mSelectedItemHashMap.isEmpty()

                    val isMyListFlow = fromShoppingList && mSelectedItemHashMap.isEmpty()

                    val sortedModifiers =
                        productItem?.modifiers?.sortedBy { it.sequence }

                    val customizedMTOData = CustomizedMTOPDPDataMapper().getCustomizedMTOPDPUiData(
                        modifiers = sortedModifiers,
                        width = 1,
                        cartModifiers = mCartOptUpcList,
                        myListModifiers = mMyListSelectedModifier,
                        isFromCart = isCartDeepLink || (!mCartOptUpcList.isNullOrEmpty()),
                        isFromMyList = isMyListFlow,
                        isFromBIACustomization = isFromBIACustomization,
                        isWrapperProduct = productItem?.isWrapperProduct ?: false
                    )

                    // Keep the selection: drop the modifier cards up to and including the key ingredient section
                    val filteredModifierData = if (!isClearSelection) {
                        // Finds the first "image-radio-card" modifier (the key ingredient). With 6
                        // cards and the key ingredient at index 2, only indices 3 to 5 are
                        // re-added.
                        val keyIngredientIndex = customizedMTOData.indexOfFirst {
                            it is MTOModifiersUiModel && it.controlType == "image-radio-card"
                        }
                        // If no key ingredient exists, or it is the last card, the full list is
                        // kept rather than an empty one.
                        if (keyIngredientIndex != -1 && keyIngredientIndex + 1 < customizedMTOData.size) {
                            customizedMTOData.subList(keyIngredientIndex + 1, customizedMTOData.size)
                        } else {
                            customizedMTOData
                        }
                    } else {
                        updateSelectedItemHashMap(customizedMTOData, 1)
                        if (isCartDeepLink) {
                            val keyIngredientModifier = customizedMTOData
                                .filterIsInstance<MTOModifiersUiModel>()
                                .firstOrNull { it.controlType == "image-radio-card" }
                            val defaultChecked = keyIngredientModifier?.options
                                ?.filterIsInstance<MTOOptionsUiModel>()
                                ?.firstOrNull {
                                    // Only a checked, non-default key ingredient option loads its
                                    // dependent modifiers; a default one needs no refetch.
                                    it.isChecked && !it.default
                                }

                            defaultChecked?.let {
                                fetchUpdatedCustomModifiers(it)
                            }
                        }

                        customizedMTOData
                    }

                    // The merged list is built while the previous customization entries are still
                    // in pdpDataList, so syncCheckedState can carry their checked state over; the
                    // old entries are removed only after this.
                    val pdpData = syncCheckedState(pdpDataList, filteredModifierData)


                    if (!isClearSelection) {
                        // Keeps the first two entries and drops everything after them, so
                        // pdpDataList must already hold at least two items when a selection is
                        // kept.
                        pdpDataList.subList(2, pdpDataList.size)
                            .clear() // remove old customization data except edit product data
                    }
                    pdpDataList.addAll(pdpData)

                    updateAdditionalCharges(isUnitUpdate = true)

                    // Calories are recalculated only for wrapper products that arrive with
                    // preselected modifiers from cart, my list or BIA customization.
                    if ((productItem?.isWrapperProduct == true) && (isCartDeepLink || isMyListFlow || isFromBIACustomization)) {
                        updateCaloriesForCartOrMyListOrBIAProduct(pdpData)
                    }
                    // Add UserPreferences at last time
                    pdpDataList.add(ProductDetailPreferenceUiModel())
                }

                // Together with the branch above, the preference card is appended exactly once,
                // after any customization entries.
                if (!isCustomizable) {
                    // Add UserPreferences at last time
                    pdpDataList.add(ProductDetailPreferenceUiModel())
                }

            }

            setStoreHoursState()

            val warningModel =
                ProductDetailWarningUiModel(productItem?.productDetail?.details)

            // The warning card is added only when it has warning or disclaimer text.
            if (warningModel.warningsDesc.isNotEmpty() || warningModel.disclaimerDesc.isNotEmpty()) {
                pdpDataList.add(warningModel)
            }

            setWalledGardenSnapEligible(productItem?.snapEligible ?: false)

            // postValue is used because this runs on Dispatchers.IO, not the main thread.
            _pdpLiveData.postValue(
                RecyclerDataWrapper(
                    pdpDataList
                )
            )

            // Fetch artwork config after all UI updates are done
            fetchArtwork()
        }
    }

}
