/*
 * Bottom sheet that shows a product's substitution options and saves the chosen one. The product
 * comes from the "data_model" argument. On save, a progress dialog appears, the radio group and
 * product go to the activity's product listener, and that listener's callback closes both the
 * progress dialog and the sheet.
 */
package com.gg.uma.feature.cartv2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.mcommerce.android.databinding.FragmentCartSubstitutionV2Binding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity

/**
 * The view model is optional and is used only for tracking, which is skipped when it is null.
 */
class CartSubstitutionFragmentV2(private val cartViewModelV2: CartViewModelV2? = null) : BottomSheetDialogFragment() {
    /**
     * Null until onCreateView inflates the layout.
     */
    var binding: FragmentCartSubstitutionV2Binding? = null

    companion object {
        val TAG = "CartSubstitutionFragmentV2"
        fun getInstance(cartViewModelV2: CartViewModelV2?) = CartSubstitutionFragmentV2(cartViewModelV2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCartSubstitutionV2Binding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, productModel is null and the save button does nothing.
        val productModel = arguments?.getParcelable<ProductModel>("data_model")

        binding?.apply {
            product = productModel

            ctaClose.setOnClickListener {
                dismiss()
            }

            ctaSaveSubstitutions.setOnClickListener(
                DebounceOnClickListener {
                    val rgSubstitutionOptions = this@CartSubstitutionFragmentV2.binding?.rgSubstitutionOptions
                    // Both are needed: the radio group supplies the choice and the product
                    // supplies the item and its existing comment, defaulting to empty.
                    if (rgSubstitutionOptions != null && productModel != null) {
                        CartProgressDialog.createAndDisplayDialog(requireActivity())
                        (context as MainActivity).productListener.onSaveNotes(rgSubstitutionOptions, productModel, productModel.comment.orEmpty()) {
                            // Runs once the listener finishes saving, closing the progress dialog
                            // before the sheet.
                            CartProgressDialog.dismiss()
                            dismiss()
                        }
                    }
                }
            )

            // Tracking fires each time the view is created, but only when a view model was given.
            cartViewModelV2?.cartV2ItemSubstitutionTrackState()
        }
    }
}
