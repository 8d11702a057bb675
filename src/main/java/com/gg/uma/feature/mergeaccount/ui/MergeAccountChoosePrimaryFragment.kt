/*
 * Shows step 3 of the merge-account flow, where the user picks which account becomes primary from
 * a radio-button list. The list comes from the fragment arguments, and the logged-in account is
 * preselected and marked as recommended. Continue passes the adapter's current list, with its
 * checked states, on to the review screen. The fragment expects to sit two levels below
 * MergeAccountContainerFragment, which supplies the logged-in account and handles leaving the
 * flow. The binding is created in onCreateView and the adapter in onViewCreated, so both exist
 * before any click callback runs.
 */
package com.gg.uma.feature.mergeaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mergeaccount.MergeAccountAnalyticsHelper
import com.gg.uma.feature.mergeaccount.adapter.MergeAccountInfoAdapter
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.dornerel.coreui.components.ProgressiveSlider
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountChoosePrimaryBinding
import com.dornerel.mcommerce.android.util.isNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MergeAccountChoosePrimaryFragment : BaseFragment(R.layout.fragment_merge_account_choose_primary), DeeplinkProtocol,
    OnClick<BaseUiModel> {
    /**
     * Position drawn on the progress slider, out of MergeAccountSliderMaxStep (4), so it shows 3
     * of 4.
     */
    private val currentStep: Int = 3
    private lateinit var binding: FragmentMergeAccountChoosePrimaryBinding
    private lateinit var adapter: MergeAccountInfoAdapter
    /**
     * Index of the checked row. It starts at 0, setUpAdapter moves it to the logged-in row, and
     * onClick(pos) updates it.
     */
    private var currentSelectedPos = 0
    /**
     * Enabled from creation, so the system back action leaves the whole merge flow instead of
     * going back one step.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onCloseClicked()
        }
    }

    override fun getPushSection(): String = "magicalPush"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMergeAccountChoosePrimaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout gets the view lifecycle owner and references to this fragment, so bound
        // expressions can call back into it.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listener = this
        binding.fragment = this
        binding.primaryHeaderLayout.maCloseIcon.setOnClickListener {
            onCloseClicked()
        }
        // Only the close icon is offered here; going back one step is not available from this
        // screen.
        binding.primaryHeaderLayout.maBackIcon.visibility = View.GONE
        initView()
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again when it is recreated.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, onBackPressedCallback
        )
    }

    private fun initView() {
        binding.primaryHeaderLayout.progressiveSelectorComposeView.setContent {
            MaterialTheme {
                ProgressiveSlider(
                    modifier = Modifier.fillMaxWidth(),
                    totalStep = MergeAccountContainerFragment.MergeAccountSliderMaxStep,
                    currentStep = currentStep
                )
            }
        }
        setUpAdapter()
        focusCloseButton()
        MergeAccountAnalyticsHelper.callTrackState(
            subsection2 = "merge-accounts-step-3",
            subSection3 = "choose-main-account",
            nav = arguments?.getString("MERGE_ACCOUNT_BUNDLE_NAV")
        )
    }

    private fun setUpAdapter() {
        arguments?.let {
            val accountsList =
                it.getParcelableArrayList<MergeAccountInfoModel>("merge_account_bundle_data")
            accountsList?.let { list ->
                val containerFragment =
                    parentFragment?.parentFragment as? MergeAccountContainerFragment
                // Make sure the logged-in account is part of the list, at the top
                containerFragment?.mergedAccountContainerViewModel?.getLoggedInAccount()?.let {
                    // The logged-in account is inserted at index 0 only when no item already has
                    // isLoggedIn. For example, [A, B] becomes [L, A, B]. No insertion happens if
                    // the parent chain is not the container or it has no logged-in account.
                    if (list.find { item -> item.isLoggedIn } == null) {
                        list.add(0, it)
                    }
                }
                adapter = MergeAccountInfoAdapter(this)
                // Every row gets enabled, but only logged-in rows start checked and show the
                // recommended label. If no row is logged in, currentSelectedPos stays 0; if
                // several are, it ends at the last one.
                list.forEachIndexed { index, mergeAccountInfoModel ->
                    mergeAccountInfoModel.apply {
                        isButtonChecked = isLoggedIn
                        isRecommendedVisible = isLoggedIn
                        isButtonEnabled = true
                    }
                    if (mergeAccountInfoModel.isButtonChecked) {
                        currentSelectedPos = index
                    }
                    mergeAccountInfoModel.selectionType = "RADIOBUTTON"
                }
                // The list is configured in place before it is handed to the adapter, so the first
                // draw already shows the right selection.
                adapter.setData(list)
                binding.rvAccounts.adapter = adapter
        }
        }
    }

    fun onCloseClicked() {
        (parentFragment?.parentFragment as? MergeAccountContainerFragment)?.exitMergeAccountFlow()
    }

    private fun focusCloseButton() {
        if (Utils.isAdaEnabled()) {
            lifecycleScope.launch {
                // The short delay gives the views time to lay out before focus is moved. Because
                // the coroutine runs in the fragment's lifecycleScope, it is cancelled if the
                // fragment is destroyed.
                delay(100)
                binding.primaryHeaderLayout.maCloseIcon.run {
                    requestFocus()
                    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }
        }
    }

    override fun onClick(view: View, dataModel: BaseUiModel?) {
        super.onClick(view, dataModel)
        when (view.id) {
            R.id.cp_continue_btn -> {
                if (!isNull(adapter)) {
                    // The list is sent under the same key that setUpAdapter reads, as a new
                    // ArrayList. It holds only the adapter's MergeAccountInfoModel items, with
                    // their current checked flags.
                    navigateSafely(
                        R.id.action_mergeAccountChoosePrimaryFragment_to_mergeAccountReviewScreeFragment,
                        bundleOf(
                            "merge_account_bundle_data" to ArrayList(
                                getAccountsList()
                            )
                        )
                    )
                }
            }
        }
    }

    private fun getAccountsList(): List<MergeAccountInfoModel> {
        return adapter.getUpdatedList().filterIsInstance<MergeAccountInfoModel>()
    }

    /**
     * Called with the tapped row's position. This unchecks and redraws the previously checked row,
     * then records the new position.
     */
    override fun onClick(pos: Int, view: View?) {
        super.onClick(pos, view)
        (adapter.itemList[currentSelectedPos] as? MergeAccountInfoModel)?.isButtonChecked = false
        adapter.notifyItemChanged(currentSelectedPos)
        currentSelectedPos = pos
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
    }
}
