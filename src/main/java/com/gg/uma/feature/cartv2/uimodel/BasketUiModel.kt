/*
 * Holds one cart basket as a UI row and works out, from its fields, which checkout label, alert,
 * fee text and colour the cart screen shows. Most checks read shared fields on the model together
 * with app-wide state reached through Utils, Settings and DeliveryTypePreferences, such as the
 * in-store delivery preference. These fields include availability, the minimum-order settings,
 * savingsOnServiceFee and the basket's marketplace and cart category, so one field can change
 * several outputs at once. getBasketAlertPriority ranks the alerts by checking them in a fixed
 * order, while getBasketAlertText and getFooterAlertText each pick text in their own order. The
 * model is parcelled field by field, and writeToParcel and CREATOR must keep one identical
 * sequence.
 */
package com.gg.uma.feature.cartv2.uimodel

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.cartv2.model.State
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceInfoCTAUiModel
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceInfoTextUiModel
import com.gg.uma.feature.mto.usecase.IMTOUseCase
import com.gg.uma.feature.mto.viewmodel.MtoLandingViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.OptionsItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.model.marketplace.SlotInfo
import com.dornerel.mcommerce.android.model.marketplace.StoreInfo
import com.dornerel.mcommerce.android.model.marketplace.isMTOOrderEnabled
import com.dornerel.mcommerce.android.model.marketplace.isWineShippingEnabled
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.isNull
import java.io.Serializable

/**
 * Most constructor values are vars, so callers can change them after construction and the derived
 * texts follow on the next call. Only the constructor parameters are parcelled; the properties
 * declared in the class body are not written, so a copy read back from a Parcel starts them at
 * their initial values.
 */
