/*
 * Shows the address flow in a bottom sheet sized to 95% of the window height and opened fully
 * expanded. A nested NavHostFragment inflates the my-account nav graph and starts at the address
 * form when ARG_ADD_ADDRESS is true, otherwise at the address book. The child screens and this
 * sheet talk through an activity-scoped ProgressiveFlowViewModel whose LiveData events drive
 * navigation: back or step-completed pops the inner stack, add and edit requests open the address
 * form, and exit closes the sheet. When popping empties the inner stack, the sheet reports the
 * outcome to the parent and dismisses. On dismiss, entries from the profile completion bar also
 * publish a navigation result.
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavController
import com.gg.uma.feature.newmember.ui.ProfileAndPreferencesFragment
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.setNavigationResult

class AddressPreferenceDeliveryBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Read from arguments in onCreateView and used only to pick the inner graph's start
     * destination.
     */
    private var isAddAddress = false
    private var mBehavior: BottomSheetBehavior<View>? = null
    private lateinit var binding: FragmentBottomSheetBinding
    private lateinit var navController: NavController
    private lateinit var viewModel: ProgressiveFlowViewModel
    /**
     * Set by the onAddressesAdded event and read when the flow ends, to choose which result is
     * sent upward.
     */
    private var isMemberFlowExited = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_bottom_sheet)
        // The Material container view only exists once the dialog is shown, so its height and
        // state are applied in the show listener; skipCollapsed makes a downward drag hide the
        // sheet instead of stopping at a peek height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
            // If the container is not found, the sheet keeps its default height and state.
            bottomSheet?.let {
                mBehavior = BottomSheetBehavior.from(it)
                setupBottomSheetHeight(it)
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                mBehavior?.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetBinding.inflate(inflater, container, false)
        viewModel =
            ViewModelProvider(requireActivity(), ProgressiveFlowViewModelFactory(OrderRepository()))[ProgressiveFlowViewModel::class.java]
        // Missing arguments fall back to false, which starts at the address book.
        isAddAddress = arguments?.getBoolean(ARG_ADD_ADDRESS, false) ?: false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHost =
            childFragmentManager.findFragmentById(R.id.progressive_container) as NavHostFragment
        navController = navHost.navController

        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.setZipCode(arguments?.getString(ARG_ZIP_CODE, "") ?: "")
        // Must run before the graph is set, because the add-address button text below reads this
        // flag.
        viewModel.setIsFromProfileCompletionBar(
            arguments?.getBoolean(
                ARG_PROFILE_COMPLETION_BAR,
                false
            ) ?: false
        )

        val mNavValueForProfileCompletionScreens: String? =
            arguments?.getString("NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS")
        val mIsElevatedMboxValueWithoutRewards: Boolean =
            arguments?.getBoolean("ARG_MBOX_VALUE_WITHOUT_REWARDS", false)
                ?: false
        // Observers are attached before setGraph, so events raised by the first destination are
        // not missed.
        setObservers()
        // One graph serves both entry points; only its start destination and arguments differ.
        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_my_account)
        if (isAddAddress) {
            val bundle = bundleOf(
                "ARG_BUTTON_TEXT" to if (viewModel.isFromProfileCompletionBar) {
                    getString(R.string.save_and_continue)
                } else {
                    getString(R.string.label_Save)
                },
                "ARG_FRAGMENT_TAG" to "accountAddCheckoutDeliveryAddressForm",
                "ARG_ELEVATED_MBOX_VALUE" to mIsElevatedMboxValueWithoutRewards,
                "ARG_IS_FROM_ACCOUNT" to true,
                "NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS" to mNavValueForProfileCompletionScreens
            )
            val startDestination = R.id.addressFragment
            navGraph.setStartDestination(startDestination)
            navController.setGraph(navGraph, bundle)
        } else {
            val startDestination = R.id.addressBookRedesignFragment
            navGraph.setStartDestination(startDestination)
            // The address book start gets no arguments.
            navController.setGraph(navGraph, null)
        }
    }

    private fun setObservers() {
        // Both a back request and a completed step go through the same pop-and-maybe-close logic.
        viewModel.onBackPressed.observe(this) {
            handleOnBackPress()
        }
        viewModel.onAddressesAdded.observe(viewLifecycleOwner) {
            // A null value leaves the flag unchanged.
            it?.let {
                isMemberFlowExited = it
            } ?: isMemberFlowExited
        }
        viewModel.launchAddAddressFromAddressBook.observe(this) {
            launchAddAddressFromAddressBook()
        }
        viewModel.launchEditAddressFromAddressBook.observe(this) { prefilledAddress ->
            prefilledAddress?.let { launchEditAddressFromAddressBook(it) }
        }
        viewModel.progressiveFlowStepCompleted.observe(this) {
            handleOnBackPress()
        }
        viewModel.exitProgressiveFlow.observe(this) {
            closeBottomSheet()
        }
    }

    /**
     * Pops one inner entry and closes the sheet only when the inner stack becomes empty. For
     * example, address book then address form: the first back returns to the book, and the second
     * empties the stack and exits.
     */
    private fun handleOnBackPress() {
        navController.popBackStack()
        if (navController.currentBackStackEntry == null) {

            if (Util.isFromMemberTabV2()) {
                if (isMemberFlowExited) {
                    // Without a context this falls back to false.
                    val shouldShowPointsAllocationBottomSheet = context?.let {
                        Utils.shouldShowPointsAllocationBottomSheet(
                            viewModel.isPointsAllocationStatusSuccess,
                            UserPreferences(it)
                        )
                    } ?: false

                    // The fragment result goes out only in the member tab V2 flow, after addresses
                    // were added, and not for completion-bar entries. Those report through
                    // onDismiss instead.
                    if (!viewModel.isFromProfileCompletionBar) {
                        activity?.supportFragmentManager?.setFragmentResult(
                            ProfileAndPreferencesFragment.REQUEST_KEY,
                            bundleOf(ProfileAndPreferencesFragment.ADDRESS_INFO_KEY to true,
                                ProfileAndPreferencesFragment.LAUNCH_POINTS_ALLOCATION_BOTTOM_SHEET to shouldShowPointsAllocationBottomSheet)
                        )
                    }

                }
            }

            // findNavController() here resolves the controller that shows this dialog, not the
            // inner navController. The flag is written to the previous entry's saved state so that
            // screen can read it.
            val navBackStackEntry = findNavController().previousBackStackEntry
            navBackStackEntry?.savedStateHandle?.set(
                "ProgressiveFlowExited",
                true
            )
            // Dismissing triggers onDismiss, which may publish the completion-bar result.
            dismiss()
        }
    }

    private fun launchAddAddressFromAddressBook() {
        val bundle = bundleOf(
            "ARG_BUTTON_TEXT" to getString(R.string.label_Save),
            "ARG_FRAGMENT_TAG" to "accountAddCheckoutDeliveryAddressForm",
            "ARG_IS_FROM_ACCOUNT" to true
        )
        // Pushed onto the inner stack, so back returns to the address book.
        navController.navigate(R.id.addressFragment, bundle)
    }

    private fun launchEditAddressFromAddressBook(prefilledAddress: ProgressiveFlowViewModel.EditAddressRequest) {
        // Edit differs from add by its fragment tag and by passing the address and whether delete
        // is offered.
        val bundle = bundleOf(
            "ARG_BUTTON_TEXT" to getString(R.string.label_Save),
            "EDIT_ADDRESS" to prefilledAddress.address,
            "IS_DELETE_ENABLED" to prefilledAddress.isDeleteEnabled,
            "ARG_FRAGMENT_TAG" to "accountEditCheckoutDeliveryAddressForm",
            "ARG_IS_FROM_ACCOUNT" to true
        )
        navController.navigate(R.id.addressFragment, bundle)
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Multiplies before dividing in integer math. For example, a 2000 px window gives 2000 *
        // 95 / 100 = 1900 px.
        return getWindowHeight() * 95 / 100
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    private fun closeBottomSheet() {
        dismiss()
    }

    companion object {
        const val ARG_ZIP_CODE = "ARG_ZIP_CODE"
        const val ARG_ADD_ADDRESS = "ARG_ADD_ADDRESS"
        const val ARG_PROFILE_COMPLETION_BAR = "ARG_PROFILE_COMPLETION_BAR"
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The flag is reset on the shared activity-scoped model, so a later sheet opened from
        // another entry is not treated as a completion-bar flow.
        if (viewModel.isFromProfileCompletionBar) {
            setBottomSheetCallBackDismiss()
            viewModel.setIsFromProfileCompletionBar(false)
        }
    }

    private fun setBottomSheetCallBackDismiss() {
        // Three outcomes. If no address was added and skip is off, a pair marks the profile as not
        // completed. If an address was added, a triple carries the save-and-continue event and the
        // points allocation status; this case wins even when skip is on. If only skip is on, a
        // triple carries the skip event and false.
        if (!isMemberFlowExited && !viewModel.isSkipStepEnabled) {
            val isUserProfileNotCompleted =
                (true to "cta:account:complete-profile-address|button|complete-profile-address-exit")
            this@AddressPreferenceDeliveryBottomSheetFragment.setNavigationResult(
                isUserProfileNotCompleted,
                "USER_PROFILE_NOT_COMPLETED"
            )
        } else if (isMemberFlowExited) {
            val ctaEventForNextStep =
                String.format("cta:account:%s|button|save-and-continue", "complete-profile-address")
            val isButtonPaltaSelected = viewModel.isPointsAllocationStatusSuccess

            val ctaEventForNextStepAndIsButtonPaltaSelected = Triple(
                first = true,
                second = ctaEventForNextStep,
                third = isButtonPaltaSelected
            )

            this@AddressPreferenceDeliveryBottomSheetFragment.setNavigationResult(
                ctaEventForNextStepAndIsButtonPaltaSelected,
                "SKIP_AND_CONTINUE_CLICK_FROM_ADD_ADDRESS"
            )

        } else if (viewModel.isSkipStepEnabled) {
            val ctaEventForNextStep =
                String.format("cta:account:%s|linkclick|skip-this-step", "complete-profile-address")

            val isButtonPaltaSelected = false

            val ctaEventForNextStepAndIsButtonPaltaSelected = Triple(
                first = true,
                second = ctaEventForNextStep,
                third = isButtonPaltaSelected
            )
            // Uses the same result key as the save branch; the event text and the third value
            // distinguish the two.
            this@AddressPreferenceDeliveryBottomSheetFragment.setNavigationResult(
                ctaEventForNextStepAndIsButtonPaltaSelected,
                "SKIP_AND_CONTINUE_CLICK_FROM_ADD_ADDRESS"
            )
        }
    }
}
