/*
 * Shows a bottom sheet with a quantity stepper for one product taken from the fragment arguments,
 * and saves the chosen count. The text of the quantity TextView is the stepper's only state: the
 * minus and plus listeners parse it, change it by one, and refresh the icons and accessibility
 * descriptions, and save reads it back. On save, a zero count marks the product removed and posts
 * it to the activity-scoped MainActivityViewModel. Any other count is first sent to
 * MyListViewModel.updateQuantityIntoDB and then posted. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.gg.uma.feature.mylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.BottomSheetProductQtyStepperBinding
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import java.util.HashMap

/**
 * Created through getInstance; the caller must put the product under
 * ARG_QTY_BOTTOM_SHEET_PRODUCT_MODEL in the arguments, otherwise no close, stepper or save
 * handlers are bound.
 */
class QtyUpdateBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Activity-scoped and assigned in onViewCreated; save writes the edited product into its
     * selectedMyProductLiveData.
     */
    private lateinit var viewModel: MainActivityViewModel

    /**
     * Shared with the hosting activity; the factory is given the application context, not the
     * activity.
     */
    val myListViewModel: MyListViewModel by activityViewModels(
        factoryProducer = {
            MyListViewModelFactory(requireActivity().applicationContext)
        }
    )

    private var _binding: BottomSheetProductQtyStepperBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * from the !!.
     */
    private val binding get() = _binding!!

    companion object {
        val TAG = "QtyUpdateBottomSheetFragment"
        /**
         * Upper bound for the stepper: once the count reaches it, plus is disabled.
         */
        private const val MAX_QUANTITY = 50

        fun getInstance(): QtyUpdateBottomSheetFragment {
            return QtyUpdateBottomSheetFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog is created, for the theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetProductQtyStepperBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("NestedBlockDepth")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        val bindingVal = binding
        val product: MyProductListUiModel? = arguments?.getParcelable("ARG_QTY_BOTTOM_SHEET_PRODUCT_MODEL")
        // Assigns the data-binding variable; executePendingBindings at the end applies it to the
        // views at once.
        bindingVal.product = product

        if (product != null) {

            bindingVal.ivClose.setOnClickListener { dismiss() }

            bindingVal.llStepperView.tvStepperQuantity.text =
                bindingVal.product?.productQuantity.toString()

            // Disables plus right away if the starting quantity is already at or above
            // MAX_QUANTITY.
            updatePlusIconStatus(bindingVal.llStepperView.tvStepperQuantity.text.toString().toInt())

            // At 1 the next minus tap would reach zero, so the minus button shows the delete icon
            // instead of a minus sign.
            bindingVal.product?.productQuantity?.let {
                if (it == 1) {
                    bindingVal.llStepperView.ivStepperMinus.setImageResource(R.drawable.ic_qty_delete)
                    bindingVal.product?.isItemRemoved = false

                }
            }
            bindingVal.llStepperView.ivStepperPlus.contentDescription = getString(
                R.string.qty_stepper_view_increase_quantity,
                bindingVal.product?.productQuantity.toString(),
                bindingVal.product?.productTitle.toString())

            bindingVal.llStepperView.ivStepperMinus.contentDescription = getString(
                R.string.qty_stepper_view_decrease_quantity,
                bindingVal.product?.productQuantity.toString(),
                bindingVal.product?.productTitle.toString())


            // Minus handler: at 0 it only reapplies the grey delete icon. Otherwise the count
            // drops by one, plus is re-enabled through updatePlusIconStatus, and the new value is
            // announced for accessibility. For example, 2 becomes 1 and minus turns into the
            // delete icon; 1 becomes 0 and minus turns grey.
            bindingVal.llStepperView.ivStepperMinus.setOnClickListener {
                val quantity =
                    bindingVal.llStepperView.tvStepperQuantity.text.toString().toInt()
                if (quantity == 0) {
                    bindingVal.llStepperView.ivStepperMinus.setImageResource(R.drawable.ic_qty_delete_grey)
                } else if (quantity > 0) {
                    updatePlusIconStatus(quantity - 1)
                    bindingVal.product?.isItemRemoved = false
                    binding.llStepperView.tvStepperQuantity.text = (quantity -1).toString()
                    binding.llStepperView.ivStepperMinus.announceForAccessibility(
                        getString(
                            R.string.content_desc_decreased_quantity,
                            binding.llStepperView.tvStepperQuantity.text.toString()))
                    // Both descriptions are rebuilt from the new text, so screen readers speak the
                    // current count rather than the starting one.
                    binding.llStepperView.ivStepperMinus.contentDescription = getString(
                        R.string.qty_stepper_view_decrease_quantity,
                        binding.llStepperView.tvStepperQuantity.text.toString(),
                        bindingVal.product?.productTitle.toString())

                    binding.llStepperView.ivStepperPlus.contentDescription = getString(
                        R.string.qty_stepper_view_increase_quantity,
                        binding.llStepperView.tvStepperQuantity.text.toString(),
                        bindingVal.product?.productTitle.toString())
                    // quantity still holds the value before the decrement, so 2 means the display
                    // now shows 1.
                    if (quantity == 2) {
                        bindingVal.llStepperView.ivStepperMinus.setImageResource(R.drawable.ic_qty_delete)
                    }
                    if (quantity == 1) {
                        binding.llStepperView.tvStepperQuantity.text = (quantity - 1).toString()
                        bindingVal.llStepperView.ivStepperMinus.setImageResource(R.drawable.ic_qty_delete_grey)
                    }
                }
            }

            // Plus handler: updatePlusIconStatus is given the would-be count first, so going from
            // 49 to 50 disables plus in the same tap. At or above MAX_QUANTITY the count is left
            // as it is.
            bindingVal.llStepperView.ivStepperPlus.setOnClickListener {
                val quantity =
                    bindingVal.llStepperView.tvStepperQuantity.text.toString().toInt()
                updatePlusIconStatus(quantity + 1)
                if (quantity < MAX_QUANTITY) {

                    binding.llStepperView.tvStepperQuantity.text = (quantity + 1).toString()
                    binding.llStepperView.ivStepperPlus.announceForAccessibility(
                        getString(
                            R.string.content_desc_increased_quantity,
                            binding.llStepperView.tvStepperQuantity.text.toString()))
                    binding.llStepperView.ivStepperPlus.contentDescription = getString(
                        R.string.qty_stepper_view_increase_quantity,
                        binding.llStepperView.tvStepperQuantity.text.toString(),
                        bindingVal.product?.productTitle.toString())

                    binding.llStepperView.ivStepperMinus.contentDescription = getString(
                        R.string.qty_stepper_view_decrease_quantity,
                        binding.llStepperView.tvStepperQuantity.text.toString(),
                        bindingVal.product?.productTitle.toString())
                    // Coming up from 0, minus shows the delete icon, because one more minus would
                    // remove the item again; from any higher count it shows the regular minus
                    // icon.
                    if (quantity == 0) {
                        bindingVal.llStepperView.ivStepperMinus.setImageResource(R.drawable.ic_qty_delete)
                    } else {
                        bindingVal.llStepperView.ivStepperMinus.setImageResource(R.drawable.ic_remove_primary_color)
                    }
                }

            }

            // Compares the displayed text with the string "0"; a zero count sets isItemRemoved and
            // posts the product without calling updateQuantityIntoDB.
            bindingVal.save.setOnClickListener {
                if (binding.llStepperView.tvStepperQuantity.text.toString() == "0") {
                    bindingVal.product?.productQuantity =
                        binding.llStepperView.tvStepperQuantity.text.toString().toInt()
                    bindingVal.product?.isItemRemoved = true
                    viewModel.selectedMyProductLiveData.value = bindingVal.product
                    trackAction("my-items|products-removed", null)
                } else {

                    val updatedQuantity =
                        binding.llStepperView.tvStepperQuantity.text.toString().toInt()
                    // The quantity-change event is sent only when the count differs from the
                    // quantity the sheet opened with. This check has to run before productQuantity
                    // is overwritten on the next line.
                    if (bindingVal.product?.productQuantity != updatedQuantity) {
                        trackAction("my-items|products-quantity-change", updatedQuantity)
                    }
                    bindingVal.product?.productQuantity = updatedQuantity
                    bindingVal.product?.isItemRemoved = false
                    // Passes the product id and the quantity as its displayed string, not the
                    // parsed Int.
                    myListViewModel.updateQuantityIntoDB(
                        product.id,
                        binding.llStepperView.tvStepperQuantity.text.toString()
                    )
                    viewModel.selectedMyProductLiveData.value = bindingVal.product
                    dismiss()
                }
                dismiss()
            }
        }
        bindingVal.executePendingBindings()
    }

    /**
     * Enables plus for any qty below MAX_QUANTITY and dims it to half alpha otherwise; for
     * example, 49 leaves it enabled and 50 disables it.
     */
    private fun updatePlusIconStatus(qty: Int) {
        if (qty < MAX_QUANTITY) {
            binding.llStepperView.ivStepperPlus.isEnabled = true
            binding.llStepperView.ivStepperPlus.alpha = 1f
        } else {
            binding.llStepperView.ivStepperPlus.isEnabled = false
            binding.llStepperView.ivStepperPlus.alpha = 0.5f
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed; binding must
        // not be read again after this.
        _binding = null
    }

    /**
     * Builds the event map with channel "shop". A non-null updatedQuantity also adds the product
     * id and a message ending in the count, so 3 gives "my-items|products-regular-3". The removal
     * call passes null, so only the channel is sent. It reads binding, so it must run while the
     * view exists.
     */
    private fun trackAction(action: String, updatedQuantity: Int?) {
        val trackData = HashMap<DataKeys, Any?>()
        trackData[DataKeys.CHANNEL_KEY] = "shop"
        if (updatedQuantity != null) {
            trackData[DataKeys.PRODUCT_ID] = binding.product?.id
            trackData[DataKeys.USER_MESSAGES] = "my-items|products-regular-" + updatedQuantity
        }
        AdobeAnalytics.trackAction(action, trackData)
    }
}
