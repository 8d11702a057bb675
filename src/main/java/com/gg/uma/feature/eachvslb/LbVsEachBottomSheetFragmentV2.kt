/*
 * Shows a bottom sheet where the user picks a quantity or a weight for the product held in the
 * activity-scoped MainActivityViewModel, using a wheel whose rows each carry a price.
 * onViewCreated binds that product and calls loadPriceDataAPI. For weight-enabled products it asks
 * LbVsEachViewModel for rows; for others it builds quantity rows locally. Both paths end in
 * setDataInWheelView. Selecting a wheel row writes qty or weight fields onto the shared
 * ProductModel, and the add button reads those fields. It then either adds to a list (list-stepper
 * mode) or forwards a weight or amount update through the product listener, then dismisses.
 */
package com.gg.uma.feature.eachvslb

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.eachvslb.model.PriceResponse
import com.gg.uma.feature.eachvslb.repository.ProductIncrementListRepositoryImpl
import com.gg.uma.feature.eachvslb.viewmodel.LbVsEachViewModel
import com.gg.uma.feature.eachvslb.viewmodel.LbVsEachViewModelFactory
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
import com.dornerel.mcommerce.android.databinding.BottomSheetLbWeightStepperV2Binding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isMtoWeightEnable
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.widget.WheelView

class LbVsEachBottomSheetFragmentV2 : BottomSheetDialogFragment(), DeeplinkProtocol {

    // region properties
    internal lateinit var binding: BottomSheetLbWeightStepperV2Binding
    /**
     * Assigned only when the dialog is shown and its sheet container is found, so it stays null
     * before that.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null
    var listener: BaseWeightStepperView.StepperListener? = null
    private var adapter: ProductAdapter? = null
    private var umaProgressDialog: UMAProgressDialog? = null
    private lateinit var viewModel: MainActivityViewModel

    /**
     * Assumes the hosting context is MainActivity; from any other host the first access throws
     * ClassCastException.
     */
    private val productListener: ProductListener by lazy { (context as MainActivity).productListener }
    /**
     * Scoped to this fragment, so price rows and loading/error state start fresh with each sheet;
     * lazy so requireContext() runs only once the fragment is attached.
     */
    private val lbVsEachViewModel: LbVsEachViewModel by lazy {
        ViewModelProvider(
            this,
            LbVsEachViewModelFactory(
                ProductIncrementListRepositoryImpl(
                    UserPreferences(
                        requireContext(),
                    )
                )
            )
        )[LbVsEachViewModel::class.java]
    }
    // endregion

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Relies on BottomSheetDialogFragment creating a BottomSheetDialog, which is what makes
        // the cast hold.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.bottom_sheet_lb_weight_stepper_v2)
        // The sheet container and its behavior are looked up when the dialog is shown.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                mBehavior = BottomSheetBehavior.from<View>(bottomSheet)
                // Opens fully expanded, and skipCollapsed makes a downward drag hide the sheet
                // instead of stopping at a collapsed height.
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                mBehavior?.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetLbWeightStepperV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activity scope shares the selected product and the stepper views with the screen that
        // opened this sheet.
        viewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        val product: ProductModel? = viewModel.selectedProductModel

        binding.product = product
        binding.viewModel = viewModel
        // Applies the bindings immediately so product details show before any wheel data arrives.
        binding.executePendingBindings()

        binding.bottomSheetLbIvClose.setOnClickListener {
            dismiss()
        }

        binding.bottomSheetLbIvClose.apply {
            setOnClickListener {
                dismiss()
            }
            // Moves accessibility focus to the close button as the sheet opens.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        adapter = ProductAdapter(viewModel, productListener).also {
            it.refreshList()
        }
        binding.bottomSheetLbAdd.setOnClickListener {
            // List-stepper mode edits a list entry; the else branch below updates the cart-style
            // steppers.
            if (viewModel.isWeightedStepperForList){
                product?.let { productModel ->
                    productModel.maxWeight = productModel.maxWeightStepper?.toFloat() ?: 0f

                    // In the out-of-stock similar-items case the add-to-list request is skipped
                    // and only the stepper is updated.
                    if (!viewModel.isWeightedStepperForOOSViewSimilar){
                        handleAddActionForList(productModel)
                    }else{
                        updateStepperAndDismiss(productModel)
                    }

                    // Set right away, without waiting for the asynchronous result of
                    // handleAddActionForList.
                    viewModel.selectedEligibleProductLiveData.value = productModel
                }
            }else{

                // Opens sign-in and ends the click without the add below.
                if (!LoginPreferences(Settings.GetSingltone()?.appContext).isLoggedIn) {
                    (requireActivity() as MainActivity).launchSignInToContinue(false)
                    return@setOnClickListener
                }

                // Marks the product as weight-added and publishes it before the listener call, so
                // observers see the wheel's chosen values.
                product?.isWeightAdded = true
                viewModel.selectedProductLiveData.setValue(product)
                val productsList = listOf(product)
                // Number of increments in the chosen weight, e.g. selectedWeight 1.5 and
                // incrementWeight 0.5 give 3; an incrementWeight of 0 yields Infinity, which toInt
                // clamps to Int.MAX_VALUE.
                val minIncrementEachVal =
                    product?.let { (it.selectedWeight / it.incrementWeight).toInt() }
                product?.apply {
                    // Weight products pass the increment count and weight to the weight stepper;
                    // others pass the qty the wheel stored.
                    if(this.isMtoWeightEnable()){
                        productListener.onWeightUpdate(
                            viewModel.selectedWeightStepperView,
                            productsList as List<ProductModel>,
                            this,
                            minIncrementEachVal ?: 0,
                            selectedWeight,
                            0
                        )
                    }
                    else{
                        productListener.onAmountUpdate(
                            viewModel.selectedQtyStepperView,
                            productsList as List<ProductModel>,
                            this,
                            this.qty,
                            selectedWeight,
                            0
                        )
                    }
                    isItemSelected = true
                }
                // The adapter is refreshed again after the product changes, and then the sheet
                // closes.
                adapter?.refreshList()
                dismiss()
            }
        }

