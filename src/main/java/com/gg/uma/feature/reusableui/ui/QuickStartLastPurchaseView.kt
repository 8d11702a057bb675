package com.gg.uma.feature.reusableui.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gg.uma.feature.reusableui.adapter.QuickStartLastPurchaseAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.QuickStartLastPurchaseLayoutBinding
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Custom UI View displaying a list of products with an offer
 *
 */

class QuickStartLastPurchaseView : ConstraintLayout {
    private var quickAddList: List<ProductModel> = listOf()

    /**
     * Clicking tvSelectAndAdd before setOnclick is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectAndAddListener : OnClickListener

    private lateinit var binding: QuickStartLastPurchaseLayoutBinding

    /**
     * Both shorter constructors chain to the three-argument one, so inflation and click wiring run
     * exactly once.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // attachToRoot is true, so the layout is added as children of this ConstraintLayout.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.quick_start_last_purchase_layout,
            this,
            true
        )

        // Wires the button once; it reads selectAndAddListener at click time, so setOnclick may be
        // called later.
        setOnclickListener(binding)
    }

    private fun setOnclickListener(binding: QuickStartLastPurchaseLayoutBinding?) {
        binding?.tvSelectAndAdd?.setOnClickListener {
            selectAndAddListener.onClick(it)
        }
    }

    /**
     * Updates the Recycler view with the List of items
     * @param [quickAddList] handle to products that need to be displayed
     */
    private fun renderRV(
        quickAddList: List<ProductModel>
    ) {
        // Reuses the existing adapter so repeated updates keep the same RecyclerView adapter.
        var adapter = binding.rvLastPurchase.adapter as? QuickStartLastPurchaseAdapter
        if (adapter != null) {
            // An empty list is ignored and the previously shown products stay on screen.
            if (quickAddList.isNotEmpty()) {
                adapter.submitList(itemList = quickAddList)
            }
        } else {
            // No adapter is created for an empty list, leaving the RecyclerView without one.
            if (quickAddList.isNotEmpty()) {
                adapter = QuickStartLastPurchaseAdapter(itemList = quickAddList)
                binding.rvLastPurchase.adapter = adapter
            }
        }
        // Runs on both paths; adapter is null when no non-empty list has ever been set, so nothing
        // is notified.
        adapter?.notifyDataSetChanged()
    }

    fun setQuickStartLastPurchaseTextTitle(title: String) {
        binding.quickStartTitle.text = title
    }

    fun setQuickStartLastPurchaseTextSubTitle(title: String) {
        binding.quickStartSubtitle.text = title
    }

    /**
     * Sets the text content for the actionable button
     * @param [bthText] the text content
     */
    fun setQuickStartSelectAndAddText(bthText: String) {
        binding.tvSelectAndAdd.text = bthText
    }

    fun setQuickStartOfferText(offerText: String) {
        binding.tvOffer.text = offerText
    }

    /**
     * Show or hide Offer view
     * @param [visibility] is the flag that will determine if the area is displayed or not
     */
    fun setQuickStartOfferVisibility(visibility: Boolean) {
        // GONE frees the offer's layout space rather than just hiding it.
        if (visibility) {
            binding.tvOffer.visibility = VISIBLE
        } else {
            binding.tvOffer.visibility = GONE
        }
    }

    fun setQuickAddProductList(quickAddList: List<ProductModel>) {
        this.quickAddList = quickAddList
        renderRV(quickAddList = quickAddList)
    }

    fun setOnclick(onClick : OnClickListener) {
        selectAndAddListener = onClick
    }
}
