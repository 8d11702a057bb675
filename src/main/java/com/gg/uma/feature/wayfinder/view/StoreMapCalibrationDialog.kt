/*
 * A dialog fragment that shows either a store-map calibration card with live progress or an
 * outside-the-store card, chosen by the "showUserNotInStoreDialog" argument. In calibration mode,
 * populateUi gets the navigation view model scoped to the parent fragment, logs manual calibration
 * event 0, and starts collectors for progress and navigation flow events. When the navigation flow
 * moves off ManualCalibrationNeeded, the dialog records whether calibration finished and closes
 * itself. onDismiss then either reports the early dismissal to the view model or logs calibration
 * event 1. Because populateUi runs in onCreateView, requireParentFragment means the dialog must be
 * shown as a child fragment.
 */
package com.gg.uma.feature.wayfinder.view

import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.gg.uma.feature.wayfinder.viewmodel.NavFlowEvent
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderNavigationViewModel
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderNavigationViewModelFactory
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderNavigationViewModelImpl
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DialogStoreMapCalibrationBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.ui.map.abwayfinder.managers.LanlezaAnalyticsEvent

import kotlinx.coroutines.launch

class StoreMapCalibrationDialog : DialogFragment() {

    private lateinit var binding: DialogStoreMapCalibrationBinding
    private var navigationViewModel: WayFinderNavigationViewModel? = null
    /**
     * Read from the arguments in populateUi. True selects the outside-store card and skips all
     * view model setup, so navigationViewModel stays null.
     */
    private var showUserNotInStoreDialog = false

    /**
     * Set only by the navFlowEvent collector. It stays false if the dialog is dismissed before any
     * event other than ManualCalibrationNeeded arrives, so onDismiss treats that as an early
     * dismissal.
     */
    private var calibrationComplete = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press always closes the dialog; touch-outside behaviour is set separately per mode
        // in populateUi.
        isCancelable = true
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth
        )
    }

    /**
     * Inflate layout and populate UI
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // inflate layout
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_store_map_calibration,
            container,
            false
        )

        populateUi(binding)

        return binding.root
    }

    /**
     * Initialize UI components and view model
     */
    private fun populateUi(binding: DialogStoreMapCalibrationBinding) {
        ProductDetailsFragment.IS_FROM_WAYFINDER_FRAGMENT = true
        // A missing bundle or missing key yields false, which means calibration mode.
        showUserNotInStoreDialog = arguments?.getBoolean("showUserNotInStoreDialog") == true
        // set up UI
        if (dialog != null) {
            dialog?.setTitle(R.string.emptySpaceString)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // Only the outside-store card closes on a tap outside; the calibration card must be
            // closed with a button.
            dialog?.setCanceledOnTouchOutside(showUserNotInStoreDialog)
        }
        binding.cvCalibration.visibility = if (showUserNotInStoreDialog) { View.GONE } else {View.VISIBLE
        }
        binding.cvOutsideTheStore.visibility = if (showUserNotInStoreDialog) { View.VISIBLE } else {
            View.GONE
        }
        // Initialize view model
        if (!showUserNotInStoreDialog) {
            // Scoped to the parent fragment so the dialog shares its host's view model instance
            // and sees the same calibration state.
            val viewModel = ViewModelProvider(requireParentFragment(),
                WayFinderNavigationViewModelFactory(requireContext())).get(WayFinderNavigationViewModelImpl::class.java)
            viewModel.navigationTracker.logManualCalibrationEvent(
                0.toByte()
            )
            navigationViewModel = viewModel
            observeCalibrationProgress()

            // display calibration data
            binding.calibrationData =
                AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).storeMapCalibrationData

            // Add underline to "Cancel" text
            binding.txtCancel.setPaintFlags(binding.txtCancel.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
            binding.txtCancel.setOnClickListener { dismiss() }
            navigationViewModel?.logAnalyticsEvent(LanlezaAnalyticsEvent.CALIBRATION_DIALOG_PRESENTED)
        }

        // Set listener for "Got it" button
        binding.buttonGotIt.setOnClickListener { dismiss() }

    }


    /**
     * When dialog is dismissed, let view model know about it
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Null in outside-store mode, so nothing is logged or reported when that card closes.
        navigationViewModel?.let {
            if (!showUserNotInStoreDialog) {
                it.logAnalyticsEvent(LanlezaAnalyticsEvent.CALIBRATION_DIALOG_HIDDEN)
            }
            // An early dismissal is reported to the view model. A completed calibration instead
            // logs event 1, pairing with the event 0 logged at setup.
            if(!calibrationComplete) {
                it.calibrationDialogDismissed()
            }else {
                it.navigationTracker.logManualCalibrationEvent(1.toByte());
            }
        }
    }

    /**
     * Update progress indicator when calibration progress changes,
     * and close the dialog once calibration is no longer needed
     */
    private fun observeCalibrationProgress() = navigationViewModel?.run {
        // Progress is collected in the fragment's lifecycle scope, and null progress values are
        // ignored.
        lifecycleScope.launch {
            calibrationProgress.collect { progress ->
                progress?.let { binding.viewProgressIndicator.setProgress(it) }
            }
        }
        // Collects only while started. Any event other than ManualCalibrationNeeded ends the
        // dialog: NotStarted counts as incomplete, and every other event counts as complete. The
        // isShowing check skips dismiss when no dialog is visible.
        lifecycleScope.launchWhenStarted {
            navFlowEvent.collect { event ->
                if (event != NavFlowEvent.ManualCalibrationNeeded) {
                    calibrationComplete = event != NavFlowEvent.NotStarted
                    if (dialog?.isShowing == true) {
                        dismiss()
                    }
                }
            }
        }
    }

}
