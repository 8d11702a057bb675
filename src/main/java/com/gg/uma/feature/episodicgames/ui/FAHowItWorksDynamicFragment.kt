/*
 * Shows the dynamic how-it-works content as a bottom sheet that is 90% of the window height,
 * cannot be dragged and opens expanded. Arguments read at view creation are stored in fields and
 * passed to a GamesDetailsViewModel scoped to this fragment, which then parses the how-it-works
 * details. Navigation requests from the view model either open the opt-in sheet, carrying the
 * stored program code and rules URL, or go straight to the requested destination. When the opt-in
 * sheet reports its dismissal, this sheet closes, pops itself off the back stack and notifies the
 * shared opt-in listener.
 */
package com.gg.uma.feature.episodicgames.ui

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFaHowItWorksDynamicBinding

class FAHowItWorksDynamicFragment : BottomSheetDialogFragment(), DeeplinkProtocol,
    GamesOptInFragment.OnDismissSheetListener {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentFaHowItWorksDynamicBinding
    /**
     * Filled from the arguments in onViewCreated and forwarded to the opt-in sheet; it stays empty
     * when the argument is absent.
     */
    var programCode: String = ""
    var officialRulesURL: String = ""


    /**
     * Keyed to this fragment's own viewModelStore, so the instance belongs to this sheet alone and
     * is not shared with other fragments.
     */
    private val gamesDetailsViewModel: GamesDetailsViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            GamesDetailsViewModelFactory()
        )[GamesDetailsViewModel::class.java]
    }

    interface OnOptInSuccessListener {
        fun onOptInSuccess()
    }

    companion object {
        /**
         * Held in the companion, so a single listener is shared by every instance of this sheet;
         * onDestroyView sets it back to null.
         */
        var onOptInSuccessListener: OnOptInSuccessListener? = null
    }


    /**
     * A GamesDetailsFragment passed here serves as the OnOptInSuccessListener, and passing null
     * clears it.
     */
    fun setOptInListener(callback: GamesDetailsFragment?) {
        onOptInSuccessListener = callback
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is bound to the view model for both state and click handling, and it uses the
        // view lifecycle so LiveData updates stop when the view is destroyed.
        binding = FragmentFaHowItWorksDynamicBinding.inflate(inflater, container, false)
        binding.viewModel = gamesDetailsViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listener = gamesDetailsViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before the observers and parsing run, because parseHowItWorksDetails
        // reads the details stored here; with no bundle, both strings stay empty and no details
        // are set.
        arguments?.let {
            // getBoolean returns false when the key is missing.
            val isFromHowItWorks = it.getBoolean("isFromHowItWorksGames")
            gamesDetailsViewModel.setFromHowItWorks(isFromHowItWorks)
            programCode = it.getString("programCode") ?: ""
            officialRulesURL = it.getString("officialRulesURL") ?: ""
            gamesDetailsViewModel.setFaHowItWorksData(it.getString("howItWorksDetails"))
        }
        GamesOptInFragment().setOnDismissListener(this)
        InstrumentationCallbacks.setOnClickListenerCalled(binding.ivClose) {
            dismissAllowingStateLoss()
        }
        setObservers()
        triggerScreenLoadTrackState()
        parseHowItWorksDetails()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onOptInSuccessListener = null
        // onClosePressed is observed with the fragment itself as owner, not the view lifecycle, so
        // it is removed here by hand or it would outlive the view.
        gamesDetailsViewModel.screenNavigationLiveDataObserver.removeObservers(viewLifecycleOwner)
        gamesDetailsViewModel.onClosePressed.removeObservers(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialogBinding = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialogBinding.setContentView(R.layout.fragment_fa_how_it_works_dynamic)
        // Styling waits for the show listener, because the bottom sheet frame is looked up through
        // the shown dialog.
        bottomSheetDialogBinding.setOnShowListener { dialog ->
            (dialog as? BottomSheetDialog)
                ?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
                ?.let { bottomSheet ->
                    bottomSheet.setBackgroundResource(android.R.color.transparent)
                    setupBottomSheetHeight(bottomSheet)
                    // Dragging is turned off and the sheet starts fully expanded at the height set
                    // just above.
                    BottomSheetBehavior.from(bottomSheet).apply {
                        isDraggable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
        }
        return bottomSheetDialogBinding
    }


    private fun parseHowItWorksDetails() {
        // Nothing is parsed when the view model holds no details, for example when no argument
        // supplied them.
        gamesDetailsViewModel.getFaHowItWorksData()?.let { data ->
            gamesDetailsViewModel.parseHowItWorksContent(data)
        }
    }

    private fun triggerScreenLoadTrackState() {
        LoyaltyAnalytics.loyaltyTrackState(
            "shop",
            "flavoradventure",
            "how-it-works"
        )
    }

    fun setObservers() {
        // The opt-in destination receives a new bundle holding this sheet's program code and rules
        // URL in place of the view model's extra data, while any other action navigates with its
        // extra data unchanged.
        gamesDetailsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
            if (screenNavigation.screenNavigationAction == R.id.action_faHowItWorksDynamicFragment_to_gamesOptInFragment) {
                val bundle = Bundle()
                bundle.putString("officialRulesURL", officialRulesURL)
                bundle.putString("programCode", programCode)
                navigateSafely(
                    R.id.action_faHowItWorksDynamicFragment_to_gamesOptInFragment,
                    bundle
                )
            } else {
                findNavController().navigate(
                    screenNavigation.screenNavigationAction,
                    screenNavigation.extraData,
                )
            }
        }
        gamesDetailsViewModel.onClosePressed.observe(this) { handleOnClosePress() }
    }

    private fun handleOnClosePress() {
        dismissAllowingStateLoss()
    }


    private fun setupBottomSheetHeight(bottomSheet: View) {
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
            height = getBottomSheetDialogDefaultHeight()
        }
    }

    /**
     * Integer math multiplies before dividing, so a 2340 px window gives 2340 * 90 / 100 = 2106
     * px.
     */
    private fun getBottomSheetDialogDefaultHeight(): Int = getWindowHeight().times(90).div(100)

    /**
     * When the fragment has no activity, the metrics keep their default of 0, so the computed
     * sheet height is 0.
     */
    private fun getWindowHeight(): Int = DisplayMetrics().also {
        activity?.windowManager?.defaultDisplay?.getMetrics(it)
    }.heightPixels

    /**
     * Steps run in order: close this dialog, pop its destination inclusively off the back stack,
     * then report opt-in success; with no listener set, only the closing happens.
     */
    override fun onDismissSheet() {
        dismiss()
        findNavController().popBackStack(R.id.faHowItWorksDynamicFragment, true)
        onOptInSuccessListener?.onOptInSuccess()
    }

    override fun getPushSection(): String = "magicalPush"
}
