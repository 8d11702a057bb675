/*
 * onCreate sets the dialog style and raises the shared isActive flag. onCreateView inflates the
 * binding. onViewCreated wires the binding to this sheet's own view model, the activity-wide
 * MainActivityViewModel and the activity's product listener, and starts the fetch only on first
 * creation. The close button and a cancel both clear the flag. The binding is released in
 * onDestroyView.
 */
package com.gg.uma.feature.personalization.buyitagain.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BiaSimilarProductsViewModel
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BiaSimilarProductsViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.BiaSimilarProductsBottomSheetFragmentBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Sheet of products similar to a buy-it-again product (argument "data_model"). The binding
 * shows the list, the progress and the no-result line from BiaSimilarProductsViewModel.
 * isActive stays set while the sheet is open, so the screen that opened it can reopen it
 * when it comes back into view.
 */
class BiaSimilarProductsBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: BiaSimilarProductsBottomSheetFragmentBinding? = null
    /**
     * The view model is scoped to this fragment, so the fetched data survives a configuration
     * change for as long as the sheet exists.
     */
    private val viewModel: BiaSimilarProductsViewModel by viewModels { BiaSimilarProductsViewModelFactory() }
    /**
     * activityViewModels hands back the activity's own instance, which is shared with the screens
     * behind the sheet.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    companion object {
        const val TAG = "BiaSimilarProductsBottomSheetFragment"
        const val BIA_RELATED_PRODUCTS = "related-products"
        // This flag lives in the companion, so one value is shared by every instance of the sheet.
        // It is set in onCreate and cleared only by the close button or a cancel.
        var isActive = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        isActive = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a nullable field and cleared in onDestroyView, so the view isn't
        // held after its lifecycle ends.
        binding = BiaSimilarProductsBottomSheetFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Tying the layout's LiveData observation to the view lifecycle stops updates once the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@BiaSimilarProductsBottomSheetFragment.viewModel
            mainViewModel = mainActivityViewModel
            listener = (activity as? MainActivity)?.productListener
            ivClose.setOnClickListener {
                // dismiss() does not go through onCancel, so the flag has to be cleared here as
                // well.
                isActive = false
                dismiss()
            }
        }
        // The fetch runs only on first creation; after a recreation the retained view model
        // already has its data. If the "data_model" argument is missing, no fetch is made.
        if (savedInstanceState == null) {
            arguments?.getParcelable<ProductModel>("data_model")?.let { viewModel.fetchData(it) }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This covers back press and outside taps, which cancel the dialog instead of calling
        // dismiss.
        isActive = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
