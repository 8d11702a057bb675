/*
 * A bottom sheet that lets the user pick a weight for the activity's selected product from a wheel
 * of price tiers, then applies that weight to a list or to the cart. onViewCreated binds the
 * product, wires the Add button, observes the price-tier, loading and error LiveData of
 * LbVsEachViewModel, and finally requests tiers by UPC. Picking a wheel item writes the chosen,
 * minimum, maximum and increment weights onto the shared ProductModel, and the Add handler later
 * reads them to derive a quantity. Flags on MainActivityViewModel decide where that result goes:
 * the swap LiveData, the list-add call, a stepper listener or productListener.onWeightUpdate.
 */
package com.gg.uma.feature.eachvslb

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.feature.eachvslb.model.PriceResponse
import com.gg.uma.feature.eachvslb.repository.ProductIncrementListRepositoryImpl
import com.gg.uma.feature.eachvslb.viewmodel.LbVsEachViewModel
import com.gg.uma.feature.eachvslb.viewmodel.LbVsEachViewModelFactory
import com.gg.uma.feature.shoppinglist.utils.shoppingListSnackbar
import com.gg.uma.ui.compose.productcard.ProductCardFeatureFlag
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.coreui.customviews.UMAProgressDialog
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.databinding.BottomSheetLbWeightStepperBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.widget.WheelView

class LbVsEachBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: BottomSheetLbWeightStepperBinding
    /**
     * Fetched from the activity in onViewCreated; getPosition and handleAddActionForList read it,
     * so they only work once the view has been created.
     */
    private lateinit var viewModel: MainActivityViewModel
    private var adapter: ProductAdapter? = null
    private var umaProgressDialog: UMAProgressDialog? = null

    /**
     * Resolved on first use by casting the host context to MainActivity; any other host throws
     * ClassCastException.
     */
    private val productListener: ProductListener by lazy {
        (context as MainActivity).productListener
    }

    /**
     * Activity-scoped; read for the swap-card flag and used to publish the product picked in the
     * swap flow.
     */
    private val mainActivityViewModel by activityViewModels<MainActivityViewModel>(factoryProducer = {
        MainActivityViewModel.Factory()
    })

    /**
     * Fragment-scoped and built lazily, with its repository taking UserPreferences from
     * requireContext(), so first access must happen while the fragment is attached; the observers
     * in onViewCreated trigger it.
     */
    private val lbVsEachViewModel by lazy {
        ViewModelProvider(
            this,
            LbVsEachViewModelFactory(
                ProductIncrementListRepositoryImpl(
                    UserPreferences(
                        requireContext()
                    )
                )
            )
        )[LbVsEachViewModel::class.java]
    }

    private var mBehavior: BottomSheetBehavior<View>? = null
    var listener: BaseWeightStepperView.StepperListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it runs before the dialog is created, which onCreate
        // guarantees.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_lb_weight_stepper)
        // When the dialog shows, the sheet is forced open, and skipCollapsed makes a downward drag
        // hide it instead of stopping at the peek height; if the container lookup returns null the
        // default state stays.
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as? BottomSheetDialog
            val bottomSheet =
                d?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
            bottomSheet?.let {
                mBehavior = BottomSheetBehavior.from(it)
                mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                mBehavior?.skipCollapsed = true
            }
        }

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetLbWeightStepperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // get activity view model for all stepper updates and respective handling
        viewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        // May be null; the list branch and the observers null-check it, but the cart branch below
        // dereferences it with !!.
        val product = viewModel.selectedProductModel
        binding.product = product

        // invoke binding immediately
        binding.executePendingBindings()

        // initiate cancel dialog click listener
        InstrumentationCallbacks.setOnClickListenerCalled(binding.ivClose) {
            dismiss()
        }

        // Close button listener and accessibility focus
        InstrumentationCallbacks.setOnClickListenerCalled(binding.ivClose) {
            dismiss()
        }
        binding.ivClose.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        // Adapter refreshed after a weight is added
        adapter = ProductAdapter(
            viewModel,
            productListener
        )

        adapter?.refreshList()

        /**
         * Add Button Click Listener - for a list stepper the weighted item is added to the list,
         * otherwise the selected weight is sent as a cart weight update
         */
        InstrumentationCallbacks.setOnClickListenerCalled(binding.add) {
            // List-stepper mode edits list entries; otherwise the selection is a cart weight
            // update.
            if (viewModel.isWeightedStepperForList) {
                product?.apply {
                    // maxWeightStepper is set by the wheel handler to the last tier's weight, so
                    // this is 0 until a tier has been selected.
                    maxWeight = maxWeightStepper?.toFloat() ?: 0f
                    if (mainActivityViewModel.isListSwapProductCardUi == true && ProductCardFeatureFlag.isListPCRedesign) {
                        updateSwapPCStepperAndDismiss(product)
                    } else {
                        // Outside the swap card, normal list items go through the list-add call,
                        // out-of-stock similar items under the redesign update the stepper
                        // directly, and out-of-stock items without the redesign only get the
                        // LiveData update below.
                        if (!viewModel.isWeightedStepperForOOSViewSimilar) {
                            handleAddActionForList(product)
                        } else if (ProductCardFeatureFlag.isListPCRedesign) {
                            updateStepperAndDismiss(product)
                        }
                        // Posted right away, before the asynchronous list add in
                        // handleAddActionForList has answered.
                        viewModel.selectedEligibleProductLiveData.value = product
                    }

                }
            } else {
                // Sign-in is launched and the click ends without sending the cart weight update.
                if (!LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
                    (requireActivity() as MainActivity).launchSignInToContinue(false)
                    return@setOnClickListenerCalled
                }
                product?.isWeightAdded = true
                viewModel.selectedProductLiveData.value = product
                val prodList = listOf(product) as List<ProductModel>

                // Truncated tier count, e.g. selectedWeight 1.5 with incrementWeight 0.5 gives 3;
                // with incrementWeight 0 the division gives Infinity or NaN, which toInt turns
                // into Int.MAX_VALUE or 0.
                val quantity = product?.let {
                    (it.selectedWeight / it.incrementWeight).toInt()
                }
                val stepper = viewModel.selectedWeightStepperView
                productListener.onWeightUpdate(
                    stepper,
                    prodList,
                    product!!,
                    quantity!!,
                    product.selectedWeight,
                    0
                )
                product.isItemSelected = true
                adapter?.refreshList()
                dismiss()
            }
        }

        // finalPriceResponse re-reads the LiveData's current value, which is the same list the
        // observer just received, cast for index access.
        lbVsEachViewModel.showPriceResponseDataLoaded.observe(viewLifecycleOwner) { priceResponse ->
            val finalPriceResponse =
                lbVsEachViewModel.showPriceResponseDataLoaded.value as List<PriceResponse>?

            binding.npProductWeight.setDataItems(priceResponse.toMutableList())

            // The saved weight is preselected only for signed-in users; otherwise the wheel keeps
            // its default item.
            if (viewModel.loginPreferences.isLoggedIn) {
                binding.npProductWeight.setSelectedItemPosition(
                    getPosition(
                        finalPriceResponse,
                        product
                    )
                )
                // The announced weight comes from the same index getPosition chose above, followed
                // by the localized suffix.
                binding.npProductWeight.contentDescription =
                    finalPriceResponse?.get(getPosition(finalPriceResponse, product))?.weight.orEmpty() + getString(
                        R.string.cd_select_weight_wheelview
                    )
            }

            binding.npProductWeight.onItemSelectedListener =
                object : WheelView.OnItemSelectedListener {
                    override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                        // Total is a dollar sign followed by the tier's price string, e.g. price
                        // "4.99" shows "$4.99".
                        binding.totalText.text =
                            String.format(
                                "%s%s",
                                "$",
                                finalPriceResponse?.get(position)?.price.orEmpty()
                            )
                        product?.weightStepper =
                            finalPriceResponse?.get(position)?.weight?.toDouble() ?: 0.0

                        product?.maxWeightStepper =
                            finalPriceResponse?.last()?.weight?.toDouble() ?: 0.0

                        product?.minWeightStepper =
                            finalPriceResponse?.first()?.weight?.toDouble() ?: 0.0

                        // The smallest tier doubles as the increment, which is what the quantity
                        // division in the Add handler and updateStepperAndDismiss relies on.
                        product?.weightIncrement = product?.minWeightStepper

                        val weightIncrement = product?.minWeightStepper?.toFloat() ?: 0f
                        product?.incrementWeight = weightIncrement

                        product?.selectedWeight =
                            finalPriceResponse?.get(position)?.weight?.toDouble()?.toFloat()
                                ?: 0f

                        product?.selectedWeightInProductList =
                            finalPriceResponse?.get(position)?.weight
                                ?.toDouble()?.toFloat()
                                ?: 0f

                        product?.isWeightAdded = true

                    }
                }

            binding.npProductWeight.setOnWheelChangedListener(object :
                WheelView.OnWheelChangedListener {
                // Only item changes matter here: the new weight and its price are announced for
                // screen readers, and the other three callbacks are left empty.
                override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {
                    binding.npProductWeight.announceForAccessibility(
                        "${getString(R.string.cd_select_weight)}${
                            getString(
                                R.string.product_weight_selected,
                                finalPriceResponse?.get(newPosition)?.weight.orEmpty()
                            )
                        }"
                    )
                    binding.totalText.announceForAccessibility(
                        "${getString(R.string.estimated_total_title)}${
                            finalPriceResponse?.get(
                                newPosition
                            )?.price.orEmpty()
                        }"
                    )
                }

                override fun onWheelScrollStateChanged(state: Int) {
                }

                override fun onWheelScroll(scrollOffsetY: Int) {
                }

                override fun onWheelSelected(position: Int) {
                }

            })
        }

        // Shows or hides the progress view as the price request starts and finishes.
        lbVsEachViewModel.showProgressDataLoading.observe(viewLifecycleOwner) { showProgress ->
            if (showProgress)
                showProgress()
            else
                hideProgress()
        }

        // A failed price load shows an alert whose retry reloads tiers for the same product.
        lbVsEachViewModel.showPriceResponseError.observe(viewLifecycleOwner) { errorMessage ->
            showApiErrorAlertDialog(errorMessage = errorMessage.message.orEmpty(), tryAgainClick = {
                product?.let {
                    loadPriceDataAPI(product)
                }
            })
        }

        // Fetch pricing api
        product?.let { _product ->
            loadPriceDataAPI(_product)
        }
    }

    private fun loadPriceDataAPI(product: ProductModel) {
        // A product with no UPC triggers no request, so neither the tier, progress nor error
        // observers fire.
        product.upc?.let {
            lbVsEachViewModel.loadPriceResponseData(
                it
            )
        }
    }

    fun showProgress() {
        umaProgressDialog?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        umaProgressDialog?.visibility = View.GONE
    }

    /**
     * Shows the alert dialog with the given error message
     */
    private fun showApiErrorAlertDialog(
        title: String = getString(R.string.api_network_error),
        errorMessage: String = getString(R.string.internet_not_enabled),
        tryAgainClick: (() -> Unit)? = null,
    ) {

        val okButtonText = getString(android.R.string.ok)
        val tryAgainText = getString(R.string.try_again)
        CoreUIUtils.showAlertDialog(context,
            title,
            errorMessage,
            okButtonText,
            tryAgainText,
            object : AlertDialogClickListener {
                // The retry lambda runs only from the negative-button callback; no other button
                // action is overridden here.
                override fun onClickNegativeButton() {
                    tryAgainClick?.invoke()
                }
            })

    }

    /**
     * Returns the index of the last tier whose parsed weight exactly equals the saved weight, or 0
     * when the list is null or nothing matches, e.g. tiers "0.5","1.0","1.5" with a saved 1.0 give
     * 1.
     */
    fun getPosition(products: List<PriceResponse>?, product: ProductModel?): Int {
        var position = 0
        // List mode matches against the weight stored on the list entry.
        if (viewModel.isWeightedStepperForList) {
            products?.forEachIndexed { index, priceResponse ->
                if (priceResponse.weight?.toFloat() == product?.selectedWeightInProductList) {
                    position = index
                }
            }
        } else {
            // Cart mode matches against the stored cart weight, and only when it is above zero;
            // otherwise the first tier wins.
            if (Settings.getCartWeightByProductId(product?.id) > 0f) {
                products?.forEachIndexed { index, priceResponse ->
                    if (priceResponse.weight?.toFloat() == Settings.getCartWeightByProductId(
                            product?.id
                        )
                    ) {
                        position = index
                    }
                }
            }
        }
        return position
    }

    /**
     * Sends a list add and reacts to exactly one response, because the observer removes itself on
     * its first emission; it observes with the fragment, not the view lifecycle.
     */
    fun handleAddActionForList(product: ProductModel) {
        val productLiveData = viewModel.addToProductList(product, true, true)
        productLiveData.observe(this) { productAddResponse ->
            productLiveData.removeObservers(this)
            if (productAddResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                product.isWeightAdded = true
                updateStepperAndDismiss(product)
                // The add-to-list snackbar appears only when custom lists V1 is disabled and the
                // product was not already in a list.
                if (!MyListFeatureFlagUtils.isCustomListV1Enabled() && !product.isAddedToProductList) {
                    shoppingListSnackbar(name = product.name, isAddedToList = true)
                }
            } else {
                // The error alert's retry calls this method again, starting a fresh request and
                // observer.
                Utils.showMyListErrorAlert(
                    productAddResponse.message,
                    product.name
                ) { handleAddActionForList(product) }
            }
        }
    }

    // Perform UI updates related to weight change
    private fun updateStepperAndDismiss(product: ProductModel) {
        // Quantity below uses the same truncated selectedWeight / incrementWeight division as the
        // cart path.
        product?.isWeightAdded = true
        //Int value of the quantity based on weight increments
        val quantity = product?.let {
            (it.selectedWeight / it.incrementWeight).toInt()
        }

        val stepper = viewModel.selectedWeightStepperView
        // A listener on the selected weight stepper view gets the update directly; otherwise the
        // redesign flag chooses between productListener's add-to-list update and a forced list
        // refresh.
        stepper?.listener?.let { stepperListener ->
            stepperListener.onWeightUpdate(
                viewModel.selectedWeightStepperView!!,
                quantity!!,
                product!!.selectedWeight
            )
        } ?: run {
            //if stepper listener is not found, fire update using product listener
            if (ProductCardFeatureFlag.isListPCRedesign) {
                productListener.onWeightUpdateForAddToList(null, product, true)
            } else {
                viewModel.updateProductIdsToBeRefreshed(product, forceRefreshList = true)
            }

        }
        // Runs in both branches, so the sheet closes once the update has been dispatched.
        dismiss()
    }

    private fun updateSwapPCStepperAndDismiss(product: ProductModel) {
        // The swap-card flow only publishes the product; whoever observes the LiveData applies the
        // weight.
        mainActivityViewModel.selectedSwapWeightedProductLiveData.value = product
        dismiss()
    }

}
