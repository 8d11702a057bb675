/*
 * Compound ConstraintLayout that inflates a carousel layout into itself when constructed and
 * offers setters for the header, the list background and the items. The init block inflates the
 * layout and underlines the see-all text, so the binding exists before any setter runs.
 * setCarouselListData builds a fresh adapter from the given items and the caller's click listener,
 * and it can also replace the header.
 */
package com.dornerel.coreui.customviews.walledgarden.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.walledgarden.adapter.WalledGardenAisleCarouselAdapter
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleHeader
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData
import com.dornerel.coreui.databinding.CoreUiWalledGardenAisleCategoryCarouselBinding
import com.dornerel.coreui.util.underLine

/**
 * Walled Garden Carousel View
 */
class WalledGardenAisleCarouselView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CoreUiWalledGardenAisleCategoryCarouselBinding
    private lateinit var walledGardenAisleCarouselAdapter: WalledGardenAisleCarouselAdapter

    init {
        setUpLayout()
    }

    /**
     * Setting the layout view
     */
    private fun setUpLayout() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        // attachToRoot is true, so the inflated views become children of this layout itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.core_ui_walled_garden_aisle_category_carousel, this, true
        ) as CoreUiWalledGardenAisleCategoryCarouselBinding
        //Applying underline on SeeAll text
        binding.walledGardenAisleSeeall.underLine(true)
    }

    /**
     * Fill the carousel header data
     */
    fun setCarouselHeaderData(headerData: WalledGardenAisleHeader) {
        binding.data = headerData
    }

    /**
     * Set Carousel Background Color
     */
    fun setCarouselBackgroundColor(color: Int) {
        // The value is passed to getDrawable, so it must be a resource id, such as a colour or
        // drawable resource, not an ARGB colour int.
        binding.carouselList.background = context.getDrawable(color)
    }

    /**
     * Fill the carousel list data
     */
    fun setCarouselListData(
        headerData: WalledGardenAisleHeader ? = null,
        data: List<WalledGardenAisleUiData>, walledGardenAisleClickListener:
        WalledGardenAisleClickListener
    ) {
        // Each call replaces the previous adapter and its list, so items are never merged across
        // calls.
        walledGardenAisleCarouselAdapter =
            WalledGardenAisleCarouselAdapter(data, walledGardenAisleClickListener)
        binding.carouselList.adapter = walledGardenAisleCarouselAdapter

        // A null header leaves the header that is already bound in place.
        headerData?.let {
            binding.data = headerData
        }
    }

    /**
     * click listener for Aisle Item
     */
    interface WalledGardenAisleClickListener {
        fun onClick(ctaLink: Any?, ctaLinkType: String?, title: String?)
    }
}
