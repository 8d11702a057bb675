/*
 * Lets the user pick a weight for the list product held in the activity's MainActivityViewModel,
 * using a wheel inside a bottom sheet that opens fully expanded. Once the view exists, the price
 * options come either from the product's own increment list or from a load by UPC. Those options
 * reach the fragment through LbVsEachViewModel LiveData, which fills the wheel and sets its
 * selection and accessibility text. Saving either marks the item removed or stores the new weight
 * in the model and through MyListViewModel. Either way it publishes the product on
 * selectedMyProductLiveData and closes the sheet.
 */
package com.gg.uma.feature.mylist

import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.eachvslb.model.PriceResponse
import com.gg.uma.feature.eachvslb.repository.ProductIncrementListRepositoryImpl
import com.gg.uma.feature.eachvslb.viewmodel.LbVsEachViewModel
import com.gg.uma.feature.eachvslb.viewmodel.LbVsEachViewModelFactory
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.coreui.customviews.UMAProgressDialog
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSelectWeightBottomSheetBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.widget.WheelView

class SelectWeightBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Assigned only when the dialog is shown, so it stays null until then.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null
    lateinit var binding: FragmentSelectWeightBottomSheetBinding
    private lateinit var viewModel: MainActivityViewModel
    /**
     * Scoped to the activity, so this sheet and the list screen share the instance that writes the
     * weight to the database.
     */
    val myListViewModel: MyListViewModel by activityViewModels { MyListViewModelFactory(requireActivity().applicationContext) }
    var listener: BaseWeightStepperView.StepperListener? = null
    private var umaProgressDialog: UMAProgressDialog? = null
    /**
     * Scoped to this fragment and created on first access, which is the observer setup in
     * onViewCreated, after a context is available.
     */
    private val lbVsEachViewModel: LbVsEachViewModel by lazy {
        val factory = LbVsEachViewModelFactory(
            ProductIncrementListRepositoryImpl(
                UserPreferences(
                    requireContext()
                )
            )
        )
        ViewModelProvider(this, factory).get(LbVsEachViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setContentView(R.layout.fragment_select_weight_bottom_sheet)
        // The sheet container exists only once the dialog is shown, so its behavior is fetched
        // here. Skipping the collapsed state means a downward drag hides the sheet instead of
        // stopping at its peek height.
        bottomSheetDialog.setOnShowListener { dialog ->
            (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(
                com.appsflyer.R.id.design_bottom_sheet
            )?.let { bottomSheet ->
                mBehavior = BottomSheetBehavior.from(bottomSheet)
                mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                mBehavior?.setSkipCollapsed(true)
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectWeightBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The product comes from the activity's model, where it was set before this sheet opened.
        // If it is null, the header is bound empty and no prices are loaded.
        viewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        val product = viewModel.selectedMyProductModel
        binding.product = product
        binding.executePendingBindings()
        binding.ivClose.apply {
            setOnClickListener { dismiss() }
            // Sends a focus event from the close button so accessibility services start on it.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
        binding.save.setOnClickListener {
            // When the wheel has no PriceResponse selected, nothing is changed, but the product is
            // still republished and the sheet dismissed.
            if (binding.npProductWeight.getSelectedItemData() is PriceResponse) {
                val data = binding.npProductWeight.selectedItemData as PriceResponse
                val updatedWeight = data.weight
                when {
                    // The remove entry is recognised by its label text, compared without case, so
                    // it works only if the wheel data uses the same string resource.
                    updatedWeight.equals(getString(R.string.remove), true) -> {
                        product?.isItemRemoved = true
                        trackAction("list-tools|remove-item-from-list-drawer", null)
                    }
                    else -> {
                        if (product != null) {
                            val isWeightChanged = product.selectedWeight != updatedWeight
                            if (isWeightChanged) {
                                trackAction("my-items|products-quantity-change", updatedWeight)
                            }
                            // The weight is normalised through Float, so a wheel value "2" is
                            // stored as "2.0" and "1.5" stays "1.5".
                            product.selectedWeight = updatedWeight?.toFloat().toString()
                            product.isItemRemoved = false
                        }
                        // The weight is copied back into the shared activity model before the
                        // product is persisted through the list view model.
                        viewModel.selectedMyProductModel?.selectedWeight = product?.selectedWeight!!
                        myListViewModel.updateWeightIntoDB(product!!)
                    }
                }
            }
            // Runs on every save path, so observers of this LiveData are notified even when only
            // removal was flagged or nothing was selected.
            viewModel.selectedMyProductLiveData.value = product
            dismiss()
        }

        // Each emission rebuilds the wheel items, then restores the selection from the product's
        // saved weight.
        lbVsEachViewModel.showPriceResponseDataLoaded.observe(viewLifecycleOwner, { response ->
            val weights =
                lbVsEachViewModel.showPriceResponseDataLoaded.value as List<PriceResponse>?
            binding.npProductWeight.setDataItems(ArrayList(response))
            binding.npProductWeight.selectedItemPosition = getPosition(weights, product)
            binding.npProductWeight.contentDescription =
                "${weights?.getOrNull(getPosition(weights, product))?.weight ?: ""}${getString(R.string.cd_select_weight_wheelview)}"
            binding.npProductWeight.setOnWheelChangedListener(object :
                WheelView.OnWheelChangedListener {
                override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {
                    // Announces each new wheel position: the remove entry gets its own phrase, and
                    // any other entry reads its weight plus a "selected" suffix.
                    binding.npProductWeight.announceForAccessibility(
                        when {
                            (weights?.get(newPosition)?.weight == getString(R.string.remove)) -> getString(
                                R.string.remove_quantity_button
                            )
                            else -> "${weights?.get(newPosition)?.weight ?: ""}${getString(R.string.weight_selected)}"
                        }
                    )
                }

                override fun onWheelScrollStateChanged(state: Int) {

                }

                override fun onWheelSelected(position: Int) {

                }

                override fun onWheelScroll(scrollOffsetY: Int) {
                }

            })
        })
        // Both branches act through the nullable progress dialog, so they do nothing when no
        // dialog instance is set.
        lbVsEachViewModel.showProgressDataLoading.observe(viewLifecycleOwner, { showProgress ->
            when (showProgress) {
                true -> showProgress()

                false -> hideProgress()
            }
        })

        // Shows an alert whose retry action repeats the same load for the current product.
        lbVsEachViewModel.showPriceResponseError.observe(viewLifecycleOwner, { error ->
            showApiErrorAlertDialog(
                errorMessage = error.message ?: "",
                tryAgainClick = {
                    product?.let { product -> loadPriceDataAPI(product) }
                })
        })

        if (product != null)
            loadPriceDataAPI(product)
    }

    /**
     * A list already carried by the product wins and is pushed straight into the view model. The
     * network load by UPC runs only when that list is null, and if both are null the wheel stays
     * empty.
     */
    private fun loadPriceDataAPI(product: MyProductListUiModel) {
        val incrementPriceList = product.incrementPriceList
        when {
            incrementPriceList != null -> lbVsEachViewModel.updatePriceList(incrementPriceList)
            product.upc != null -> lbVsEachViewModel.loadMyProductListPriceResponseData(product.upc)
        }
    }

    fun showProgress() {
        umaProgressDialog?.setVisibility(View.VISIBLE)
    }

    fun hideProgress() {
        umaProgressDialog?.setVisibility(View.GONE)
    }

    private fun showApiErrorAlertDialog(
        title: String = getString(R.string.api_network_error),
        errorMessage: String = getString(R.string.internet_not_enabled),
        tryAgainClick: (() -> Unit)? = null
    ) {
        // The OK button has no handler here. Only the negative "try again" button triggers the
        // retry callback.
        CoreUIUtils.showAlertDialog(context, title, errorMessage, getString(
            android.R.string.ok
        ),
            getString(
                R.string.try_again
            ),
            object : AlertDialogClickListener {
                override fun onClickNegativeButton() {
                    tryAgainClick?.invoke()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, for the custom bottom
        // sheet theme to apply.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme);
    }

    // Skips index 0; the last entry matching the selected weight wins, otherwise position 1.
    fun getPosition(
        priceResponseWheelValues: List<PriceResponse>?,
        product: MyProductListUiModel?
    ): Int {
        // Example: with weights ["Remove", "1", "1.5"] and a saved weight of "1.5", index 2
        // matches and is returned. A saved weight of "3" matches nothing and falls back to 1. Each
        // weight is parsed as a Float for comparison.
        var position = 1
        priceResponseWheelValues?.let {
            for (value in priceResponseWheelValues.withIndex()) {
                if (value.index > 0) {
                    if (value.value.weight?.toFloat() == product?.selectedWeight?.toFloat()) {
                        position = value.index
                    }
                }
            }
        }
        return position
    }

    /**
     * Always sends the "shop" channel and the bound product's id. The user message entry is added
     * only when a weight is passed, as in the quantity-change event.
     */
    private fun trackAction(action: String, updatedWeight: String?) {
        val map: HashMap<DataKeys, Any?> = HashMap()
        map[DataKeys.CHANNEL_KEY] = "shop"
        map[DataKeys.PRODUCT_ID] = binding.product?.id

        if (updatedWeight != null) {
            map[DataKeys.USER_MESSAGES] = "my-items|products-regular-$updatedWeight"
        }

        AdobeAnalytics.trackAction(action, map)
    }
}
