/*
 * Turns the catalog's modifier groups for a made-to-order product into UI models for the product
 * detail page. getCustomizedMTOPDPUiData walks each Modifiers group and asks
 * updateRequiredOptionSelectedCount how many options start selected. It builds the group subheader
 * with updateSubHeader and converts the options through updateOptions, which relies on the cart
 * and My List lookups, isOutOfStock, formatPrice and updateContentDescForOptions. The flags
 * isFromCartPage, isFromMyListPage and isFromBIAModification decide whether the starting selection
 * comes from catalog defaults or from stored selections. Stock is judged against the channel taken
 * from the saved delivery preference.
 */
package com.gg.uma.feature.productdetail.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyListSyncSelectedModifierItemResponse
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ChannelInventory
import com.dornerel.mcommerce.android.model.ChannelType
import com.dornerel.mcommerce.android.model.OptionsItem
import com.dornerel.mcommerce.android.model.catalog.Modifiers
import com.dornerel.mcommerce.android.model.catalog.Options
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Holds no state of its own, but most methods read strings and preferences through the Settings
 * singleton's application context, so that context must exist before any mapping runs.
 */
class CustomizedMTOPDPDataMapper  {
    /**
     * Returns an empty list for a null response. Each group's id is currentParentPosition + index,
     * so with parent 3 the third group gets id 5. The same value is passed to its options as
     * parentPositon, which lets each option point back to its group.
     */
    fun getCustomizedMTOPDPUiData(
        response: List<Modifiers>?,
        currentParentPosition: Int,
        cartOptUpcList: List<OptionsItem>? = null,
        myListSelectedModifier: List<MyListSyncSelectedModifierItemResponse>? = null,
        isFromCartPage: Boolean = false,
        isFromMyListPage: Boolean = false,
        isFromBIAModification: Boolean = false,
        isWrapperProduct : Boolean = false
    ): List<BaseUiModel> {
        val data = response?.let { modifierBean ->
            val result = modifierBean.mapIndexed { index, data ->
                val countOfRequiredOption = updateRequiredOptionSelectedCount(
                    data,
                    isFromCartPage,
                    isFromMyListPage,
                    isFromBIAModification,
                    cartOptUpcList,
                    myListSelectedModifier
                )
                // A group is disabled only when coming from the cart or My List and the stored
                // selections already fill maxSelect. For example, with maxSelect 2 and two stored
                // picks, every unselected option is disabled. Optional groups return -1 from the
                // count, so they do not reach this state for a positive maxSelect.
                val isModifierDisable =
                    (isFromCartPage || isFromMyListPage) && countOfRequiredOption == data.maxSelect
                MTOModifiersUiModel(
                    controlType = data.controlType,
                    displayType = data.displayType,
                    maxSelect = data.maxSelect,
                    minSelect = data.minSelect,
                    name = data.name,
                    sortId = data.sortId,
                    id = currentParentPosition + index,
                    updateSubHeader(data.controlType, data.minSelect, data.maxSelect),
                    options = data.options?.let {
                        updateOptions(
                            it,
                            data.controlType,
                            data.minSelect,
                            data.maxSelect,
                            currentParentPosition + index,
                            isModifierDisable,
                            isFromCartPage,
                            isFromMyListPage,
                            isFromBIAModification,
                            cartOptUpcList,
                            myListSelectedModifier,
                            isWrapperProduct
                        )
                    },
                    mRequiredOptionSelectedCount = countOfRequiredOption
                )
            }.toList()
            // Groups whose options are null or empty are dropped after ids are assigned, so the
            // remaining ids can have gaps.
            val removedUnavailableModifier = result.filter { it.options?.isNotEmpty() == true }
            removedUnavailableModifier
        } ?: emptyList()
        return data

    }

