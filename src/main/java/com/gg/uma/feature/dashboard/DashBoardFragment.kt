package com.gg.uma.feature.dashboard

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMAFragmentNavigator
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.dornerel.coreui.customviews.snackbar.MyListSnackBar
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentDashboardBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.Stack

class DashBoardFragment :
        BaseFragment(com.dornerel.mcommerce.android.R.layout.fragment_dashboard) {

    companion object {
        /**
         * Companion state is shared by every instance and outlives a recreated fragment.
         */
        private var notFromBottomNavClick: Boolean = false
        private const val TAG = "DashBoardFragment"
    }

    /**
     * Unsynchronized lazy: first access must be on the main thread and after attach, since
     * requireActivity() throws before that. Activity scope shares this instance with sibling
     * fragments.
     */
    private val viewModelLazy: Lazy<DashboardViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory(requireContext().applicationContext)
        ).get(DashboardViewModel::class.java)
    }

    private val myListViewModelLazy: Lazy<MyListViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            MyListViewModelFactory(requireContext())
        ).get(MyListViewModel::class.java)
    }

    lateinit var binding: FragmentDashboardBinding
    private var bottomNavBundleData: Bundle? = null
    private var bottomNavTabSelected: String? = null
    var navigator: UMAFragmentNavigator? = null

    private var status: Boolean = false
    private var isHomeBottomNavigationSelected: Boolean = false
    var isFromCategoriesBottomSheet: Boolean = false
    private var isUmaHidden: Boolean = false
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private var navController: NavController? = null
    private var shouldNavigateToMemberTab: Boolean = false
    private var snackBar: MyListSnackBar? = null
    private var tooltip: TooltipPopup? = null

    private val up = UserPreferences(Settings.GetSingltone().appContext)

    // Ids of the tabs selected so far, most recent on top
    private val tabChangeHistory = Stack<Int>()

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            LogAdapter.debug(TAG, "handleOnBackPressed")
            val baseFragment = navigator?.currentFragment as? BaseFragment
            // The visible child fragment gets the back press first; tab history changes only when
            // it does not consume it.
            if (baseFragment == null || !baseFragment.onBackPressed()) {
                if (tabChangeHistory.isNotEmpty()) {
                    // The top of the stack is the tab now shown, so it is dropped first and the
                    // entry below it becomes the tab to return to.
                    tabChangeHistory.pop()
                }
                // With no earlier tab and Home already showing, back leaves the activity instead
                // of reselecting Home.
                if (tabChangeHistory.isEmpty() && navigator?.currentFragment is HomeContainerFragment) {
                    requireActivity().finish()
                } else if (tabChangeHistory.isEmpty()) {
                    viewModel.selectTab(com.dornerel.mcommerce.android.R.id.homeContainerFragment)
                } else {
                    // Peek, not pop, so the reselected tab stays on top as the current one.
                    viewModel.selectTab(tabChangeHistory.peek())
                }
            }
            // Runs whether or not the child consumed back; the flag is handed to MainActivity once
            // and then cleared.
            if (isFromCategoriesBottomSheet) {
                (requireActivity() as MainActivity).isFromCatetgoriesV2BottomSheet = true
                isFromCategoriesBottomSheet = false
            }
        }
    }

    val viewModel: DashboardViewModel
        get() = viewModelLazy.value

    val myListViewModel: MyListViewModel
        get() = myListViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // Every onCreate, including recreation, starts on the Home tab.
        viewModel.selectTab(com.dornerel.mcommerce.android.R.id.homeContainerFragment)
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }
}
