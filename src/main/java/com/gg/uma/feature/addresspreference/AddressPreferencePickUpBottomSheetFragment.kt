/*
 * Shows a near-full-height bottom sheet that hosts its own navigation graph, which starts at the
 * pickup address screen and receives arguments forwarded from the caller. The sheet and its hosted
 * screens communicate through an activity-scoped ProgressiveFlowViewModel. Back presses and
 * completed steps both pop the inner back stack; once that stack is empty, the sheet reports
 * results to the screen beneath it through that screen's saved state handle, then dismisses
 * itself. A companion flag tracks whether a sheet is showing, and onDismiss reports an ISM exit
 * when continue was never clicked.
 */
package com.gg.uma.feature.addresspreference

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.gg.uma.feature.newmember.ui.ProfileAndPreferencesFragment
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAddresspreferenceBottomSheetBinding
import com.dornerel.mcommerce.android.repository.OrderRepository

class AddressPreferencePickUpBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentAddresspreferenceBottomSheetBinding
    private var mBehavior: BottomSheetBehavior<View>? = null
    private var isMemberFlowExited = false
    private lateinit var navController: NavController
    private lateinit var viewModel: ProgressiveFlowViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_addresspreference_bottom_sheet)
        // Height and state are applied in the show listener, where the internal
        // design_bottom_sheet frame is looked up; if it is not found, nothing is changed.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheetInternal?.let { bottomSheet ->
                mBehavior = BottomSheetBehavior.from(bottomSheet)
                setupBottomSheetHeight(bottomSheet)
                // Set initial state to EXPANDED
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, hiding the sheet goes straight from expanded to hidden
                // instead of stopping at the collapsed peek height.
                mBehavior?.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAddresspreferenceBottomSheetBinding.inflate(inflater, container, false)
        // Scoped to the activity, so every screen that gets this view model from the same activity
        // and factory shares this instance and its events.
        viewModel = ViewModelProvider(
            requireActivity(),
            ProgressiveFlowViewModelFactory(OrderRepository())
        )[ProgressiveFlowViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController must be assigned before setObservers runs, because the observers call
        // handleOnBackPress, which pops this controller.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.progressive_container) as NavHostFragment
        navController = navHostFragment.navController
        isDialogVisible = true
        binding.lifecycleOwner = viewLifecycleOwner
        setObservers()
        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_my_account)
        // When arguments exist this is the same Bundle, so the flag and the copied keys are
        // written into the fragment's own arguments; missing keys copy as false, or as an empty
        // store id.
        val bundle = arguments?: Bundle()
        bundle.putBoolean("isFromMyAddress", true)
        arguments?.let {
            bundle.run {
                putString("ACCOUNT_ADD_ADDRESS_BOOK", it.getString("ACCOUNT_ADD_ADDRESS_BOOK"))
                putBoolean(IS_FROM_ISM_HOME, it.getBoolean(IS_FROM_ISM_HOME))
                putBoolean(IS_FROM_STORE_NOT_AVAILABLE_PROMPT, it.getBoolean(IS_FROM_STORE_NOT_AVAILABLE_PROMPT))
                putString("storeId", it.getString("storeId", ""))
            }
        }
        // The start destination is swapped before setGraph so the graph opens at the pickup screen
        // with the bundle above as its arguments.
        navGraph.setStartDestination(R.id.addressPickUpFragment)
        navController.setGraph(navGraph, bundle)
    }


    private fun setObservers() {
        /** Observe when the user clicks on back button. */
        viewModel.onBackPressed.observe(this){ backPressed->
            handleOnBackPress()
        }

        /** Observe when the user completes a progressive flow step. */
        viewModel.progressiveFlowStepCompleted.observe(this){ isSuccess->
            //Dismiss bottomsheet dialog on user complete the progressive flow
            handleOnBackPress()
        }

        /** Observe when the user added addresses in the user profile. */
        viewModel.onAddressesAdded.observe(viewLifecycleOwner) {
            // A null emission keeps the previous value instead of resetting the flag.
            isMemberFlowExited = it ?: isMemberFlowExited
        }
    }

    /**
     * Each call pops one inner screen, so earlier steps simply go back; results are sent and the
     * sheet is closed only once the inner back stack is empty.
     */
    private fun handleOnBackPress() {
        navController.popBackStack()
        if (navController.currentBackStackEntry == null) {
            if (Util.isFromMemberTabV2() && isMemberFlowExited) {
                requireActivity().supportFragmentManager.setFragmentResult(
                    ProfileAndPreferencesFragment.REQUEST_KEY,
                    bundleOf(ProfileAndPreferencesFragment.PICKUP_ADDRESS_INFO_KEY to true)
                )
            }
            // findNavController resolves the controller that hosts this sheet, not the inner one,
            // so this flag lands on the entry beneath the sheet.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                key = "ProgressiveFlowExited", value = true
            )

            arguments?.let {
                if (it.getBoolean(IS_FROM_ISM_HOME)) {
                    // Restore the ISM data unless the user left via the back button
                    if (!viewModel.isBackButtonClicked) {
                        findNavController().previousBackStackEntry?.savedStateHandle?.set(
                            key = "isISMEnableFromStorePicker", value = true
                        )
                    }
                }
            }
            dismiss()
        }
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height =
            getBottomSheetDialogDefaultHeight() // set the desired height here
        bottomSheet.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // For example, a 2000-pixel window gives 2000 * 95 / 100 = 1900 pixels; integer division
        // drops any fraction.
        return getWindowHeight() * 95 / 100
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Stays 0 when there is no activity, which gives the sheet a height of 0.
        return displayMetrics.heightPixels
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared on every dismissal, matching the set in onViewCreated.
        isDialogVisible = false
        // Skips the ISM exit signal when the flow ended through its continue button.
        if (viewModel.isContinueBtnClicked.not()) {
            arguments?.let {
                if (it.getBoolean(IS_FROM_ISM_HOME)) {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        key = "ismFlowExit", value = true
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Shared by all instances; true from view creation until dismissal.
         */
        var isDialogVisible = false
        const val IS_FROM_ISM_HOME = "IS_FROM_ISM_HOME"
        const val IS_FROM_STORE_NOT_AVAILABLE_PROMPT = "isFromStoreNotAvailablePrompt"
    }
}
