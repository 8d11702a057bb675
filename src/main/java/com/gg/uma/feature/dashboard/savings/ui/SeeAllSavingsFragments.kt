/*
 * Shows a list of savings events in a bottom sheet dialog. onCreate builds the ViewModel, and
 * onViewCreated then asks it to fetch events for the "data_model" argument. The layout's model is
 * bound to the list LiveData, while the navigation LiveData either dismisses the sheet and opens
 * offer details through MainActivity or navigates elsewhere. The sheet opens expanded below a
 * fixed offset and peeks at 70% of screen height. On dismissal it leaves a "should_refresh_data"
 * flag for the previous back stack entry.
 */
package com.gg.uma.feature.dashboard.savings.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel
import com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModelFactory
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.util.OfferUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllSavingsBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

class SeeAllSavingsFragments : BottomSheetDialogFragment(), OnClick<Any> {
    /**
     * Set in onCreateView and read through safe calls, since it is null before the view exists.
     */
    private var binding: FragmentSeeAllSavingsBinding? = null

    /**
     * Assigned in initViewModel during onCreate, and it must be set before onViewCreated reads it.
     */
    private lateinit var seeAllViewModel: SeeAllViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here because the dialog is built later in onCreateDialog, which
        // is what picks up the theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogAdapter.debug(TAG, "AccessSeeAllSavingEvents", true)
        binding = FragmentSeeAllSavingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the key is absent, "SAVINGS_EVENT" is used, but requireArguments throws when no
        // arguments bundle was passed at all.
        seeAllViewModel.fetchSeeAllSavingsEvent(requireArguments().getString("data_model", "SAVINGS_EVENT"))
        binding?.apply {
            // Giving the binding a lifecycle owner lets LiveData-backed expressions in the layout
            // refresh while the view is alive.
            this.lifecycleOwner = this@SeeAllSavingsFragments.viewLifecycleOwner

            // Both close buttons pop this destination from the navigation stack.
            btnClose.setOnClickListener {
                findNavController().navigateUp()
            }

            btnCloseLarge.setOnClickListener {
                findNavController().navigateUp()
            }

            viewmodel = seeAllViewModel
        }
        observeScreenNavData()
        // Analytics are only tracked for logged-in users.
        if (LoginPreferences(context).isLoggedIn) {
            trackingAnalytics()
        }
    }

    private fun trackingAnalytics() {
        AdobeAnalytics.trackState("shop", "deals", "aisles", "saving-events")
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A BottomSheetDialogFragment builds a BottomSheetDialog, which is why this cast holds.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.fragment_see_all_savings)
        // The sheet container is looked up only once the dialog is shown, when its views exist.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            bottomSheetDialog?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)?.let {
                // HEIGHT picks an entry of getScreenSpec. The pixel height is scaled to 70%.
                val halfScnHeight =
                    (Utils.getScreenSpec(requireActivity())[HEIGHT] * PEEK_HEIGHT_PERCENTAGE).toInt()
                val behavior = BottomSheetBehavior.from(it)
                // Fit-to-contents is turned off because the expanded offset only takes effect that
                // way. For example, a 2000 px tall screen gives a 1400 px peek height and a sheet
                // that expands to 200 px from the top.
                behavior.isFitToContents = false
                behavior.peekHeight = halfScnHeight
                behavior.expandedOffset = EXPAND_OFFSET
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    private fun initViewModel() {
        context?.let { context ->
            val factory = SeeAllViewModelFactory(context)
            // Scoped to this fragment's own store, so the ViewModel is not shared with other
            // screens.
            seeAllViewModel = ViewModelProvider(viewModelStore, factory)[SeeAllViewModel::class.java]
            // A missing "tab_name" becomes an empty string.
            seeAllViewModel.tabName = arguments?.getString("tab_name").orEmpty()
        }
    }

    private fun observeScreenNavData() {
        // Observing with viewLifecycleOwner requires the view to exist, which is why this is
        // called from onViewCreated.
        seeAllViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            // 3002: navigation to the offer details screen
            if (it.screenNavigationAction == 3002) {

                // With no extra data or no parcelable, myDataModel is null, and null id and
                // offerTs are passed on.
                val myDataModel: DealUiModel? = it.extraData?.getParcelable("data_model")

                //closing the bottom sheet and navigating to offer details
                dismiss()

                (requireActivity() as MainActivity).apply {
                    // requireActivity is cast to MainActivity, so this path throws if the fragment
                    // is hosted in another activity.
                    launchOfferDetailsScreen(
                        OfferUtils.getOfferObject(
                            myDataModel?.id,
                            myDataModel?.offerTs
                        )
                    )
                }

            } else {
                // Every other action code goes through navigateSafely along with its extras.
                navigateSafely(it.screenNavigationAction, it.extraData)
            }
        }

        seeAllViewModel.seeAllBottomSheetListLiveData.observe(viewLifecycleOwner) {

            binding?.apply {
                // Assigning model lets the layout render the fetched list.
                this.model = it
            }
        }
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The refresh flag is set before the superclass finishes dismissing.
        performDismissAction()
        super.onDismiss(dialog)
    }

    private fun performDismissAction() {
        // If there is no previous entry, nothing is set.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "should_refresh_data",
            true
        )
    }

    companion object {
        private const val TAG = "SeeAllSavingsFragments"
        /**
         * This index is used into the array returned by getScreenSpec.
         */
        private const val HEIGHT = 1
        private const val PEEK_HEIGHT_PERCENTAGE = 0.7
        /**
         * Expanded offset in pixels from the top of the screen.
         */
        private const val EXPAND_OFFSET = 200
    }
}
