package com.gg.uma.feature.dashboard

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMAFragmentNavigator
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DashBoardFragment : BaseFragment() {
    private var tooltip: TooltipPopup? = null

    var navigator: UMAFragmentNavigator? = null
    var bottomNavTabSelected: String? = ""
    var isHomeBottomNavigationSelected: Boolean = false
    var isFromCategoriesBottomSheet: Boolean = false
    var bottomNavBundleData: Bundle? = null
    private var shouldNavigateToMemberTab: Boolean = false
    var status = false
    var isUmaHidden = false

    private fun createToolTipForAccount() {
        // With no context attached, no tooltip is created. The context is cast to Activity, so it
        // must be one.
        context?.let { safeContext ->
            tooltip = TooltipPopup(safeContext as Activity, viewModel.getTooltipForMemberTab()).apply {
                setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                    override fun onToolTipActionDoneClick() {
                        // The done button switches to the wallet tab and records the coach mark
                        // click.
                        setBottomNavigationViewTab(R.id.walletContainerFragment)
                        viewModel.setAccountCoachMarkClick(true)
                    }
                })
                setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                    override fun onToolTipActionOutsideClick() {
                        // An outside tap only records the flag and does not switch tabs.
                        shouldNavigateToMemberTab = true
                    }
                })
                // The field is cleared when the popup closes, so it holds only a showing tooltip.
                show { tooltip = null }
            }
        }
    }

    /**
     * Shows a "got it" tooltip anchored to the DUG check-in view after a short delay.
     */
    fun createToolTipForDugCheckIn(
        targetView: AppCompatTextView,
        dialogFragment: DialogFragment?,
        spannableMessage: SpannableString?,
        onDismissListener: () -> Unit
    ) {
        // One-slot holder keeps the popup so its show callback can clear the reference once it
        // closes.
        val tooltipHolder = arrayOfNulls<TooltipPopup>(1)
        lifecycleScope.launch {
            // The tooltip appears 500 ms after the call. The wait runs in lifecycleScope, so it is
            // cancelled, and nothing shows, if the fragment's lifecycle ends first.
            delay(500L)
            context?.let { safeContext ->
                run {
                    tooltipHolder[0] = Util.unwrapContext(safeContext)?.let { activity ->
                        val list = arrayListOf<TooltipData>().apply {
                            this.add(
                                TooltipData(text = R.string.common_text_got_it, id = targetView.id,
                                    anchorView = targetView,
                                    buttonText = getString(R.string.common_text_got_it),
                                    showButton = true, backgroundColor = R.color.white,
                                    isSpamRequestCheckIn = true,
                                    arrowText = 100F, spannableMessage = spannableMessage))
                        }
                        TooltipPopup(activity, list, dialogFragment).also { toolTip ->
                            toolTip.setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                                override fun onToolTipActionDoneClick() {
                                    // Both the done button and an outside tap end in the same
                                    // caller callback.
                                    onDismissListener()
                                }
                            })
                            toolTip.setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                                override fun onToolTipActionOutsideClick() {
                                    onDismissListener()
                                }
                            })
                            // The popup is only shown if the fragment is visible once the delay
                            // ends. Otherwise it is built but never shown, and onDismissListener
                            // never runs.
                            if (isVisible) {
                                toolTip.show { tooltipHolder[0] = null }
                            }
                        }
                    }
                }
            }
        }
    }

    fun navigateToEndemicAds(storeId: String? = null, productModel: AEMZoneUiModel) {

        // If ctaLink or its query is null, %s writes the text "null" into the value.
        var deeplinkData = String.format(
            "cta:dug-notifications:share-the-code-with-associate|linkclick|%s",
            productModel.ctaLink?.query
        )
        hashMapOf<String, String>(
            "updateNavValue" to deeplinkData,
            "sf.mediaplacement" to "medium-banner#sponsored#r01#s01"
        ).let { args -> AdobeAnalytics.setDeeplinkAnalyticsMap(args) }
        // The ad click is reported before navigating, even when no current fragment exists.
        productModel.googleAdObject?.performClick("")
        // For an "appscreen" link type (any case), the link query is the target. Otherwise the
        // type itself is the target, and null falls back to "".
        getCurrentFragment()?.let { it1 ->
            DeepLinkMap.deepLinkNavigation(
                if (productModel?.ctaLinkType?.lowercase(Locale.US) == "appscreen") productModel.ctaLink?.query
                    ?: ""
                else productModel.ctaLinkType ?: "",
                it1.view,
                it1, this,
                mapOf(
                    "selectedStoreId" to (storeId ?: ""),
                    "productModel" to productModel,
                    "data_model" to productModel.ctaLink?.query,
                    "tab_name" to "uma_add_all_coupons"
                )
            )
        }

    }

    fun navigateToWeeklyAdFragmentFromSearch() {
        navigator?.currentFragment?.findNavController()?.navigate(
            resId = R.id.fenrolorContainerFragment,
            args = Bundle().apply {
                putBoolean("isFromSearch", true)
                putBoolean("BOTTOM_NAVIGATION_FLAG", false)
            }
        )
    }

    fun navigateToMyListAndRewardsFromGamesDetails(isRewards: Boolean = false) {
        if (isRewards) {
            setBottomNavigationViewTab(R.id.walletContainerFragment)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                // These flags are set before the tab switch, so they are in place when the tab is
                // selected.
                MyItemsFragment.setOpenMyListTab(true)
                MyItemsFragment.setSelectBuyItAgain(false)
                setBottomNavigationViewTab(R.id.myItemsContainerFragment)
            }
        }
    }

    private fun initViewModel() {}

    fun showSnackBarMessage(message: String) {
        viewModel.showSnackBarMessage(message)
    }

    companion object
}
