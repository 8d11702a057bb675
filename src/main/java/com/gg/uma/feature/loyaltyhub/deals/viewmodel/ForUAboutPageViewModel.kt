/*
 * Backs the For U about page: it loads header fields, birthday offers and benefit rows, and turns
 * taps into navigation requests or one-shot events. getForUAboutPageScreenData must run before the
 * page has content. It sets the bindable header first, then fetches birthday offers, then refills
 * one shared list and posts it to observers. The birthday tap reads the offers that this load
 * stores, so what that tap does depends on whether loading has finished. Two of the taps also
 * report an analytics state through trackForUPageAnalytics.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel
import com.gg.uma.feature.loyaltyhub.deals.usecase.LoyaltyHubDealsUseCase
import com.gg.uma.util.FPUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import kotlinx.coroutines.launch

/**
 * Navigation requests go through screenNavigationLiveData, which is inherited from DealsViewModel
 * because it is not declared here.
 */
class ForUAboutPageViewModel(
    val context: Context,
    dealsUseCase: DealsUseCase,
    clipOfferUseCase: ClipOfferUseCase,
    val loyaltyHubDealsUseCase: LoyaltyHubDealsUseCase
) : DealsViewModel(dealsUseCase, clipOfferUseCase) {

    /**
     * Fired by the back image tap with no payload, and created lazily on first access like the
     * other events below.
     */
    val backToDealsClickEvent: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent<Any>()
    }

    val launchCartClickEvent: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent<Any>()
    }

    /**
     * Fired only when a logged-in user with no stored date of birth taps the birthday treat.
     */
    val openBirthDayBottomsheet: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent<Any>()
    }

    /**
     * These helpers are built lazily from the application context held by the Settings singleton.
     */
    private val loyaltyHubDataMapper by lazy { LoyaltyHubDataMapper(Settings.GetSingltone().appContext) }
    private val aemPreferences: AEMAppLoyaltyHubPreference by lazy { AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext) }
    val userPreferences: UserPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }

    /**
     * The list is reused across loads: each load clears and refills it. The LiveData below is
     * seeded with this same instance, so its first value is this empty list.
     */
    private val forUAboutPageDataList = mutableListOf<BaseUiModel>()

    // Data-binding property ids
    @get:Bindable
    var forUAboutHeaderBackgroundImage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(634)
        }

    @get:Bindable
    var forUHeaderTitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(635)
        }

    @get:Bindable
    var forULogoImage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(636)
        }

    /**
     * Stays null until a load stores the birthday offers. It decides what the birthday tap does,
     * and whether it is empty is passed to the mapper when the benefit rows are built.
     */
    @get:Bindable
    var birthDayOffersList: List<BaseUiModel>? = null
        set(value) {
            field = value
            notifyPropertyChanged(121)
        }

    private val _forUAboutPageDataListLiveData = MutableLiveData<List<BaseUiModel>>(forUAboutPageDataList)
    val forUAboutPageDataListLiveData: LiveData<List<BaseUiModel>>
        get() = _forUAboutPageDataListLiveData

    /**
     * Routes by view id. Search goes to the Ask AI search screen only when the user preference
     * enables it, and the cart image and cart count both open the cart.
     */
    override fun onClick(view: View, dataModel: Any?) {
        when (view.id) {
            com.dornerel.andztp.R.id.img_back -> {
                backToDealsClickEvent.call()
            }
            com.dornerel.andztp.R.id.img_search -> {
                val navigationId = if (userPreferences.isAskAnythingAIEnabled()) {
                    R.id.searchWithAskAiFragment
                } else {
                    R.id.searchContainer
                }
                screenNavigationLiveData.value = ScreenNavigation(navigationId)
            }
            com.dornerel.andztp.R.id.img_cart, com.dornerel.andztp.R.id.tv_cart_count -> {
                launchCartClickEvent.call()
            }

        }
    }

    /**
     * The base handler runs first, then this one routes by tag. A tag that is not listed here does
     * nothing more.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        super.onClick(dataModel, pos, tag, view)
        when (tag) {
            "stationFinder" -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.selectStationFragment)
                trackForUPageAnalytics(
                    AnalyticsScreen.SELECT_GAS_STATION_FROM_DEALS_FOR_U,
                    "cta:deals|save-gas|deals"
                )
            }
            "rewardsWork" -> {
                // Each missing savings or rewards value becomes 0 in the bundle. lastUpdatedtime
                // is the time of the tap, not the time of the last fetch.
                val bundle = Bundle()
                val getSavings = UserPreferences(Settings.GetSingltone().appContext).getSavings
                bundle.putInt("rewardPoints", getSavings?.rewards?.rewardPoints ?: 0)
                bundle.putInt("rewardBalance", getSavings?.rewards?.rewardsAvailable ?: 0)
                bundle.putInt("will_expire", getSavings?.rewards?.rewardsExpire ?: 0)
                bundle.putLong(
                    "lastUpdatedtime",
                    System.currentTimeMillis()
                )
                bundle.putBoolean(
                    "score_card_api_fail",
                    getSavings?.rewards?.isNull() == true
                )
                bundle.putBoolean(
                    "FP_SUBSCRIBED_USER",
                    FPUtils.isFreshPassSubscribed()
                )
                // An empty stored subscription status counts as a failed subscription call.
                bundle.putBoolean(
                    "IS_FP_SUBSCRIPTION_API_FAILED",
                    userPreferences.fpSubscriptionStatus.isEmpty()
                )
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.howForYouWorksFragment, bundle)
                trackForUPageAnalytics(
                    AnalyticsScreen.HOW_FOR_U_FROM_DEALS_FOR_U,
                    "cta:learn-more|tap-on-rewards|deals"
                )
            }
            "deals" -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(3004)
            }
            "rewards" -> {
                // The rewards and learn-more taps share destination 3089 and differ only by
                // LAUNCHPAD_DEALS_NAVIGATION. The rewards tap also passes an analytics string for
                // the destination to use.
                val bundle = Bundle()
                bundle.putString("LAUNCHPAD_DEALS_NAVIGATION", "REWARDS")
                bundle.putString(
                    "FOR_U_ABOUT_ANALYTICS",
                    "cta:deals|save-groceries|deals"
                )
                screenNavigationLiveData.value = ScreenNavigation(3089, bundle)
            }
            "LEARN_MORE_CLICKED" -> {
                val bundle = Bundle()
                bundle.putString("LAUNCHPAD_DEALS_NAVIGATION", "FRESH_PASS")
                screenNavigationLiveData.value = ScreenNavigation(3089, bundle)
            }
            "partnerOffer" -> {
                val bundle = Bundle()
                // If the tapped model is not a LoyaltyHubForUBenefitsUiModel, the push section is
                // put as null.
                bundle.putString("ARG_PUSH_SECTION", (dataModel as? LoyaltyHubForUBenefitsUiModel)?.pushSection)
                screenNavigationLiveData.value =
                    ScreenNavigation(
                        R.id.action_umaFragment_to_partnerOffersPageFragment, bundle
                    )
            }
            "birthdayTreat" -> {
                // A logged-out user with no date of birth is sent to 3036, and a logged-in one
                // gets the bottom sheet. With a date of birth set, the detail screen opens for the
                // first offer, but only if the list is non-empty. Otherwise nothing happens.
                val dobSet = UserPreferences(Settings.GetSingltone().appContext).dateOfBirth?.isNotEmpty() == true
                if (!dobSet) {
                    val isUserLoggedIn = LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn
                    if (!isUserLoggedIn) {
                        screenNavigationLiveData.value =
                            ScreenNavigation(3036)
                    } else {
                        openBirthDayBottomsheet.call()
                    }
                } else if (birthDayOffersList?.isNotEmpty() == true) {
                    // The current UI context must be a MainActivity or the cast throws. If the
                    // first offer is not a DealUiModel, null is passed.
                    DealsUtils.launchOfferDetailScreen(
                        Settings.GetSingltone().uiContext as MainActivity,
                        birthDayOffersList?.get(0) as? DealUiModel
                    )
                }
            }
            "FRESH_PASS_TERMS",
            "banner_for_u" -> {
                // Both tags expect dataModel to be the URL string, and the cast throws otherwise.
                // Both use the unlimited delivery terms title.
                screenNavigationLiveData.value =
                    getWebViewScreenNavigation(
                        dataModel as String,
                        Settings.GetSingltone().appContext.getString(R.string.unlimited_delivery_terms_conditions)
                    )
            }
            "events" -> {
                screenNavigationLiveData.value = ScreenNavigation(3091)
            }
        }
    }

    fun getForUAboutPageScreenData(){
        // The load runs in viewModelScope, so it is cancelled when the view model is cleared. An
        // exception from the fetch or the mapper is only logged, and postValue is skipped.
        viewModelScope.launch {
            try {
                // The header is set before the network call, so it still appears if the offers
                // call throws.
                setForUAboutHeaderData()
                val birthDayOffersData = loyaltyHubDealsUseCase.getBirthDayOffersData()
                birthDayOffersList = (birthDayOffersData.data)
                // Clearing after the fetch means repeated loads never duplicate rows. Because the
                // LiveData holds this same instance, its contents change in place before any post.
                forUAboutPageDataList.clear()
                // Rows are added in a fixed order: lifetime savings, then benefits, then endless
                // perks. A null result from the mapper adds nothing.
                loyaltyHubDataMapper.getFpLifetimeSavingsDataUiModel(
                    aemPreferences, userPreferences
                )?.let { forUAboutPageDataList.add(it) }
                loyaltyHubDataMapper.getBenefitsDataWithBirthDayEvents(
                    aemPreferences, userPreferences, birthDayOffersList?.isNotEmpty() == true
                )?.let {
                    forUAboutPageDataList.addAll(
                        it
                    )
                }
                // The endless perks rows are skipped when either banner check in Utils is true.
                if (!Utils.isAndronicosBanner() && !Utils.isHaggenBanner())
                    loyaltyHubDataMapper.getEndLessPerksData(aemPreferences)?.let {
                        forUAboutPageDataList.addAll(
                            it
                        )
                    }
                // The same list instance is posted, so observers get the refilled contents.
                _forUAboutPageDataListLiveData.postValue(forUAboutPageDataList)

            } catch (e: Exception) {
                LogAdapter.debug("ForUAboutPageViewModel", "ForUAboutPageViewModel data fetch Exception: $e")
            }
        }
    }

    fun setForUAboutHeaderData() {
        // The three values are copied from the header model, and each setter notifies data binding
        // on its own.
        val headerData = loyaltyHubDataMapper.getLoyaltyHubForUAboutHeaderUiModel(aemPreferences)
        forUAboutHeaderBackgroundImage = headerData.headerBgImageUrl
        forULogoImage = headerData.logoImageUrl
        forUHeaderTitle = headerData.aboutBannerForUHeaderTitle
    }

    /**
     * Wraps the URL and title in a WebviewData parcelable for the web view destination.
     */
    fun getWebViewScreenNavigation(url: String, title: String): ScreenNavigation {
        val bundle = Bundle()
        // The web view opens with a white toolbar.
        bundle.putParcelable("url", WebviewData(url = url, title = title, toolbarColor = R.color.white))
        return ScreenNavigation(R.id.umaWebview, bundle)
    }

    /**
     * Sends a map with one entry keyed FOR_U_ABOUT. The value is null when the caller gives none.
     */
    fun trackForUPageAnalytics(screen: AnalyticsScreen, dataMapValue: String? = null) {
        val dataMap = HashMap<DataKeys, Any?>().apply {
            put(DataKeys.FOR_U_ABOUT, dataMapValue)
        }
        AnalyticsReporter.trackState(screen, dataMap)
    }
}
