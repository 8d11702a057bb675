/*
 * Shows a bottom sheet whose content is inflated through data binding from a
 * CheckoutFpPaymentBottomSheetUiModel read from the arguments under "data_model". onCreateDialog
 * builds and stores the binding, so setDescription must only be called after the dialog has been
 * created. setDescription swaps in a copy of the model with a new description. Clicks from the
 * layout reach onClick through the binding's listener. They are republished as their tag string on
 * onClickCallback for the host to observe.
 */
package com.gg.uma.feature.slotselector.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.util.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CheckoutFpPaymentMethodBottomSheetBinding
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

private const val TAG = "CheckoutFpPaymentMethodBottomSheetFragment"
class CheckoutFpPaymentMethodBottomSheetFragment : BottomSheetDialogFragment(), DeeplinkProtocol, OnClick<Any> {

    private lateinit var binding: CheckoutFpPaymentMethodBottomSheetBinding
    val onClickCallback = SingleLiveEvent<String>()

    override fun getPushSection(): String = "magicalPush"

    // Replaces only the description of the bound model, if a model is bound.
    fun setDescription(newText: String){
        // Null or empty text leaves the current description in place.
        if(newText.isNotNullOrEmpty()){
            if(!isNull(binding.uiModel)){
                // copy keeps the other fields, and assigning a new model makes the binding refresh
                // its views.
                binding.uiModel = binding.uiModel!!.copy(description = newText)
            }
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is set before super.onCreateDialog so that the dialog is created with this theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.ProvideBirthdayStyle)
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val inflater = layoutInflater
        val dialogBinding = DataBindingUtil.inflate<CheckoutFpPaymentMethodBottomSheetBinding>(
            inflater,
            R.layout.checkout_fp_payment_method_bottom_sheet,
            null, false
        )

        dialogBinding.lifecycleOwner = this
        dialogBinding.listener = this
        // This is null when the arguments lack "data_model", which leaves no model bound and makes
        // setDescription do nothing.
        dialogBinding.uiModel = arguments?.getParcelable<CheckoutFpPaymentBottomSheetUiModel>("data_model")
        binding = dialogBinding
        dialog.setContentView(binding.root)
        return dialog
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // Only the tag is passed on; dataModel, pos and view are dropped.
        onClickCallback.value = tag
    }
}
