/*
 * Shows the first of four merge-account steps. It loads matching profiles through
 * MergeAccountViewModel, lists them in a RecyclerView and passes the accounts the user picks to
 * the next step. The close icon and the system back press both go through onCloseClicked, which
 * asks the grandparent MergeAccountContainerFragment to exit and passes shouldCallSkipCall. A
 * successful response with more than nine other accounts closes this screen and shows an info
 * bottom sheet. Any other success fills the list and marks its first item as the logged-in
 * account, and a failure shows a retry dialog.
 */
package com.gg.uma.feature.mergeaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mergeaccount.MergeAccountAnalyticsHelper
import com.gg.uma.feature.mergeaccount.adapter.MergeAccountInfoAdapter
import com.gg.uma.feature.mergeaccount.model.MatchingProfileResponse
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel
import com.dornerel.coreui.components.ProgressiveSlider
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.isNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * MergeAccountFragment
 * This fragment shows the list of accounts to merge.
 */
class MergeAccountFragment : BaseFragment(R.layout.fragment_merge_account), DeeplinkProtocol,
    OnClick<Any> {

    override fun getPushSection(): String = "magicalPush"
    private var _binding: FragmentMergeAccountBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because outside that window the !! throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Given to the slider, which has totalStep 4, so the header shows step 1 of 4.
     */
    val currentStep = 1
    lateinit var adapter: MergeAccountInfoAdapter

    /**
     * Created lazily on first access, through a factory that builds a ProfileRepository and a
     * UserPreferences from the fragment's context.
     */
    private val mergeAccountViewModel: MergeAccountViewModel by viewModels {
        MergeAccountViewModel.Factory(ProfileRepository(), UserPreferences(context))
    }

    /**
     * Enabled from construction and registered against viewLifecycleOwner in onViewCreated, so the
     * dispatcher drops it when the view is destroyed.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(
            true
        ) {
        override fun handleOnBackPressed() {  // back button is pressed
            onCloseClicked()
        }
    }

    // tells the container whether to call skip when this flow is closed
    private var shouldCallSkipCall = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMergeAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mergeAccountViewModel
        binding.listener = this
        binding.maHeaderLayout.maCloseIcon.setOnClickListener { onCloseClicked() }
        // setUpAdapter runs before fetchMatchingAccounts, so the lateinit adapter is set before
        // matchingAccountObserver can call setMembersData and trigger the item observer.
        init()
        setUpAdapter()
        fetchMatchingAccounts()
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    private fun init() {
        binding.maHeaderLayout.progressiveSelectorComposeView.setContent {
            MaterialTheme {
                ProgressiveSlider(
                    modifier = Modifier.fillMaxWidth(),
                    totalStep = 4,
                    currentStep = currentStep
                )
            }
        }
        binding.maHeaderLayout.maBackIcon.visibility = View.GONE
        focusCloseButton()
        // When notifyAda emits true and ADA is enabled, the list scrolls to item 3 and that item
        // gets focus.
        mergeAccountViewModel.notifyAda.observe(viewLifecycleOwner, Observer {
            if (it && Utils.isAdaEnabled()) {
                binding.rvAccounts.apply {
                    post {
                        binding.rvAccounts.smoothScrollToPosition(3)
                    }
                    // The 100 ms delay gives the smooth scroll time to lay out the item. If item 3
                    // is still off screen, findViewByPosition returns null and nothing is focused.
                    lifecycleScope.launch {
                        delay(100)
                        val view = layoutManager?.findViewByPosition(3)
                        view?.apply {
                            requestFocus()
                            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    }
                }
            }
        })
    }

    fun fetchMatchingAccounts() {
        // Observers for this view owner are removed before the observer is attached again, because
        // the retry dialog calls this method again.
        mergeAccountViewModel.fetchMatchingAccounts().removeObservers(viewLifecycleOwner)
        mergeAccountViewModel.fetchMatchingAccounts().observe(viewLifecycleOwner, matchingAccountObserver)
    }

    private val matchingAccountObserver =
        Observer<DataWrapper<MatchingProfileResponse>> { response ->
            mergeAccountViewModel.isProgressBarShown = false
            // The container is looked up two levels up. If it isn't a
            // MergeAccountContainerFragment, every call on it below is skipped.
            val mergeAccountContainerFragment = parentFragment?.parentFragment as? MergeAccountContainerFragment
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                // A null list counts as 0. With 10 other accounts the bottom sheet is shown, and
                // with 9 the list is filled.
                if (response.data.otherAccounts?.size ?: 0 > 9) { // If over 9 accounts, then show info bottom sheet
                    // Cleared before the back press, which runs onBackPressedCallback, then
                    // onCloseClicked, then exitMergeAccountFlow(false), so the exit passes false.
                    shouldCallSkipCall = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    mergeAccountContainerFragment?.showMergeAccountInfoBottomSheet()
                } else {
                    mergeAccountViewModel.setMembersData(response.data)
                    // Setting the first profile as logged in account
                    mergeAccountContainerFragment?.mergedAccountContainerViewModel?.setLoggedInAccount(mergeAccountViewModel.getMergeAccountItemsData().first() as? MergeAccountInfoModel)
                }
            } else {
                // show error dialog with retry
                mergeAccountContainerFragment?.showErrorAlertDialog {
                    fetchMatchingAccounts()
                }
            }
            // Tracked after both success and error, for example impressions "ac:3", with nav taken
            // from the arguments given to this fragment.
            MergeAccountAnalyticsHelper.callTrackState(
                subsection2 = "merge-accounts-step-1",
                impressions = "ac:${response.data?.otherAccounts?.size}",
                nav = arguments?.getString("MERGE_ACCOUNT_BUNDLE_NAV")
            )
        }

    private fun setUpAdapter() {
        // Item clicks in the list go to the view model, not to this fragment.
        adapter = MergeAccountInfoAdapter(mergeAccountViewModel as OnClick<BaseUiModel>)
        binding.rvAccounts.adapter = adapter
        // Each emission replaces the adapter's data with the view model's current items.
        mergeAccountViewModel.mergeAccountItemsLiveData.observe(viewLifecycleOwner) { mergeAccountItems ->
            if (!isNull(adapter))
                adapter.setData(mergeAccountItems)
        }
    }

    private fun focusCloseButton() {
        if (Utils.isAdaEnabled()) {
            // Runs in the view lifecycle scope, so the delayed focus is cancelled if the view is
            // destroyed within the 100 ms.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                binding.maHeaderLayout.maCloseIcon.apply {
                    requestFocus()
                    performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }
        }
    }

    override fun onClick(view: View, dataModel: Any?) {  // On Continue btn clicked
        // The adapter's current list, including the user's choices, is reduced by the view model.
        // An empty result means no navigation.
        mergeAccountViewModel.getMergedAccountList(adapter.getUpdatedList()).let {
            if (it.isNotEmpty()) {
                val bundle = Bundle()
                val dataList = ArrayList(it)
                bundle.putParcelableArrayList("merge_account_bundle_data", dataList)
                // For example, 2 selected accounts give
                // "cta:customer-account:merge-accounts-step-1|button|continue:2", stored under the
                // same key this fragment reads for its own tracking.
                val navigation = String.format("cta:customer-account:merge-accounts-step-1|button|continue:%s", dataList.size)
                bundle.putString("MERGE_ACCOUNT_BUNDLE_NAV", navigation)
                navigateSafely(R.id.action_mergeAccountFragment_to_mergeAccountEmailPhoneVerificationFragment, bundle)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so the list is detached from it before the binding goes.
        _binding?.rvAccounts?.adapter = null
        _binding = null
    }

    fun onCloseClicked() {
        // exit flow by calling parent
        val mergeAccountContainerFragment = parentFragment?.parentFragment as? MergeAccountContainerFragment
        // The flag is true unless the over-nine-accounts path cleared it first.
        mergeAccountContainerFragment?.exitMergeAccountFlow(shouldCallSkipCall)
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // nothing to do but need for implementing OnClick implementation
    }
}
