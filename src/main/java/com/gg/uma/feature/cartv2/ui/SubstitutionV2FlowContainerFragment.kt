/*
 * A bottom sheet dialog that runs a substitution flow of preference and search step fragments,
 * stacked in its child fragment manager. onViewCreated copies the launch arguments and the parent
 * page's cart items into one shared view model, then pushes the first step. The steps signal back
 * through LiveData events on that view model (open search, back, close, substitute-for-all), which
 * configureObservers turns into pushes, pops or dismissal. currentStep is re-read from the top
 * back stack entry after a search push or a pop. Confirmed substitutions and cart updates are
 * forwarded to the parent page when it is a CartFragmentV2.
 */
package com.gg.uma.feature.cartv2.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.gg.uma.common.BaseBottomSheetFlowContainerFragment
import com.gg.uma.feature.cartv2.ICartItems
import com.gg.uma.feature.cartv2.SubstitutionV2FlowSteps
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModelFactory
import com.gg.uma.feature.checkout.NewOrderConfirmationFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSubstitutionv2ContainerBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.analytics.SubstitutionType

class SubstitutionV2FlowContainerFragment : BaseBottomSheetFlowContainerFragment() {

    private var binding: FragmentSubstitutionv2ContainerBinding? = null
    /**
     * Returned by disableBottomSheetDrag(); it stays false until setDisableBottomSheetDrag is
     * called.
     */
    private var disableBottomSheetDragging = false

    /**
     * Picks the first step when no multiple-substitution flag is passed, and decides which close
     * analytics exitProgressiveFlow fires. Only updateCurrentStep changes it, so pushes from the
     * initial launch or the substitute-for-all event leave it unchanged.
     */
    private var currentStep = SubstitutionV2FlowSteps.PREFERENCES

    /** The tag of the step on top of the child back stack; null while the stack is empty. */
    private val topFragmentTag: String?
        get() = childFragmentManager.let { fm ->
            if (fm.backStackEntryCount > 0) fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name else null
        }

    /**
     * Scoped to this container; each step fragment receives this same instance through
     * getInstance(viewModel), so the steps and the container share state and events.
     */
    private val viewModel: SubstitutionV2FlowViewModel by viewModels {
        SubstitutionV2FlowViewModelFactory(requireContext())
    }

