/*
 * Shows the in-store-mode onboarding as a bottom sheet that opens expanded at 98% of the window
 * height, fills a support-item grid from view model data, and sends analytics when it is shown and
 * when it is dismissed. onCreateDialog builds the view model before onCreateView binds it, because
 * a DialogFragment creates its dialog before its view. Both buttons end in goBack, which either
 * dismisses the dialog or navigates up, depending on entry flags held in UserPreferences and
 * Constants. onDismiss then resets those flags, clears the shared listener and, unless the primary
 * button was pressed, tells the previous back-stack entry that the flow was exited.
 */
package com.gg.uma.feature.ism

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.feature.ism.adapter.InStoreModeBottomSheetAdapter
import com.gg.uma.feature.ism.configuration.SupportItems
import com.gg.uma.feature.ism.viewmodel.InStoreModeBottomSheetViewModel
import com.gg.uma.util.UserUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.BottomSheetIsmBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/**
 [InStoreModeBottomSheet] Bottom Sheet fragment class which will display the In Store Mode Bottom Sheet
 **/

class InStoreModeBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetIsmBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var adapter: InStoreModeBottomSheetAdapter
    private lateinit var viewModel: InStoreModeBottomSheetViewModel
    private var mBehavior: BottomSheetBehavior<View>? = null
    /**
     * Set to true only by the primary button; onDismiss reads it to decide whether to post
     * ismFlowExit.
     */
    private var enterISMMode: Boolean = false
    private var pagePath = PagePath()
    /**
     * Built at construction from the app context of the Settings singleton, so it does not depend
     * on the fragment being attached.
     */
    private var up = UserPreferences(Settings.GetSingltone().appContext)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be applied here, before onCreateDialog builds the dialog, for the
        // dialog to use it.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Created here rather than in onCreateView, because onCreateView reads viewModel and runs
        // after the dialog has been created.
        viewModel =
            ViewModelProvider(
                this,
                InStoreModeBottomSheetViewModel.ISMViewModelFactory()
            )[InStoreModeBottomSheetViewModel::class.java]

        bottomSheetDialog.setContentView(R.layout.bottom_sheet_ism)
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            // Expand the sheet to its fixed height once it is shown
            val shownDialog = dialogInterface as? BottomSheetDialog
            if (shownDialog != null) {
                val bottomSheet =
                    shownDialog.findViewById<View>(com.appsflyer.R.id.design_bottom_sheet) as FrameLayout?
                if (bottomSheet != null) {
                    // The height is set before the state changes, so the expanded sheet uses the
                    // 98% height.
                    mBehavior = BottomSheetBehavior.from(bottomSheet)
                    setupBottomSheetHeight(bottomSheet)
                    mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed set, dragging the sheet down hides it instead of stopping
                    // at the collapsed height.
                    mBehavior?.skipCollapsed = true
                }
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            BottomSheetIsmBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.viewModel?.apply {
            if (arguments != null) {
                // The flag comes from the INITIAL_ISM_EXP argument and defaults to false; it is
                // read before trackState so that the reported page matches the entry route.
                this.isFromNotification = requireArguments().getBoolean("INITIAL_ISM_EXP", false)
            }
            trackState(this.isFromNotification)
        }
        binding.lifecycleOwner = viewLifecycleOwner
        setAdapter()
        // The fetch starts before the observer is attached; setObserver then pushes each list that
        // supportItems emits into the adapter.
        viewModel.fetchIsmOnBoardingAemData()
        setObserver()
        return binding.root
    }

    /**
     * To set the data for the support items grid
     */
    private fun setAdapter() {
        adapter =
            InStoreModeBottomSheetAdapter()
        binding.rvSupportItems.adapter = adapter
    }

    /**
     * To set the observer for the support items
     */
    private fun setObserver() {
        viewModel.supportItems.observe(
            viewLifecycleOwner,
        ) { s ->
            adapter.setData(s as ArrayList<SupportItems>)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets the given bottom sheet's height to 98% of the window height.
     */
    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Returns 98% of the window height as the default bottom sheet height
     */
    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Multiplying before dividing keeps integer precision, e.g. a height of 2001 gives 2001 *
        // 98 = 196098, then / 100 = 1960.
        return getWindowHeight() * 98 / 100
    }

    /**
     * Returns the screen height using the window manager
     */
    private fun getWindowHeight(): Int { // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        // When activity is null the metrics keep their default fields, so heightPixels is 0 and
        // the sheet height becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = Settings.GetSingltone().appContext
        binding.ivClose.setOnClickListener {
            // The close callback fires only for a sheet opened with INITIAL_ISM_EXP; in every case
            // the sheet then leaves through goBack.
            if (viewModel.isFromNotification) {
                onCloseISMBottomSheetListener?.onISMBottomSheetClose()
            }
            goBack()
        }

        binding.primaryButton.setOnClickWithDebounce {
            // These are the same four entry conditions that goBack checks, so
            // onISMBottomSheetContinue fires exactly when the sheet will be dismissed rather than
            // navigated up from.
            if (up.isFromMtoLandingFragment() || (Constants.isFromISMDeals) || (Constants.isFromCloudForWiEnterIsmDeepLink) ||(Constants.isFromMarComEnterIsmHomeDeepLink) ) {
                onCloseISMBottomSheetListener?.onISMBottomSheetContinue()
            }
            UserUtils.disableISMBottomSheet(ctx)
            UserPreferences(ctx).resetFirstTimeIsmNavigation()
            // Setting this before goBack means the later onDismiss does not post ismFlowExit.
            enterISMMode = true
            // The previous screen is only told to enable ISM when not opened from marcom, ISM deals or MTO landing
            if (!Constants.isFromMarComEnterIsmHomeDeepLink && !Constants.isFromISMDeals && !up.isFromMtoLandingFragment()) {
                // The previous screen receives isISMEnable only on the plain navigation route,
                // where goBack pops back to that entry.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "isISMEnable",
                    true
                )
            }
            goBack()
        }
    }

    /**
     * Navigates up, or dismisses the sheet when it was opened from MTO landing, ISM deals or an ISM deep link
     */
    fun goBack() {
        if (up.isFromMtoLandingFragment() || (Constants.isFromISMDeals) || (Constants.isFromCloudForWiEnterIsmDeepLink) ||(Constants.isFromMarComEnterIsmHomeDeepLink)) {
            // The MTO flag is cleared before dismissing; onDismiss clears it again along with the
            // other entry flags.
            up.setFromMtoLandingFragment(false)
            bottomSheetDialog.dismiss()
        } else {
            // This pops the sheet's own destination from the navigation back stack.
            findNavController().navigateUp()
        }
    }

    /**
     * Invoked when the dialog is dismissed.
     *
     * @param dialog The dialog that was dismissed will be passed into the
     * method.
    [dialog] will contain the Dialog that was dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether by close, primary button or dragging, so exactly one
        // close action is tracked per dismissal.
        trackAction(viewModel.isFromNotification)
        up.setFromMtoLandingFragment(false)
        // The entry flags are global, so they are reset here to keep them from affecting the next
        // time the sheet is shown.
        Constants.isFromISMDeals = false
        Constants.isFromDeepLinkMapISMDeals = false
        Constants.isFromCloudForWiEnterIsmDeepLink = false
        Constants.needToShowIsmBottomSheet = false
        Constants.isFromMarComEnterIsmHomeDeepLink = false
        // Because the listener lives in the companion, it must be set again through setListener
        // before each showing.
        onCloseISMBottomSheetListener = null
        // Reached only when the sheet was left without pressing the primary button.
        if (!enterISMMode) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "ismFlowExit",
                true
            )
        }
    }

    private fun trackState(isFromNotification: Boolean) {
        // The page name differs by entry route, e.g. a notification entry reports shop with
        // ism-onboarding-continue.
        pagePath = if (isFromNotification) PagePath(
            "shop",
            "ism-onboarding-continue"
        ) else PagePath(
            "shop",
            "ism-onboarding-shop"
        )
        AdobeAnalytics.trackState(pagePath)
    }

    private fun trackAction(isFromNotification: Boolean) {
        val adobeAnalyticsMap = hashMapOf<DataKeys, Any>()
        adobeAnalyticsMap[DataKeys.CHANNEL_KEY] = "shop"
        // The action name mirrors the page chosen in trackState, so shown and closed events pair
        // up per route.
        if (isFromNotification) {
            AdobeAnalytics.trackAction(
                "ism|onboarding-continue|close",
                adobeAnalyticsMap
            )
        } else {
            AdobeAnalytics.trackAction(
                "ism|onboarding-shop-store|close",
                adobeAnalyticsMap
            )
        }
    }

    /**
     * Writes the companion field, so the last caller's listener is used by any instance until the
     * next dismissal clears it.
     */
    fun setListener(onCloseISMBottomSheetListeners: OnISMBottomSheetClose) {
        onCloseISMBottomSheetListener = onCloseISMBottomSheetListeners
    }

    /**
     * Close is sent only when a notification-opened sheet is closed; Continue is sent when the
     * primary button is pressed under one of the four entry conditions.
     */
    interface OnISMBottomSheetClose {
        fun onISMBottomSheetClose()
        fun onISMBottomSheetContinue()
    }


    companion object {
        private const val DELAY_100MS = 100L
        /**
         * Being in the companion, this listener is shared by all instances; it is cleared when the
         * sheet is dismissed.
         */
        var onCloseISMBottomSheetListener: OnISMBottomSheetClose? = null

    }
}
