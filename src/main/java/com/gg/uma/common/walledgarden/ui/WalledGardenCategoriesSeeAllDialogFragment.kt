/*
 * Shows a bottom sheet of categories and turns a tapped category into a search link for the
 * caller. The category model is read from the fragment arguments in onCreate and bound to the
 * layout in onViewCreated. A tap builds a new AEMCTALinkModel, passes it to the listener given
 * through setOnClickListener and closes the sheet. The sheet's height is set when it is shown: 90%
 * of the window for more than six categories, otherwise 55%. The sheet cannot be dragged, and it
 * opens fully expanded.
 */
package com.gg.uma.common.walledgarden.ui

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.walledgarden.uimodel.WalledGardenCategoriesBottomSheetUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView
import com.dornerel.mcommerce.android.databinding.FragmentDialogWalledCategoriesSeeAllBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class WalledGardenCategoriesSeeAllDialogFragment : BottomSheetDialogFragment(), DeeplinkProtocol {
    private lateinit var mBinding: FragmentDialogWalledCategoriesSeeAllBinding
    /**
     * Read in onCreate from the "WS_SEE_ALL_BOTTOM_UI_MODEL" argument, and null if that argument
     * is missing. It sets the bound view model, the sheet height and how the query is chosen on a
     * tap.
     */
    private var categoriesBottomSheetUiModel: WalledGardenCategoriesBottomSheetUiModel? = null
    /**
     * It is assigned in onCreate and read in onViewCreated, so onCreate must run before the view
     * is bound.
     */
    private lateinit var clickListener: WalledGardenAisleCarouselView.WalledGardenAisleClickListener
    /**
     * Set only through setOnClickListener. If it is never set, a tap just closes the sheet.
     */
    private var onClickListener: OnClick<Any>? = null

    companion object {
        val TAG: String = "WalledGardenCategoriesSeeAllDialogFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        categoriesBottomSheetUiModel =
            arguments?.getParcelable<WalledGardenCategoriesBottomSheetUiModel>("WS_SEE_ALL_BOTTOM_UI_MODEL")
        clickListener = object : WalledGardenAisleCarouselView.WalledGardenAisleClickListener {
            override fun onClick(
                ctaLink: Any?,
                ctaLinkType: String?,
                title: String?
            ) {
                // Forward a fresh link model carrying only the fields needed for the category search
                val ctaLinkModel = ctaLink as AEMCTALinkModel
                val tempCategoryId = ctaLinkModel.categoryId
                val aemCtaLinkModel = AEMCTALinkModel()
                aemCtaLinkModel.categoryId = tempCategoryId
                // For wine sheets with the clickable-pills flag on, the link keeps its own query.
                // Otherwise the tapped title becomes the query. For example, a wine tap with the
                // flag off sends the pill title, not the link's query.
                aemCtaLinkModel.query =
                    if (categoriesBottomSheetUiModel?.isFromWine == true && UtilFeatureFlagRetriever.isWineClickableCategoryPillsEnabled()) {
                        ctaLinkModel.query
                    } else {
                        title
                    }
                aemCtaLinkModel.departmentName = ctaLinkModel.departmentName
                aemCtaLinkModel.brand = ctaLinkModel.brand
                aemCtaLinkModel.price = ctaLinkModel.price
                aemCtaLinkModel.nutrition = ctaLinkModel.nutrition
                aemCtaLinkModel.wineVarietal = ctaLinkModel.wineVarietal
                aemCtaLinkModel.wineRegion = ctaLinkModel.wineRegion
                // The link is handed on before dismiss, so the listener gets it even though the
                // sheet then closes.
                onClickListener?.onClick(aemCtaLinkModel)
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDialogWalledCategoriesSeeAllBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.listener = clickListener
        mBinding.viewModel = categoriesBottomSheetUiModel
        mBinding.bottomSheetClose.setOnClickListener {
            dismiss()
        }
        mBinding.aemList.itemAnimator = null
        // Applies the bindings now rather than on the next frame, so the list holds its data
        // before the sheet is measured.
        mBinding.executePendingBindings()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.fragment_dialog_walled_categories_see_all)
        // The sheet container is looked up once the dialog is showing, because the height and the
        // behavior are applied to that view.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
            bottomSheet?.let {
                bottomSheet.setBackgroundResource(android.R.color.transparent)
                // Elvis binds tighter than '>', so a null list counts as 0. With 7 categories the
                // sheet uses 90%; with 6, or with none, it uses 55%.
                if (categoriesBottomSheetUiModel?.data?.size ?: 0 > 6) {
                    setupBottomSheetHeight(bottomSheet, 90)
                } else {
                    setupBottomSheetHeight(bottomSheet, 55)
                }
                val behavior = BottomSheetBehavior.from(bottomSheet)

                // The sheet cannot be dragged, and it starts expanded at the fixed height. It
                // closes through the close button, a tap or a touch outside the sheet.
                behavior.isDraggable = false
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * The height is written into the existing layout params, and then the params are set again so
     * the view takes the new size.
     */
    private fun setupBottomSheetHeight(bottomSheet: View, windowPercent: Int) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight(windowPercent)
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Integer math that truncates. For example, a 2001 px window at 55% gives 2001*55/100 = 1100
     * px.
     */
    private fun getBottomSheetDialogDefaultHeight(windowPercentage: Int): Int =
        windowHeight * windowPercentage / 100

    /**
     * Fills new DisplayMetrics from the activity's default display. With no activity the metrics
     * are left unfilled, so heightPixels is 0 and the computed height is 0.
     */
    private val windowHeight: Int get() = DisplayMetrics().let { displayMetrics ->
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        displayMetrics.heightPixels
    }

    override fun getPushSection(): String {
        return "magicalPush"
    }

    /**
     * Must be called before the user taps for the tap to reach the caller.
     */
    fun setOnClickListener(onClick: OnClick<Any>) {
        this.onClickListener = onClick
    }
}