    /**
     * Returns how many options count as already chosen, or -1 when the group has minSelect 0 in a
     * counting branch or when no rule applies. Only one branch runs, chosen by the entry flags and
     * whether the stored lists are empty.
     */
    fun updateRequiredOptionSelectedCount(
        modifiers: Modifiers,
        isFromCartPage: Boolean,
        isFromMyListPage: Boolean,
        isFromBIAModification: Boolean,
        cartOptUpcList: List<OptionsItem>?,
        myListSelectedModifiers: List<MyListSyncSelectedModifierItemResponse>?,

        ): Int {

        var defaultOptionsCount = 0
        var noOfDefaultSelectedBeans = false

        // Only checkbox groups can set the default flag, and only when at least one option is a
        // default that is still in stock.
        if (modifiers.controlType == "checkbox") {
            modifiers.options?.let {
                if (it.filter { options -> options.default && isOutOfStock(options.channelInventory).not() }.isNotEmpty())

                    noOfDefaultSelectedBeans = true
            }
        }
        // This is true only on a fresh product page. From the cart, My List or BIA, the count
        // comes from the stored selections instead of catalog defaults.
        if ((isFromCartPage || isFromMyListPage || isFromBIAModification).not() && noOfDefaultSelectedBeans) {
            modifiers.options?.let {
                it.forEach { options ->
                    if (options.default && isOutOfStock(options.channelInventory).not())
                        defaultOptionsCount++
                }
            }
            return if (modifiers.minSelect > 0) {
                defaultOptionsCount
            } else {
                -1
            }
        } else {
            // For a cart entry with a non-empty cart list, the count is the number of options
            // whose upcId appears in the cart list with isAvailable true.
            if (isFromCartPage && cartOptUpcList.isNullOrEmpty().not()) {
                modifiers.options?.let {
                    defaultOptionsCount =
                        it.count { options ->
                            checkUpcIdIsPresentInCartUpcList(
                                cartOptUpcList,
                                options.upcId
                            )
                        }
                }
                return if (modifiers.minSelect > 0) {
                    defaultOptionsCount
                } else {
                    return -1
                }
            } else if (isFromMyListPage && myListSelectedModifiers.isNullOrEmpty().not()) {
                // For My List, stock is judged by the in-store count only, not by the selected
                // delivery channel.
                modifiers.options?.let {
                    defaultOptionsCount =
                        it.count { options ->
                            val isOutOfStock = options.channelInventory?.instore == 0
                            return@count checkUpcIdIsPresentMyList(
                                myListSelectedModifiers,
                                options.upcId, isOutOfStock
                            )
                        }
                }
                return if (modifiers.minSelect > 0) {
                    defaultOptionsCount
                } else {
                    return -1
                }
            } else {
                // Reached on a fresh page for radio groups, for checkbox groups without an
                // in-stock default, and for a cart or My List entry whose stored list is empty.
                // BIA modification always ends up here.
                modifiers.options?.let {
                    val result = checkRadioControlTypeHasDefault(
                        it, modifiers.controlType,
                        modifiers.minSelect
                    )
                    if (result != null) return result
                }
            }
        }
        return  -1
    }

    /**@usage: Used to check when we navigate from Cart page we are checking this condition if modifier is available in cartUpcList.
    * Used this variable isToCheckForOutOfStock when we are calling for OutOfStock section*/
    fun checkUpcIdIsPresentInCartUpcList(
        cartOptUpcList: List<OptionsItem>?,
        upcId: String,
        isToCheckForOutOfStock: Boolean = false
    ): Boolean {
        // A null list gives false. Normally a match needs the same upcId and isAvailable true;
        // with isToCheckForOutOfStock it needs the same upcId and isAvailable false instead.
        var result = false
        cartOptUpcList?.let {
            result = cartOptUpcList.filter { cartOptionData ->
                if (isToCheckForOutOfStock) cartOptionData.upcId == upcId && cartOptionData.isAvailable.not() else cartOptionData.upcId == upcId && cartOptionData.isAvailable
            }.size > 0
        }
        return result
    }

    /**
     * Returns true when the upcId is in the My List selections and the caller's isOutOfStock is
     * false, so an out-of-stock option never counts even if it is listed.
     */
    fun checkUpcIdIsPresentMyList(
        myListSelectedModifiers: List<MyListSyncSelectedModifierItemResponse>?,
        upcId: String, isOutOfStock: Boolean
    ): Boolean {
        var result = false
        myListSelectedModifiers?.let {
            result = myListSelectedModifiers.filter { myListData ->
                myListData.upcId == upcId && isOutOfStock.not()
            }.size > 0
        }
        return result
    }

