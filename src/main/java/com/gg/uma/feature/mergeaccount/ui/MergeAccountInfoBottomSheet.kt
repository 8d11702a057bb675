/*
 * Shows the merge-account prompt as a bottom sheet that cannot be cancelled or dragged, with its
 * content picked by a flow-type string stored in its arguments by getInstanceWithBundle. The
 * completed flow renders a Compose screen, and any other flow keeps the data-bound layout, which
 * gets this fragment through binding.fragment. The view model is created in onCreate, before the
 * dialog and the view exist, because onCreateView and onViewCreated read it. A private
 * onContinueClicked flag, set by the continue and close paths, decides in onDismiss whether the
 * skip status is updated before onDismissCallback runs.
 */
package com.gg.uma.feature.mergeaccount.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.material.MaterialTheme
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gg.uma.feature.mergeaccount.MergeAccountAnalyticsHelper
import com.gg.uma.feature.mergeaccount.components.MergeAccountCompleteAction
import com.gg.uma.feature.mergeaccount.components.MergeAccountCompletedScreen
import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountContainerViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountInfoBinding
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.analytics.AccountAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class MergeAccountInfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned only inside the show listener, so reading it before the dialog is shown would
     * throw.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View?>
    private lateinit var binding: FragmentMergeAccountInfoBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var viewModel: MergeAccountContainerViewModel
    /**
     * Stays false for dismissals from onDoLaterClicked, or from close outside the completed flow,
     * so onDismiss then updates the skip status; the completed flow sets it during view creation.
     */
    private var onContinueClicked = false
    /**
     * Invoked at the end of every dismissal, after the skip-status check.
     */
    var onDismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it has to be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Created ahead of onCreateView because both the Compose content and the data binding read
        // viewModel.
        setUpViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        bottomSheetDialog.dismissWithAnimation = true
        // Prevent the dialog from being dismissed when touched outside.
        bottomSheetDialog.setCancelable(false)

        // Runs once the dialog is shown, by which time binding has been inflated and laid out, so
        // the heights read for peekHeight come from measured views.
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // The non-null assertion relies on the material bottom-sheet container id being
            // present in a BottomSheetDialog's layout.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            // Opened fully expanded; the peek height below measures whichever view onCreateView
            // left visible, the Compose view for the completed flow and the root layout otherwise.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Set peek height after layout is drawn
            bottomSheetBehavior.peekHeight = if (arguments?.getString(ARG_MERGE_ACCOUNT_FLOW_TYPE)
                == FLOW_TYPE_COMPLETED) binding.sheetComposeView.height else binding.rootLayout.height

            // Disable dragging
            bottomSheetBehavior.isDraggable = false

            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // do nothing
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // do nothing
                }
            })
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMergeAccountInfoBinding.inflate(inflater, container, false)
        // In the completed flow the data-bound layout is hidden and the Compose screen replaces
        // it; any other or missing flow string keeps the layout.
        if(arguments?.getString(ARG_MERGE_ACCOUNT_FLOW_TYPE) == FLOW_TYPE_COMPLETED) {
            binding.rootLayout.visibility = View.GONE
            binding.sheetComposeView.visibility = View.VISIBLE
            binding.sheetComposeView.setContent {
                MaterialTheme {
                    MergeAccountCompletedScreen(
                        action = { action ->
                            when (action) {
                                // Both actions close the sheet the same way: onCloseClicked
                                // dismisses it, then the modal link is tracked.
                                MergeAccountCompleteAction.OnClose,
                                MergeAccountCompleteAction.OnContinueShopping -> {
                                    onCloseClicked()
                                    AccountAdobeAnalytics.trackActionAccount(
                                        "modalView", hashMapOf(
                                            DataKeys.MODAL_LINK to "account-has-been-merged|start-shopping",
                                        )
                                    )
                                }
                            }
                        },
                        model = viewModel.buildUiModel(FLOW_TYPE_COMPLETED),
                        infoModel = viewModel.getMergeAccountInfoModel()
                    )
                }
            }
            // Marked as continued up front, so dismissing the completed screen never calls
            // updateMergeAccountSkipStatus from onDismiss.
            onContinueClicked = true
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // A missing argument falls back to FLOW_TYPE_INFO here, while onCreateView compares the
        // raw argument, where null simply means the non-completed layout.
        binding.uiModel = viewModel.buildUiModel(arguments?.getString(ARG_MERGE_ACCOUNT_FLOW_TYPE) ?: FLOW_TYPE_INFO)
        binding.fragment = this
        binding.executePendingBindings()

        MergeAccountAnalyticsHelper.callScreenLoadTrackAction(
            screenName = viewModel.screenName,
            firstName = viewModel.firstName
        )

        // Reformats the description text already bound into maInfoDesc, so it has to run after
        // executePendingBindings; the click callback passed in does nothing.
        activity?.let {
            val content = binding.maInfoDesc.text.toString()
            val callBack = object :
                com.dornerel.authenticator.util.StringUtils.OnClickCallBack {
                override fun onItemClick() {
                }
            }
            StringUtils.spannableDisclaimerText(
                activity = it,
                textSpannable = content,
                textDesc = binding.maInfoDesc,
                colorId = R.color.uma_primary_1,
                onClickCallBack = callBack
            )
        }

        // Update merge account skip status unless the completed
        // or more than max limit account flow is displayed
        if(viewModel.screenName != FLOW_TYPE_COMPLETED &&
            viewModel.screenName != FLOW_TYPE_MORE_THAN_MAX_LIMIT_ACCOUNT) {
            viewModel.updateMergeAccountSkipStatus()
        }
    }

    /**
     * In the completed flow the flag is set again before dismissing, which keeps onDismiss from
     * updating the skip status.
     */
    fun onCloseClicked() {
        if(viewModel.screenName == FLOW_TYPE_COMPLETED) onContinueClicked = true
        dismiss()
    }

    /**
     * Leaves onContinueClicked untouched, so the dismissal that follows updates the skip status in
     * onDismiss.
     */
    fun onDoLaterClicked() {
        MergeAccountAnalyticsHelper.callSecondaryLinkTrackAction(
            screenName = viewModel.screenName,
            firstName = viewModel.firstName
        )
        dismiss()
    }


    fun onContinueButtonClicked() {
        // Set before dismiss() so that onDismiss sees it and skips the skip-status update.
        onContinueClicked = true
        MergeAccountAnalyticsHelper.callPrimaryCTATrackAction(
            screenName = viewModel.screenName,
            firstName = viewModel.firstName
        )
        dismiss()
        // if displaying more than max limit account,
        // initiate a customer care call
        if(viewModel.screenName == FLOW_TYPE_MORE_THAN_MAX_LIMIT_ACCOUNT) {
            callCustomerCare()
        } else {
            // Navigation uses the parent fragment's controller; with no parent fragment nothing is
            // navigated, although the sheet has already been dismissed.
            parentFragment?.findNavController()?.navigate(
                R.id.mergeAccountContainerFragment,
                bundleOf(
                    "MERGE_ACCOUNT_BUNDLE_NAV" to "cta:home|button|get-started"
                )
            )
        }
    }

    /**
     * Example: in the info flow, tapping do later leaves the flag false, so
     * updateMergeAccountSkipStatus runs and then onDismissCallback; tapping continue sets the
     * flag, so only the callback runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Update merge account skip status unless continue was clicked
        if(!onContinueClicked) viewModel.updateMergeAccountSkipStatus()
        onDismissCallback?.invoke()
    }

    private fun setUpViewModel(){
        // Scoped to this fragment, so each sheet instance gets its own view model that lives as
        // long as the sheet.
        viewModel = ViewModelProvider(this,
            MergeAccountContainerViewModel.Factory(ProfileRepository())
        )[MergeAccountContainerViewModel::class.java]
    }

    private fun callCustomerCare() {
        // With no attached activity, no call is started.
        activity?.let {
            StringUtils.makeCall(CUSTOMER_CARE_CONTACT_NUMBER, it)
        }
    }

    companion object {
        val TAG: String = MergeAccountInfoBottomSheet::class.java.simpleName
        /**
         * Builds a new sheet with no arguments on every access, so it shows the non-completed
         * layout with an info-flow UI model.
         */
        val instance: MergeAccountInfoBottomSheet
            get() = MergeAccountInfoBottomSheet()

        /**
         * Puts the flow string into arguments, which onCreateDialog, onCreateView and
         * onViewCreated read and which a recreated fragment keeps.
         */
        fun getInstanceWithBundle(flow: String): MergeAccountInfoBottomSheet {
            return MergeAccountInfoBottomSheet().apply {
                arguments = bundleOf(
                    ARG_MERGE_ACCOUNT_FLOW_TYPE to flow
                )
            }
        }

        const val ARG_MERGE_ACCOUNT_FLOW_TYPE = "ARG_MERGE_ACCOUNT_FLOW_TYPE"
        const val FLOW_TYPE_INFO = "FLOW_TYPE_INFO"
        const val FLOW_TYPE_MORE_THAN_MAX_LIMIT_ACCOUNT = "FLOW_TYPE_MORE_THAN_MAX_LIMIT_ACCOUNT"
        const val FLOW_TYPE_COMPLETED = "FLOW_TYPE_COMPLETED"
        const val CUSTOMER_CARE_CONTACT_NUMBER = "1-800-555-0100"
    }
}