data class BasketUiModel(
    val cartId: Int = 0,
    var basketTitle: String? = null,
    val basketLogo: Int? = null,
    val basketLogoUrl: String? = null,
    var cartEstSubTotal: Double? = null,
    var cartStrikeThroughPrice: Double? = null,
    var cartMinimumThreshold: Double? = null,
    var enableWYSIWYG1B: Boolean = false,
    var isMarketplaceBasket: Boolean = false,
    var seller: Seller? = null,
    var itemCount: Int = 0,
    val uniqueItemCount: Int = 0,
    var isExpanded: Boolean = false,
    var isPrebooked: Boolean = false,
    var isFlash: Boolean = false,
    var itemList: List<BaseUiModel> = listOf(),
    val cartIconPreviewList: List<String> = listOf(),
    var available: Boolean? = null,
    var slotInfo: SlotInfo? = null,
    var fulfillmentAddress: String? = null,
    val storeInfo: StoreInfo? = null,
    override var uiType: Int = 0,
    var cartSummary: NewCartSummary? = null,
    var isEditMode: Boolean = false,
    var serviceFee: String? = null,
    var minCartThresholdValue: String? = null,
    var isMinOrderFeeMessageEnabled: Boolean = false,
    var orderMinimumAlertText: CharSequence = "",
    var isMultipleBasket: Boolean = false,
    val isSubstitutionV2Enabled: Boolean = false,
    var cartCategory: String? = null,
    val primaryStoreId: Int? = null,
    val storeId: Int? = null,
    val showLegalAskMessage: String = "",
    var options: List<OptionsItem> = listOf(),
    var isAutoReplenishmentEnabled: Boolean? = null,
    var snsSubExists: Boolean? = null,
    var domesticShippingFreeThreshold: Double? = null,
    var qualifyingShippingDollarValue: Double? = null,
    var qualifiedFreeShippingMsg: Boolean? = false,
    var dynamicShippingAlert: CharSequence = "",
    var alcDisclamer: Boolean? = null,
    var storeStateCd: String? = null,
    var alcDisclaimerAmt: Int? = null,
    val hasAlcohol: Boolean = false,
    var savingsOnServiceFee:String?=null,
    var isGiftRemoved: Boolean? = null,
) : BaseUiModel, Parcelable {


    // A null subtotal counts as not positive. For example, a subtotal of 12.5 gives true; a null
    // subtotal with a threshold of 0.0 gives true; a subtotal of 0.0 with a threshold of 35.0
    // gives false.
    fun isCheckoutEnabled() = (cartEstSubTotal != null && cartEstSubTotal!! > 0.0) || cartMinimumThreshold == 0.0

    // The MTO path applies only while the MTO feature flag is on and the category is an MTO one;
    // every other basket takes the second branch.
    fun canCheckoutButtonEnable(mtoUseCase: IMTOUseCase) : Boolean{
      // A null subtotal passes the last test here because null is not equal to 0.0, so only an
      // exact zero blocks an open MTO basket.
      return if(Utils.isMtoFFEnabled() && isMTOOrder()){
            isMtoStoreOpenAndOptionsAvailable(mtoUseCase.getMtoStoreStatus()) && available == true && cartEstSubTotal != 0.0
        }else{
            // Dynamic shipping can only be on for marketplace baskets, and it skips every other
            // check. Otherwise checkout needs a positive subtotal or the in-store preference,
            // available == true, and one of three minimum-order cases. For example, with the
            // minimum alert showing and savingsOnServiceFee blank, this yields false.
            if(!isDynamicShippingEnabled()) {
                ((isCheckoutEnabled() || Utils.isInStoreDeliveryPreferenceSelected())
                        && available == true
                        && ((isOrderMinimumAlertEnabled() && isNoOrderMinimumEligible()) || isPFSEnabled() || !isOrderMinimumAlertEnabled()))
            } else true
        }
    }


    // True only for a non-seller basket while the in-store preference is selected and streamlined
    // in-store is off, and only outside wine-shipping and MTO categories.
    fun isInStoreSelectedBannerCart(isStreamlineInStoreEnabled:Boolean=false): Boolean {
        return Utils.isInStoreDeliveryPreferenceSelected() && seller.isNull() && !isWineShippingEnabled(cartCategory) && !isMTOOrderEnabled(cartCategory) && !isStreamlineInStoreEnabled
    }

    // The MTO label applies only when the category is also ONE_P_MTO; other MTO categories fall
    // through to the in-store or checkout label.
    fun getCheckoutButtonHeader(mtoUseCase: IMTOUseCase,isStreamlineInStoreEnabled:Boolean=false) : String{
        return (if (isMTOOrder() && cartCategory == CartCategory.ONE_P_MTO.label) {
            if (mtoUseCase.getMtoStoreStatus() == MtoLandingViewModel.MtoStoreStatus.CLOSED || mtoUseCase.getMtoStoreStatus() == MtoLandingViewModel.MtoStoreStatus.TEMPORARILY_CLOSED) {
                // A null open time is formatted as an empty string rather than passed on as null.
                Settings.GetSingltone().appContext.getString(R.string.mto_deli_opens_at,  mtoUseCase.getMTOOpenTime() ?: "")
            } else {
                Settings.GetSingltone().appContext.getString(R.string.review_order_label)
            }
        } else {
            // This is the same test as isInStoreSelectedBannerCart except that MTO categories are
            // not excluded here.
            if (Utils.isInStoreDeliveryPreferenceSelected() && seller.isNull() && !isWineShippingEnabled(cartCategory) && !isStreamlineInStoreEnabled){
                Settings.GetSingltone().appContext.getString(R.string.uma_change_shopping_method)
            }else {
                Settings.GetSingltone().appContext.getString(R.string.checkout_label)
            }
        })
    }
    // Reads the stored preference on every call and compares it with 6; nothing is cached on the
    // model.
    fun isDugFulfillmentType()= DeliveryTypePreferences(Settings.GetSingltone().appContext).getSelectedDeliveryPreferenceType() == 6
     // A null availability counts as unavailable, so the message shows until available is set to
     // true.
     fun showNotAvailableMessage(): Boolean = available != true

    // Both branches need the message flag and a non-blank threshold, and both return false in edit
    // mode. A non-marketplace basket also needs a blank service fee, no savings on the fee and no
    // in-store preference. For example, a grocery basket with threshold "35" and serviceFee "4.99"
    // gets no alert.
    fun isOrderMinimumAlertEnabled(): Boolean {
        if(isMarketplaceBasket){
            if(isMinOrderFeeMessageEnabled && !minCartThresholdValue.isNullOrBlank()){
                if(isEditMode){
                    return false
                }
                return true
            }
        } else if(isMinOrderFeeMessageEnabled && !minCartThresholdValue.isNullOrBlank() &&
            (serviceFee.isNullOrBlank()) && !isPFSEnabled() && !Utils.isInStoreDeliveryPreferenceSelected()){
            if(isEditMode){
                return false
            }
            return true
        }
        return false
    }
    // A null status passes, because null matches none of the three listed values. An option fails
    // the check only when it is unavailable and isRequired is exactly true, so a null isRequired
    // counts as optional.
    fun isMtoStoreOpenAndOptionsAvailable(mtoStoreStatus: MtoLandingViewModel.MtoStoreStatus?) : Boolean{
       return mtoStoreStatus != MtoLandingViewModel.MtoStoreStatus.CLOSED
               && mtoStoreStatus != MtoLandingViewModel.MtoStoreStatus.TEMPORARILY_CLOSED
               && mtoStoreStatus != MtoLandingViewModel.MtoStoreStatus.NULL
               && options.none{!it.isAvailable && it.isRequired==true}
    }

     // This needs a non-blank service fee, so for non-marketplace baskets it and
     // isOrderMinimumAlertEnabled depend on serviceFee in opposite ways.
     fun isNoOrderMinimumEligible(): Boolean {
        return isMinOrderFeeMessageEnabled &&
                !minCartThresholdValue.isNullOrBlank() &&
                !serviceFee.isNullOrBlank() &&
                !isMarketplaceBasket
    }

    // Checks run in order of precedence: unavailability, then the order-minimum text, then the
    // legal-ask text, and an empty string when none applies.
    fun getBasketAlertText(): CharSequence {
        return if (showNotAvailableMessage()) {
            // MTO categories get their own unavailable text; every other category, grocery
            // included, gets the marketplace one.
            if(CartCategory.isMTOCartCategory(cartCategory))
              Settings.GetSingltone().appContext.getString(R.string.mto_order_not_available)
            else
                Settings.GetSingltone().appContext.getString(R.string.marketplace_order_not_available)
        } else if (isOrderMinimumAlertEnabled()) {
            orderMinimumAlertText
        } else if(showLegalAskMessageDug()){
            showLegalAskMessage
        }
         else {
           ""
        }
    }
    // The template comes from AEM preferences, the state name fills its first and third slots, and
    // the disclaimer amount fills the second. A null amount is formatted as the text "null".
    fun getDugLegalAlertText(): String {
        return try {
            // Every '@' in the template is turned into 's', so a '%@' placeholder would become the
            // '%s' specifier that String.format accepts.
            String.format(
                AEMWebAppMessagesPreference(Settings.GetSingltone().appContext).dugAlcoholLegalAsk
                    .replace("@","s"),
                getStateName(storeStateCd),alcDisclaimerAmt.toString(),getStateName(storeStateCd)
            )
        }catch (e: Exception) {
            // Any exception in the formatting above falls back to the bundled string resource,
            // using the same three arguments.
            Settings.GetSingltone().appContext.getString(R.string.dug_alcohol_legal_alert_message, getStateName(storeStateCd),alcDisclaimerAmt.toString(),getStateName(storeStateCd))
        }
    }
    
    // Unavailability always raises this alert. The minimum-order and legal-ask cases raise it only
    // when neither dynamic shipping nor savings on the fee is active.
    private fun showOrderNotAvailableAlert(): Boolean {
        return showNotAvailableMessage() ||
            (!isDynamicShippingEnabled() && !isPFSEnabled() && (isOrderMinimumAlertEnabled() || showLegalAskMessageDug()))
    }
    
    // A null alcDisclamer counts as false, so the DUG legal alert needs both the DUG preference
    // and an explicit true.
    fun showDugLegalAlert(): Boolean {
        return isDugFulfillmentType() && alcDisclamer == true
    }
    
    // All four conditions must hold; a null slotInfo or a null restriction flag gives false.
    private fun showAlcoholRestrictionAlert(): Boolean {
        return UtilFeatureFlagRetriever.isCheckoutAlcoholRestrictionEnabled() &&
            !Utils.isInStoreDeliveryPreferenceSelected() &&
            isBannerCart() &&
            slotInfo?.isAlcoholRestriction == true
    }

    // The when takes the first matching branch, so a basket that qualifies for several alerts
    // reports only the highest one. For example, an unavailable DUG basket with alcohol returns
    // ORDER_NOT_AVAILABLE, not DUG_LEGAL.
    fun getBasketAlertPriority(): BasketAlertPriority {
        return when {
            showOrderNotAvailableAlert() -> BasketAlertPriority.ORDER_NOT_AVAILABLE
            showDugLegalAlert() -> BasketAlertPriority.DUG_LEGAL
            showAlcoholRestrictionAlert() -> BasketAlertPriority.ALCOHOL_RESTRICTION
            else -> BasketAlertPriority.NONE
        }
    }
    // Declared in the same order in which getBasketAlertPriority tests its branches, with NONE
    // last for the fall-through case.
    enum class BasketAlertPriority {
        ORDER_NOT_AVAILABLE,
        DUG_LEGAL,
        ALCOHOL_RESTRICTION,
        NONE
    }

    // Resolves a state code to its name using the bundled states list
    private fun getStateName(code: String?): String? {
        // The asset is opened and read in full on each call, and use closes the reader even if
        // reading throws.
        val json = Settings.GetSingltone().appContext.assets.open("states_list.json")
            .bufferedReader().use { it.readText() }
        // The anonymous TypeToken subclass keeps the generic list type, which would otherwise be
        // erased at runtime, so Gson can build State elements.
        val type = object : TypeToken<List<State?>?>() {}.type
        // The match ignores case, so "ca" finds a state stored as "CA". The result is null when no
        // entry matches.
        return Gson().fromJson<List<State>>(json, type).find { it.code.equals(code, ignoreCase = true) }?.name
    }


    // Wraps the current alert text in the alert-icon announcement string, so it follows the same
    // precedence as getBasketAlertText.
    fun getBasketAlertAnnouncementText(): String {
        return Settings.GetSingltone().appContext.getString(R.string.alert_icon_with_message ,getBasketAlertText())
    }

    // Unavailability wins over the minimum threshold. Unlike showFooterAlert, this method does not
    // check dynamic shipping or the MTO category.
    fun getFooterAlertText(): String {
       return when {
           showNotAvailableMessage() -> {
               Settings.GetSingltone().appContext.getString(R.string.not_available_in_your_zip)
           }

           isOrderMinimumAlertEnabled()-> {
               Settings.GetSingltone().appContext.getString(
                   R.string.marketplace_order_minimum_threshold,
                   minCartThresholdValue
               )
           }
           else -> ""
        }
    }

   // Dynamic shipping is checked first and returns null when qualifyingShippingDollarValue is
   // null. A positive value, for example 12.0, returns dynamicShippingAlert; 0 or below returns
   // the free-shipping message.
   fun getFeeAlertText(): CharSequence? {
        return if (isDynamicShippingEnabled()) {
            qualifyingShippingDollarValue?.let {
                if (it > 0)
                    dynamicShippingAlert
                else
                    Settings.GetSingltone().appContext.getString(R.string.dynamic_shipping_free_msg)
            }
        } else if(isPFSEnabled()){
            Settings.GetSingltone().appContext.getString(R.string.cartv2_fee_nom_savings, savingsOnServiceFee)
        } else if(isNoOrderMinimumEligible()) {
           // With serviceFee "4.99" and threshold "35", the strings passed to bold are "$4.99 fee"
           // and "$35".
           Settings.GetSingltone().appContext.getString(
               R.string.cartv2_fee_will_apply,
               serviceFee,
               minCartThresholdValue
           ).bold("$"+serviceFee + " fee").bold("$"+minCartThresholdValue)
        } else{
            ""
        }
    }

    // The positive colour is used only when there are savings on the fee and the call is not for
    // express checkout; every other case gets the neutral brown colour.
    fun getFeeTextColor(isExpressCheckout: Boolean = false): Int {
      return if(isPFSEnabled() && !isExpressCheckout) {
            Settings.GetSingltone().appContext.getColor(R.color.foreground_positive)
        }else {
          Settings.GetSingltone().appContext.getColor(R.color.neutral_brown_text_color)
      }
    }

    // MTO categories never show the footer alert, even when the basket is unavailable.
    fun showFooterAlert() = (showNotAvailableMessage() || (!isDynamicShippingEnabled() && isOrderMinimumAlertEnabled()))
            && !CartCategory.isMTOCartCategory(cartCategory)

    // The && binds before the ||, so this reads as ((eligible or savings) and not marketplace) or
    // dynamic shipping. The last term can only be true for marketplace baskets.
    fun showOrderMinimumFeeAlert() = (isNoOrderMinimumEligible() || isPFSEnabled()) && !isMarketplaceBasket || isDynamicShippingEnabled()

    fun isWineShippingOrder() = isWineShippingEnabled(cartCategory)

    fun isMTOOrder() = isMTOOrderEnabled(cartCategory)

    fun isBannerCart(): Boolean {
        return CartCategory.isBannerCartCategory(cartCategory)
    }

    // Unlike getCheckoutButtonHeader, every MTO category takes the MTO branch here, not only
    // ONE_P_MTO.
    fun checkoutAnnouncement(mtoUseCase: IMTOUseCase): String {
        return if (isMTOOrder()) {
            if (mtoUseCase.getMtoStoreStatus() == MtoLandingViewModel.MtoStoreStatus.CLOSED || mtoUseCase.getMtoStoreStatus() == MtoLandingViewModel.MtoStoreStatus.TEMPORARILY_CLOSED) {
                Settings.GetSingltone().appContext.getString(
                    R.string.mto_deli_opens_at,
                    mtoUseCase.getMTOOpenTime() ?: ""
                )
            } else {
                Settings.GetSingltone().appContext.getString(R.string.cartContentDescReviewOrderButton, basketTitle)
            }
        } else {
            Settings.GetSingltone().appContext.getString(R.string.cartContentDescCheckoutButton, basketTitle)
        }
    }

    fun emptyCartAnnouncement(): String {
        return Settings.GetSingltone().appContext.getString(R.string.cartContentDescEmptyCartButton,basketTitle)
    }

    // An empty message gives false. Excluding the DUG legal alert keeps the two alcohol messages
    // from showing together.
    fun showLegalAskMessageDug(): Boolean{
        return showLegalAskMessage.isNotEmpty() && isCheckoutEnabled() && !isMarketplaceBasket && !isWineShippingEnabled(cartCategory) && !showDugLegalAlert()
    }

    // Non-marketplace baskets are always false; marketplace baskets need qualifiedFreeShippingMsg
    // to be exactly true, so null gives false.
    fun isDynamicShippingEnabled() = if(isMarketplaceBasket) {
        qualifiedFreeShippingMsg == true
    } else false

    // The template gets cartMinimumThreshold, serviceFee and minCartThresholdValue in that order.
    // An empty string is returned while the order-minimum alert is showing.
    fun getDFTAMinServiceFees(): String {
        return if(!isOrderMinimumAlertEnabled()){
            String.format(
                BannerUtils.getString(R.string.dfta_service_fee_will_apply),
                cartMinimumThreshold,
                serviceFee,
                minCartThresholdValue
            )
        }else{ "" }
    }

    // A null threshold is not equal to 0.0, so the view stays visible when no threshold is known.
    fun isMinimumTextViewVisible() =
        (!isOrderMinimumAlertEnabled()) && cartMinimumThreshold != 0.0

    // Savings on the service fee are keyed only on this string being non-blank; every PFS check in
    // the class calls this method.
    fun isPFSEnabled(): Boolean {
        return !savingsOnServiceFee.isNullOrBlank()
    }

    // Zero declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is written as a flag int, 0 for null or 1, followed by the value only
    // when the flag is 1. Booleans are written as 1 or 0. CREATOR reads in this exact sequence, so
    // adding or moving a field means changing both places together.
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(cartId)
        parcel.writeString(basketTitle)
        if (basketLogo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(basketLogo)
        }
        parcel.writeString(basketLogoUrl)
        if (cartEstSubTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cartEstSubTotal!!)
        }
        if (cartStrikeThroughPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cartStrikeThroughPrice!!)
        }
        if (cartMinimumThreshold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cartMinimumThreshold!!)
        }
        parcel.writeInt(if (enableWYSIWYG1B) 1 else 0)
        parcel.writeInt(if (isMarketplaceBasket) 1 else 0)
        // The cast needs seller to be Serializable at runtime; a null seller is written as null.
        parcel.writeSerializable(seller as Serializable?)
        parcel.writeInt(itemCount)
        parcel.writeInt(uniqueItemCount)
        parcel.writeInt(if (isExpanded) 1 else 0)
        parcel.writeInt(if (isPrebooked) 1 else 0)
        parcel.writeInt(if (isFlash) 1 else 0)
        // The count comes first so the reader knows how many writeValue entries to take; each item
        // must be a type Parcel.writeValue supports.
        parcel.writeInt(itemList.size)
        itemList.forEach {item ->
            parcel.writeValue(item)
        }
        parcel.writeStringList(cartIconPreviewList)
        if (available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (available!!) 1 else 0)
        }
        parcel.writeValue(slotInfo)
        parcel.writeString(fulfillmentAddress)
        parcel.writeValue(storeInfo)
        parcel.writeInt(uiType)
        parcel.writeValue(cartSummary)
        parcel.writeInt(if (isEditMode) 1 else 0)
        parcel.writeString(serviceFee)
        parcel.writeString(minCartThresholdValue)
        parcel.writeInt(if (isMinOrderFeeMessageEnabled) 1 else 0)
        // TextUtils.writeToParcel keeps parcelable spans on the text, so styling on the alert text
        // survives the round trip.
        TextUtils.writeToParcel(orderMinimumAlertText, parcel, flags)
        parcel.writeInt(if (isMultipleBasket) 1 else 0)
        parcel.writeInt(if (isSubstitutionV2Enabled) 1 else 0)
        parcel.writeString(cartCategory)
        if (primaryStoreId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(primaryStoreId)
        }
        if (storeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storeId)
        }
        parcel.writeString(showLegalAskMessage)

        // The options are written the same way as the item list, as a count followed by one
        // writeValue entry per option.
        parcel.writeInt(options.size)
        options.forEach {option ->
            parcel.writeValue(option)
        }

        if(isAutoReplenishmentEnabled == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAutoReplenishmentEnabled!!) 1 else 0)
        }

        if(snsSubExists == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(if (snsSubExists!!) 1 else 0)
        }

        if (domesticShippingFreeThreshold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(domesticShippingFreeThreshold!!)
        }
        if (qualifyingShippingDollarValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(qualifyingShippingDollarValue!!)
        }
        if (qualifiedFreeShippingMsg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (qualifiedFreeShippingMsg!!) 1 else 0)
        }
        TextUtils.writeToParcel(dynamicShippingAlert, parcel, flags)
        if (alcDisclamer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (alcDisclamer!!) 1 else 0)
        }
        parcel.writeString(storeStateCd)
        if (alcDisclaimerAmt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(alcDisclaimerAmt!!)
        }
        parcel.writeInt(if (hasAlcohol) 1 else 0)
        parcel.writeString(savingsOnServiceFee)
        if(isGiftRemoved == null) {
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(if (isGiftRemoved!!) 1 else 0)
        }
    }

    // Baskets of a multi-basket cart that are collapsed need a toggle to show their items.
    val isToggleNeeded: Boolean
        get() = isMultipleBasket && !isExpanded

    // Set when the basket's cart call timed out; such baskets get no item observers.
    var hasTimeOutError: Boolean = false

    // Emits when grocery items of this basket were deleted.
    val liveData: MutableLiveData<Boolean> = MutableLiveData()

    // Ids of items removed from this basket that move to save for later.
    val shiftToSaveForLaterItemIds: MutableList<String> = mutableListOf()

    // True when any product of the basket is not available.
    val hasUnavailableProducts: Boolean?
        get() = itemList.any { it is ProductModel && !it.isAvailable }

    // True when a WYSIWYG basket still has an available product.
    val isAnyWYSIWYGItemAvailable: Boolean
        get() = enableWYSIWYG1B && itemList.any { it is ProductModel && it.isAvailable }

    // A null id never matches, even though cartId defaults to 0.
    fun isValidBasket(validCartId: Int?): Boolean = validCartId != null && cartId == validCartId

    // Only ProductModel rows count, so a list holding only info or header rows is treated as
    // empty.
    fun isBasketEmpty(): Boolean = itemList.none { it is ProductModel }

    // Inserts the given rows at [position] of the item list.
    fun updateItemList(items: List<BaseUiModel>, position: Int) {
        // The position is clamped to the current size, so with 3 rows a position of 10 appends at
        // 3 and -1 inserts at 0. A new list is assigned and the old one is left as it was.
        itemList = itemList.toMutableList().apply { addAll(position.coerceIn(0, size), items) }
    }

    // Takes the unavailable-items info rows out of the item list.
    fun removeInfoText() {
        // Returns a new list without the marketplace info-text and CTA rows; all other rows keep
        // their order.
        itemList = itemList.filterNot { it is MarketplaceInfoTextUiModel || it is MarketplaceInfoCTAUiModel }
    }

    // With no unavailable product left, the unavailable-items rows go too.
    fun removeUnavailableProductList() {
        // Delegates entirely to removeInfoText, so product rows stay in the list.
        removeInfoText()
    }

    // CREATOR is exposed as a static field through @JvmField, which the Parcelable machinery looks
    // up by name.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketUiModel> = object : Parcelable.Creator<BasketUiModel> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): BasketUiModel {
                // Arguments are positional and follow the constructor order, and each readInt or
                // readDouble call consumes the next value in the order writeToParcel wrote it. In
                // the nested ifs, the flag is read first and the value only when the flag is not
                // 0.
                return BasketUiModel(
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Seller?,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    (mutableListOf<Any?>().apply {
                        // Reads exactly the count that was written, using this class's loader to
                        // rebuild each value; the list is only cast, so element types are not
                        // checked until used.
                        repeat(parcel.readInt()) {
                            this.add(parcel.readValue(BasketUiModel::class.java.classLoader))
                        }
                    } as List<BaseUiModel>),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                    parcel.readValue(BasketUiModel::class.java.classLoader) as SlotInfo?,
                    parcel.readString(),
                    parcel.readValue(BasketUiModel::class.java.classLoader) as StoreInfo?,
                    parcel.readInt(),
                    parcel.readValue(BasketUiModel::class.java.classLoader) as NewCartSummary?,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    mutableListOf<Any?>().apply {
                        // The options list is rebuilt the same way, from a count and then that
                        // many readValue entries, unchecked until used.
                        repeat(parcel.readInt()) {
                            this.add(parcel.readValue(BasketUiModel::class.java.classLoader))
                        }
                    } as List<OptionsItem>,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<BasketUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

// The first basket that is available for checkout, or null when none is.
fun List<BasketUiModel>.findValidBasket(): BasketUiModel? = firstOrNull { it.available == true }