    companion object {
        val TAG = "SubstitutionV2FlowContainerFragment"

        fun getInstance(): SubstitutionV2FlowContainerFragment {
            return SubstitutionV2FlowContainerFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, for the theme to apply.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubstitutionv2ContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Missing arguments fall back to false or null for every field below.
            isAutoPromptFromOrderConfirmation = (
                arguments?.getBoolean(
                    "IS_AUTO_PROMPT",
                    false
                ) ?: false
            )
            isFromOrderConfirmation = (
                arguments?.getBoolean(
                    "IS_FROM_ORDER_CONFIRMATION_FLOW",
                    false
                ) ?: false
            )
            placeOrderResponse = arguments?.getParcelable("ARG_PLACE_ORDER_RESPONSE")
            editCartOrderId = arguments?.getString("orderId")
            selectedProductModel = arguments?.getParcelable("data_model")
            // Called only after selectedProductModel and editCartOrderId for this launch have been
            // assigned.
            subsSelectedIdOnScreenLaunch = previouslyAddedSubstitutionId()
            isCheckoutMode = arguments?.getBoolean("BOTTOM_SHEET_CHECK_OUT_MODE") ?: false
            // Defaults to NONE when the argument is absent; a stored value of another Serializable
            // type makes the cast throw.
            substitutionType = (
                (arguments?.getSerializable("substitutionType")
                    ?: SubstitutionType.NONE) as SubstitutionType
            )
            // cartItemList is assigned only when the parent page implements ICartItems, and a null
            // list becomes empty; otherwise it keeps whatever value it had.
            with(parentPage as? ICartItems) {
                this?.let {
                    cartItemList = it.getCartItems().orEmpty()
                }
            }
        }

        // With the flag, preferences open in multiple-substitution mode; without it, currentStep
        // (initially PREFERENCES) opens with no extras.
        if (arguments?.getBoolean("ARG_IS_MULTIPLE_SUBSTITUTION_ENABLED") == true) {
            launchNextFragment(
                SubstitutionV2FlowSteps.PREFERENCES,
                bundleOf("ARG_IS_MULTIPLE_SUBSTITUTION_ENABLED" to true)
            )
        } else
            launchNextFragment(currentStep)
        configureObservers()
        // The open-state tracking call fires only when proactive substitution is disabled.
        if (!viewModel.isProActiveSubsEnabled())
            viewModel.openSubstitutionTrackState()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_substitution_flow_container)
        dialog.apply {
            // Fully expand the sheet once it is shown
            this.setOnShowListener { dialogInterface ->
                val bottomSheet =
                    (dialogInterface as? BottomSheetDialog)?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
                // If the sheet view is not found, mBehavior is not set and the sheet is neither
                // resized nor forced expanded.
                bottomSheet?.let { bottomSheetLayout ->
                    mBehavior = BottomSheetBehavior.from(bottomSheetLayout)
                    setupBottomSheetHeight(bottomSheetLayout)
                    mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    mBehavior?.addBottomSheetCallback(mBottomSheetBehaviorCallback)
                }
            }

        }
        return dialog
    }

    private fun configureObservers() {
        viewModel.launchSearch.observe(viewLifecycleOwner) { position ->
            launchNextFragment(
                SubstitutionV2FlowSteps.SEARCH,
                bundleOf("SUBSTITUTIONV2_ITEM_POSITION" to position)
            )
            // Forces the commit to run now, so updateCurrentStep reads the new SEARCH entry
            // instead of the previous top.
            childFragmentManager.executePendingTransactions()
            updateCurrentStep()
        }

        // With a single entry left, popping would leave an empty container, so the whole sheet is
        // dismissed instead.
        viewModel.onBackPressed.observe(viewLifecycleOwner) {
            childFragmentManager.let { fm ->
                if (fm.backStackEntryCount == 1)
                    dismiss()
                else {
                    // The pop is deferred until after the current event dispatch, and currentStep
                    // is refreshed only once the pop has completed.
                    Handler().post {
                        fm.popBackStackImmediate()
                        updateCurrentStep()
                    }
                }
            }
        }

        viewModel.closeSubstitution.observe(viewLifecycleOwner) {
            exitProgressiveFlow()
        }

        viewModel.actionSubsForAllSubCTA.observe(viewLifecycleOwner) { subsForAll ->
            if (subsForAll)
                launchNextFragment(
                    SubstitutionV2FlowSteps.PREFERENCES,
                    bundleOf("ARG_IS_MULTIPLE_SUBSTITUTION_ENABLED" to true)
                )
            else {
                viewModel.substitutionDontSubstituteForAllTrackAction()
                (parentPage as? CartFragmentV2)?.doNotSubstituteForAll()
                dismiss()
            }
        }
    }

    /**
     * Picks analytics before dismissing. Example: proactive disabled, showSubsForAll true and
     * currentStep PREFERENCES fires the close-for-all event; the same case on SEARCH fires the
     * plain close event.
     */
    override fun exitProgressiveFlow() {
        if (viewModel.isProActiveSubsEnabled()) {
            (parentPage as? NewOrderConfirmationFragment)?.handleSubstitutionV2Flow(
                Constants.SubstitutionStatus.SUBSTITUTION_CLOSE
            )
            viewModel.fireProActiveCloseAnalytics(viewModel.isAutoPromptFromOrderConfirmation)
        } else {
            if (viewModel.showSubsForAll && currentStep == SubstitutionV2FlowSteps.PREFERENCES) {
                viewModel.substitutionCloseForAllTrackAction()
            } else {
                viewModel.substitutionCloseTrackAction()
            }
        }
        dismiss()
    }

    private fun launchNextFragment(step: SubstitutionV2FlowSteps, extraData: Bundle? = null) {
        // Each step receives the shared view model and extraData as its arguments, which are null
        // when no extras are given.
        val fragment = when (step) {
            SubstitutionV2FlowSteps.PREFERENCES -> SubstitutionV2PreferenceFragment.getInstance(
                viewModel
            ).apply { arguments = extraData }

            SubstitutionV2FlowSteps.SEARCH -> SubstitutionV2SearchFragment.getInstance(
                viewModel
            ).apply { arguments = extraData }
        }

        // The step fragment is tagged and back-stacked under the launched step's tag. The
        // launchSearch observer refreshes currentStep from topFragmentTag only after the commit.
        childFragmentManager.let { fm ->
            fm.findFragmentByTag(topFragmentTag)?.let {
                // The current top is hidden and the new step added on top rather than replacing
                // it, so the earlier step keeps its state and becomes visible again when popped.
                fm.commit {
                    hide(it)
                    add(R.id.progressive_container, fragment, step.fragmentTag)
                    addToBackStack(step.fragmentTag)
                }
            } ?: run {
                fm.commit {
                    add(R.id.progressive_container, fragment, step.fragmentTag)
                    addToBackStack(step.fragmentTag)
                }
            }
        }
    }

    private fun updateCurrentStep() {
        // A null tag, meaning an empty back stack, is passed to from as is.
        currentStep = topFragmentTag.let { SubstitutionV2FlowSteps.from(it) }
    }

    fun confirmSubstitution(
        itemId: String?,
        algoType: String?,
        dataModel: ProductModel,
        closeSheet: Boolean = true
    ) {
        // Tracking fires only when itemId is non-null, but the confirmation is forwarded to the
        // cart page either way.
        itemId?.let { viewModel.substitutionConfirmTrackAction(dataModel.id, itemId) }
        (parentPage as? CartFragmentV2)?.confirmSubstitution(
            itemId,
            algoType,
            dataModel,
            viewModel.substitutionType
        )
        // With closeSheet false, the back event pops one step, or dismisses the sheet if only one
        // step is stacked.
        if (closeSheet)
            dismiss()
        else
            viewModel.onBackPressed.call()
    }

    /**
     * Does nothing when the parent page is not a CartFragmentV2.
     */
    fun updateCartDataWithSubstitution(cartData: CartV2UiModel) {
        (parentPage as? CartFragmentV2)?.updatedCartData(cartData)
    }

    override fun disableBottomSheetDrag(): Boolean {
        return disableBottomSheetDragging
    }

    fun setDisableBottomSheetDrag(disableBottomSheetDrag: Boolean) {
        this.disableBottomSheetDragging = disableBottomSheetDrag
    }
}
