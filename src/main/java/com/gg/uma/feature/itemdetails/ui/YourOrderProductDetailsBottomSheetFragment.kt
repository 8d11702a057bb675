/*
 * Shows one product's details in a bottom-sheet dialog that opens expanded at 95% of the window
 * height. The product id goes from newInstance's arguments into the view model in onCreate.
 * onViewCreated then registers observers and asks the view model for the details. Both
 * product-detail LiveData streams feed one handler: on success it refreshes the bound UI, builds
 * the ingredients list and wires the image gallery, and on failure it offers retry or dismiss.
 * onCreate creates the view model before onCreateView hands it to the data binding.
 */
package com.gg.uma.feature.itemdetails.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.itemdetails.viewmodel.YourOrderProductDetailsViewModel
import com.gg.uma.feature.itemdetails.viewmodel.YourOrderProductDetailsViewModelFactory
import com.gg.uma.feature.productdetail.adapter.PDPIngredientsDetailListAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.coreui.customviews.multipleImages.ui.ProductImgBottomSheetFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentYourOrderProductDetailsBinding
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

class YourOrderProductDetailsBottomSheetFragment : BottomSheetDialogFragment(), DeeplinkProtocol {

    companion object {
        private const val ARG_PRODUCT_ID = "product"

        /**
         * The id is stored in the arguments bundle, so the framework restores it when it recreates
         * the fragment.
         */
        fun newInstance(productId: String): YourOrderProductDetailsBottomSheetFragment {
            return YourOrderProductDetailsBottomSheetFragment().apply {
                arguments = bundleOf(ARG_PRODUCT_ID to productId)
            }
        }
    }