    /**
     * For a radio group with at least one in-stock default, returns minSelect. Any other case,
     * including every checkbox group, returns -1.
     */
    fun checkRadioControlTypeHasDefault(
        options: List<Options>,
        controlType: String,
        minSelect: Int
    ): Int? {
        if (controlType == "radio") {
            val noOfDefaultOpt =
                options.filter { option -> option.default && isOutOfStock(option.channelInventory).not() }
            return if (noOfDefaultOpt.isEmpty()) {
                -1
            } else {
                minSelect
            }
        }
        return -1
    }


    /**
     * Order matters: the min 1 and max 1 case is tested first, so a single-choice checkbox also
     * gets the plain select text. A checkbox group with min 0 and max 3 gets the optional text
     * filled with 3. A checkbox with maxSelect 0, or any other control type, gets an empty string.
     */
    fun updateSubHeader(controlType: String, minSelect: Int, maxSelect: Int): String {
        return when {
            minSelect == 1 && maxSelect == 1 -> {
                BannerUtils.getString(R.string.subheading_select_mto, minSelect)
            }

            controlType == "radio" -> {
                val format = Settings.GetSingltone().appContext.resources.getString(
                    R.string.subheading_radio_mto
                )
                String.format(format, minSelect)
            }

            controlType == "checkbox" && minSelect == 0 && maxSelect > 0 -> {
                val format = Settings.GetSingltone().appContext.resources.getString(
                    R.string.subheading_optional_txt
                )
                String.format(format, maxSelect)
            }

            controlType == "checkbox" && minSelect > 0 && maxSelect > 0 -> {
                val format = Settings.GetSingltone().appContext.resources.getString(
                    R.string.subheading_checkbox_mto
                )
                String.format(format, minSelect, maxSelect)
            }

            else -> ""
        }
    }

