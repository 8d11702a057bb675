package com.gg.uma.feature.dashboard.home.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment

class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler, ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose, LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener, OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge,
    NavController.OnDestinationChangedListener, ProductListResultsListener, StickyBannerListener {

    var tooltip: TooltipPopup? = null

    private fun navigateToAEMSmartBasketFragment(dataModel: Any?) {
        val currentFragment =
            com.gg.uma.api.util.Utils
                .getUMACurrentFragment(activity as BaseActivity?)
        // Navigation happens only when the current fragment is DashBoardFragment; from any other
        // screen this call does nothing.
        if (currentFragment is DashBoardFragment) {
            currentFragment.navigateDirectlyToAEMSmartBasketFragment(Bundle().apply {
                putParcelableArrayList(
                    "data_model", (dataModel as? AEMZoneUiModel)?.productList?.let {
                        // Copied into an ArrayList because putParcelableArrayList needs that type.
                        // A null model, a model of another type or a null productList stores null
                        // under "data_model".
                        ArrayList(it)
                    }
                )
                putString(
                    "TITLE", (dataModel as?
                    AEMZoneUiModel)?.title
                )
                putString(
                    "SUB_TITLE", (dataModel as? AEMZoneUiModel)?.subTitle
                )
                putBoolean("displayBuyItAgainLink", true)
            })
        }
    }

    private fun createToolTipForAccount() {
        context?.let {
            // The context is cast to Activity, so this throws if the fragment's context is not an
            // Activity.
            tooltip = TooltipPopup(
                it as Activity,
                dashboardViewModel.getTooltipForMemberTab()

            ).apply {
                setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                    // Assumes the parent's parent is a DashBoardFragment; requireParentFragment()
                    // throws if there is none.
                    override fun onToolTipActionDoneClick() {
                        (parentFragment?.requireParentFragment() as DashBoardFragment).setBottomNavigationViewTab(
                            R.id.walletContainerFragment
                        )
                    }
                })
                // Clears the field once the popup finishes, so it never keeps a finished popup.
                show { tooltip = null }
            }
        }
    }

    private fun createToolTipForSns() {
        // The flag is nullable; null counts as false.
        if (isShowSNSToolTip() == true) {
            context?.let { ctx ->
                val tooltip =
                    TooltipPopup(
                        requireActivity(), getTooltipForMemberTab2()
                    )
                tooltip.setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                    override fun onToolTipActionOutsideClick() {
                        disableSnsToolTips(ctx)
                        snsToolTip = null
                    }
                })
                tooltip.show {
                    disableSnsToolTips(ctx)
                    snsToolTip = null
                }
                // Stored after show() is called. Both dismiss paths reset this field to null, so
                // it is set only while the popup may still be showing.
                snsToolTip = tooltip
            }
        }
    }

    /**
     * Both SNS flags are switched off so neither SNS tooltip shows again. Then the next tooltip in
     * the chain is tried: SH first, else elevated, else the self-merge account check.
     */
    private fun disableSnsToolTips(context: Context) {
        UserUtils.disableShowSnsTooltip(context)
        UserUtils.disableShowSnsTooltipBackFromCart(context)
        if (isShowSHTooltipEnabled)
            checkAndShowSHToolTip(
                isShow = true
            )
        else
            checkForElevatedTooltip()
    }

    private fun checkForElevatedTooltip() {
        if (isShowElevatedTutorialEnabled) {
            checkAndShowElevatedTooltip(isShowTooltip = true)
        } else
            checkForSelfMergeAccount()
    }

    private fun getTooltipForMemberTab2(): ArrayList<TooltipData> {
        val spList = arrayListOf<TooltipData>()
        spList.add(
            TooltipData(
                R.string.manage_sns_tooltip_message,
                R.id.walletContainerFragment,
                finalBtnText = getString(
                    com.dornerel.andztp.R.string.got_it
                )
            )
        )
        return spList
    }

    private var snsToolTip: TooltipPopup? = null
}
