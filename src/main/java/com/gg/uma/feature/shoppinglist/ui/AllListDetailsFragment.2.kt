package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.android.safeway.andwallet.util.regainAdaFocus
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.shoppinglist.ui.components.AllListDetailsPage
import com.gg.uma.feature.shoppinglist.ui.components.HeaderContent
import com.gg.uma.feature.shoppinglist.ui.components.MessageBannerView
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAllListDetailsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal

class AllListDetailsFragment: BaseFragment(), DeeplinkProtocol {
    internal lateinit var shoppingListViewModel: ShoppingListViewModel
    internal var binder: FragmentAllListDetailsBinding? = null
    internal lateinit var mainActivityViewModel: MainActivityViewModel
    private var isStartTimeCalled = false
    private var analyticsNavData: String? = null
    /**
     * Built when the fragment is constructed, so the Settings singleton must already hold an app
     * context by then.
     */
    private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
    companion object {
        // Kept on the companion object, so the value is shared by every instance of this fragment
        // and outlives any single view.
        private var isViewSimilarCalledFromProduct : Boolean = false
        fun isViewSimilarCalledFromProduct(): Boolean {
            return isViewSimilarCalledFromProduct
        }

        fun setViewSimilarCalledFromProduct(value: Boolean) {
            isViewSimilarCalledFromProduct = value
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isStartTimeCalled = true
        startTimer("Shopping list detail page view metric", TimerType.APPDYNAMICS_NAME_ONLY)

        // Set from the list type each time a view is created, so the activity matches the type
        // currently selected.
        mainActivityViewModel
            .setAislesSelected(shoppingListViewModel.selectedMyListType == ShoppingListViewModel.MyListTypes.STORE_AISLES)
        // If NAV_DATA is missing, analyticsNavData keeps whatever value it already held.
        if (arguments != null) {
            arguments?.getString("NAV_DATA")?.let {
                analyticsNavData = it
            }
        }
        binder = FragmentAllListDetailsBinding.bind(view)
        binder?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.listener = shoppingListViewModel


            // The Compose page covers the whole screen here, so swipe refresh, chips, the header,
            // the banner and the RecyclerView are only set up in the other branch.
            if (shoppingListViewModel.isListPdsComponentEnabled()) {
                binder?.composeView?.setContent {
                    AllListDetailsPage(
                        shoppingListViewModel,
                        mainActivityViewModel,
                        ::pageCallbackOne,
                        ::pageCallbackTwo,
                    )
                }
            } else {
                initialiseSwipeRefresh()

                it.viewmodel = shoppingListViewModel

                // With no item animator, row updates appear without change animations.
                it.rvShoppingList.itemAnimator = null
                it.headerContent.setContent {
                    HeaderContent(
                        mainActivityViewModel,
                        ::headerCallback,
                        shoppingListViewModel.shoppingListDataModel,
                        true,
                    )
                }

                it.messageBanner.setContent {
                    // The banner shows only when the seen value is exactly false; a null value
                    // hides it, as does the custom list V1 flag.
                    if (shoppingListViewModel.isInfoBannerSeen().value == false && !MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                        MessageBannerView(
                            stringResource(id = R.string.all_lists_info_banner_title),
                            stringResource(id = R.string.all_lists_info_banner_details),
                            ::messageBannerCallback
                        )
                    }
                }

                binder?.sortLayoutContent?.chipItems?.setOnClickListener {
                    // Acts only when the chip ends up checked and differs from the stored pill.
                    // Tapping the pill already shown skips the update and the tracking and only
                    // re-announces the chip.
                    if (binder?.sortLayoutContent?.chipItems?.isChecked == true && userPreferences.shoppingListShowOnlyType != ShoppingListViewModel.PillsShowTypes.ITEMS.ordinal) {
                        updatePillSelection(ShoppingListViewModel.PillsShowTypes.ITEMS)
                        shoppingListViewModel.trackPillSelectionAction(ShoppingListViewModel.PillsShowTypes.ITEMS)
                        binder?.regainAdaFocus(binder?.sortLayoutContent?.chipItems?.id)
                    } else {
                        // Handles the focus for chip buttons after selecting already selected chips using TalkBack enabled
                        binder?.sortLayoutContent?.chipItems?.announceForAccessibility(binder?.sortLayoutContent?.chipItems?.contentDescription)
                    }
                }

                binder?.sortLayoutContent?.chipDeals?.setOnClickListener {
                    if (binder?.sortLayoutContent?.chipDeals?.isChecked == true && userPreferences.shoppingListShowOnlyType != ShoppingListViewModel.PillsShowTypes.DEALS.ordinal) {
                        updatePillSelection(ShoppingListViewModel.PillsShowTypes.DEALS)
                        shoppingListViewModel.trackPillSelectionAction(ShoppingListViewModel.PillsShowTypes.DEALS)
                        binder?.regainAdaFocus(binder?.sortLayoutContent?.chipDeals?.id)
                    } else {
                        // Handles the focus for chip buttons after selecting already selected chips using TalkBack enabled
                        binder?.sortLayoutContent?.chipDeals?.announceForAccessibility(binder?.sortLayoutContent?.chipDeals?.contentDescription)
                    }
                }

                binder?.sortLayoutContent?.ivManageListNew?.setOnClickListener {
                    onClickListener(ShoppingListClickAction.OnManageListClicked)
                }

                binder?.sortLayoutContent?.sortType?.setOnClickListener {
                    onClickListener(ShoppingListClickAction.OnSortTypeClicked)
                }


                binder?.sortLayoutContent?.chipAll?.setOnClickListener {

                    if (binder?.sortLayoutContent?.chipAll?.isChecked == true && userPreferences.shoppingListShowOnlyType != ShoppingListViewModel.PillsShowTypes.ALL.ordinal) {
                        updatePillSelection(ShoppingListViewModel.PillsShowTypes.ALL)
                        binder?.regainAdaFocus(binder?.sortLayoutContent?.chipAll?.id)
                        shoppingListViewModel.trackPillSelectionAction(ShoppingListViewModel.PillsShowTypes.ALL)
                    } else {
                        // Handles the focus for chip buttons after selecting already selected chips using TalkBack enabled
                        binder?.sortLayoutContent?.chipAll?.announceForAccessibility(binder?.sortLayoutContent?.chipAll?.contentDescription)
                    }
                }

                it.addItemFab.setContent {
                    val contentDescription =
                        stringResource(id = R.string.aggregate_tab_add_an_item_cta_ada)
                    // The outer clickable gives the FAB area its own click and spoken label,
                    // separate from the button's onClick. Padding comes after clickable, so the
                    // padded area also responds to taps.
                    val modifier = Modifier
                        .clickable(
                            onClickLabel = contentDescription,
                            role = Role.Button,
                            onClick = ::addItemClickableCallback,
                        )
                        .padding(PDSGlobal.sizeHeight300)
                    PDSButton(
                        onClick = ::addItemButtonCallback,
                        modifier = modifier,
                        leadingImage = {
                            Image(
                                painter = painterResource(id = R.drawable.ic_plus_small),
                                contentDescription = null,
                            )
                        },
                        label = stringResource(id = R.string.add_an_item_new),
                        labelSize = PDSButtonSize.SMALL,
                        buttonColor = PDSButtonColor.PRIMARY,
                    )
                }

                // With view types not isolated, all child adapters share one view type space, so
                // each must use type values no other child uses. Isolated stable ids let children
                // reuse the same id values without clashing.
                val config = ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(false)
                    .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
                    .build()

                // Starts with no child adapters, so the list shows no rows until adapters are
                // added to it.
                val concatAdapter = ConcatAdapter(config, emptyList())
                binder?.rvShoppingList?.apply {
                    setHasFixedSize(false)
                    isNestedScrollingEnabled = true
                    adapter = concatAdapter
                    ViewCompat.setNestedScrollingEnabled(this, true)
                }

                // Closes any swiped-open rows whenever the list is touched
                binder?.rvShoppingList?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener{
                    override fun onInterceptTouchEvent(
                        rv: RecyclerView,
                        e: MotionEvent
                    ): Boolean {
                        closeOpenedSlides(rv, e)
                        // Returning false leaves every touch with the rows and their children;
                        // this listener only watches touches to close open slides and never takes
                        // the gesture.
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

                    }

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

                    }
                })
            }

        }
        // Runs in both branches, after binder has been assigned.
        configureObservers()
    }

}