    /**
     * Options are sorted by sortId before mapping, so currentPosition is the position in sorted
     * order, which the content description reads as "n of size".
     */
    fun updateOptions(
        options: List<Options>,
        controlType: String,
        minSelect: Int,
        maxSelect: Int,
        parentPositon: Int,
        isTodisableView: Boolean,
        isFromCartPage: Boolean,
        isFromMyListPage: Boolean,
        isFromBIAModification: Boolean,
        cartOptUpcList: List<OptionsItem>?,
        myListSelectedModifiers: List<MyListSyncSelectedModifierItemResponse>?,
        isWrapperProduct : Boolean = false
    ): ArrayList<BaseUiModel>? {

        // hasCF is true when any option has a positive calories factor. Options with no factor
        // then get 1.0, and when no option qualifies all get 0.0. For example, factors "2" and
        // null give 2.0 and 1.0, while null and null give 0.0 twice. priceFactor follows the same
        // rule through hasPF.
        val hasCF =
            options.filter { it.caloriesFactor.isNullOrEmpty().not() && it.caloriesFactor?.toDouble()!! > 0 }.size > 0
        val hasPF = options.filter { !it.priceFactor.isNullOrEmpty() && it.priceFactor?.toDouble()!! > 0  }.size > 0

        val data = options.sortedBy { it.sortId }
            .mapIndexed { currentPosition, option ->
                val isOptionPresentInCartUpcList = isFromCartPage && checkUpcIdIsPresentInCartUpcList(
                    cartOptUpcList,
                    option.upcId
                )
                // Despite its name, this is true when the option is among the My List selections
                // and its in-store count is not zero.
                val isStockAvailable = if (isFromMyListPage) {
                    val isOutOfStock = option.channelInventory?.instore == 0
                    checkUpcIdIsPresentMyList(
                        myListSelectedModifiers,
                        option.upcId, isOutOfStock
                    )
                } else false
                val isOptionsPresentInBIAData =
                    isFromBIAModification && checkUpcIdIsPresentInCartUpcList(
                        cartOptUpcList,
                        option.upcId
                    )
                // Catalog defaults select an option only on a fresh product page and only while it
                // is in stock for the current channel.
                val isOptionsDefault =
                    (option.default && isOutOfStock(option.channelInventory).not()) &&
                            !isFromCartPage && !isFromMyListPage && !isFromBIAModification
                // An option is selected if any one source marks it: the cart, My List, BIA data,
                // or a catalog default.
                val isOptionSelected =
                    isOptionPresentInCartUpcList || isStockAvailable || isOptionsPresentInBIAData || isOptionsDefault
                // Calories text appears only when the value rounds above zero, so "0.4" gives an
                // empty string. The rounded text is not what gets inserted; the raw baseCalories
                // string is.
                val basicCalories = if (option.baseCalories.isNullOrEmpty().not() && option.baseCalories?.toDouble()?.roundToInt()!! > 0) {
                    String.format(
                        Settings.GetSingltone().appContext.resources.getString(
                            R.string.mto_basic_calories
                        ), option.baseCalories
                    )
                } else ""

                // channelInventory must be non-null here, or the !! throws. itemBasePrice keeps
                // the raw price only when it rounds above zero: "0.49" becomes 0.0, while "0.5"
                // rounds to 1 and is kept as 0.5. An option is disabled only when its group is
                // disabled and the option itself is not selected. Radio groups use the
                // radio-button layout, and every other control type uses the checkbox layout.
                MTOOptionsUiModel(
                    basicCalories,
                    option.channelInventory!!,
                    option.default,
                    option.displayType,
                    option.name,
                    formatPrice(option.price),
                    option.price,
                    option.sortId,
                    option.upcId,
                    // From the cart, an in-stock option still counts as unavailable when the cart marks it so
                    if (isFromCartPage && isOutOfStock(option.channelInventory).not()) checkUpcIdIsPresentInCartUpcList(
                        cartOptUpcList,
                        option.upcId,
                        true
                    ) else isOutOfStock(option.channelInventory),
                    isOptionSelected,
                    minSelect,
                    maxSelect,
                    isTodisableView && isOptionSelected.not(),
                    updateContentDescForOptions(
                        option,
                        controlType, currentPosition, options.size
                    ),
                    parentPositon,
                    itemBaseCalories = if (option.baseCalories.isNullOrEmpty()
                            .not() && option.baseCalories?.toDouble()?.roundToInt()!! > 0
                    ) option.baseCalories?.toDouble()?.roundToInt()!! else 0,
                    caloriesFactor = (if (hasCF && option.caloriesFactor.isNullOrEmpty()
                            .not()
                    ) option.caloriesFactor?.toDouble() else if (hasCF) 1.0 else 0.0)!!,
                    itemBasePrice = if (option.price.isNullOrEmpty()
                            .not() && option.price?.toDouble()?.roundToInt()!! > 0
                    ) option.price?.toDouble()!! else 0.0,
                    priceFactor = (if (hasPF && option.priceFactor.isNullOrEmpty()
                            .not()
                    ) option.priceFactor?.toDouble() else if (hasPF) 1.0 else 0.0)!!,
                    isWrapperProduct = isWrapperProduct,
                    uiType = if (controlType == "radio") R.layout.item_mto_radio_btn_layout else R.layout.item_mto_checkbox_layout

                )
            }
        // Always returns a new non-null list, even when the options list is empty.
        return ArrayList(data)
    }


    /**
     * Picks one of four accessibility strings by stock state and control type. Each is filled with
     * the name, calories text, price text and a 1-based position, so the first of four options
     * reads as 1 of 4.
     */
    fun updateContentDescForOptions(
        data: Options,
        controlType: String,
        index: Int,
        optionListSize: Int
    ): String {
        val basicCalories = if (data.baseCalories.isNullOrEmpty()
                .not() && data.baseCalories?.toDouble()?.roundToInt()!! > 0
        ) {
            String.format(
                Settings.GetSingltone().appContext.resources.getString(
                    R.string.mto_basic_calories
                ), data.baseCalories
            )
        } else ""

        // Price text is included only when the price rounds above zero.
        val price = if (data.price.isNullOrEmpty().not() && data.price?.toDouble()?.roundToInt()!! > 0) {
            Settings.GetSingltone().appContext.resources.getString(
                R.string.mto_price_content_desc,
                data.price
            )
        } else ""

        val isRadioBtn = controlType == "radio"
        // channelInventory must be non-null here; a null value throws instead of reaching
        // isOutOfStock.
        val outOfStock = isOutOfStock(data.channelInventory!!)

        return if (outOfStock && isRadioBtn) {
            Settings.GetSingltone().appContext.resources.getString(
                R.string.mto_radio_btn_out_of_stock_content_description,
                data.name,
                basicCalories,
                price,
                index + 1,
                optionListSize
            )
        } else if (outOfStock && isRadioBtn.not()) {
            Settings.GetSingltone().appContext.resources.getString(
                R.string.mto_checkbox_out_of_stock_content_description,
                data.name,
                basicCalories,
                price,
                index + 1,
                optionListSize
            )
        } else if (outOfStock.not() && isRadioBtn) {
            Settings.GetSingltone().appContext.resources.getString(
                R.string.mto_radio_btn_content_description,
                data.name,
                basicCalories,
                price,
                index + 1,
                optionListSize
            )
        } else {
            Settings.GetSingltone().appContext.resources.getString(
                R.string.mto_checkbox_content_description,
                data.name,
                basicCalories,
                price,
                index + 1,
                optionListSize
            )
        }
    }

