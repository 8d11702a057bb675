package com.gg.uma.databinding

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.listener.OnClick
import com.gg.uma.extension.setViewAccessibilityHeading
import com.gg.uma.feature.member.adapter.FPCouponsAdapter
import com.gg.uma.feature.member.adapter.MemberFPBenefitsRecyclerViewAdapter
import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel
import com.gg.uma.feature.member.uimodel.FPCouponCreditsUiModel
import com.gg.uma.feature.member.uimodel.FPCouponPerksUiModel
import com.gg.uma.feature.member.uimodel.FPExclusiveLTOUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.feature.saveandschedule.ui.AvailableFrequencyListAdapter
import com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveLearnMoreDetailsAdapter
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.dornerel.coreui.customviews.UMANavigationToolbar
import com.dornerel.coreui.util.visibilityFromBoolean
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.SnsFrequencyLearnMoreDetailsData
import com.dornerel.mcommerce.android.util.absoluteSize
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.foregroundColor
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlin.jvm.JvmStatic

/**
 * Binding adapters that feed lists, toolbar fields, coupon sections and
 * deal banner text into their views.
 */
object DataBindingAdapter {
    /**
     * Data binding calls this only when all six attributes are set in the layout, so the Kotlin
     * defaults are never used by the generated code.
     */
    @BindingAdapter(
        value = [
            "buyItAgainProductList",
            "mainActivityViewModel",
            "biaSimilarProductListener",
            "isFromBuyItAgainLanding",
            "biaViewModel",
            "myListViewModel"],
        requireAll = true
    )
    @JvmStatic
    fun setButItAgainProductsAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<MutableList<ProductModel>>,
        viewModel: MainActivityViewModel,
        biaSimilarProductListener: BuyItAgainProductsAdapter.BiaSimilarProductListener,
        isFromBuyItAgainLanding: Boolean = false,
        biaViewModel: BIAViewModel? = null,
        myListViewModel: MyListViewModel? = null,
    ) {
        // The span lookup is installed only while the grid still has its default lookup, so later
        // rebinds keep the first custom one. The check needs the layout manager to be a
        // GridLayoutManager; the hard cast throws for any other type.
        biaViewModel?.spaCarouselUiModel?.spaProducts?.let { spaProducts ->
            (recyclerView.layoutManager as GridLayoutManager).apply {
                // Only install the custom lookup once, when the SPA carousel has products
                if (spaProducts.isNotEmpty() && spanSizeLookup is GridLayoutManager.DefaultSpanSizeLookup) {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // positionFor is read on every call, so a later change to the carousel
                            // position takes effect without a new lookup. Only that position spans
                            // 2 columns; every other item takes 1.
                            return if (position == biaViewModel.spaCarouselUiModel?.positionFor)
                                2 else 1
                        }
                    }
                    recyclerView.layoutManager = this
                }
            }
        }

        // If the current adapter is of another type, the safe cast gives null and a new adapter
        // replaces it.
        val adapter = recyclerView.adapter as? BuyItAgainProductsAdapter
        // Each model is changed in place on every bind, including when an adapter already exists.
        // Any uiType other than the SPA carousel layout becomes product_item_v2.
        data.value?.forEach { productModel ->
            productModel.productModelForAnalytics.carouselSection = "product-grid"
            productModel.uiType = if (productModel.uiType == R.layout.viewholder_spa_products_carousel) {
                R.layout.viewholder_spa_products_carousel
            } else {
                R.layout.product_item_v2
            }
            productModel.isFromBuyItAgain = true
            productModel.isDisplaySubscribeAndSaveLink = true
        }
        adapter?.let { buyItAgainAdapter ->
            (buyItAgainAdapter as? BuyItAgainProductsAdapter)?.updateData(data.value)
        } ?: run {
            BuyItAgainProductsAdapter(
                viewModel = viewModel,
                listener = biaSimilarProductListener,
                isFromBuyItAgainLanding = isFromBuyItAgainLanding,
                biaViewModel = biaViewModel
            ).apply {
                updateData(data.value)
                recyclerView.adapter = this
            }
        }
    }

    @BindingAdapter("availableFrequencyListData", "mainActivityViewModel")
    @JvmStatic
    fun setAvailableFrequencyRecyclerViewData(
        recyclerView: RecyclerView,
        data: MutableList<SnsFrequency>?,
        viewModel: MainActivityViewModel
    ) {
        val adapter = recyclerView.adapter as? AvailableFrequencyListAdapter
        // An existing adapter with null data is only redrawn with what it already holds. With no
        // adapter and null data, the view is left without one.
        adapter?.let {
            data?.let {
                adapter.setAvailableFrequencyData(data)
            } ?: adapter.notifyDataSetChanged()
        } ?: data?.let {
            AvailableFrequencyListAdapter(
                _viewModel = viewModel,
                availableFrequencyData = data
            ).apply {
                recyclerView.adapter = this
            }
        }
    }

    @BindingAdapter("learnMoreDetailsList", "mainActivityViewModel")
    @JvmStatic
    fun setSnsLearnMoreDetailsRecyclerView(
        recyclerView: RecyclerView,
        data: MutableList<SnsFrequencyLearnMoreDetailsData>?,
        viewModel: MainActivityViewModel
    ) {
        val adapter = recyclerView.adapter as? ScheduleAndSaveLearnMoreDetailsAdapter
        // Same rule as the frequency list: null data refreshes an existing adapter and never
        // creates one.
        adapter?.let {
            data?.let {
                adapter.setSnsLearnMoreDetailsData(data)
            } ?: adapter.notifyDataSetChanged()
        } ?: data?.let {
            ScheduleAndSaveLearnMoreDetailsAdapter(
                viewModel, data
            ).apply {
                recyclerView.adapter = this
            }
        }
    }

    @BindingAdapter("dealsTitle", "dealsCount")
    @JvmStatic
    fun setDealsTitleWithCount(textView: AppCompatTextView, dealsTitle: String, dealsCount: String) {
        textView.text = dealsTitle
        // append keeps the title unstyled and puts the count on a second line with its own colour
        // and size.
        textView.append(
            "\n$dealsCount".asSpannableString()
                .foregroundColor(textView.context.getColor(com.dornerel.andztp.R.color.uma_secondary_2))
                .absoluteSize(textView.resources.getDimensionPixelSize(R.dimen.deals_subhead), false)
        )
    }

    /**
     * With requireAll = false, attributes missing from the layout arrive as null or false. A null
     * text leaves its view's visibility and text unchanged, because this method never hides a
     * view.
     */
    @BindingAdapter(
        value = [
            "cartIcon",
            "isInStore",
            "cartCount",
            "counterContentDescription",
            "centerTitleText",
            "subTitleText",
            "setAsAccessibilityHeading",
            "toolbarTitleAccessibility",
            "toolbarTitle"],
        requireAll = false
    )
    @JvmStatic
    fun setUMANavigationToolbarProperties(
        toolBar: UMANavigationToolbar,
        cartIcon: Int?,
        isInStore: Boolean?,
        cartCount: String?,
        counterContentDescription: String?,
        centerTitleText: String?,
        subTitleText: String?,
        setAsAccessibilityHeading: Boolean = false,
        toolbarTitleAccessibility: String? = null,
        toolbarTitle: String? = null,
    ) {
        val ivCart = toolBar.findViewById<AppCompatImageView>(com.dornerel.andztp.R.id.ivCart)
        val tvList = toolBar.findViewById<AppCompatTextView>(com.dornerel.andztp.R.id.tvList)
        val tvCartCount = toolBar.findViewById<AppCompatTextView>(com.dornerel.andztp.R.id.tvCartCount)
        val tvCenterTitle = toolBar.findViewById<AppCompatTextView>(com.dornerel.andztp.R.id.tvCenterTitle)
        val tvSubTitle = toolBar.findViewById<AppCompatTextView>(com.dornerel.andztp.R.id.tvSubTitle)
        val tvRegularTitle = toolBar.findViewById<AppCompatTextView>(com.dornerel.andztp.R.id.tvRegularTitle)
        cartIcon?.let { ivCart?.setImageResource(it) }
        // This runs even when the description is null, so the cart icon's description is cleared
        // in that case.
        ivCart?.contentDescription = counterContentDescription
        isInStore?.let { tvList?.visibilityFromBoolean(it) }
        cartCount?.let {
            tvCartCount.visibility = View.VISIBLE
            tvCartCount.text = it
        }
        // The cart count shares the icon's description, so both are read the same way.
        tvCartCount?.contentDescription = counterContentDescription


        subTitleText?.let {
            tvSubTitle.visibility = View.VISIBLE
            tvSubTitle.text = it
        }

        centerTitleText?.let {
            tvCenterTitle.visibility = View.VISIBLE
            tvCenterTitle.text = it
            tvCenterTitle.setViewAccessibilityHeading(setAsAccessibilityHeading)
        }
        toolbarTitle?.let {
            // The regular title keeps its current description unless an accessibility text is
            // given.
            if (toolbarTitleAccessibility != null) {
                tvRegularTitle.contentDescription = toolbarTitleAccessibility
            }
            tvRegularTitle.visibility = View.VISIBLE
            tvRegularTitle.text = it
            tvRegularTitle.setViewAccessibilityHeading(setAsAccessibilityHeading)
        }
    }

    @BindingAdapter("localSearchNoResults")
    @JvmStatic
    fun setLocalSearchNoResults(textView: AppCompatTextView, searchQuery: String) {
        textView.text = textView.context.getString(R.string.local_search_no_results_found_v2, searchQuery)
        textView.setTextColor(textView.context.getColor(com.dornerel.andztp.R.color.colorPrimaryVariant))
        textView.setTextAppearance(com.dornerel.andztp.R.style.fontNunitoSansRegular)
    }

    @BindingAdapter("fpBenefitsCarouselItems")
    @JvmStatic
    fun setRecyclerViewAdapterForFPBenefitsCarousel(
        recyclerView: RecyclerView,
        dataList: LiveData<List<FPBenefitsCarouselItemModel>>,
    ) {
        // An empty or null list leaves whatever adapter is set untouched. An adapter of another
        // type is neither updated nor replaced.
        dataList.value?.let {
            if (it.isNotEmpty()) {
                val adapter = recyclerView.adapter
                adapter?.let {
                    if (adapter is MemberFPBenefitsRecyclerViewAdapter) {
                        // The value was checked above, so the non-null assertion holds. The full
                        // notify follows because updateList is called without a diff.
                        adapter.updateList(dataList.value!!)
                        adapter.notifyDataSetChanged()
                    }
                }?: kotlin.run {
                    MemberFPBenefitsRecyclerViewAdapter(dataList.value!!).apply {
                        recyclerView.adapter = this
                    }
                }
            }
        }
    }

    @BindingAdapter(
        value = [
            "fpCouponsPerks",
            "fpCouponsClickListener"
        ],
        requireAll = false
    )
    @JvmStatic
    fun setFPPerksCouponsAdapter(
        recyclerView: RecyclerView,
        data: LiveData<FPCouponPerksUiModel>,
        onClick: OnClick<Any>
    ) {
        data.value?.let { model ->
            if (model.perksList.isNotEmpty()) {
                val adapter = recyclerView.adapter
                adapter?.let {
                    // An adapter that is not an FPCouponsAdapter is left as is and this data is
                    // dropped.
                    if (adapter is FPCouponsAdapter) {
                        adapter.submitList(model.perksList)
                    }
                } ?: FPCouponsAdapter(onClick).apply {
                    submitList(model.perksList)
                    recyclerView.adapter = this
                }
            }
        }
    }


    @BindingAdapter(
        value = [
            "fpExclusiveLTO",
            "fpCouponsLTOClickListener"
        ],
        requireAll = false
    )
    @JvmStatic
    fun setFPExclusiveLTOCouponsAdapter(
        recyclerView: RecyclerView,
        data: LiveData<FPExclusiveLTOUiModel>,
        onClick: OnClick<Any>
    ) {
        data.value?.let { model ->
            if (model.ltoList.isNotEmpty()) {
                val adapter = recyclerView.adapter
                adapter?.let {
                    if (adapter is FPCouponsAdapter) {
                        // An existing adapter gets refreshList here. A new one gets submitList, as
                        // in the perks and credits binders.
                        adapter.refreshList(model.ltoList)
                    }
                } ?: FPCouponsAdapter(onClick).apply {
                    submitList(model.ltoList)
                    recyclerView.adapter = this
                }
            }
        }
    }

    @BindingAdapter("dealsTextViewTextColor")
    @JvmStatic
    fun bindDealsItemTextViewStyle(textView: AppCompatTextView, colorResource: Int) {
        textView.setTextColor(textView.context.getColor(colorResource))
    }

    @BindingAdapter(
        value = [
            "fpCreditsList",
            "fpCreditClickListener"
        ],
        requireAll = false
    )
    @JvmStatic
    fun setFPCreditsCouponsAdapter(
        recyclerView: RecyclerView,
        data: LiveData<FPCouponCreditsUiModel>,
        onClick: OnClick<Any>
    ) {
        data.value?.let { model ->
            if (model.creditList.isNotEmpty()) {
                val adapter = recyclerView.adapter
                adapter?.let {
                    if (adapter is FPCouponsAdapter) {
                        adapter.submitList(model.creditList)
                    }
                } ?: FPCouponsAdapter(onClick).apply {
                    submitList(model.creditList)
                    recyclerView.adapter = this
                }
            }
        }
    }

    @BindingAdapter("seeAllDealsBannerText")
    @JvmStatic
    fun setSeeAllDealsBannerText(textView: TextView, dealsCount: Int) {
        var bannerText: CharSequence =
            textView.context.resources.getString(R.string.see_all_banner_default_text)

        // A count of zero or less keeps the plain default text with no span.
        if (dealsCount > 0) {
            bannerText = String.format(
                textView.context.resources.getString(R.string.see_all_banner_text),
                dealsCount,
            )

            val spannable = SpannableStringBuilder(bannerText)
            // The span covers the first place the count's digits appear in the formatted text. For
            // example, a count of 12 styles two characters starting where "12" first occurs.
            val startIndex = spannable.indexOf(dealsCount.toString())
            spannable.setSpan(
                TextAppearanceSpan(
                    textView.context,
                    com.dornerel.andztp.R.style.smallTitleBold
                ),
                startIndex, startIndex + dealsCount.toString().length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            bannerText = spannable
        }
        textView.text = bannerText
    }

    @BindingAdapter("seeAllDealsBannerContentDescription")
    @JvmStatic
    fun setSeeAllDealsBannerContentDescription(view: View, dealsCount: Int) {
        // The description is built as plain text from the same strings as the banner, with the
        // call-to-action text added after a space in both cases.
        var bannerText =
            view.context.resources.getString(R.string.see_all_banner_default_text) +
                    " " + view.context.resources.getString(R.string.see_all_banner_cta)

        if (dealsCount > 0) {
            bannerText = String.format(
                view.context.resources.getString(R.string.see_all_banner_text),
                dealsCount,
            )
            bannerText +=
                " " + view.context.resources.getString(R.string.see_all_banner_cta)
        }
        view.contentDescription = bannerText
    }
}
