/*
 * Supplies the fragments for the member section's ViewPager2 tabs. There are four pages when the
 * banner is neither Haggen nor Andronicos and three otherwise, and the shorter set has no
 * FreshPass page. Page indexes come from mutable companion fields that
 * setTabViewPositionsBasedOnFlag reassigns, so it has to run before pages are created for its
 * indexes to apply. Each created fragment is cached by position. reloadDataAndUI finds the page
 * there, or among fragments the manager restored, and calls that page's own reload method.
 */
package com.gg.uma.feature.member.adapter

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.AppForceUpdateFragment
import com.gg.uma.common.model.AppForceUpdateUiModel
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.member.ui.FPFragment
import com.gg.uma.feature.member.ui.MemberForYouFragment
import com.gg.uma.feature.myaccount.MyAccountFragment
import com.gg.uma.feature.wallet.WalletFragment
import com.gg.uma.util.extensions.restoredPage
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class MemberViewPagerAdapter
constructor(private val fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    // This is the per-adapter cache of created pages, filled by the two getDealsInstance methods.
    // After recreation it starts empty, which is why getInstance falls back to restoredPage.
    private val itemList: SparseArray<Fragment> = SparseArray()

    // The page count is fixed per banner set and does not depend on the index fields.
    override fun getItemCount(): Int {
        return if (!Utils.isHaggenBanner() && !Utils.isAndronicosBanner()) {
            getCountWithFreshPass()
        } else {
            getCountWithoutFreshPass()
        }
    }

    // A cached fragment for the position is returned if one exists, and otherwise one is built and
    // cached. The banner test matches getItemCount, so both use the same page set.
    override fun createFragment(position: Int): Fragment {
        return if (!Utils.isHaggenBanner() && !Utils.isAndronicosBanner()) {
            itemList[position] ?: getDealsInstanceWithFreshPash(position)
        } else {
            itemList[position] ?: getDealsInstanceWithoutFreshPash(position)
        }
    }

    private fun getDealsInstanceWithFreshPash(position: Int): Fragment {
        val fragment: BaseFragment = when (position) {
            freshPass -> FPFragment()
            // When the contingency flag is on, the For You slot shows a force-update screen with
            // no back arrow, built from getAppForceUpdateUiModel, instead of MemberForYouFragment.
            forYou -> if (UtilFeatureFlagRetriever.isRsContingencyEnabled()) AppForceUpdateFragment.newInstance(getAppForceUpdateUiModel(), shouldShowBackArrow = false) else MemberForYouFragment()
            wallet -> WalletFragment()
            accountPreferences -> MyAccountFragment()
            else -> {
                WalletFragment()
            }
        }
        itemList.put(position, fragment)
        return fragment
    }

    // This is the three-page version of the method above. The Ha indexes receive the same argument
    // values as their four-page counterparts.
    private fun getDealsInstanceWithoutFreshPash(position: Int): Fragment {
        val fragment: BaseFragment = when (position) {
            forYouHa -> if (UtilFeatureFlagRetriever.isRsContingencyEnabled()) AppForceUpdateFragment.newInstance(getAppForceUpdateUiModel(), shouldShowBackArrow = false) else MemberForYouFragment()
            walletHa -> WalletFragment()
            accountPreferencesHa -> MyAccountFragment()
            else -> {
                WalletFragment()
            }
        }
        itemList.put(position, fragment)
        return fragment
    }

    /**
     * Also finds a page the fragment manager restored after a recreation.
     */
    fun getInstance(position: Int): Fragment? {
        return itemList[position] ?: restoredPage(fragmentManager, position)
    }

    fun reloadDataAndUI(position: Int?) {
        // A null position is ignored; a position with no page yet
        // yields null, which matches no branch.
        if (position != null) {
            when (val fragment = getInstance(position)) {
                is FPFragment -> fragment.reloadDataAndUI()
                is WalletFragment -> fragment.reloadWalletDataAndUI()
                is MemberForYouFragment -> fragment.loadForYouMemberScreenData()
                is MyAccountFragment -> {
                    fragment.trackAccountScreen()
                    fragment.reloadDataAndUI()
                }
            }
        }
    }

    private fun getAppForceUpdateUiModel(): AppForceUpdateUiModel? {
        // The application context is read from the Settings singleton, and the !! throws if it has
        // not been set.
        val appContext: Context = Settings.GetSingltone().appContext!!
        return LoyaltyHubDataMapper(appContext).getRewardsAppUpdateData(AEMAppLoyaltyHubPreference(appContext))
    }

    private fun getCountWithFreshPass() = PAGER_ITEM_COUNT_MY_ACCOUNT_ENABLED
    private fun getCountWithoutFreshPass() = PAGER_ITEM_COUNT_MY_ACCOUNT_ENABLED_HA

    companion object {
        // My Account enabled count for Normal stores
        const val PAGER_ITEM_COUNT_MY_ACCOUNT_ENABLED = 4
        var forYou = 0
        var freshPass = 1
        var wallet = 2
        var accountPreferences = 3

        // My Account enabled count for Haggen stores
        const val PAGER_ITEM_COUNT_MY_ACCOUNT_ENABLED_HA = 3
        var forYouHa = 0
        var walletHa = 1
        var accountPreferencesHa = 2

        /**
         * Both index sets are assigned from the same arguments, and freshPassIndex only affects
         * the four-page set. These are companion fields, so every adapter instance sees the new
         * values.
         */
        fun setTabViewPositionsBasedOnFlag(
            accountsIndex: Int,
            walletIndex: Int,
            rewardsIndex: Int,
            freshPassIndex: Int
        ) {
            forYou = rewardsIndex
            freshPass = freshPassIndex
            wallet = walletIndex
            accountPreferences = accountsIndex

            forYouHa = rewardsIndex
            walletHa = walletIndex
            accountPreferencesHa = accountsIndex
        }
    }
}
