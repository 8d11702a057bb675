package com.gg.uma.feature.productdetail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.util.OfferUtils
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpGuaranteedFreshUiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MTOCakeProductDetailsViewModel(
    val productListRepository: ProductListRepository
) : BaseViewModel(), OnClick<Any> {

    private var isArtworkEnabled: Boolean = false

    private val mtoProductDetailsV2LiveData: MutableLiveData<DataWrapper<ProductDetailResponseV2>>? =
        MutableLiveData()

    var isStripsEnabled: Boolean = false
    var customCakeDecopacId: String? = null

    fun syncCheckedState(
        previousSelectionList: List<BaseUiModel>,
        newSelectionList: List<BaseUiModel>
    ): List<BaseUiModel> {

        // quick lookup of old state by MODIFIER id
        val oldMods = previousSelectionList
            .filterIsInstance<MTOModifiersUiModel>()
            .associateBy { it.id }

        // Carries checked state from the previous list into the new one, matching modifiers by id
        // and options by upcId. Non-modifier items, and modifiers with no old counterpart, pass
        // through unchanged.
        return newSelectionList.map { newItem ->

            if (newItem !is MTOModifiersUiModel) return@map newItem

            // Options are grouped by upcId, so duplicate UPCs collapse to one flag that is true if
            // any copy was checked. For example, [A unchecked, A checked] gives A -> true.
            val oldMod = oldMods[newItem.id] ?: return@map newItem

            // build upcId -> isChecked map from OLD modifier snapshot
            val oldCheckedByUpc: Map<String, Boolean>? =
                oldMod.options
                    ?.filterIsInstance<MTOOptionsUiModel>()
                    ?.groupBy { it.upcId }
                    ?.mapValues { (_, group) ->
                        group.any { it.isChecked }
                    }
            val oldCheckedByUpcSafe = oldCheckedByUpc ?: emptyMap()

            // parent options (top-level)
            val newOptions = newItem.options?.map { newOpt ->
                if (newOpt !is MTOOptionsUiModel) return@map newOpt

                // Null means the UPC was not in the old snapshot, so the new option keeps its own
                // isChecked.
                val checkedFromOld = oldCheckedByUpcSafe[newOpt.upcId]

                // Build updated parent option - always updates checked state
                var updatedOption = newOpt.copy(
                    isChecked = checkedFromOld ?: newOpt.isChecked
                )

                // Check controlType from OLD option (source of truth)
                val oldSelectionType = oldMod.options
                    ?.filterIsInstance<MTOOptionsUiModel>()
                    ?.firstOrNull { it.upcId == newOpt.upcId }
                    ?.controlType

                // Nested customization choices are restored only for these two control types, and
                // the type is read from the old option. Any other type keeps the nested checked
                // states that arrived in the new list.
                if (oldSelectionType == "color-chips" ||
                    oldSelectionType == "image-radio-list"
                ) {
                    // restore nested customizationOptions if present
                    val oldOpt = oldMod.options
                        ?.filterIsInstance<MTOOptionsUiModel>()
                        ?.firstOrNull { it.upcId == newOpt.upcId }

                    val oldNestedByUpcSafe =
                        (oldOpt?.customizationOptions
                            ?.filterIsInstance<MTOOptionsUiModel>()
                            ?.groupBy { it.upcId }
                            ?.mapValues { (_, group) -> group.any { it.isChecked } }
                            ?: emptyMap())

                    // Nested options missing from the old option keep their incoming state, the
                    // same rule as for top-level options.
                    val updatedNested =
                        newOpt.customizationOptions?.map { newChild ->
                            if (newChild !is MTOOptionsUiModel) return@map newChild

                            val checkedNested = oldNestedByUpcSafe[newChild.upcId]

                            newChild.copy(
                                isChecked = checkedNested ?: newChild.isChecked
                            )
                        }?.let { ArrayList(it) }

                    updatedOption = updatedOption.copy(
                        customizationOptions = updatedNested
                    )
                }

                updatedOption
            }?.let { ArrayList(it) }

            newItem.copy(options = newOptions)
        }
    }

    fun fetchArtwork() {
        if (isArtworkEnabled) {
            viewModelScope.launch(Dispatchers.IO) {
                // The first argument is the inverse of isStripsEnabled. A result is posted only
                // when data is non-null, so a failed fetch leaves the last artwork in place.
                productListRepository.fetchArtwork(!isStripsEnabled, customCakeDecopacId)
                    .let { it.data?.let { it1 -> _artWorkLiveData.postValue(it1) } }
            }
        }
    }

    fun getGuaranteedFreshVerbiageData(departmentId: String): PdpGuaranteedFreshUiData? {

        val freshnessModel = aemSupportPreferences.freshnessGuarantee

        // Department guarantee
        if (freshnessModel?.departmentIdForFreshness?.contains(departmentId) == true) {

            val desc = aemSupportPreferences.freshnessGuarantee
                ?.pdpTagDescription.orEmpty()

            return PdpGuaranteedFreshUiData(
                departmentId = departmentId,
                pdpTagDescription = desc
            )
        }

        // Quality guarantee
        if (aemSupportPreferences.freshnessGuarantee?.departmentIdForQualityFreshness?.contains(departmentId) == true) {

            val desc = aemSupportPreferences.freshnessGuarantee
                ?.pdpQualityTagDescription.orEmpty()

            // The quality description goes into the same pdpTagDescription field.
            return PdpGuaranteedFreshUiData(
                departmentId = departmentId,
                pdpTagDescription = desc
            )
        }

        // Null when the department is in neither list.
        return null
    }

    // ---------------------------------------
    // Combined Offers (UPC + DEPT -> OfferObject)
    // ---------------------------------------
    fun getCombinedUpcAndDepartmentOffers(): List<OfferObject> {

        val upcOffers = OfferUtils.getOfferObjectFromCompanionOffer(
            getUpcOfferDataWithoutSnSOffers()
        )

        val departmentOffers = OfferUtils.getOfferObjectFromCompanionOffer(
            getDepartmentOfferDataWithoutSnSOffers()
        )

        // Combine both lists
        val combinedList = ArrayList<OfferObject>().apply {
            // UPC offers come before department offers, and duplicates are not removed.
            addAll(upcOffers)
            addAll(departmentOffers)
        }

        return combinedList
    }

    fun getUpcOfferDataWithoutSnSOffers(): List<CompanionOffer>? {
        // Get upc of the first doc from the MTO response
        val response =
            mtoProductDetailsV2LiveData?.value?.data?.catalog?.response ?: return null
        // Only the first doc's UPC is used. Null here means there is no response or UPC, while an
        // empty list means every offer was filtered out.
        val upc = response.docs?.firstOrNull()?.upc ?: return null
        // Find offers data for the UPC
        val offersForUpc = response.offersData?.upcs
            ?.filterKeys { it == upc }
            ?.values
            ?.firstOrNull()
        return offersForUpc?.offers?.values?.filter { isValidOffer(it) }
    }

    private fun isValidOffer(offer: CompanionOffer): Boolean {
        // Drops offers on the "EC" delivery channel and those OfferUtils.shouldSkipOffer flags.
        return offer.deliveryChannel != "EC" &&
                !OfferUtils.shouldSkipOffer(
                    offer.isDisplayable,
                    offer.ecomDescription
                )
    }
}
