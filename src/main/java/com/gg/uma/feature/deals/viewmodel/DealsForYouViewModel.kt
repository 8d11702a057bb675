/*
 * Runs the "for you" deals tab. On creation it loads deals if the network is up, and otherwise
 * posts an error string. After that it turns clicks from the list into navigation. Clicks arrive
 * through three onClick overloads from DealsViewModel, and two of them pass each click to the
 * parent first. A click ends as a ScreenNavigation on screenNavigationLiveData, a direct
 * NavController call, or a LiveData flag. Carousel see-all taps share handleSeeAllClick, whose
 * bundles name the section in "data_model" and carry this tab's fixed label in "tab_name".
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiBannerData
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiData
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData
import com.gg.uma.feature.deals.uimodel.AssociateOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.DealsLinksUiModel
import com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel
import com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel
import com.gg.uma.feature.deals.uimodel.ItemsYouBuyCarouselUiModel
import com.gg.uma.feature.deals.uimodel.ItemsYouMayLikeCarouselUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class DealsForYouViewModel(
    private val context: Context,
    override val dealsUseCase: DealsUseCase,
    clipOfferUseCase: ClipOfferUseCase
) : DealsViewModel(dealsUseCase, clipOfferUseCase) {

    /**
     * The network check runs only once, at construction. If it fails, no fetch is started and only
     * the error string is posted, so a later load has to come through refreshDealsForYou.
     */
    init {
        if (NetworkUtil.isNetworkAvailable(context))
            fetchDealsData()
        else
            errorMessageLiveData.value =
                context.getString(R.string.internet_not_enabled)
        // tabName is assigned after the fetch has been started, so anything that reads it
        // synchronously inside fetchAllDealsData still sees the earlier value.
        tabName = "uma_add_for_you"
    }

    /**
     * The parent handles the click first, and then the click is dispatched on the model's type;
     * pos is not read here. Model types with no branch below get only the parent's handling.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        super.onClick(dataModel, pos, tag, view)
        when (dataModel) {
            is AisleUiData -> {
                val bundle = Bundle().apply {
                    // The aisle's name is sent under the "type" key, so the category details
                    // screen opens on that aisle.
                    putString("type", (dataModel).aisleName)
                    putString("tab_name", "uma_add_for_you")
                }
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.categoryDetailsFragment, bundle)
            }


            is WeeklyAdUiData -> {
                LogAdapter.debug(TAG, "AccessWeeklyAdBanner", true)
                navigateToWeeklyAds()
            }


            is WeeklyAdUiBannerData -> {
                // A NavController can only be found from a view, so a click with a null view does
                // nothing.
                view?.let {
                    Navigation.findNavController(it)
                        .navigate(
                            resId = R.id.action_homeFragment_to_fenrolorListContainer,
                            args = bundleOf("ARG_IS_FROM_DEAL_FOR_YOU" to true)
                        )
                }
            }


            is FeatureItemUiModel -> {
                // Only the exact tag "Weekly Ad" acts. It opens the same destination as the banner
                // but without the ARG_IS_FROM_DEAL_FOR_YOU flag, and any other tag does nothing.
                if (tag == "Weekly Ad") {
                    view?.let {
                        Navigation.findNavController(it)
                            .navigate(R.id.action_homeFragment_to_fenrolorListContainer)
                    }
                }
            }
        }
    }

    /**
     * The model checks and the view-id checks are separate chains, so one click can pass through
     * both. The SavingsItemUiData branch at the end runs for any view id, unless the search
     * container returned early.
     */
    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        if (dataModel is DealsWelcomeCardUiModel) {
            handleWelcomeCardActions(view)
        } else if (dataModel is DealsLinksUiModel) {
            handleDealsLinksClick(view)
        }
        if (view.id == R.id.iv_cancel) {
            launchScanFromAnywhere()
        } else if (view.id == R.id.local_search_view_container) {
            val attrs = AnalyticsReporter.mapWith(DataKeys.SCREEN_NAME, "shop:deals:for-you")
            LoyaltyAnalytics.trackActionLoyalty("deals-search", attrs)
            // The early return keeps a search tap from also reaching the SavingsItemUiData branch
            // below.
            _navigateToAllDealsLiveData.value = true
            return
        } else if (view.id == R.id.tv_see_all && dataModel != null) {
            handleSeeAllClick(dataModel)
        }

        when (dataModel) {
            is SavingsItemUiData -> {
                val bundle = Bundle().apply {
                    // Here the item's own title goes in "data_model", while see-all taps send
                    // fixed section names.
                    putString("data_model", (dataModel).title)
                    putString("tab_name", "uma_add_for_you")
                }
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.action_dealsFragment_to_seeAllDialogFragment,
                    bundle
                )
            }

        }
    }

    private fun handleWelcomeCardActions(view: View) {
        when (view.id) {
            R.id.tv_welcome_card_action_clip -> {
                screenNavigationLiveData.value = ScreenNavigation(R.id.tv_welcome_card_action_clip)
            }

            R.id.tv_welcome_card_action_view -> {
                Navigation.findNavController(view)
                    .navigate(R.id.action_homeFragment_to_fenrolorListContainer)
            }

            R.id.tv_welcome_card_action_shop -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.layout_see_all_browse_category)
            }

            // View to remove Welcome Card
            R.id.view_welcome_card_got_it -> {
                // indexOfLast gives -1 when no welcome card is in the list. A second "got it" tap
                // after the removal therefore changes nothing.
                val welcomeCardIndex = dealsDataList.indexOfLast { it is DealsWelcomeCardUiModel }
                if (welcomeCardIndex != -1) {
                    dealsDataList.removeAt(welcomeCardIndex)
                    // The wrapper carries the same list object, already shortened, together with
                    // the index the card was removed from.
                    _dealsLiveData.value = RecyclerDataWrapper(
                        dealsDataList,
                        welcomeCardIndex,
                        11
                    )
                    // The preference is cleared only when a card was actually removed.
                    UserUtils.setShouldShowDealsWelcomeCard(view.context, false)
                }
            }
        }
    }

    private fun handleDealsLinksClick(view: View) {
        when (view.id) {
            // The button and its container lead to the same result, and the container's view id
            // doubles as the navigation key.
            R.id.btn_browse_all_deals, R.id.cl_AllDealsLink -> {
                screenNavigationLiveData.value = ScreenNavigation(R.id.cl_AllDealsLink)
            }

            R.id.btn_browse_deals_category, R.id.cl_CategoriesLink -> {
                screenNavigationLiveData.value = ScreenNavigation(R.id.cl_CategoriesLink)
            }

        }
    }

    /**
     * Model types not listed here produce no navigation.
     */
    private fun handleSeeAllClick(dataModel: Any) {
        when (dataModel) {
            is WeeklyCouponCarouselUiModel -> {
                val bundle = Bundle().apply {
                    putString("data_model", "WEEKLY_COUPON")
                    putString("tab_name", "uma_add_for_you")
                }
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.action_dealsFragment_to_seeAllDialogFragment, bundle)
            }

            is SavingsUiData -> {
                val bundle = Bundle().apply {
                    putString("data_model", "SAVINGS_EVENT")
                    putString("tab_name", "uma_add_for_you")
                }
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.action_dealsFragment_to_seeAllSavingsFragments,
                    bundle
                )
            }
            is HomeBrowseByAisleUiData -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.layout_see_all_browse_category)
            }

            is FavouriteDealCarouselUiModel -> {
                val bundle = Bundle().apply {
                    putString("data_model", "PERSONALIZED_DEALS")
                    putString("tab_name", "uma_add_for_you")
                }
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.action_dealsFragment_to_seeAllDialogFragment, bundle)
            }

            is AssociateOffersCarouselUiModel -> {
                val bundle = Bundle().apply {
                    putString("data_model", "ASSOCIATE_OFFERS")
                    putString("tab_name", "uma_add_for_you")
                }
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.action_dealsFragment_to_seeAllDialogFragment, bundle)

            }

            is ItemsYouBuyCarouselUiModel -> {
                val bundle = Bundle().apply {
                    putString("data_model", "ITEMS_YOU_BUY")
                    putString("tab_name", "uma_add_for_you")
                }
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.action_dealsFragment_to_seeAllDialogFragment, bundle)
            }

            is ItemsYouMayLikeCarouselUiModel -> {
                val bundle = Bundle().apply {
                    putString("data_model", "ITEMS_YOU_MAY_LIKE")
                    putString("tab_name", "uma_add_for_you")
                }
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.action_dealsFragment_to_seeAllDialogFragment, bundle)
            }

        }
    }

    /**
     * Loads the deals of this tab, the deals of the selected store; forceRefresh skips the cache.
     */
    private fun fetchDealsData(forceRefresh: Boolean = false) {
        fetchAllDealsData(forceRefresh)
    }

    /**
     * A fetch happens only when shouldRefreshData() or forceRefresh is true and the network is up,
     * and it always passes true. For example, with forceRefresh false, shouldRefreshData true and
     * the network up, the call becomes fetchDealsData(true). When offline nothing happens, and
     * unlike init no error string is posted.
     */
    fun refreshDealsForYou(forceRefresh: Boolean = false) {
        if ((shouldRefreshData() || forceRefresh) && NetworkUtil.isNetworkAvailable(context)) {
            fetchDealsData(true)
        }
    }

    /**
     * This overload skips the parent's handling and goes straight to the see-all mapping.
     */
    override fun onClick(dataModel: Any) {
        handleSeeAllClick(dataModel)
    }

    companion object {
        /**
         * This tag is used for the Weekly Ad debug log.
         */
        private const val TAG = "DealsForYouViewModel"
    }
}
