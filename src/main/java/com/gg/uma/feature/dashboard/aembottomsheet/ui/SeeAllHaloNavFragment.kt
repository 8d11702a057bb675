package com.gg.uma.feature.dashboard.aembottomsheet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllHaloNavBinding

/**
 * Bottom sheet listing every halo navigation item. A tapped item is handed back to the home screen
 * through the same fragment result as the other see-all sheets.
 */
class SeeAllHaloNavFragment :
    BottomSheetDialogFragment(), OnClick<Any> {

    var binding: FragmentSeeAllHaloNavBinding? = null

    private var haloNavUiModel: HaloNavUiModel? = null

    companion object {
        /**
         * Bottom sheet Item Click Request Key - To send a key to the parent activity/fragment
         */
        const val BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY = "BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY"
        val TAG: String = SeeAllHaloNavFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme,
        )
        this.isCancelable = true
        haloNavUiModel = arguments?.getParcelable("data_model")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSeeAllHaloNavBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items unparcelled from the arguments have lost their parent, which the item rows read.
        haloNavUiModel?.listOfFeatures?.forEach { it.parentDataModel = haloNavUiModel }
        binding?.let {
            it.listener = this@SeeAllHaloNavFragment
            it.model = BottomSheetUiModel(data = haloNavUiModel?.listOfFeatures)
            it.lifecycleOwner = viewLifecycleOwner
            it.rvStoreListBottomSheet.itemAnimator = null
        }
    }

    /**
     * Returns Bundle with data to Home Fragment
     */
    private fun getBundleData(dataModel: HaloItemUiModel): Bundle {
        val bundle = Bundle()
        bundle.putString("pushsection", dataModel.pushSection ?: "")
        bundle.putParcelable("productModel", dataModel)
        bundle.putBoolean("IS_FROM_DRAWER", true)
        return bundle
    }

    override fun onClick(view: View, dataModel: Any?) {
        // The close button passes no model and only dismisses the sheet.
        dismiss()
        if (dataModel is HaloItemUiModel) {
            setFragmentResult(BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY, getBundleData(dataModel))
        }
    }

    // Not used by this bottom sheet
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }
}
