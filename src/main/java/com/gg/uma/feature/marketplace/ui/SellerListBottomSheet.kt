/*
 * Shows marketplace sellers in a rounded bottom sheet that opens nearly full height. onCreate
 * builds the view models and logs one of two analytics states. onCreateView binds the layout to
 * those view models and reads the landing-page flag. initView then fills the list from the
 * SellerDataHelper cache, or asks the view model to fetch it, and starts watching for navigation
 * events. onViewCreated adds a show listener that expands the sheet and sizes it to 90% of the
 * window height.
 */
package com.gg.uma.feature.marketplace.ui

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel
import com.gg.uma.feature.marketplace.viewmodel.SellersListViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DialogFragmentSellerListBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.HashMap
import java.util.Locale

class SellerListBottomSheet : BottomSheetDialogFragment(), DeeplinkProtocol {

    private lateinit var sellersListViewModel: SellersListViewModel
    /**
     * Read from the "isFromSellerLanding" argument in onCreateView before initView runs; when
     * true, the go-to-home link is hidden.
     */
    private var isFromSellerLandingPage: Boolean = false
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Returned by getPushSection to meet DeeplinkProtocol.
     */
    private val pushSection = "magicalPush"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which hands both lateinit view models to the binding and
        // would throw if they were unset.
        initViewModel()
        setStyle(STYLE_NO_FRAME, com.dornerel.andztp.R.style.BottomSheetDialogRounded)
        // The "nav_data" argument picks the analytics state. With it, the subsections and nav
        // value are lower-cased with spaces turned into hyphens, so a text such as "Browse By
        // Seller" becomes "browse-by-seller".
        if (arguments?.containsKey("nav_data") == true) {
            val state = HashMap<DataKeys, Any>()
            state[DataKeys.SUBSECTION1] = "marketplace-listing"
            state[DataKeys.SUBSECTION2] = getString(R.string.mkp_browse_by_seller_txt).lowercase(
                Locale.ROOT).replace(" ","-")
            // If the key exists but holds null, toString on the nullable value gives the text
            // "null", which is then sent as is.
            state[DataKeys.NAV] = getArguments()?.getString("nav_data").toString().lowercase(
                Locale.ROOT).replace(" ","-")
            MarketplaceAnalyticsHelper().marketPlaceTrackState("MKP_BOTTOMSHEET_SELLERS_LIST_NEW_DESIGN",state)
        }else{
            MarketplaceAnalyticsHelper().marketPlaceTrackState("MKP_BOTTOMSHEET_SELLERS_LIST")
        }
    }

    private fun initViewModel() {
        val factory = SellersListViewModelFactory()
        // The seller list view model is scoped to this fragment. The main one is scoped to the
        // activity, so its state is shared with other screens.
        sellersListViewModel = ViewModelProvider(this, factory)[SellersListViewModel::class.java]
        mainActivityViewModel =
            ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Only the two top corners are rounded, both by the same dimension resource.
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopRightCorner(0, dialog.context.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_18_dp))
            .setTopLeftCorner(0, dialog.context.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_18_dp))
            .build()

        val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        materialShapeDrawable.setTint(ContextCompat.getColor(dialog.context,
            com.obrelia.sdk.R.color.white))
        // The rounded white background is applied on each state change, so it first shows once the
        // sheet changes state, such as when it is expanded on show.
        dialog.behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                ViewCompat.setBackground(bottomSheet, materialShapeDrawable)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // do nothing
            }
        })

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is also the click listener for bound views. Using viewLifecycleOwner ties
        // bound observers to the view, not to the fragment.
        val dialogSellerListBinding =
            DialogFragmentSellerListBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = sellersListViewModel
                onClickListener = sellersListViewModel
                mainViewModel = mainActivityViewModel
            }

        isFromSellerLandingPage = arguments?.getBoolean("isFromSellerLanding") ?: false

        initView(dialogSellerListBinding)
        return dialogSellerListBinding.root
    }

    private fun initView(binding: DialogFragmentSellerListBinding) {
        InstrumentationCallbacks.setOnClickListenerCalled(binding.mkpSellerListImgClose) { dismiss() }
        InstrumentationCallbacks.setOnClickListenerCalled(binding.mkpSellerListTxtGoToHome) {
            setFragmentResult("go_to_seller_list_key",
                bundleOf("go_to_seller_list_click" to true))
            dismiss()
        }

        if(isFromSellerLandingPage){
            binding.mkpSellerListTxtGoToHome.visibility = View.GONE
        }else{
            binding.mkpSellerListTxtGoToHome.visibility = View.VISIBLE
        }

        // A cached, non-empty list is reused and the progress bar is removed without fetching. A
        // null or empty cache starts a fetch instead.
        if (SellerDataHelper.getAllSellersList()?.isNotEmpty() == true) {
            sellersListViewModel.removeProgressBar()
            val allSellersList: List<BaseUiModel>? = SellerDataHelper.getAllSellersList()?.map {
                it as BaseUiModel
            }
            allSellersList?.let {
                // Removing before adding stops the cached items from appearing twice when the view
                // is rebuilt with the same fragment-scoped view model.
                sellersListViewModel.sellerListDataList.removeAll(it)
                sellersListViewModel.sellerListDataList.addAll(it)
            }
        } else {
            sellersListViewModel.fetchSellerListData(true)
        }
        observeScreenNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            // The listener runs when the dialog is shown, after its layout holds the internal
            // bottom sheet frame; the !! throws if that frame is missing.
            it.setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheetInternal: FrameLayout =
                    bottomSheetDialog.findViewById(com.appsflyer.R.id.design_bottom_sheet)!!
                val behaviour = bottomSheetDialog.behavior

                behaviour.let {
                    BottomSheetBehavior.from(bottomSheetInternal)
                    // Expanding the sheet along with the height override opens it fully at 90% of
                    // the window height.
                    it.state = BottomSheetBehavior.STATE_EXPANDED
                    it.isDraggable = true
                    setupBottomSheetHeight(bottomSheetInternal)
                }
            }
        }

    }

    /**
     * The sheet's own layout params are changed and set back so the new height is applied.
     */
    fun setupBottomSheetHeight(bottomSheet: View) {
        val params = bottomSheet.layoutParams
        params.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = params
    }

    // 90% of the window height
    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Integer math truncates: for example, a 2000 px window gives 2000 * 90 / 100 = 1800 px.
        return getWindowHeight() * 90 / 100
    }

    private fun getWindowHeight(): Int {
        var displayMetrics = DisplayMetrics()
        // With no activity, the metrics keep their default height of 0, so the sheet height
        // becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun observeScreenNavigation() {
        // Only the seller-landing action is handled and any other action is ignored. Navigation
        // uses the controller found by the view id of the parent of the fragment on screen.
        sellersListViewModel.screenNavigationObserver.observe(viewLifecycleOwner) { navObj ->
            when (navObj.screenNavigationAction) {
                R.id.action_mkpLandingFragmentV2_to_sellerLandingFragment -> {
                    (Utils.getCurrentDisplayingUMAFragment(activity as? MainActivity)?.parentFragment?.view?.id)?.let {
                        // Opens the seller landing screen with both flags set to true, then closes
                        // the sheet. If any link in the lookup chain is null, nothing happens and
                        // the sheet stays open.
                        activity?.findNavController(it)?.navigate(
                            R.id.sellerLandingFragment,
                            Bundle().apply {
                                putBoolean("isFromCrossSellerSearch", true)
                                putBoolean("forceAdd", true)
                            }, )
                        dismiss()
                    }
                }
            }
        }
    }

    override fun getPushSection(): String {
        return pushSection
    }

}
