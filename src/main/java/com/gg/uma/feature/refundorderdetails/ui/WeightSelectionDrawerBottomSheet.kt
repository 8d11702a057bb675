/*
 * Shows a bottom sheet where the user picks a weight from a wheel of PriceResponse options and
 * hands the pick back through a callback. A caller builds it with newInstance, which stores the
 * list and the current choice in fields, and registers a listener before showing it. Once the view
 * exists, the wheel is filled and scrolled to the entry whose weight numerically matches the
 * current choice. Its content description and spoken announcements then follow the wheel as it
 * moves. Tapping add passes the entry under the wheel to the listener and dismisses, while close
 * only dismisses.
 */
package com.gg.uma.feature.refundorderdetails.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.gg.uma.feature.eachvslb.model.PriceResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.BottomSheetWeightSelectionDrawerBinding
import com.dornerel.mcommerce.android.widget.WheelView

class WeightSelectionDrawerBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetWeightSelectionDrawerBinding
    private var mBehavior: BottomSheetBehavior<View>? = null
    /**
     * Both values live only in these fields. The arguments Bundle set in newInstance carries
     * neither, so an instance the system recreates starts with both null.
     */
    private var incrementWeightList: List<PriceResponse>? = null
    private var selectedWeight: PriceResponse? = null

    private var weightSelectedListener: ((PriceResponse?) -> Unit)? = null

    companion object {
        fun newInstance(
            incrementWeightList: List<PriceResponse>?,
            selectedWeight: PriceResponse?
        ): WeightSelectionDrawerBottomSheet {
            val fragment = WeightSelectionDrawerBottomSheet()
            fragment.incrementWeightList = incrementWeightList
            fragment.selectedWeight = selectedWeight
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.bottom_sheet_weight_selection_drawer)

        // The sheet container exists only once the dialog is shown, so its behavior is set up
        // here. Setting skipCollapsed makes a downward drag dismiss the sheet instead of leaving
        // it half open.
        dialog.setOnShowListener { di ->
            val d = di as? BottomSheetDialog
            val bottomSheet =
                d?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
            bottomSheet?.let {
                mBehavior = BottomSheetBehavior.from<View>(it)
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                mBehavior?.skipCollapsed = true
            }
        }

        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetWeightSelectionDrawerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Moves accessibility focus to the close button when the sheet opens.
        binding.ivClose.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        binding.add.setOnClickListener {
            // Sends the item at the wheel's current position, not the initial choice. If the list
            // is null, the listener receives null.
            weightSelectedListener?.invoke(incrementWeightList?.get(binding.npProductWeight.getSelectedItemPosition()))
            dismiss()
        }

        setDataAndShowWeightList()
    }

    fun setWeightSelectedListener(listener: (PriceResponse?) -> Unit) {
        weightSelectedListener = listener
    }


    private fun setDataAndShowWeightList() {
        // Computed from the raw list before the wheel gets its data, so the wheel can be
        // positioned right after it is filled.
        val selectedFilterPosition = getPosition(incrementWeightList, selectedWeight)

        binding.npProductWeight.setDataItems(incrementWeightList?.toMutableList())
        binding.npProductWeight.setSelectedItemPosition(selectedFilterPosition)

        // getOrNull with an empty fallback keeps the description valid when the list is null or
        // empty. In that case only the localized suffix is read.
        val totalWeight = incrementWeightList?.getOrNull(selectedFilterPosition)?.weight ?: ""

        binding.npProductWeight.contentDescription =
            totalWeight + getString(com.dornerel.mcommerce.android.R.string.cd_select_weight_wheelview)
        binding.npProductWeight.setOnItemSelectedListener(ItemSelectedListener())
        binding.npProductWeight.setOnWheelChangedListener(object :
            WheelView.OnWheelChangedListener {
            override fun onWheelScrollStateChanged(state: Int) {}
            // Fires on each item passed while scrolling and speaks the weight now under the wheel.
            // The content description changes only when the wheel settles, in
            // ItemSelectedListener.
            override fun onWheelItemChanged(oldValue: Int, newValue: Int) {
                val totalWeight = incrementWeightList?.get(newValue)?.weight ?: ""
                binding.npProductWeight.announceForAccessibility(
                    getString(com.dornerel.mcommerce.android.R.string.cd_select_weight).plus(
                        getString(
                            com.dornerel.mcommerce.android.R.string.product_weight_selected,
                            totalWeight
                        )
                    )
                )
            }

            override fun onWheelSelected(index: Int) {}
            override fun onWheelScroll(delta: Int) {
            }
        })
    }

    /**
     * Keeps the wheel's content description on the weight that settles under it.
     */
    private inner class ItemSelectedListener : WheelView.OnItemSelectedListener {
        override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
            val totalWeight = incrementWeightList?.getOrNull(position)?.weight ?: ""
            binding.npProductWeight.contentDescription =
                totalWeight + getString(com.dornerel.mcommerce.android.R.string.cd_select_weight_wheelview)
        }
    }

    /**
     * Matches on parsed float values, not strings, so a selected weight of "1.50" finds an item
     * "1.5" because both parse to 1.5f. With duplicate weights the first match wins. The result
     * falls back to 0, the first row, in several cases: when the list is null or empty, when the
     * selected weight is missing, empty or not numeric, or when nothing matches.
     */
    fun getPosition(priceList: List<PriceResponse>?, selectedProduct: PriceResponse?): Int {
        if (priceList.isNullOrEmpty()) return 0

        // Match by the numeric value of the weight
        val selectedWeight = selectedProduct?.weight?.takeIf { it.isNotEmpty() }?.toFloatOrNull()
            ?: return 0

        // find matching item
        val pos = priceList.indexOfFirst { item ->
            item.weight?.toFloatOrNull() == selectedWeight
        }

        // indexOfFirst returns -1 when nothing matches, so the value is clamped to 0 before it
        // positions the wheel.
        return if (pos >= 0) pos else 0
    }
}
