package com.gg.uma.feature.productdetail.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.productdetail.ui.AddToListState
import com.gg.uma.feature.productdetail.uimodel.CustomizedMTOPDPDataMapper
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt

class MTOCakeProductDetailsViewModel(
    private val cartRepository: CartRepository
) : BaseViewModel(), OnClick<Any> {


    var productModel: ProductModel? = null
    private var departmentName: String? = null
    private var additionalCharges: Double = 0.0
    private val pdpDataList: SnapshotStateList<BaseUiModel> = mutableStateListOf()
    private val radioButtonsStateFlow = mutableMapOf<String, MutableStateFlow<MTOOptionsUiModel>>()
    private val checkboxStateFlow = mutableMapOf<String, MutableStateFlow<MTOOptionsUiModel>>()
    private val addToListStateFlow = MutableStateFlow(AddToListState())
    private var mSelectedItemHashMap: MutableMap<Int, ArrayList<BaseUiModel>> = HashMap()

    private var isFromBIACustomization: Boolean = false
    private var isFromCartPage: Boolean = false
    private var fromShoppingList: Boolean = false

    fun canAddToCart(): Boolean = cartRepository.canAddToCart()

    fun updateOptionData(
        option: MTOOptionsUiModel, caloriesFactor: Double, priceFactor: Double
    ): Boolean {
        var hasUpdates = false

        // Recalculates only when the option has a positive base value and its own caloriesFactor
        // is still 0.0. Otherwise the shown text is left as it is.
        if (option.itemBaseCalories > 0 && option.caloriesFactor == 0.0) {
            val newCalories =
                String.format(
                    BannerUtils.getString(R.string.mto_basic_calories),
                    (option.itemBaseCalories * caloriesFactor).roundToInt().toString()
                )

            option.baseCalories = newCalories
            hasUpdates = true
        }

        if (option.itemBasePrice > 0 && option.priceFactor == 0.0) {
            val newPrice = (option.itemBasePrice * priceFactor).toString()
            if (option.isChecked) {
                // The old basePrice is taken out before the new one goes in, so this must run
                // before basePrice is overwritten below. Example: charges 5.0, basePrice "2.0",
                // itemBasePrice 2.0, priceFactor 1.5 gives newPrice "3.0", and charges go 5.0 →
                // 3.0 → 6.0.
                setAdditionalCharges(additionalCharges - option.basePrice.toDouble())
                setAdditionalCharges(additionalCharges + newPrice.toDouble())
            }

            option.price = CustomizedMTOPDPDataMapper().formatPrice(newPrice)
            option.basePrice = newPrice
            hasUpdates = true
        }

        if (hasUpdates) {
            // If parentPositon is out of range or does not point at an MTOModifiersUiModel, the
            // option is still changed but no state flow is updated.
            val modifiers = pdpDataList.getOrNull(option.parentPositon) as? MTOModifiersUiModel
            var modifierControlType = modifiers?.controlType
            // Any control type other than "radio" is looked up in the checkbox map. An upcId with
            // no flow is skipped.
            modifierControlType?.let { controlType ->
                if (controlType == "radio") {
                    var result = radioButtonsStateFlow[option.upcId]
                    result?.update {
                        it.copy(baseCalories = option.baseCalories, price = option.price)
                    }
                } else {
                    var result = checkboxStateFlow[option.upcId]
                    result?.update {
                        it.copy(baseCalories = option.baseCalories, price = option.price)
                    }
                }
            }
        }

        return hasUpdates
    }

    fun setStoreHoursState() {
        val dayOfWeek = StoreDetailsHelper.getDayOfWeek(StoreDetailsHelper.storeDeptDetail?.dayOfWeek)
        val storeHours = StoreDetailsHelper.mtoOpenHourIntervalFromStartToEnd(dayOfWeek)
        // This can only be true while the MTO service is available at the department.
        val outOfStock =
            StoreDetailsHelper.isMtoServiceAtDeptAvailable && (isAnyRequiredOptionsIsOutOfStock() || productModel?.isItemOutOfStock == true)
        // Order of precedence: known store hours, then the in-store preference, then out of stock,
        // then in stock.
        if (storeHours.isNotNullOrEmpty()) {
            setStoreHoursState(
                Pair(
                    Settings.GetSingltone().appContext.getString(
                        if (isDeliOpen()) R.string.mto_deli_open else R.string.mto_deli_hours,
                        storeHours ?: ""
                    ), if (isDeliOpen()) TextToken.Color.Positive else TextToken.Color.NeutralMedium
                )
            )
        } else {
            //in store option
            if (Utils.isInStoreDeliveryPreferenceSelected()) {
                setStoreHoursState(
                    Pair(
                        productModel?.departmentName
                            ?: Settings.GetSingltone().appContext.getString(R.string.deli_header),
                        TextToken.Color.Positive
                    )
                )
            }
            //out of stock
            else if (outOfStock) {
                setStoreHoursState(
                    Pair(
                        Settings.GetSingltone()
                            .getAppContext().getString(R.string.out_of_stock_product),
                        TextToken.Color.Error
                    )
                )
            }
            //fallback, in stock
            else {
                setStoreHoursState(
                    Pair(
                        Settings.GetSingltone()
                            .getAppContext().getString(R.string.in_stock),
                        TextToken.Color.Positive
                    )
                )
            }
        }
    }

    private fun notifyProperties(vararg args: Int) {
        args.forEach { notifyPropertyChanged(it) }
    }

    override fun onClick(pos: Int, tag: String) {
        when (tag) {
            "ADD_TO_LIST" -> {
                // Toggles the entry: an item already on the list is removed, otherwise it is
                // added.
                if (addToListStateFlow.value.addedToList) {
                    deleteFromProductList()
                } else {
                    addToProductList()
                }
            }

            "MTO_ONBOARD_BACK" -> {
                // Both onboarding actions mark the user as not first-time before they navigate.
                UserPreferences(Settings.GetSingltone().appContext).setNotFirstTimeMTOUser(true)
                screenNavigationLiveData.postValue(
                    ScreenNavigation(
                        R.id.action_global_homeFragment,
                    )
                )
            }

            "MTO_SHOP_DELI" -> {
                UserPreferences(Settings.GetSingltone().appContext).setNotFirstTimeMTOUser(true)
                screenNavigationLiveData.postValue(
                    ScreenNavigation(
                        R.id.action_mtoOnboardingFragment_to_mtoLandingFragment,
                        null
                    )
                )
            }
        }
    }

    fun updateSelectedItemHashMap(modifierList: List<BaseUiModel>, parentPosition: Int) {
        // Charges are rebuilt from zero over the whole modifierList. The selected-item map is not
        // cleared, so keys from earlier calls persist.
        setAdditionalCharges(0.0)
        modifierList.forEachIndexed { index, _ ->
            val options = modifierList[index] as? MTOModifiersUiModel
            // Reflects the branch taken for the last option of this modifier
            var isSelectedItems = false
            // A fresh list is made for each modifier. The map stores this same instance, so
            // options added later in the loop also show up in the stored entry.
            var modifierOptionsList = ArrayList<BaseUiModel>()
            options?.options?.forEach { baseUi ->
                val mtoOptionsUiModel = baseUi as MTOOptionsUiModel
                val controlType = options.controlType
                val shouldCheckboxBeUpdated = controlType == "checkbox" &&
                        checkOptionIsCheckedAndInStock(mtoOptionsUiModel)
                // A default, in-stock radio option counts as selected only on a fresh PDP entry.
                // It does not count when the user comes from the cart, a shopping list or BIA
                // customization.
                val shouldEnableFirstRadioButtonWhenAddedFromPDP =
                    controlType == "radio" && !isFromCartPage && !fromShoppingList && !isFromBIACustomization && mtoOptionsUiModel.default && !mtoOptionsUiModel.isOutOfStock
                val shouldRadioButtonBeUpdated = controlType == "radio" &&
                        checkOptionIsCheckedAndInStock(mtoOptionsUiModel)
                val shouldEnableRadioCardWhenAddedFromPDP =
                    controlType == "image-radio-card" && checkOptionIsCheckedAndInStock(
                        mtoOptionsUiModel
                    )
                val shouldEnableRadioListWhenAddedFromPDP =
                    controlType == "image-radio-list" && checkOptionIsCheckedAndInStock(
                        mtoOptionsUiModel
                    )
                if (listOf(
                        "border-color-chip",
                        "frosting-color-chip",
                        "message-color-chip",
                        "piped-color-chip"
                    ).contains(controlType)
                ) {
                    isSelectedItems = false
                    // For text-box chips, a child counts when it has a name, whether or not it is
                    // checked. For other chips, only checked children count. A non-numeric
                    // basePrice adds 0.0.
                    if (mtoOptionsUiModel.controlType == "text-box") {
                        mtoOptionsUiModel.customizationOptions?.filterIsInstance<MTOOptionsUiModel>()
                            ?.forEach { item ->
                                if (item.name.isNotNullOrEmpty()) {
                                    setAdditionalCharges(additionalCharges + (item.basePrice.toDoubleOrNull()
                                        ?: 0.0))
                                    modifierOptionsList.add(item)
                                }
                            }
                    } else {
                        mtoOptionsUiModel.customizationOptions?.filterIsInstance<MTOOptionsUiModel>()
                            ?.filter { it.isChecked }?.forEach { item ->
                                setAdditionalCharges(additionalCharges + (item.basePrice.toDoubleOrNull()
                                    ?: 0.0))
                                modifierOptionsList.add(item)
                            }
                    }
                    // Example: parentPosition 3 with modifier index 2 gives key 5.
                    val key = index + parentPosition

                    if (modifierOptionsList.isNotEmpty()) {
                        // Chip modifiers overwrite any earlier entry for their key.
                        mSelectedItemHashMap[key] = modifierOptionsList
                    }
                } else {
                    isSelectedItems = true
                    if (shouldCheckboxBeUpdated || shouldEnableFirstRadioButtonWhenAddedFromPDP || shouldRadioButtonBeUpdated || shouldEnableRadioCardWhenAddedFromPDP || shouldEnableRadioListWhenAddedFromPDP) {
                        setAdditionalCharges(additionalCharges + mtoOptionsUiModel.basePrice.toDouble())
                        modifierOptionsList.add(mtoOptionsUiModel)
                    }
                }
            }
            if (isSelectedItems) {
                val key = index + parentPosition
                // Non-chip modifiers keep an existing entry for the key and never replace it.
                if (!mSelectedItemHashMap.containsKey(key)) {
                    if (modifierOptionsList.isNotEmpty()) {
                        mSelectedItemHashMap[key] = modifierOptionsList
                    }
                }
            }
        }
    }

    /**
     * Out-of-stock options never count as selected, even when checked.
     */
    private fun checkOptionIsCheckedAndInStock(mtoOptionsUiModel: MTOOptionsUiModel): Boolean =
        (mtoOptionsUiModel.isChecked && !mtoOptionsUiModel.isOutOfStock)

}
