/*
 * Shows the My List onboarding carousel, three image cards in a pager with tabs bound to it, and
 * decides where the "go to my list" button leads. onViewCreated builds the views before it stores
 * the binding and fetches the activity-scoped view models, which works because the click and
 * accessibility callbacks only read them later. The button, the close icon and this back override
 * each clear the stored flag that asks for onboarding to be shown. A static flag on
 * MyItemsFragment is set on resume and cleared on destroy, and the status bar colour follows
 * resume, stop and hide changes.
 */
package com.gg.uma.feature.mylist.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.MyListBaseFragment
import com.gg.uma.feature.mylist.adapter.MyListOnBoardingAdapter
import com.gg.uma.feature.mylist.model.MyListOnBoardingCarouselData
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.shoppinglist.ui.ShoppingListEntryFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.util.UserUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyListOnBoardingBinding
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.concurrent.ConcurrentHashMap

class MyListOnboardingFragment : MyListBaseFragment(R.layout.fragment_my_list_on_boarding),
    DeeplinkProtocol {
    lateinit var myListViewModel: MyListViewModel
    /**
     * Nullable, and assigned only after initViews runs, so the accessibility delegates compare
     * against it when node info is built, not when they are installed.
     */
    private var binder: FragmentMyListOnBoardingBinding? = null
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Fixed section key this screen reports through the deeplink protocol.
     */
    override fun getPushSection(): String? = "mylistonboardingfragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMyListOnBoardingBinding.bind(view)
        initViews(binding)
        binder = binding

        // Both view models come from the activity's provider, so they are the same instances other
        // fragments in that activity get.
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        myListViewModel =
            ViewModelProvider(
                requireActivity(),
                MyListViewModelFactory(requireContext())
            )[MyListViewModel::class.java]
        trackState()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume and cleared only in onDestroy, so it stays true while this fragment
        // is stopped or hidden.
        MyItemsFragment.isOnboardingScreenShowing = true
        requireActivity().setStatusBarColor(ScreenName.MY_LIST_ONBOARDING_SCREEN)
    }

    private fun initViews(binding: FragmentMyListOnBoardingBinding) {

        val listOf = mutableListOf(
            MyListOnBoardingCarouselData(
                R.drawable.my_list_onboarding_carousel_card_1,
                getString(R.string.find_what_you_need_add_specific_items_see_aisles_and_availability)
            ),
            MyListOnBoardingCarouselData(
                R.drawable.my_list_onboarding_carousel_card_2,
                getString(R.string.easily_add_usuals_quickly_start_a_list_from_past_purchases)
            ),
            MyListOnBoardingCarouselData(
                R.drawable.my_list_onboarding_carousel_card_3,
                getString(R.string.never_miss_a_deal_view_available_deals_for_items_on_your_list)
            )
        )
        val myListOnBoardingAdapter = MyListOnBoardingAdapter(listOf)

        setupOnBoardingAccessibility(binding)

        binding.apply {
            viewPager.apply {
                adapter = myListOnBoardingAdapter
                // Keeps the next page built so the card peeking in from the side is already
                // rendered.
                offscreenPageLimit = 1
                // Side padding lets neighbouring carousel cards peek in
                (getChildAt(0) as? RecyclerView)?.apply {
                    val offset = viewPager.resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_45)
                    setPadding(offset, 0, offset, 0)
                    // Lets cards draw into the padding instead of being cut off at its edge.
                    clipToPadding = false
                }
            }

            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab, position ->
                tab.text = myListOnBoardingAdapter.list[position].imageDesc
            }.attach()

            buttonGoToMyList.setOnClickListener {
                UserUtils.setShouldShowMyListOnboardingScreen(
                    requireContext(),
                    false
                )
                // With the multi-list flag on, this sets shared state for
                // ShoppingListEntryFragment to read and just pops back.
                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                    ShoppingListUtils.screenTobeLaunched = ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
                    ShoppingListEntryFragment.isOnboardingGoToListClicked = true
                    requireActivity().onBackPressed()
                } else {
                    // May be null if the LiveData has not emitted yet; the isNullOrEmpty check
                    // below covers both null and an empty list.
                    val listSuggestions = myListViewModel.listSuggestionsLiveData.value
                    val lastShownTimeStamp = UserUtils.getLastShownListSuggestionsTimeStamp(
                        requireContext()
                    )
                    val bool = myListViewModel.shouldListSuggestionsBeShown(
                        lastShownTimeStamp
                    )
                    // All three conditions must hold; a non-empty suggestion list with the
                    // list-count check failing still falls through to a plain back press.
                    if (!listSuggestions.isNullOrEmpty() && myListViewModel.isMinimumListCount() && bool) {
                        // A user counts as returning when an earlier timestamp was stored; on
                        // first display it is null or empty, giving false.
                        val returningUser = lastShownTimeStamp.isNotNullOrEmpty()
                        // Stored as epoch milliseconds in a string before navigating, so the next
                        // shouldListSuggestionsBeShown check measures from this moment.
                        UserUtils.setLastShownListSuggestionsTimeStamp(
                            requireContext(),
                            System.currentTimeMillis().toString()
                        )
                        navigateSafely(
                            R.id.action_myItemsFragment_to_quickBasketFragment, bundleOf(
                                "data_model" to listSuggestions,
                                "isListSuggestion" to true,
                                "isFromListOnboarding" to true,
                                "isListSuggestionReturningUser" to returningUser
                            )
                        )
                    } else {
                        requireActivity().onBackPressed()
                    }
                }
            }

            imgClose.setOnClickListener {
                UserUtils.setShouldShowMyListOnboardingScreen(requireContext(), false)
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Clears the flag first, then lets the base class decide whether the press is consumed.
     */
    override fun onBackPressed(): Boolean {
        UserUtils.setShouldShowMyListOnboardingScreen(requireContext(), false)
        return super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than onDestroyView, so the flag outlives this fragment's
        // view.
        MyItemsFragment.isOnboardingScreenShowing = false
    }

    override fun onStop() {
        super.onStop()
        // No argument restores the default colour when the screen leaves the foreground.
        requireActivity().setStatusBarColor()
    }

    private fun setupOnBoardingAccessibility(binding: FragmentMyListOnBoardingBinding) {
        // Checked once at view creation; if accessibility is turned on afterwards, no delegates
        // are installed.
        if(Utils.isAccessibilityEnabled(requireContext())){
            setAccessibilityDelegate(binding.title)
            setAccessibilityDelegate(binding.buttonGoToMyList)
        }
    }

    private fun setAccessibilityDelegate(view: View) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // One delegate body serves both views; which node it decorates is chosen by
                // matching the host against the stored binding.
                if (view == binder?.title) {
                    info.isHeading = true
                }

                if (view == binder?.buttonGoToMyList) {
                    // Replaces the spoken click label for the button with the "navigate" string.
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            getString(com.dornerel.andztp.R.string.navigate)
                        )
                    )
                }
            }

        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Uses the screen's visibility rather than the hidden argument to choose between the
        // default and onboarding colours.
        if (!isScreenVisible()) {
            requireActivity().setStatusBarColor()
        } else {
            requireActivity().setStatusBarColor(ScreenName.MY_LIST_ONBOARDING_SCREEN)
        }
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    private fun trackState() {
        // The non-null assertion throws if the analytics screen has no adobe name.
        trackState(
            AnalyticsScreen.MY_LIST_ONBOARDING_SCREEN_LOAD.adobeName!!,
            ConcurrentHashMap<String, Any>().apply {
                put("sf.usermessages", "my-items|new")
            })
    }
}
