/*
 * Shows a zone's category tiles in a bottom sheet and reports the tile the user picks back to the
 * parent screen. onCreate reads the zone model from the "data_model" argument into the view model,
 * and this must happen before onViewCreated, which reads that model to build the bound
 * BottomSheetUiModel and log the open action. A tile click dismisses the sheet, builds a Bundle
 * from the clicked model and posts it as a fragment result under
 * BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY.
 */
package com.gg.uma.feature.dashboard.aembottomsheet.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModel
import com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModelFactory
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllAemCategoryTilesBinding
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class SeeAllAemCategoryTilesFragment :
    BottomSheetDialogFragment(), OnClick<Any> {

    /**
     * Set in onCreateView; stays null before then, so every use goes through safe calls.
     */
    var binding: FragmentSeeAllAemCategoryTilesBinding? = null

    /**
     * Scoped to this fragment, so the zone model set in onCreate is the same instance
     * onViewCreated reads.
     */
    private val seeAllAemViewModel: SeeAllAemViewModel by viewModels {
        SeeAllAemViewModelFactory(requireContext())
    }

    companion object {
        /**
         * Bottom sheet Item Click Request Key - To send a key to the parent activity/fragment
         */
        const val BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY = "BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY"
        val TAG: String = SeeAllAemCategoryTilesFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme,
        )
        // Lets back press or a tap outside the sheet dismiss it.
        this.isCancelable = true
        initViewModel()
    }

    /**
     * Initiates view model
     */
    private fun initViewModel() {
        // A missing argument passes null, so the sheet's title and tile list are then null.
        seeAllAemViewModel.setAemZoneModel(arguments?.getParcelable<AEMZoneUiModel>("data_model"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSeeAllAemCategoryTilesBinding.inflate(inflater, container, false)
        // Runs before the view is attached, so the 90% height is set on the layout params up
        // front.
        setupBottomSheetHeight(binding?.designBottomSheet)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = BottomSheetUiModel(
            title = seeAllAemViewModel.aemZoneUiModel?.title,
            toShowSeeAllAemView = true,
            seeAllFilterView = null,
            // The sheet's layout lists the zone's category tiles from data.
            data = seeAllAemViewModel.aemZoneUiModel?.categoryModelList?.filterNotNull()
        )
        binding?.let {
            it.listener = this@SeeAllAemCategoryTilesFragment
            it.model = model
            it.lifecycleOwner = viewLifecycleOwner
            // With no item animator, list updates appear without change animations.
            it.rvCategoriesListBottomSheet.itemAnimator = null
        }
        // Logged on every view creation, with the zone analytics marked as coming from the drawer.
        AnalyticsReporter.reportAction(
            AnalyticsAction.SEE_ALL_FRAGMENT_ACTION, hashMapOf(
                DataKeys.AEM_ZONE_ANALYTICS to seeAllAemViewModel.aemZoneUiModel?.aemZoneAnalytics,
                DataKeys.IS_FROM_DRAWER to true
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_see_all_aem_category_tiles)

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            // Looks up the sheet's container so its BottomSheetBehavior can be adjusted once the
            // dialog is shown.
            val bottomSheet = bottomSheetDialog?.findViewById<FrameLayout>(
                com.appsflyer.R.id.design_bottom_sheet
            )
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // The sheet skips its collapsed state when dragged down.
                behavior.skipCollapsed = true
                // On a 2000-pixel-tall screen the peek height is 1000 pixels.
                behavior.peekHeight =
                    resources.displayMetrics.heightPixels / 2 // Ensures it starts at 50%
            }
        }
        return dialog
    }

    /**
     * Setup bottom sheet height
     */
    private fun setupBottomSheetHeight(bottomSheet: View?) {
        val layoutParams = bottomSheet?.layoutParams
        // On a 2000-pixel-tall screen this gives 1800 pixels; a null view or null params leaves
        // the sheet unchanged.
        layoutParams?.height = (resources.displayMetrics.heightPixels * 0.90).toInt()
        bottomSheet?.layoutParams = layoutParams
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Returns Bundle with data to Home Fragment
     */
    private fun getBundleData(dataModel: AEMZoneUiModel?): Bundle {
        val bundle = Bundle()
        // The match is exact, so only "aisles" in lower case with an empty title gets the default
        // title. That title is written into the passed model, so the Parcelable put below carries
        // it.
        if (dataModel?.ctaLinkType.equals("aisles", ignoreCase = false)
            && dataModel?.ctaLandingPgTitle.isNullOrEmpty()
        )
            dataModel?.ctaLandingPgTitle = context?.getString(R.string.shop_by_aisle_title)
        // Matches "appscreen" in any case, for example "AppScreen", and logs an app-screen action
        // before building the bundle.
        if (dataModel?.ctaLinkType?.equals(
                "appscreen", ignoreCase = true
            ) == true
        ) {
            val hashMap =
                AnalyticsReporter.mapWith(DataKeys.ACTION, AnalyticsAction.APP_SCREEN)
            hashMap[DataKeys.AEM_ZONE_ANALYTICS] = dataModel.aemZoneAnalytics
            hashMap[DataKeys.IS_FROM_DRAWER] = true
            AnalyticsReporter.reportAction(AnalyticsAction.APP_SCREEN, hashMap)
            bundle.putString(
                "pushsection",
                dataModel.ctaLink?.query ?: ""
            ) // send query instead of the entire link
        } else {
            // For other link types the link type itself is the push section, or an empty string
            // when it is null.
            bundle.putString("pushsection", dataModel?.ctaLinkType ?: "")
        }
        bundle.putParcelable("productModel", dataModel)
        bundle.putBoolean("IS_FROM_DRAWER", true)
        // Every branch puts the link's query here, or an empty string when the link or query is
        // null.
        bundle.putString(
            "data_model",
            dataModel?.ctaLink?.query ?: ""
        )
        bundle.putString(
            "tab_name",
            "uma_add_all_coupons"
        )
        return bundle
    }

    override fun onClick(view: View, dataModel: Any?) {
        // Clicks carrying any other model type are ignored and leave the sheet open.
        if (dataModel is AEMZoneUiModel) {
            dismiss()
            val bundle = getBundleData(dataModel)
            // The result goes through the parent fragment manager, which holds it until a listener
            // for this key is started.
            setFragmentResult(BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY, bundle)
        }
    }

    // Not used by this bottom sheet
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }
}
