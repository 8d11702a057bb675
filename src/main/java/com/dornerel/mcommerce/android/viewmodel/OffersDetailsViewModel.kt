/*
 * Holds the state of the offer details screen. Most fields are data-binding properties whose
 * setters raise one or more generated binding ids, and several read-only getters derive their
 * values from those fields. The add and remove flows check network availability and publish a
 * loading resource. They then launch the coroutines in the sibling extension files, which write
 * back offerAddedToListButton, the progress and clip LiveData, and call setButtonState. Challenge
 * progress is rebuilt in setProgressBarForEligibleItems from running totals that persist between
 * calls. Eligible products are exposed as a Compose state list, and the Factory builds the model
 * from its three repositories.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.obdaria.listservices.model.clip.ClipItemRequest
import com.obdaria.listservices.model.clip.MyListClipRequest
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.constants.ScreenNames
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.request.ClipType
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.DateConversionUtils
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.TempProgressBarModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.newLine
import com.dornerel.mcommerce.android.util.plus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The removal flow writes this status for the offer's list items. When a CMS offer's sync fails,
 * the same call is repeated with 0.
 */
const val DELETED = 1
var PAGE_SIZE = 10

open class OffersDetailsViewModel(
    private val offerRepository: OfferRepository,
    internal val myListRepository: MyListRepository,
    private val selectedStoreRepository: SelectedStoreRepositoryImpl
) : BaseObservableViewModel(), OnClick<Any> {

    val offerObjectSet = MutableLiveData<Boolean>()
    val _eligibleItemsStateList =
        mutableStateListOf<ProductModel>() // State list to hold eligible products
    // Exposed for consumption
    val eligibleItemStateList: SnapshotStateList<ProductModel>
        get() = _eligibleItemsStateList
    var eligibleItemListState: ProductListState by mutableStateOf(ProductListState.IDLE)
    /**
     * The store info is read once, when the view model is built. storeInfo, updateOfferStatus and
     * fetchAisleInfoV2 all use this same value.
     */
    val selectedStoreInfo = selectedStoreRepository.fetchSelectedStoreInfo()
    /**
     * This is set only by a successful add. It decides whether analytics include the my-items user
     * message and which weekly-ad removal event is sent.
     */
    var isOfferCms = false

    // The ids passed to notifyPropertyChanged are the generated data binding BR ids
    @get:Bindable
    var isDftaFlow: Boolean = false
        set(value) {
            field = value
            // A setter raises every id whose getter reads this field. A new derived bindable must
            // be added to the setters of each field it reads.
            notifyPropertyChanged(424)
            notifyPropertyChanged(1638)
        }

    @get:Bindable
    var usageType: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(1847)
            notifyPropertyChanged(1056)
        }

    @get:Bindable
    var disclaimer: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(436)
        }

    @get:Bindable
    var offerImage: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(1048)
        }

    @get:Bindable
    var buttonText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(145)
        }

    @get:Bindable
    var offerApplied: Boolean = false
        set(offerApplied) {
            field = offerApplied
            notifyPropertyChanged(1039)
            notifyPropertyChanged(1638)
            notifyPropertyChanged(1041)
        }

    var offerObject: OfferObject? = null
    var aemZoneAnalytics: String? = null

    @get:Bindable
    var offerTypeText: String = getString(R.string.deal_text)
        set(value) {
            field = value
            notifyPropertyChanged(1058)
            notifyPropertyChanged(1057)
            notifyPropertyChanged(1906)
        }

    @get:Bindable
    var offerDesc: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(1044)
        }

    @get:Bindable
    var isClippable = true
        set(value) {
            field = value
            notifyPropertyChanged(259)
            notifyPropertyChanged(1638)
        }

    /**
     * The backing field is never read. Each call builds the label from totalPodsCount; for
     * example, a count of 3 gives the eligible-items text followed by " (3)".
     */
    @get:Bindable
    var eligibleProductsText = ""
        get() = Settings.GetSingltone().getAppContext()
            .getString(R.string.eligible_items) + " ($totalPodsCount)"
        private set

    /**
     * There is no custom setter, so assigning a new color raises no binding notification by
     * itself.
     */
    @field:Bindable
    var offerDetailsTextColor = ContextCompat.getColor(
        Settings.GetSingltone().getAppContext(),
        R.color.colorPrimary
    )

    // Offer Detail
    @get:Bindable
    var offerPrice: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(1050)
            notifyPropertyChanged(1053)
            notifyPropertyChanged(1055)
        }

    @get:Bindable
    var offerL2Text: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(1049)
            notifyPropertyChanged(1053)
        }

    @get:Bindable
    var offerTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(1055)
            notifyPropertyChanged(1053)
        }

    @get:Bindable
    var expiryDate: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(578)
        }

    /**
     * The field is never read. With cmsBogo set and L2 text "Buy 1", an expiry of "Exp D" gives
     * "Buy 1 | Exp D", and a blank expiry gives just "Buy 1". In every other case only expiryDate
     * is shown.
     */
    @get:Bindable
    var offerSubheader = ""
        get() {
            return if (cmsBogo && offerL2Text.isNotBlank()) {
                if (expiryDate.isBlank())
                    offerL2Text
                else
                    "${offerL2Text} | $expiryDate"
            } else {
                expiryDate
            }
        }
        private set

    @get:Bindable
    val storeInfo: SpannableString?
        get() {
            // This is null when there is no store info or no brand name. Otherwise it is the
            // capitalized brand, a line break, then the address from formattedAddress.
            val storeName = selectedStoreInfo?.brandName?.capitalize()?.asSpannableString()?.newLine()?.plus(
                formattedAddress(
                    selectedStoreInfo?.address?.split("\n")
                )
            )
            return storeName
        }

    @get:Bindable
    var dealsDetailText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(375)
        }

    /**
     * Several getters read this value (showClippedText, showClippedAndAddedText,
     * showWeeklyAdAddedAndRemoveText, offerClippedInfoText), so the setter raises six ids.
     */
    @get:Bindable
    var offerAddedToListButton = AddToListType.NOT_APPLICABLE
        set(value) {
            field = value
            notifyPropertyChanged(1037)
            notifyPropertyChanged(1641)
            notifyPropertyChanged(1041)
            notifyPropertyChanged(1507)
            notifyPropertyChanged(1506)
            notifyPropertyChanged(572)
        }

    @get:Bindable
    var expandDealsContainer = false
        set(value) {

            field = value
            notifyPropertyChanged(572)
            notifyPropertyChanged(86)
            notifyPropertyChanged(1054)
        }

    /**
     * This is internal so the extension coroutines can write it. The add flow uses `.value` on the
     * main thread; the remove flow uses postValue from IO.
     */
    internal val _apiProgressLiveData: MutableLiveData<Resource<Any>> = MutableLiveData()
    val apiProgressLiveData: LiveData<Resource<Any>>
        get() = _apiProgressLiveData

    protected val _screenNavigationLiveData = MutableLiveData<ScreenNavigation>()
    val screenNavigationLiveDataObserver: LiveData<ScreenNavigation>
        get() = _screenNavigationLiveData

    private val _updateBtnStatusLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val updateBtnStatusLiveData: LiveData<Boolean>
        get() = _updateBtnStatusLiveData

    internal val _updateOfferClipLiveData: MutableLiveData<OfferObject> =
        MutableLiveData()
    val updateOfferClipLiveData: LiveData<OfferObject>
        get() = _updateOfferClipLiveData

    @get:Bindable
    var hideShowTermsConditions = false
        set(value) {
            field = value
            notifyPropertyChanged(741)
        }

    @get:Bindable
    val offerTCContentDescription: String
        get() {
            return getString(R.string.offer_details_disclaimer)+(if (expandDealsContainer) getString(
            R.string.expanded
                ) else getString(R.string.collapsed ))
        }

    @get:Bindable
    val bonusPathDetailsContentDescription: String
        get() {
            // Unlike offerTCContentDescription, a space separates the label from the expanded or
            // collapsed word.
            return getString(R.string.bonus_path_details)+' '+(if (expandDealsContainer) getString(
                R.string.expanded
            ) else getString(R.string.collapsed ))
        }

    @get:Bindable
    var backgroundDrawable: Drawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(91)
        }

    @get:Bindable
    var buttonTextColorPrimary: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(146)
        }

    /**
     * The assigned value is ignored. The getter returns null when there is no offer or end date.
     * Otherwise it parses the end date as a generic timestamp and checks it against the current
     * time; SimpleDateFormat.parse throws ParseException on text that does not match.
     */
    var offerEnded: Boolean? = false
        @Bindable
        get() {
            val isEnded = offerObject?.endDate?.let {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                sdf.parse(DateConversionUtils.createGenericTimeStamp(it, false))
                    .before(Calendar.getInstance().time)
            }
            return isEnded
        }

    val showClippedText: Boolean
        @Bindable get() {
            // True only for a clipped offer whose button is not ADDED_TO_LIST, that is not
            // applied, and that is neither a weekly ad nor a challenge.
            return (offerClipped && !(offerAddedToListButton == AddToListType.ADDED_TO_LIST) && !offerApplied && !weeklyAdOffer && !isChallenge)
        }

    // cms coupon will show only added to list without any text
    val showClippedAndAddedText: Boolean
        @Bindable get() {
            // The button state ADD_TO_LIST hides this even when clipped or applied, and so does a
            // challenge.
            return (((offerClipped && !cmsBogo) || offerApplied)
                    && !(offerAddedToListButton == AddToListType.ADD_TO_LIST) && !isChallenge)
        }

    val showWeeklyAdAddedAndRemoveText: Boolean
        @Bindable get() {
            // The failed-removal branch reads this before reassigning the button state.
            return (offerAddedToListButton == AddToListType.ADDED_TO_LIST && weeklyAdOffer)
        }

    @get:Bindable
    val offerCompleteText: String
        get() = "${Settings.GetSingltone().getAppContext().getString(R.string.party_popper)} ${
            Settings.GetSingltone().getAppContext().getString(R.string.offer_complete_text)
        }"

    @get:Bindable
    var addTempProgress: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(30)
        }

    @get:Bindable
    var offerAisleInfo: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(1038)
        }

    @get:Bindable
    var totalPodsCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(1815)
            notifyPropertyChanged(499)
        }

    val weeklyAdOffer: Boolean
        /**
         * This compares localized text, so offerTypeText must be set from the same weekly_ad_text
         * resource to be recognized.
         */
        @Bindable get() = offerTypeText == getString(R.string.weekly_ad_text)

    val dealsAd: Boolean
        @Bindable get() = !ScreenNames.equals(
            3027
        ) && offerTypeText != getString(R.string.weekly_ad_text)

    @get:Bindable
    var isBehavioralChallenge = false
        set(value) {
            field = value
            notifyPropertyChanged(115)
        }

    var showViewAllDeals = false
        /**
         * The field is ignored and the getter recomputes from five flags. Only
         * isBehavioralChallenge's setter does not also raise 1638.
         */
        @Bindable get() = !isDftaFlow && !offerApplied && !isFenrolorWS && isClippable && !isBehavioralChallenge

    @get:Bindable
    val offerTypeIcon: Int
        get() {
            return if (offerTypeText == getString(R.string.weekly_ad_text))
                R.drawable.ic_offer_weekly_ad
            else
                R.drawable.ic_offer_deal
        }

    val offerType: String
        @Bindable get() {
            return getOfferTypeString()
        }

    /**
     * There are four outcomes. "TR" with usage "u" gives the plural text for getQuantity; "TR"
     * otherwise gives offer_type_o_use_text; any other type with "u" gives offer_type_u_text;
     * anything else gives offer_type_o_text. Both comparisons ignore case, and with no offer the
     * result is "".
     */
    fun getOfferTypeString(): String {
        return offerObject?.let { offer ->
            val otext =
                if (offer.offerItemType.equals("TR", ignoreCase = true)) {
                    if (usageType.equals("u", ignoreCase = true)) {
                        val quantity = getQuantity()
                        Settings.GetSingltone().getAppContext().resources.getQuantityString(
                            R.plurals.number_of_use_available,
                            quantity,
                            quantity
                        )
                    } else Settings.GetSingltone().getAppContext()
                        .getString(R.string.offer_type_o_use_text)
                } else if (usageType.equals("u", ignoreCase = true))
                    Settings.GetSingltone().getAppContext().getString(R.string.offer_type_u_text)
                else
                    Settings.GetSingltone().getAppContext().getString(R.string.offer_type_o_text)

            otext
        } ?: ""
    }

    /**
     * A missing quantity counts as "1". Text that fails to parse is logged and treated as 1.
     * Values below 2 are raised to 1, so "3" gives 3 while "0", "-2" and "abc" give 1.
     */
    private fun getQuantity(): Int {
        val quantity = try {
            (offerObject?.quantity ?: "1").toInt()
        } catch (e: Exception) {
            LogAdapter.error("OffersDetailsViewModel", "Exception while parsing to int: ${e.message}")
            1
        }
        return if (quantity > 1) quantity else 1
    }

    @get:Bindable
    var offerClipped: Boolean = false
        set(clipped) {
            field = clipped
            notifyPropertyChanged(1040)
            notifyPropertyChanged(1507)
            notifyPropertyChanged(1506)
            notifyPropertyChanged(1041)
        }

    @get:Bindable
    val clippedText: String
        get() = if (cmsBogo) {
            ""
        } else {
            Settings.GetSingltone().getAppContext().getString(R.string.offer_clipped_text)
        }

    @get:Bindable
    var cmsBogo = false
        set(cmsBogo) {
            field = cmsBogo
            notifyPropertyChanged(265)
            notifyPropertyChanged(263)
        }

    @get:Bindable
    var offerClippedInfoText: String = ""
        get() {
            // The checks run in order: applied wins first, then a clipped weekly ad, then a
            // clipped offer whose button is ADDED_TO_LIST. Anything else gives "".
            if (offerApplied) return getString(R.string.offer_completed_text)
            if (offerClipped && offerTypeText == getString(R.string.weekly_ad_text)) return getString(
                R.string.added_to_list
            )
            return if (offerClipped && offerAddedToListButton == AddToListType.ADDED_TO_LIST) getString(
                R.string.clipped_offer
            ) else ""
        }

    // Challenge data binding
    @get:Bindable
    var isChallenge = false
        set(value) {
            field = value
            notifyPropertyChanged(225)
        }
    @get:Bindable
    var isChallengeAchieved: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(226)
        }
    var isAddOrRemoveFlow = false
    @get:Bindable
    var challengeProgress: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(230)
        }
    @get:Bindable
    var challengeTarget: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(231)
        }
    /**
     * This is a running price total kept between calls of setProgressBarForEligibleItems. Add and
     * remove steps start from it and write their result back.
     */
    var counterPriceTotal: Double = 0.0
    var counterWeightTotal: Double = 0.0
    var isHealthCoupon = false
    /**
     * Setting this makes the next non-observer call reseed the counters. The weight and dollar
     * branches clear it once addTotal is seeded.
     */
    var isPDPAddOrRemove = false
    var isFromCouponOfAEMDealCarousel = false

    var isAllDataLoaded = false

    var startIndex: Int = 0

    /**
     * This is the amount added on top of the offer's progressVal when challengePercentage is
     * computed.
     */
    var addTotal: Double = 0.0
    @get:Bindable
    var challengePercentage: Double? = null
        set(value) {
            field = value
            notifyPropertyChanged(229)
        }

    @get:Bindable
    var showAnimation: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1487)
        }

    @get:Bindable
    val arrowDrawable: Int
        get() = if (expandDealsContainer) R.drawable.ic_up_arrow_primary_color else R.drawable.ic_down_arrow_primary_color

    @get:Bindable
    var qualificationBehavior: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(1293)
        }

    var isRedeemFreshPassOffer: Boolean = false
        /**
         * The field is ignored. True only for a clipped FreshPass challenge that has been
         * achieved.
         */
        @Bindable get() = (isFreshPassOffer && isChallenge) && (offerClipped && isChallengeAchieved)

    var isStartShoppingFreshPassOffer: Boolean = false
        @Bindable get() = (isFreshPassOffer && isChallenge) && (offerClipped && !isChallengeAchieved)

    @get:Bindable
    var isFreshPassOffer = false
        set(freshPassOffer) {
            field = freshPassOffer
            notifyPropertyChanged(680)
        }

    @get:Bindable
    var isFenrolorWS = false
        set(fenrolorWS) {
            field = fenrolorWS
            notifyPropertyChanged(630)
            notifyPropertyChanged(1638)
        }

    @get:Bindable
    var editingOrder = false
        set(enabled) {
            field = enabled
            notifyPropertyChanged(493)
        }

    companion object {
        val TAG = "OffersDetailsViewModel"
        val ADDITIONAL_TAG = "ShoppingListAPI"
        /**
         * updateExpiryDate uses this. Millis falling on the 7th of March format as "3/07".
         */
        val dateFormat: SimpleDateFormat = SimpleDateFormat("M/dd")
    }

    /**
     * ADDED_TO_LIST is set after a successful add and ADD_TO_LIST after a failed add or a
     * successful removal. REMOVE_FROM_LIST is set after a failed removal unless a weekly-ad offer
     * was showing as added. NOT_APPLICABLE is the starting state.
     */
    enum class AddToListType {
        ADD_TO_LIST,
        ADDED_TO_LIST,
        REMOVE_FROM_LIST,
        NOT_APPLICABLE
    }

    fun updateOfferStatus(offer: OfferObject, isClipped: Boolean) {
        // The local write and, for clips only, a list sync with the selected store's location id
        // both run inside doInIo. Unclipping skips the sync.
        doInIo {
            offerRepository.updateLocalClipStatus(offer, isClipped)
            if (isClipped) {
                selectedStoreInfo?.let {
                    // call my list api to sync the shopping list
                    MyListSyncHelper.syncShoppingListDataV2(
                        Settings.GetSingltone().getAppContext(),
                        it.locactionId,
                        true
                    )
                }
            }
        }
    }

    fun updateExpiryDate(endDate: Long) {
        // The end millis go into the exp template, then the first character is title-cased if it
        // is lowercase. For example, "exp 3/07" becomes "Exp 3/07" and "Exp 3/07" is left as is.
        expiryDate = Settings.GetSingltone().getAppContext().getString(
            R.string.exp,
            dateFormat.format(endDate)
        ).run {
            if (length > 0) StringBuilder().append(
                get(0).run {
                    if (isLowerCase()) titlecase(
                        Locale.getDefault()
                    ) else toString()
                }
            ).append(substring(1)).toString()
            else this
        }
    }

    fun getOfferDetailsById(offerId: String): OfferObject? {
        return OffersDBManager().getOfferDetailsById(offerId)
    }

    /**
     * The expired-clip flag is reset first, then the snack bar is shown. Only a MainActivity
     * context is also sent back; other contexts just get the snack bar.
     */
    fun handleExpiredOfferClipped(context: Context) {
            DealsUtils.resetIsExpiredOfferClipped()
            DealsUtils.showExpiredOfferClippedSnackBar(context)
            (context as? MainActivity)?.apply {
                onBackPressed()
            }
    }

    /**
     * WS coupons carry an ISO timestamp end date, which is turned into a millis string before the
     * activity check. Expired offers that are neither Fenrolor nor CMS leave the screen through
     * handleExpiredOfferClipped and send no request.
     */
    fun addOfferToList(
        context: Context,
        offerObject: OfferObject,
        clipReq: MyListClipRequest? = null,
        isClip: Boolean? = false
    ) {
        //check if offer is active or not
        val endDateMillis = if (offerObject.couponType == "WS") {
            // A missing end date is parsed as "". The parsed millis are turned into text so both
            // coupon kinds reach isDealActive as a string.
            TimeUtil.getTimeInLongFromString(
                offerObject.endDate ?: "",
                "yyyy-MM-dd'T'HH:mm:ssZZZZ"
            ).toString()
        } else offerObject.endDate
        val isActive = DealsUtils.isDealActive(endDateMillis)
        // Fenrolor and CMS offers continue to the request even when isDealActive returns false.
        val isInActive = !isActive && !offerObject.isFenrolorWS && !offerObject.isCMSOffer
        if (isInActive) {
            handleExpiredOfferClipped(context)
            return
        }

        if (NetworkUtil.isNetworkAvailable(context)) {
            // Loading is published before the launch, using setValue, so this method must be
            // called on the main thread.
            _apiProgressLiveData.value = Resource.loading(null)
            viewModelScope.launch {
                addOfferToListCoroutine(context, clipReq, offerObject, isClip)
            }
        } else {
            Utils.showNetworkNotAvailableError()
        }
    }

    fun removeOfferFromListV2(context: Context, offerObject: OfferObject) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            _apiProgressLiveData.value = Resource.loading(null)
            // This runs on IO, which is why the removal coroutine publishes with postValue.
            viewModelScope.launch(Dispatchers.IO) {
                removeOfferFromListV2Coroutine(offerObject, context)
            }
        } else {
            Utils.showNetworkNotAvailableError()
        }
    }

    internal fun collapseOnOffDisclaimerContainerAnalyticTracking(
        addToListType: AddToListType, id: String?, isItemAddedToList: Boolean
    ) {
        // The disclaimer container is collapsed and the terms hidden before every event.
        expandDealsContainer = false
        hideShowTermsConditions = expandDealsContainer
        val map =
            HashMap<DataKeys, Any>().apply {
                if (!isOfferCms) {
                    put(DataKeys.USER_MESSAGES, "my-items|weekly-ad")
                }
                if (id != null) {
                    put(DataKeys.OFFER_ID, id)
                }
            }
        // The event is chosen in order. A weekly-ad add sends the weekly-ad add event; a weekly-ad
        // removal sends remove_from_list for non-CMS offers or the Adobe remove_item_from_list
        // event for CMS offers. Every non-weekly-ad call, adds and removals alike, sends
        // add_item_to_list.
        if (isItemAddedToList && weeklyAdOffer) {
            LoyaltyAnalytics.trackActionLoyalty("weekly-ad|add_item_to_list", map)
        } else if (weeklyAdOffer && !isOfferCms) //remove_from_list
            LoyaltyAnalytics.trackActionLoyalty(
                "weekly-ad|remove_from_list", map
            )
        else if (weeklyAdOffer && isOfferCms) //remove_item_from_list
            AdobeAnalytics.trackAction(
                "weekly-ad|remove_item_from_list", map
            )
        else //add_item_to_list
            LoyaltyAnalytics.trackActionLoyalty(
                "add_item_to_list", map
            )

    }

    /**
     * Arguments are positional. vndrBannerCd goes in the fourth slot for WS coupons and in the
     * tenth for all others. Only WS coupons also carry the end date, store id and title; a null
     * storeId leaves that slot null.
     */
    internal fun getMyListRequestItem(offerObj: OfferObject, storeId: String? = null): MyListClipRequest {

        val list = mutableListOf<ClipItemRequest>()
        list.add(
            ClipItemRequest(
                ClipType.MY_LIST.apiValue,
                offerObj.id,
                offerObj.offerPgm,
                if(offerObj.couponType == "WS") offerObj.vndrBannerCd else null,
                null,
                null,
                null,
                null,
                null,
                if(offerObj.couponType != "WS") offerObj.vndrBannerCd else null,
                if(offerObj.couponType == "WS") offerObj.endDate else null,
                if(offerObj.couponType == "WS") storeId else null,
                if(offerObj.couponType == "WS") offerObj.title else null,
            )
        )
        return MyListClipRequest(list)
    }

    fun getMyListClipRequestAndCallAPI(offerObj: OfferObject, context: Context) {
        //api to add offer to my list

        val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        // The request comes from ClipOfferDataMapper with the stored store id, or "" if none.
        // isClip is true, so a successful call takes the clip branch.
        val myListClipReq = ClipOfferDataMapper().getMyListRequestItem(
            offerObj, userPreferences.storeId ?: ""
        )

        addOfferToList(context, offerObj, myListClipReq,true)
    }

    fun isOfferPresentInMyList(offerId: String): Boolean {
        return myListRepository.checkIfOfferPresentInDB(offerId)
    }

    fun callShoppingListApiV2( context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            callShoppingListApiV2Coroutine(context)
        }
    }

    /**
     * Request shape for Fenrolor weekly-ad items. The type is fixed to "WS" and the source to
     * "FENROLOR", and the start and end dates go through createGenericTimeStamp with different flags.
     */
    fun getMyListWSRequestItem(
        storeId: String? = null, offerObject: OfferObject
    ): MyListClipRequest {
        val list = mutableListOf<ClipItemRequest>()
        list.add(
            ClipItemRequest(
                clipType = ClipType.MY_LIST.apiValue,
                itemId = offerObject.id,
                itemType = "WS",
                categoryId = offerObject.categoryRank,
                imageUrl = offerObject.image,
                description = offerObject.desc,
                endDate = DateConversionUtils.createGenericTimeStamp(offerObject.endDate ?: "", false),
                promoPrice = offerObject.price,
                wsSource = "FENROLOR",
                storeId = storeId,
                startDate = DateConversionUtils.createGenericTimeStamp(
                    offerObject.startDate ?: "",
                    true
                ),
                title = offerObject.title,
            )
        )
        return MyListClipRequest(list)
    }

    /**
     * A one-argument call resolves to this overload rather than the internal one with a defaulted
     * storeId, because Kotlin prefers the candidate that needs no default values.
     */
    fun getMyListRequestItem(offerObj: OfferObject): MyListClipRequest {
        val list = mutableListOf<ClipItemRequest>()
        list.add(
            ClipItemRequest(
                clipType = ClipType.MY_LIST.apiValue,
                itemId = offerObj.id,
                itemType = offerObj.offerPgm,
                wsSource = offerObj.source,
            )
        )
        return MyListClipRequest(list)
    }

    fun fetchAisleInfoV2(offerObject: OfferObject) {
        // Aisle info is looked up only for non-BOGO offers while the in-store delivery preference
        // is set.
        if (!offerObject.isCMSBogo && DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).isInStorePreference()) {
            viewModelScope.launch(Dispatchers.IO) {
                // Without store info or a location id, the coroutine returns and offerAisleInfo is
                // left unchanged.
                selectedStoreInfo ?: return@launch
                val locId: String = selectedStoreInfo.locactionId ?: return@launch
                val aisleResponse = myListRepository.aisleInfoV2(
                    com.gg.uma.api.util.Utils.getNetworkConfigForStoreAisle(
                        offerObject, locId
                    ),
                    false
                )

                val blockItems: Array<String> = Settings.GetSingltone().getAppContext().resources.getStringArray(R.array.ignore_aisle_items)
                // Only the first item is used, and it takes the first section whose aisle is not
                // in the ignore_aisle_items array. An empty or missing item list sets null, and
                // the setter fires from the IO thread.
                offerAisleInfo = aisleResponse.data?.items?.takeIf { it.isNotEmpty() }
                    ?.let { items -> items[0]?.sections?.find { section -> (section?.aisle !in blockItems) } }?.aisle
            }
        }

    }

    override fun notifyVariables() {
        super.notifyVariables()
        // After the base notifications, these ids are raised again so views rebind values that
        // depend on several fields.
        notifyPropertyChanged(1039)
        notifyPropertyChanged(1040)
        notifyPropertyChanged(1055)
        notifyPropertyChanged(263)
        notifyPropertyChanged(1507)
        notifyPropertyChanged(1049)
        notifyPropertyChanged(1053)
    }

    /**
     * Branch order matters: a Fenrolor remove state wins over the clip check. A clipped FreshPass
     * offer that is not yet achieved only posts a status and leaves the text and background as
     * they were.
     */
    fun setButtonState() {
        if (isFenrolorWS && offerAddedToListButton == AddToListType.REMOVE_FROM_LIST) {
            buttonText = getString(R.string.remove_from_list)
            backgroundDrawable = AppCompatResources.getDrawable(
                Settings.GetSingltone().getAppContext(),
                R.drawable.bg_my_list_remove_button
            )
            buttonTextColorPrimary = true
        } else if (!offerClipped && !isFenrolorWS) {
            buttonText = getString(R.string.clip_deal_txt)
            backgroundDrawable = AppCompatResources.getDrawable(
                Settings.GetSingltone().getAppContext(),
                R.drawable.bg_deal_clip_selector
            )
            buttonTextColorPrimary = true
        } else if (isFreshPassOffer && offerClipped && !isChallengeAchieved) {
            // Here the button text and background are left alone; observers of
            // updateBtnStatusLiveData receive true instead.
            _updateBtnStatusLiveData.postValue(true)
        } else {
            buttonText = if (isFenrolorWS) {
                getString(R.string.add_to_clipped_deals)
            } else getString(R.string.uma_coreui_add_to_list)

            backgroundDrawable = AppCompatResources.getDrawable(
                Settings.GetSingltone().getAppContext(),
                R.drawable.bg_primary_color_button
            )
            buttonTextColorPrimary = false
        }
    }

    private fun formattedAddress(streetAddressArr: List<String>?): String {
        var formattedAddress = ""
        streetAddressArr?.forEachIndexed { index, address ->
            var modifiedAddress = address
            // Only the first line is trimmed and followed by ", ", so ["line A ", "line B"] gives
            // "line A, line B". A null list gives "".
            if (index == 0) modifiedAddress = "${(modifiedAddress.trim())}, "
            formattedAddress += modifiedAddress
        }
        return formattedAddress
    }

     fun callAnalyticEventForMyListLink() {
        // Only weekly-ad offers send this event.
        if (weeklyAdOffer) {
            val clickableSpan = HashMap<DataKeys, Any>()
            clickableSpan[DataKeys.ACTION] = "weekly-ad|my_list"
            clickableSpan[DataKeys.USER_MESSAGES] = "my-items|weekly-ad"
            LoyaltyAnalytics.trackActionLoyalty(
                "weekly-ad|my_list",
                clickableSpan
            )
        }
    }
    fun setProgressBarForEligibleItems(
        offerObject: OfferObject?,
        eligibleItemAdded: Double,
        eligibleWeightAdd: Double,
        eligiblePriceAdd: Double,
        callFromObserver: Boolean,
        tempProgressModel: TempProgressBarModel,
        eligibleItemModel: List<ProductObject>?
    ) {
    // Nothing is recalculated while isAddOrRemoveFlow is set, not even the percentage or
    // addTempProgress.
    if (!isAddOrRemoveFlow) {
        if (!callFromObserver) {
            // Non-observer calls seed each counter only while it is still zero, or always when
            // isPDPAddOrRemove is set.
            if (eligiblePriceAdd > 0.0 && counterPriceTotal == 0.0 ||
                    (isPDPAddOrRemove)
            ) counterPriceTotal = eligiblePriceAdd
            if (eligibleWeightAdd > 0.0 && counterWeightTotal == 0.0 ||
                    (isPDPAddOrRemove)
            ) counterWeightTotal = eligibleWeightAdd
        }
        offerObject?.apply {
            // For "Items" the count replaces addTotal directly. The running counters are used only
            // for weight and dollar units.
            if (units.equals("Items", true)) addTotal = eligibleItemAdded
            else if (units.equals("Weight/Volume", true)) {
                // A first non-observer call with no add or remove direction seeds addTotal from
                // the incoming weight. Later steps adjust the running counter.
                if (!callFromObserver && tempProgressModel.addEligibleItem == null) {
                    if (addTotal == 0.0 || (isPDPAddOrRemove) || callFromObserver) {
                        addTotal = eligibleWeightAdd
                        isPDPAddOrRemove = false
                    }
                } else {
                    val productPosition: Int =
                        DealsUtils.productObjectPosition(eligibleItemModel, tempProgressModel.idProduct)

                    // The product's average weight is added or removed at the position found for
                    // idProduct; a missing weight counts as 0. For example, counter 2.0 and weight
                    // 0.5 give 2.5 on add and 1.5 on remove.
                    addTotal =
                        if (tempProgressModel.addEligibleItem == true) counterWeightTotal + (eligibleItemModel?.get(
                            productPosition
                        )?.averageWeight?.toDouble() ?: 0.0)
                        else counterWeightTotal - (eligibleItemModel?.get(
                            productPosition
                        )?.averageWeight?.toDouble() ?: 0.0)
                    counterWeightTotal = addTotal
                }
            } else if (units.equals("Dollars", true)) {
                if (!callFromObserver && tempProgressModel.addEligibleItem == null) {
                    if (addTotal == 0.0 || (isPDPAddOrRemove) || callFromObserver
                    ) {
                        addTotal = eligiblePriceAdd
                        isPDPAddOrRemove = false
                    }
                } else {
                    // The dollar step works the same way using tempProgressModel.price. For
                    // example, counter 5.0 and price 2.5 give 7.5 on add and 2.5 on remove.
                    addTotal =
                        if (tempProgressModel.addEligibleItem == true)
                            counterPriceTotal + tempProgressModel.price
                        else counterPriceTotal - tempProgressModel.price

                    counterPriceTotal = addTotal
                }
            }
        }

        // This works out to (progressVal + addTotal) * 100 / targetVal. Progress 2, addTotal 1 and
        // target 4 give 75.0; a target of 0 or below gives 0.0, as does no offer.
        challengePercentage = offerObject?.let {
            if (it.targetVal > 0)
                (it.progressVal + addTotal) * 100 / it.targetVal
            else
                0.0
        } ?: 0.0

        addTempProgress = eligibleItemAdded.run { this > 0 }
    }
}

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // Only these two tags navigate. Every other tag is ignored.
        if (tag.equals("START_SHOPPING")) {
            _screenNavigationLiveData.setValue(ScreenNavigation(3098))
        } else if (tag.equals("REDEEM_FRESH_PASS")) {
            _screenNavigationLiveData.setValue(ScreenNavigation(3094))
        }
    }

    class Factory(
        private val offerRepository: OfferRepository,
        private val myListRepository: MyListRepository,
        private val selectedStoreRepository: SelectedStoreRepositoryImpl
        )
        : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked; every request gets an OffersDetailsViewModel cast to T.
            return OffersDetailsViewModel(
                offerRepository, myListRepository, selectedStoreRepository
            )
                    as T
        }
    }
}
