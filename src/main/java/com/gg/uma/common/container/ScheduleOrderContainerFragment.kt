/*
 * Bottom sheet dialog that hosts the schedule-order navigation graph in a child NavHostFragment,
 * expanded to 95% of the window height. The view model is scoped to the activity, so screens
 * inside the graph can emit back and close events that this container observes. Back only
 * dismisses the sheet. Close dismisses it and also removes an enclosing
 * ScheduleAndSaveContainerFragment if one is the grandparent. Dismissal clears the
 * schedule-and-save in-progress flag.
 */
package com.gg.uma.common.container

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderFlowViewModel
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderFlowViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetBinding
import com.dornerel.mcommerce.android.util.LogAdapter

class ScheduleOrderContainerFragment : BottomSheetDialogFragment() {
    companion object {
        val TAG: String = ScheduleOrderContainerFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(bundle: Bundle? = null): ScheduleOrderContainerFragment {
            val fragment = ScheduleOrderContainerFragment()

            fragment.arguments = bundle

            return fragment
        }
    }
    lateinit var binding: FragmentBottomSheetBinding
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    private var mBehavior: BottomSheetBehavior<View>? = null
    private lateinit var viewModel: ScheduleOrderFlowViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the enter and exit animation on the dialog window once the dialog exists.
        dialog?.window?.attributes?.windowAnimations =
            com.dornerel.mcommerce.android.R.style.SaveScheduleDialogAnimation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogAdapter.debug(TAG, "AccessReserveTime", true)
        binding = FragmentBottomSheetBinding.inflate(inflater, container, false)
        // Scoped to the activity rather than this fragment, so the same instance is shared with
        // the fragments inside the nav graph that post the back and close events.
        viewModel = ViewModelProvider(
            requireActivity(),
            ScheduleOrderFlowViewModelFactory()
        )[ScheduleOrderFlowViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The NavHostFragment is declared in the inflated layout, so it is only available once the
        // view exists.
        navHostFragment = childFragmentManager
            .findFragmentById(com.dornerel.mcommerce.android.R.id.progressive_container) as NavHostFragment

        navController = navHostFragment.navController

        // The graph is inflated manually so the start destination can be forced to
        // scheduleOrderFragment and the fragment's arguments passed to it.
        navController.navInflater.inflate(com.dornerel.mcommerce.android.R.navigation.nav_graph_schedule_order)
            .also {
                it.setStartDestination(com.dornerel.mcommerce.android.R.id.scheduleOrderFragment)
            }.also {
                navController.setGraph(it, arguments)
            }

        setObservers()
    }

    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    private fun setObservers() {
        // Observed with the fragment as lifecycle owner, so the observers stay registered only
        // while this fragment's lifecycle is active.
        viewModel.onBackPressed.observe(this) {
            handleOnBackPress()
        }

        viewModel.onClosePressed.observe(this) {
            handleOnClosePress()
        }
    }

    private fun handleOnClosePress() {
        /**
         * First we have to close entire bottom sheet and later the
         * schedule and save bottom sheet if it is open.
         */
        dismiss()
        // Only when this container sits under a ScheduleAndSaveContainerFragment two levels up is
        // that outer sheet removed as well.
        if (parentFragment?.parentFragment is ScheduleAndSaveContainerFragment) {
            parentFragment?.onHiddenChanged(false)
            (parentFragment?.parentFragment as? ScheduleAndSaveContainerFragment)?.let {
                // commitAllowingStateLoss lets the removal go through even if the activity state
                // has already been saved.
                activity?.supportFragmentManager?.beginTransaction()?.remove(it)?.commitAllowingStateLoss()
            }
        }
    }

    private fun handleOnBackPress() {
        dismiss()
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view only exists once the dialog is shown, so height and state are set in the
        // show listener.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val bottomSheet: View? =
                bottomSheetDialog?.findViewById<FrameLayout>(com.instabug.all.R.id.design_bottom_sheet)
            bottomSheet?.let {
                mBehavior = BottomSheetBehavior.from(bottomSheet)
                setupBottomSheetHeight(bottomSheet)
                // Opens fully expanded, and skipCollapsed makes a downward drag skip the collapsed
                // state and close the sheet.
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                mBehavior?.skipCollapsed = true
                mBehavior?.isDraggable = true
                mBehavior?.addBottomSheetCallback(mBottomSheetBehaviorCallback)
            }
        }
        return dialog
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        val windowHeight: Int = getBottomSheetDialogDefaultHeight()
        // Fixes the sheet's own height instead of letting it wrap its content.
        layoutParams.height = windowHeight
        bottomSheet.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // 95% of the window height
        return getWindowHeight() * 95 / 100
    }

    private fun getWindowHeight(): Int {
        // Calculate window height
        val displayMetrics = DisplayMetrics()
        // If the fragment is detached, the metrics stay unfilled and the reported height is
        // whatever DisplayMetrics holds by default.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether by back, close or an outside touch, so the flag is
        // cleared whichever way the sheet closes.
        SNSOrderPreference.snsIsInProgress = false
    }
}