        // Server rows for weight products go straight into the wheel.
        lbVsEachViewModel.showPriceResponseDataLoaded.observe(viewLifecycleOwner) {
            setDataInWheelView(product, it)
        }

        lbVsEachViewModel.showProgressDataLoading.observe(viewLifecycleOwner){ show ->
            if(show) showProgress() else hideProgress()
        }

        // The error dialog's retry reloads using the same product.
        lbVsEachViewModel.showPriceResponseError.observe(viewLifecycleOwner){
            showApiErrorAlertDialog(
                errorMessage = it.message ?: "",
                tryAgainClick = {
                    product?.let {
                        loadPriceDataAPI(product)
                    }
                }
            )
        }

        // Initial load; with no selected product nothing is requested and the wheel stays empty.
        product?.let {
            loadPriceDataAPI(product)
        }
    }

    /**
     * Weight products need server rows, and without a upc no request is made; quantity products
     * build their rows locally.
     */
    private fun loadPriceDataAPI(product: ProductModel){
        if(product.isMtoWeightEnable()){
            product.upc?.let {
                lbVsEachViewModel.loadPriceResponseData(it)
            }
        }else{
            setQuantityInScrollWheel(product)
        }
    }

    /**
     * One row per unit up to maxPurchaseQty, priced as unit count times price; e.g. maxPurchaseQty
     * 3 and price 2.5 give rows 1→2.5, 2→5.0, 3→7.5. A null maxPurchaseQty yields an empty list.
     */
    private fun setQuantityInScrollWheel(product: ProductModel){
        val list = arrayListOf<PriceResponse>()
        product.maxPurchaseQty?.toInt()?.let {
            for(number in 1 .. it){
                list.add(PriceResponse().apply {
                    quantity = number.toString()
                    price = (number * product.price).toString()
                    isQuantity = true
                })
            }
        }
        setDataInWheelView(product, list)
    }

    /**
     * Shared sink for both row sources; initial position and content description are set only for
     * logged-in users, otherwise the wheel keeps its default position.
     */
    private fun setDataInWheelView(product: ProductModel?, list: List<PriceResponse>?) {
        binding.bottomSheetLbNpProductWeight.setDataItems(list?.toMutableList())
        if(viewModel.loginPreferences.isLoggedIn){
            binding.bottomSheetLbNpProductWeight.selectedItemPosition = getPosition(list, product)
            // The description uses the first row's weight or quantity, not the selected row's.
            binding.bottomSheetLbNpProductWeight.contentDescription = if(product != null && product.isMtoWeightEnable()){
                "${list?.getOrNull(0)?.weight ?: ""}${getString(R.string.cd_select_weight_wheelview)}"
            }
            else{
                "${list?.getOrNull(0)?.quantity ?: ""}${getString(R.string.cd_select_qty_wheelview)}"
            }
        }

        binding.bottomSheetLbNpProductWeight.onItemSelectedListener = object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(picker: WheelView, data: Any, position: Int) {
                // Shows the row price with two decimals, e.g. "7.5" becomes "$7.50"; a missing
                // price shows "$0.00".
                binding.bottomSheetLbTotalText.setText(String.format("$%.2f", list?.get(position)?.price?.toDouble() ?: 0.0))
                product?.let {
                    // Quantity products store only qty. Weight products take min and increment
                    // from the first row and max from the last, e.g. rows 0.5, 1.0, 1.5 give min
                    // 0.5, step 0.5, max 1.5, and the selected row's weight goes to all three
                    // selected-weight fields.
                    if (!product.isMtoWeightEnable()) {
                        product.qty = list?.get(position)?.quantity?.toInt() ?: 0
                    } else {
                        it.weightStepper = list?.get(position)?.weight?.toDouble() ?: 0.0
                        it.maxWeightStepper = list?.last()?.weight?.toDouble() ?: 0.0
                        it.minWeightStepper = list?.first()?.weight?.toDouble() ?: 0.0
                        it.weightIncrement = it.minWeightStepper
                        it.incrementWeight = it.minWeightStepper?.toFloat() ?: 0f
                        it.selectedWeight = list?.get(position)?.weight?.toDouble()?.toFloat() ?: 0f
                        it.selectedWeightInProductList = list?.get(position)?.weight?.toDouble()?.toFloat() ?: 0f
                        it.selectedWeightInProductListState = list?.get(position)?.weight?.toDouble()?.toFloat() ?: 0f
                        it.isWeightAdded = true
                    }

                }
            }
        }

        // Only item changes do anything here: they announce the new weight or quantity and its
        // price to screen readers.
        binding.bottomSheetLbNpProductWeight.onWheelChangedListener = object : WheelView.OnWheelChangedListener {
            override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {
                if(product != null && product.isMtoWeightEnable()){
                    binding.bottomSheetLbNpProductWeight.announceForAccessibility(getString(R.string.cd_select_weight)+ getString(R.string.product_weight_selected, "${list?.get(newPosition)?.weight ?: ""}"))
                    binding.bottomSheetLbTotalText.announceForAccessibility(getString(R.string.estimated_total_title)+ "${list?.get(newPosition)?.price ?: ""}")
                }else{
                    binding.bottomSheetLbNpProductWeight.announceForAccessibility(getString(R.string.cd_select_qty) + "${list?.get(newPosition)?.quantity ?: ""}")
                    binding.bottomSheetLbTotalText.announceForAccessibility(getString(R.string.total)+ "${list?.get(newPosition)?.price ?: ""}")
                }
            }

            override fun onWheelScroll(scrollOffsetY: Int) {

            }

            override fun onWheelScrollStateChanged(state: Int) {

            }

            override fun onWheelSelected(index: Int) {

            }
        }
    }

    fun showProgress() {
        umaProgressDialog?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        umaProgressDialog?.visibility = View.GONE
    }

    /**
     * Only the negative-button callback is overridden; the try-again label goes in the slot after
     * OK, and tapping it runs tryAgainClick.
     */
    private fun showApiErrorAlertDialog(title: String = getString(R.string.api_network_error),
                                        errorMessage: String = getString(R.string.internet_not_enabled),
                                        tryAgainClick: (() -> Unit)? = null) {
        CoreUIUtils.showAlertDialog(
            context,
            title,
            errorMessage,
            getString(android.R.string.ok),
            getString(R.string.try_again),
            object : AlertDialogClickListener {
                override fun onClickNegativeButton() {
                    tryAgainClick?.invoke()
                }
            }
        )
    }

    /**
     * The style must be set in onCreate so it is in place before onCreateDialog builds the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme
        )
    }

    /**
     * Only list-stepper mode looks for a match, using exact float equality against
     * selectedWeightInProductList; the last matching row wins, and no match or any other mode
     * gives 0.
     */
    private fun getPosition(list: List<PriceResponse>?, product: ProductModel?): Int {
        var position = 0
        if (viewModel.isWeightedStepperForList) {
            list?.forEachIndexed { index, data ->
                if (data.weight?.toFloat() == product?.selectedWeightInProductList) {
                    position = index
                }
            }
        }
        return position
    }

    /**
     * Returns a fixed push section name for this sheet.
     */
    override fun getPushSection(): String? {
        return "magicalPush"
    }

    /**
     * Observes with the fragment itself as owner and removes all observers on the first result, so
     * each request is handled once; on failure the alert's retry starts a fresh request by calling
     * this method again.
     */
    private fun handleAddActionForList(product: ProductModel){
        val addLiveData = viewModel.addToProductList(product, includeSearchResponse= true, showError = true)
        addLiveData
            .observe(
                this
            ) { wrapper ->
                addLiveData.removeObservers(this)
                if(wrapper.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS){
                    product.isWeightAdded = true
                    updateStepperAndDismiss(product)
                }else{
                    Utils.showMyListErrorAlert(
                        wrapper.message,
                        product.name
                    ) {
                        handleAddActionForList(product)
                    }
                }
            }
    }

    private fun updateStepperAndDismiss(product: ProductModel){
        product.isWeightAdded = true
        // Same increment count as in the cart path, e.g. 1.5 / 0.5 gives 3.
        val minIncrementEachVal =
            (product.selectedWeight / product.incrementWeight).toInt()

        if(product.isMtoWeightEnable()){
            val weightStepperView = viewModel.selectedWeightStepperView
            // Prefers the weight stepper view's own listener; if the view or its listener is null,
            // the elvis falls back to the product listener's add-to-list update.
            weightStepperView?.listener?.onWeightUpdate(
                weightStepperView,
                minIncrementEachVal,
                product.selectedWeight
            ) ?: productListener.onWeightUpdateForAddToList(
                null,
                product,
                true
            )
        }else{
            val qtyStepperView = viewModel.selectedQtyStepperView
            // Quantity products have no fallback, so without a selected qty stepper view no update
            // is sent.
            if (qtyStepperView != null) {
                qtyStepperView.listener?.onAmountUpdate(
                    qtyStepperView,
                    product.qty,
                    product.selectedWeight
                )
            }
        }

        // The sheet always closes here, whichever update path ran.
        dismiss()
    }
}
