/*
 * A custom ConstraintLayout that inflates a data-bound onboarding layout in its constructor and
 * fills the title, subtitle, button text and background colour from XML attributes. Carousel pages
 * come later through setOnBoardCarouselData. It wires an adapter into the pager and links a tab
 * strip labelled from each item's onboardDescription. Taps on the shop button and back image go to
 * one WalledGardenClickListener as a string tag. Every setter reads binding, which init assigns
 * during construction.
 */
package com.dornerel.coreui.customviews.walledgarden.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.walledgarden.adapter.WalledGardenOnBoardingAdapter
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenOnBoardingData
import com.dornerel.coreui.databinding.CoreUiWalledGardenOnboardingLayoutBinding

class WalledGardenOnBoardingView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CoreUiWalledGardenOnboardingLayoutBinding
    /**
     * Assigned only in setOnBoardCarouselData. The tab-label lambda reads its list, so the pager
     * and tabs always reflect the latest data passed in.
     */
    private lateinit var walledGardenOnBoardAdapter:WalledGardenOnBoardingAdapter

    /**
     * Tags passed to WalledGardenClickListener.onClick to tell the two tap targets apart.
     */
    companion object{
        const val SHOP_BUTTON = "SHOP_BUTTON"
        const val BACK_BUTTON = "BACK_BUTTON"

    }

    init {
        setupLayout()
    }

    private fun setupLayout() {
        val inflator = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated views become children of this view rather than a
        // detached tree.
        binding = DataBindingUtil.inflate(
            inflator,
            R.layout.core_ui_walled_garden_onboarding_layout, this, true
        )
        loadData()
    }

    private fun loadData() {
        // With null attrs every lookup returns its default. Unset strings arrive as null and clear
        // the text, and the colour falls back to white.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.WalledGardenOnBoardingView,
            0,
            0
        )
        setOnBoardTitle(array.getString(R.styleable.WalledGardenOnBoardingView_onBoardTitle))
        setOnBoardSubTitle(array.getString(R.styleable.WalledGardenOnBoardingView_onBoardSubTitle))
        setonBoardButtonText(array.getString(R.styleable.WalledGardenOnBoardingView_onBoardButtonText))
        setOnBoardBackgroundColor(
            array.getColor(
                R.styleable.WalledGardenOnBoardingView_onBoardBackgroundColor,
                ContextCompat.getColor(binding.rootLayout.context, android.R.color.white)
            )
        )
        // The typed array must be released after reading and not touched afterwards.
        array.recycle()
    }

    fun setOnBoardTitle(onBoardTitle: String?) {
        binding.title.text = onBoardTitle
    }

    fun setOnBoardSubTitle(onBoardSubTitle: String?) {
        binding.subTitle.text = onBoardSubTitle
    }

    fun setonBoardButtonText(onBoardButtonText: String?) {
        binding.buttonShopWalledGarden.text = onBoardButtonText
    }

    fun setOnBoardCarouselData(onBoardData: List<WalledGardenOnBoardingData>) {

        walledGardenOnBoardAdapter = WalledGardenOnBoardingAdapter(onBoardData)
        binding.viewPager.apply {
            adapter = walledGardenOnBoardAdapter
            // Keeps one page on each side laid out, so the peeking neighbours have content to
            // show.
            offscreenPageLimit = 1
            // Side padding on the pager's inner RecyclerView lets neighbouring pages peek in
            val recyclerView = getChildAt(0) as? RecyclerView
            if (recyclerView != null) {
                val padding = resources.getDimensionPixelOffset(R.dimen.margin_45)
                recyclerView.setPadding(padding, 0, padding, 0)
                // Lets children draw into the side padding, otherwise the neighbouring pages would
                // be clipped away.
                recyclerView.clipToPadding = false
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = walledGardenOnBoardAdapter.list[position].onboardDescription
        }.attach()
    }

    fun setOnBoardBackgroundColor(@ColorInt onBoardBackgroundColor: Int) {
        binding.rootLayout.setBackgroundColor(onBoardBackgroundColor)
        // The tab strip gets the same colour so it blends into the background.
        binding.tabLayout.setBackgroundColor(onBoardBackgroundColor)
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type, so the view's own
     * click listener is untouched. Each call replaces the listeners on both buttons.
     */
    fun setOnClickListener(walledGardenClickListener: WalledGardenClickListener){
        binding.buttonShopWalledGarden.setOnClickListener {
            walledGardenClickListener.onClick(SHOP_BUTTON)
        }
        binding.imgBack.setOnClickListener {
            walledGardenClickListener.onClick(BACK_BUTTON)

        }
    }

    interface WalledGardenClickListener{
        fun onClick(tag:String?)
    }


}