    /**
     * Appends the selection state to an existing description, after a " ," separator. Radio
     * buttons get selected or not-selected wording, and checkboxes get checked or not-checked
     * wording. When the caller omits isRadioBtn, radio wording is used.
     */
    fun updateContentDescForSelectedState(
        contentDesc: String,
        isRadioBtn: Boolean = true,
        isSelected: Boolean
    ): String {
        var contentDescNew = contentDesc
        if (isRadioBtn && isSelected) {
            contentDescNew +=
                " ," + Settings.GetSingltone().appContext.resources.getString(R.string.selected_text)
        } else if (isRadioBtn && isSelected.not()) {
            contentDescNew += " ," + Settings.GetSingltone().appContext.resources.getString(R.string.not_selected)
        } else if (isRadioBtn.not() && isSelected) {
            contentDescNew += " ," + Settings.GetSingltone().appContext.resources.getString(R.string.checkbox_checked)
        } else if (isRadioBtn.not() && isSelected.not()) {
            contentDescNew += " ," + Settings.GetSingltone().appContext.resources.getString(R.string.checkbox_not_checked)
        }
        return contentDescNew
    }

    /**
     * Reads the saved delivery preference on every call, so the result follows the current
     * preference. Pickup checks the pickup count and delivery checks the delivery count. Any other
     * channel checks the in-store count. A null inventory, or a null count, compares unequal to 0
     * and is treated as in stock.
     */
    fun isOutOfStock(channelInventory: ChannelInventory?): Boolean {
        val channelType = Utils.getChannelType(DeliveryTypePreferences(Settings.GetSingltone().appContext).getSelectedDeliveryPreferenceType())
            .lowercase(Locale.getDefault())
        return when {
            channelType.equals(ChannelType.PICKUP.channel, true) -> channelInventory?.pickup == 0
            channelType.equals(ChannelType.DELIVERY.channel, true) -> channelInventory?.delivery == 0
            else -> channelInventory?.instore == 0
        }
    }

    /**
     * Returns an empty string for null, blank or non-positive prices. Otherwise the price is cut,
     * not rounded, to two decimals: "4.999" becomes "4.99". It is then padded to two decimal
     * digits and inserted into the price template.
     */
    fun formatPrice(price: String?): String {
        var formattedValue = ""
        price?.apply {
            if (isNotBlank() && price.toDouble() > 0) {
                val originalPrice =
                    BigDecimal(this).setScale(2, RoundingMode.DOWN).toDouble().toString()
                formattedValue = originalPrice
                // The text after the point. "5" turns into "5.0", which has one digit and so gets
                // padded to "5.00".
                val decimals = originalPrice.substring(originalPrice.indexOf(".") + 1)
                if (decimals.length < 2) {
                    formattedValue += "0"
                }
                val format = Settings.GetSingltone().appContext.resources.getString(
                    R.string.mto_product_price
                )
                formattedValue = String.format(format, formattedValue)
            }
        }
        return formattedValue
    }
}

/**
 * Double constant for the neutral factor, with the same value as the 1.0 fallback used for
 * calories and price factors.
 */
const val DOUBLE_VALUE_ONE = 1.0

const val CALORIES_FACTOR_ONE = 1.0

/**
 * Double constant with the same value as the 0.0 factor given when no option in a group has a
 * positive factor.
 */
const val CALORIES_FACTOR_ZERO = 0.0

const val DOUBLE_VALUE_ZERO = 0.0

/**
 * The same strings the mapper compares against to choose between checkbox and radio handling.
 */
const val CHECKBOX_CONTROL_TYPE = "checkbox"

const val RADIO_CONTROL_TYPE = "radio"
