package com.gg.uma.feature.mylist

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.gg.uma.util.UserUtils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.UMACouponView
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentMyProductListBinding
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.Job
import com.dornerel.andztp.R as AndztpR

class MyProductListFragment : BaseFragment(),
    RecyclerView.OnItemTouchListener,
    QuickBasketBannerAdapter.OnItemClickListener {

    internal var binder: FragmentMyProductListBinding? = null
    internal lateinit var myListViewModel: MyListViewModel
    private var launchFromQuickAddDeeplink: Boolean = false
    private var clippedDealsTabTooltip: TooltipPopup? = null
    private var viewMapTooltip: TooltipPopup? = null
    private var customSnackbar: CustomSnackbar? = null
    private var isDealsInListTooltipVisible: Boolean = false
    private var isStartTimerCalled = false
    private var isNavigatingFromListTools: Boolean = false
    private var firstItemHavingDealsPosition: Int = 0
    private var dashboardViewModel: DashboardViewModel? = null

    private fun performMyProductListToolItemClick(title: String) {
        myListViewModel.performMyProductListToolItemActionV2(title)
    }

    /**
     * The same metric name must be passed to startTimer and stopTimer, or the two calls will not
     * pair up.
     */
    private fun startTimer() {
        isStartTimerCalled = true
        startTimer("ProductList View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    private fun stopTimer() {
        stopTimer("ProductList View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        isStartTimerCalled = false
    }

    /**
     * CustomSnackbar.make can return null, in which case nothing is set up and show() below does
     * nothing.
     */
    private fun customSnackbar(message: SpannableString) {
        customSnackbar = CustomSnackbar.make(
            parent = requireActivity().findViewById(android.R.id.content),
            messageText = SpannableStringBuilder().append(message),
            type = CustomSnackbar.Type.CHECK,
            iconLeftEndResId = AndztpR.drawable.ic_close_without_circle_outline,
            margin = requireActivity().resources.getDimensionPixelOffset(AndztpR.dimen.margin_8),
            accessibilityText = SpannableStringBuilder().append(message),
            extraPadding = resources.getDimensionPixelSize(AndztpR.dimen.margin_64),
        )?.apply {
            // Makes the message text non-clickable. The close icon is added separately as
            // iconLeftEndResId.
            view?.findViewById<TextView>(AndztpR.id.messageView)?.isClickable = false
                setAccessibilityFocus(100, false, true)
                addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                    override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        // Removes this callback on dismiss and clears the field, so the fragment
                        // does not keep a dismissed snackbar.
                        this@apply.removeCallback(this)
                        customSnackbar = null
                    }
                })
        }
        customSnackbar?.show()
    }

    // Moves accessibility focus to this view once the fragment is resumed
    private fun View.focusAccessibility(): Job =
        lifecycleScope.launchWhenResumed {
            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }

    /**
     * "Uncheck all" runs at once with no confirmation. Any other tool is confirmed only when it
     * has a desc. Otherwise nothing happens and isNavigatingFromListTools is left unchanged.
     */
    fun showListToolDialog(toolItemUiModel: MyListToolUiModel){
        if (toolItemUiModel.title == getString(R.string.uncheck_all_items)) {
            performMyProductListToolItemClick(toolItemUiModel.title)
            isNavigatingFromListTools = false
        } else if (toolItemUiModel.desc != null) {
            showAlertDialogFroDelete(toolItemUiModel)
        }

    }

    @Suppress("DEPRECATION")
    private fun showAlertDialogFroDelete(toolItemUiModel: MyListToolUiModel) {
        val title = toolItemUiModel.title
        val message = getString(R.string.delete_all_items_desc_new)
        val btnPositive =
            getString(AndztpR.string.delete)
        val btnNegative = getString(AndztpR.string.cancel)
        // The tool title plus "?" becomes the dialog title, e.g. "Delete all items?".
        Utils.showMessageDialog(
            title + "?",
            message,
            DialogButton(
                btnPositive
            ) { dialog, _ ->
                performMyProductListToolItemClick(toolItemUiModel.title)
                // Only "delete all" marks every current item as deleted. Other confirmed tools
                // just run their action.
                if (toolItemUiModel.title == getString(R.string.delete_all_items)){
                    updateMultipleItemDeletedFromList()
                }
                // The flag is reset on both confirm and cancel, so leaving the dialog always ends
                // the list-tools navigation.
                isNavigatingFromListTools = false
                dialog.dismiss()
            },
            DialogButton(
                btnNegative
            ) { dialog, _ ->
                isNavigatingFromListTools = false
                dialog.dismiss()
            }, null, Gravity.CENTER
        )
    }
    fun updateMultipleItemDeletedFromList() {
        // Clearing first means deletedItemList ends up holding exactly the current item ids, with
        // nothing left over from earlier deletes.
        myListViewModel.deletedItemList.clear()
        val allMyListItemsBpnId = myListViewModel.allMyListItemsBpnId
        myListViewModel.deletedItemList.addAll(allMyListItemsBpnId)
    }
    private fun checkQuickBasketBanner() {
        // The banner flag is reset before refetching, so an earlier result cannot keep the banner
        // showing.
        myListViewModel.showQuickBasketBanner = false
        myListViewModel.fetchQuickAddData()
    }
    private fun observeDashboardViewModelScreenNavigation() {
        dashboardViewModel?.screenNavigationObserver?.observe(viewLifecycleOwner) {
            // Screen navigation action for the quick add deeplink
            if (it.screenNavigationAction == 3075) {
                // If the bundle is not loaded yet, the app does not navigate here. It only records
                // that the quick add deeplink was requested.
                myListViewModel.quickAddBundle?.let { bundle ->
                    val fragment =
                        (parentFragment as? MyItemsFragment)
                    fragment?.navigateToQuickBasketFragment(
                        bundle,
                        "MY_PRODUCT_LIST"
                    )
                } ?: run { launchFromQuickAddDeeplink = true }
            }
        }
    }
    override fun onItemClickListener() {
        myListViewModel.quickAddBundle?.let { bundle ->
            (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(
                bundle,
                "MY_PRODUCT_LIST"
            )
        }
    }

    private fun calculateFirstItemHavingDealsPosition() {
        // 0 is also the result when no visible offer is found. The real value is set later, inside
        // post, so reads before it runs see 0.
        firstItemHavingDealsPosition = 0
        binder?.apply {
            (rvMyProductList).post {
                val myProductListAdapter = (rvMyProductList).adapter
                myProductListAdapter?.let { adapter ->
                    for (i in 0 until adapter.itemCount) {
                        val holder = rvMyProductList.findViewHolderForAdapterPosition(i)
                        if (holder is MyProductListViewHolder.MyProductListItemsNewViewHolder) {
                            val view = holder.itemView.findViewById<UMACouponView>(R.id.offer)
                            if (view != null && view.visibility == View.VISIBLE) {
                                firstItemHavingDealsPosition = i
                                // Stops at the first row whose offer view is visible. For example,
                                // if rows 0–1 have no deal and row 2 has one, the result is 2.
                                return@post
                            }
                        }
                    }
                }

            }

        }

    }
    fun createTooltip(
        context: Context,
        viewTargetId: Int,
        viewTarget: UMASlideToRevealLayout,
        viewSubTargetId: Int
    ) {

        // Throws ClassCastException if the context passed in is not an Activity.
        val activity = context as Activity
        val tooltipData: MutableList<TooltipData> = ArrayList<TooltipData>().apply {
            add(
                TooltipData(
                    textToShow = R.string.deals_in_list_tooltip_data,
                    targetViewId = viewTargetId,
                    subViewId = viewSubTargetId,
                    targetView = viewTarget,
                    tooltipCtaText = context.getString(R.string.got_it_CID),
                    showOnce = true,
                )
            )
        }

        clippedDealsTabTooltip =
            TooltipPopup(
                activity,
                tooltipData
            )

        // Tapping the CTA and tapping outside do the same thing. Both clear the state, stop this
        // tooltip from showing again, and pass on to the view map tooltip.
        clippedDealsTabTooltip?.listener = object : TooltipPopup.OnToolTipActionDoneClick {
            override fun onToolTipActionDoneClick() {
                isDealsInListTooltipVisible = false
                clippedDealsTabTooltip=null
                UserUtils.disableShowDealsInListToolTips(context)
                // Move on to the view map tooltip if it still needs to be shown
                if (myListViewModel.viewMapButtonState == true && UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().getAppContext())) {
                    focusOnViewMap()
                }
            }

        }

        clippedDealsTabTooltip?.dismissListener = object : TooltipPopup.OnToolTipActionOutsideClick {
            override fun onToolTipActionOutsideClick() {
                isDealsInListTooltipVisible = false
                clippedDealsTabTooltip=null
                UserUtils.disableShowDealsInListToolTips(context)
                // Move on to the view map tooltip if it still needs to be shown
                if (myListViewModel.viewMapButtonState == true && UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().getAppContext())) {
                    focusOnViewMap()
                }
            }
        }
        val exitMessage = context.getString(R.string.exit_tooltip_message)
        clippedDealsTabTooltip?.setOverlayContentDescription(exitMessage)
        // This show callback only clears the popup and disables the tooltip. It does not pass on
        // to the view map tooltip.
        clippedDealsTabTooltip?.show {
            clippedDealsTabTooltip = null
            UserUtils.disableShowDealsInListToolTips(context)
        }
    }

    private fun createViewMapTooltip() {
        if (myListViewModel.viewMapButtonState == true &&
            UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().getAppContext()) &&
            TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE) {
            // This global flag is cleared before the visibility check below. Once the conditions
            // pass, this tooltip is not offered again while the flag stays false.
            TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE = false

            // Throws if the fragment is not attached, because activity is null then.
            val activity = activity as Activity
            val tooltipData: MutableList<TooltipData> = ArrayList<TooltipData>().apply {
                add(
                    TooltipData(
                        textToShow = R.string.my_list_view_map_cta_tooltip,
                        targetViewId = R.id.tv_navigate_to_store_map,
                        subViewId = R.id.tv_navigate_to_store_map,
                        tooltipCtaText = getString(R.string.common_text_got_it),
                        autoDismiss = true,
                        showOnce = true,
                        xOffset = 10,
                        yOffset = -15,
                        showArrow = true,
                        showIntroDot = true,
                        contentAlignmentPercent = 50f,
                        ctaTextAlignmentPercent = 10f,
                        xPadding = 15
                    )
                )
            }
            // The popup is always created, but it only gets listeners and is shown when the
            // fragment is visible.
            viewMapTooltip = TooltipPopup(
                activity,
                tooltipData
            )
                        // Only show tooltip if fragment is visible
            if (isVisible){
                viewMapTooltip?.listener = object : TooltipPopup.OnToolTipActionDoneClick {
                    override fun onToolTipActionDoneClick() {
                        // If mContext is null, the tutorial is not marked as done on this path.
                        // The show callback below uses the app context instead.
                        mContext?.let { UserUtils.disableMyListViewMapTutorial(it) }
                        viewMapTooltip = null

                    }
                }
                viewMapTooltip?.dismissListener =
                    object : TooltipPopup.OnToolTipActionOutsideClick {
                        override fun onToolTipActionOutsideClick() {
                            mContext?.let { UserUtils.disableMyListViewMapTutorial(it) }
                            viewMapTooltip = null

                        }
                    }
                val exitMessage = getString(R.string.exit_tooltip_message)
                viewMapTooltip?.setOverlayContentDescription(exitMessage)
                viewMapTooltip?.show {
                    UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().getAppContext())
                    viewMapTooltip = null
                }
            }

        }

    }

    companion object

}
