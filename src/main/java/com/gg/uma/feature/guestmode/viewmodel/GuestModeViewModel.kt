/*
 * Builds the fixed list of three sign-in prompt cards for the guest screen, turns the sign-in tag
 * click into a navigation event, and reports the pre-sign-in screen state. The cards list starts
 * empty, so initCards must run before it is read. The third card's description is picked from the
 * current banner. Navigation leaves through screenNavigationLiveData, which comes from
 * BaseViewModel.
 */
package com.gg.uma.feature.guestmode.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.guestmode.uimodel.SignInToContinueItemUiModel
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class GuestModeViewModel : BaseViewModel(), OnClick<Any> {

    /**
     * Readers get an empty list until initCards runs, because that method replaces the whole list
     * instead of adding to it.
     */
    var cards = emptyList<BaseUiModel>()

    /**
     * Every request returns a GuestModeViewModel built with no arguments, so the unchecked cast
     * holds only when modelClass is this class.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GuestModeViewModel() as T
        }
    }

    fun initCards() {
        val items = ArrayList<BaseUiModel>()
        items.add(SignInToContinueItemUiModel(title = BannerUtils.getString(R.string.add_to_cart), description = BannerUtils.getString(R.string.add_to_cart_desc), image = R.drawable.ic_add_to_cart_new))
        items.add(SignInToContinueItemUiModel(title = BannerUtils.getString(R.string.view_and_clip_deals_signin_to_continue), description = BannerUtils.getString(R.string.clip_deals_desc), image = R.drawable.ic_clip_deals_new))
        // This is the only card whose text depends on the banner, and that text comes from
        // getDescriptionForRedeemRewards.
        items.add(SignInToContinueItemUiModel(title = BannerUtils.getString(R.string.use_points_signin_to_continue), description = getDescriptionForRedeemRewards(), image = R.drawable.ic_redeem_points))
        cards = items
    }

    /**
     * Only the GO_TO_SIGN_IN tag navigates, and the clicked model (a card, or the screen itself for
     * its sign-in button) and position are ignored. postValue lets
     * this run off the main thread.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        if (tag == "GO_TO_SIGN_IN") {
            // 3036 is the sign-in navigation id
            screenNavigationLiveData.postValue(ScreenNavigation(3036))
        }
    }

    fun handleAnalyticsCall(pushSection: String? = null) {
        // A pushSection of "community" adds the banner nav attribute. Null or any other value
        // tracks the plain pre-sign-in state.
        if (pushSection == "community") {
            val navMap = HashMap<DataKeys, Any>()
            navMap[DataKeys.NAV] = "cta:home|banner|community"
            AnalyticsReporter.trackState(AnalyticsScreen.PRE_SIGNIN, navMap)
        } else {
            AnalyticsReporter.trackState(AnalyticsScreen.PRE_SIGNIN)
        }
    }

    private fun getDescriptionForRedeemRewards(): String {
        // One banner gets its own string, and every other banner falls back to the default
        // redeem-points description.
        return when (Banners.getCurrentBanner()) {
            Banners.JEWEL_OSCO -> {
                BannerUtils.getString(R.string.use_points_desc_jewel)
            }
            else -> {
                BannerUtils.getString(R.string.use_points_desc)
            }
        }
    }
}