    /**
     * Nullable because it is assigned only inside the contextWithNullCheck block, so every use
     * goes through a safe call.
     */
    private var viewModel: YourOrderProductDetailsViewModel? = null
    private var productDetailsAdapter: PDPIngredientsDetailListAdapter? = null
    /**
     * Captured in the dialog's show listener, because the sheet container does not exist before
     * the dialog is shown.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentYourOrderProductDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
        initViewModel()
        // A missing argument becomes an empty string rather than null.
        viewModel?.productId = arguments?.getString(ARG_PRODUCT_ID).orEmpty()
    }

    private fun initViewModel() {
        contextWithNullCheck {
            // Scoped to this fragment, so the view model survives configuration changes and is
            // cleared when the fragment is destroyed.
            viewModel = ViewModelProvider(
                this@YourOrderProductDetailsBottomSheetFragment, YourOrderProductDetailsViewModelFactory(
                    this
                )
            )[YourOrderProductDetailsViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentYourOrderProductDetailsBinding.inflate(inflater, container, false).apply {
                // Using the view lifecycle lets LiveData-backed bindings refresh themselves and
                // stop when the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@YourOrderProductDetailsBottomSheetFragment.viewModel
            }
        return binding.root
    }

    /*
        * Blanks the default title and opens the bottom-sheet fully expanded at a fixed height
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setTitle(" ")
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            bottomSheetDialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                mBehavior = BottomSheetBehavior.from(it)
                // The height is set before the state change, so the expanded sheet fills the
                // computed height.
                setupBottomSheetHeight(it)
                mBehavior?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // When dragged down, the sheet hides directly instead of resting at its peek
                    // height.
                    skipCollapsed = true
                }
            }

        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Flushes the view-model binding now, so the initial values render before any data
        // arrives.
        binding.executePendingBindings()
        addObservers()
        // Uses the id stored in onCreate; the observers registered just before receive the result.
        viewModel?.getProductDetails(viewModel?.productId.orEmpty())
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        val percentage = 95
        // Integer arithmetic truncates, e.g. a 1999 px window gives 1999 * 95 / 100 = 1899 px.
        return getWindowHeight() * percentage / 100
    }

    private fun getWindowHeight(): Int {
        var displayMetrics: DisplayMetrics
        displayMetrics = DisplayMetrics()
        // With no activity the metrics keep their defaults, so heightPixels and the sheet height
        // resolve to 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun addObservers() {
        viewModel?.productDetailsLiveData?.apply {
            // Clearing this owner's observers first stops repeated calls from stacking duplicate
            // observers.
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner, Observer {
                handleProductDetailResponse(it.status, it.message)
            })
        }

        // Rating updates only refresh the rating UI and get no error handling.
        viewModel?.productReviewRatingLiveData?.apply {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner, Observer {
                viewModel?.updateReviewRatingUI()
            })
        }

        // The v2 stream shares the handler with the first stream, so either one can end the
        // progress state or raise the error dialog.
        viewModel?.productDetailsV2LiveData?.apply {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner, Observer {
                handleProductDetailResponse(it.status, it.message)
            })
        }
    }

    private fun handleProductDetailResponse(status: DataWrapper.STATUS, message: String?) {
        // Progress is cleared on both success and failure.
        viewModel?.showProgress = false
        if (status == DataWrapper.STATUS.SUCCESS) {
            viewModel?.updateUI()
            setIngredientsAndDetailSection()
            setupMultiImageListeners()
        } else {
            // A null message falls back to the generic server-connection string.
            val errMessage = message ?: getString(R.string.unable_to_connect_to_server)
            showApiError(errMessage, { dialog, _ ->
                dialog.dismiss()
                // Retry reuses the stored id, and the result comes back through the observers that
                // are already registered.
                viewModel?.getProductDetails(viewModel?.productId.orEmpty())
            }, { dialog, _ ->
                dialog.dismiss()
                // Closes the error dialog and then this sheet itself.
                dismiss()
            })
        }
    }

    private fun showApiError(
            errorMessage: String,
            tryAgainClickListener: DialogInterface.OnClickListener,
            dismissClickListener: DialogInterface.OnClickListener
    ) {
        // The try-again action is passed as the first button and dismiss as the second, with the
        // dialog text centred.
        Utils.showMessageDialog(
                getString(R.string.service_problem_title), errorMessage,
                DialogButton(getString(R.string.tryagain_placeholder), tryAgainClickListener),
                DialogButton(getString(com.dornerel.pharmacy.R.string.dismiss), dismissClickListener),
                null,
                Gravity.CENTER
        )
    }

    private fun setIngredientsAndDetailSection() {
        viewModel?.let {
            // A new adapter is built on each successful response and replaces the previous one.
            // The cast succeeds only if the view model is a ProductDetailsViewModel; otherwise it
            // throws ClassCastException.
            productDetailsAdapter = PDPIngredientsDetailListAdapter(
                    it.getMarketingTitlesForWine(),
                    it.getProductIngredientAndDetailList(), it.getNutritionFacts(),
                    it as ProductDetailsViewModel
            )
            binding.productDetailsIngredientList.adapter = productDetailsAdapter
        }
    }

    private fun setupMultiImageListeners() {
        // If the binding has no image view, the safe call skips setting the listener.
        binding.imageViewProducts?.multipleImageAnalyticsListener =
                object : MultipleImageAnalyticsListener<MultipleImgModel> {
                    override fun trackAnalyticsForMultipleImages(analyticsText: String) {
                        // Only this exact text is tracked.
                        if (analyticsText.equals("trackMultipleImgBottomSheet")) {
                            PDPAdobeAnalytics.pdpTrackState(
                                    AnalyticsScreen.PDP_MULTIPLE_IMAGES,
                                    HashMap()
                            )
                        }
                    }

                    // Opens the image gallery sheet at the tapped image's position.
                    override fun navigateToProductImgBottomSheet(
                            selectedPosition: Int,
                            imageList: List<MultipleImgModel>,
                            mMultipleImageAnalyticsListener: MultipleImageAnalyticsListener<MultipleImgModel>?
                    ) {
                        val multipleImageFragment: ProductImgBottomSheetFragment =
                                ProductImgBottomSheetFragment.getInstance()
                        val bundle = Bundle()
                        bundle.putInt(
                                "activeImagePosition",
                                selectedPosition
                        )
                        // The cast requires the list to be an ArrayList at runtime; any other List
                        // implementation throws ClassCastException.
                        bundle.putParcelableArrayList(
                                "multipleImage",
                                imageList as ArrayList<out Parcelable>
                        )
                        bundle.putBoolean("ARG_KEY_IS_COMING_FROM_REVIEW_PAGE", false)
                        multipleImageFragment.arguments = bundle
                        // Passes the caller's listener on, so gallery events are reported through
                        // the same analytics path.
                        multipleImageFragment.multipleImageAnalyticsListener =
                                mMultipleImageAnalyticsListener
                        // Shown on the child fragment manager, so the gallery belongs to this
                        // sheet and goes away with it.
                        multipleImageFragment.show(
                                childFragmentManager,
                                ProductImgBottomSheetFragment::class.simpleName
                        )
                    }
                }
    }

    /**
     * fun getPushSection provide the section for deep link
     */
    override fun getPushSection(): String? {
        // Returns the same constant section on every call.
        return "magicalPush"
    }
}
