package com.gg.uma.databinding

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.cartv2.adapter.BasketAdapter
import com.gg.uma.feature.cartv2.adapter.CartV2Adapter
import com.gg.uma.feature.cartv2.adapter.PersonalizedRecommendationListener
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.gg.uma.feature.fenrolor.adapter.FlipItemAdapter
import com.gg.uma.feature.guestmode.adapter.SignInToContinueItemAdapter
import com.gg.uma.feature.reviews.AllReviewsAdapter
import com.gg.uma.feature.reviews.ProductReviewCTAListener
import com.gg.uma.feature.reviews.ReviewCardListener
import com.gg.uma.feature.reviews.ReviewsMediaCarouselAdapter
import com.gg.uma.feature.reviews.ReviewsMediaGridAdapter
import com.gg.uma.feature.reviews.model.Media
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.adapter.SearchSuggestionAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dornerel.coreui.customviews.UMAChip
import com.dornerel.coreui.customviews.UmaSelectionButton
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.formatPrice
import com.dornerel.mcommerce.android.util.strike
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Xml binding adapters for data binding
 */
object DataBindingAdapter {

    @JvmStatic
    @BindingAdapter("searchSuggestions", "searchViewModel")
    fun setSearchSuggestionsRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        searchViewModel: SearchEntryViewModel
    ) {
        // An existing adapter is reused and given the new data, so a new one is created only when
        // none of this type is attached.
        val adapter = (recyclerView.adapter as? SearchSuggestionAdapter)?.apply {
            setData(data)
        }
        if (adapter == null) {
            val searchSuggestionAdapter = SearchSuggestionAdapter(searchViewModel)
            with(searchSuggestionAdapter) {
                setData(data)
                recyclerView.adapter = this
            }
        }
        // This is set on every bind, whether the adapter was reused or created.
        recyclerView.isNestedScrollingEnabled = false
    }

    @JvmStatic
    @BindingAdapter("app:chipsList", "app:chipCloseListener")
    fun setChipsList(chipGroup: ChipGroup, chips: List<Pair<String, String>>?, chipListener: (String) -> Unit) {
        // The group is rebuilt from scratch on every bind so chips are never duplicated.
        chipGroup.removeAllViews()
        // A null or empty list hides the group. A null list is treated as empty.
        chipGroup.setVisible(!chips.isNullOrEmpty())
        val chipsList = chips ?: listOf()
        for (pair in chipsList) {
            val inflater = LayoutInflater.from(chipGroup.context)
            val chip = inflater.inflate(R.layout.picked_for_you_chip_item, chipGroup, false) as UMAChip
            chip.apply {
                text = pair.first
                setOnCloseIconClickListener {
                    // Closing a chip removes only its view. The listener gets the pair's second
                    // value, while the chip shows the first.
                    chipGroup.removeView(it as Chip)
                    chipListener(pair.second)
                    // The group hides itself once the last chip is closed.
                    chipGroup.setVisible(chipGroup.childCount != 0)
                }
            }
            chipGroup.addView(chip)
        }
    }

    @JvmStatic
    @BindingAdapter("GuestModeItemList")
    fun setGuestModeItemListRecyclerViewProperties(recyclerView: RecyclerView, data: List<BaseUiModel>) {
        (recyclerView.adapter as? SignInToContinueItemAdapter)?.submitData(data)
            ?: run {
                recyclerView.adapter = SignInToContinueItemAdapter(data)
            }
    }

    @JvmStatic
    @BindingAdapter("checked")
    fun checked(umaSelectionButton: UmaSelectionButton, isChecked: Boolean) {
        umaSelectionButton.setChecked(isChecked)
    }

    @JvmStatic
    @BindingAdapter("textViewColor")
    fun bindTextViewColor(textView: TextView, colorResource: Int) {
        // colorResource must be a colour resource id, not a colour int. getColor throws for an
        // unknown id.
        textView.setTextColor(textView.context.getColor(colorResource))
    }

    @JvmStatic
    @BindingAdapter(
        "cartListItem",
        "cartItemClickListener",
        "cartViewModelV2",
        "mainActivityViewModel",
        "recommendationCarouselItems",
        "addRecommendationListener"
    )
    fun setCartListItemRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        onClick: OnClick<BaseUiModel>,
        cartViewModelV2: CartViewModelV2,
        viewmodel: MainActivityViewModel,
        recommendationCarouselItems: List<ProductModel>? = null,
        addRecommendationListener: PersonalizedRecommendationListener? = null
    ) {
        // In edit mode the list comes from data through CartV2Adapter. Otherwise it is built from
        // the view model's baskets, one BasketAdapter per basket.
        if (cartViewModelV2.cartV2UiModel.isEditMode) {
            (recyclerView.adapter as? CartV2Adapter)?.submitData(data) ?: run {
                recyclerView.adapter = CartV2Adapter(
                    data,
                    onClick,
                    cartViewModelV2,
                    viewmodel,
                    recommendationCarouselItems ?: emptyList(),
                    addRecommendationListener
                )
            }
        } else {
            (recyclerView.adapter)?.let {
                val adapters = createBasketAdapters(onClick, cartViewModelV2, viewmodel)

                // Replace the current basket adapters with freshly created ones
                (it as? ConcatAdapter)?.apply {
                    // Every current child is dropped and replaced by the fresh list, so the
                    // baskets shown always match basketUiModelList, even when its count changes.
                    this.adapters.forEach { adapter -> removeAdapter(adapter) }
                    adapters.filterNotNull().forEach { adapter -> addAdapter(adapter) }
                }
                // This refresh runs for whatever adapter is attached, including one that is not a
                // ConcatAdapter.
                it.notifyDataSetChanged()
            } ?: run {
                val adapters = createBasketAdapters(onClick, cartViewModelV2, viewmodel)
                val concatAdapterConfig = ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(false)
                    .build()
                recyclerView.adapter = ConcatAdapter(concatAdapterConfig, adapters)
            }
        }
    }

    private fun createBasketAdapters(
        onClick: OnClick<BaseUiModel>,
        cartViewModelV2: CartViewModelV2,
        viewmodel: MainActivityViewModel
    ): List<BasketAdapter> {
        // Only a MarketplaceViewModel provides baskets. Any other view model gives no adapters,
        // which leaves an empty ConcatAdapter.
        return if (cartViewModelV2 is MarketplaceViewModel) {
            val basketUiModelList = cartViewModelV2.basketUiModelList

            return basketUiModelList.map { basketUiModel ->
                BasketAdapter(
                    basketUiModel,
                    onClick,
                    cartViewModelV2,
                    viewmodel
                )
            }
        } else {
            emptyList()
        }
    }

    @JvmStatic
    @BindingAdapter("FenrolorListItem", "FenrolorItemClickListener", "MainActivityViewModel", "GAMBannerBindListener")
    fun setFenrolorListItemRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        onClick: OnClick<BaseUiModel>,
        mainActivityViewModel: MainActivityViewModel,
        listener: FlipItemAdapter.GAMBannerBindListener
    ) {
        (recyclerView.adapter as? FlipItemAdapter)?.submitData(data)
            ?: run {
                recyclerView.adapter = FlipItemAdapter(
                    data,
                    mainActivityViewModel,
                    onClick,
                    listener
                )
            }
    }

    @JvmStatic
    @BindingAdapter("reviewsListItem", "reviewCtaListener", "productId")
    fun setReviewListItemRecyclerViewProperties(
        recyclerView: RecyclerView, data: LiveData<RecyclerDataWrapper>,
        reviewCtaListener: ProductReviewCTAListener, productId: String
    ) {
        var adapter = recyclerView.adapter as? AllReviewsAdapter
        // If an adapter is already attached and there is data, the data is submitted and the
        // method returns before the refresh at the end.
        adapter?.let { reviewsAdapter ->
            data.value?.dataList?.let {
                reviewsAdapter.submitData(it, reviewCtaListener)
                return
            }
        }
        data.value?.dataList?.let {
            // The list goes into the constructor and is also submitted again through submitData.
            adapter = AllReviewsAdapter(it, reviewCtaListener, productId).apply {
                submitData(it, reviewCtaListener)
            }
            recyclerView.adapter = adapter
        }
        // With null data and an existing adapter, the adapter is only refreshed. With null data
        // and no adapter, nothing is attached.
        adapter?.notifyDataSetChanged()
    }

    @JvmStatic
    @BindingAdapter("reviewsMediaListItems", "reviewUiModel", "reviewsCardListener", "productReviewCtaListener", requireAll = false)
    fun setReviewMediaListItemRecyclerViewProperties(
        recyclerView: RecyclerView, data: List<Media>?,
        reviewUiModel: BaseUiModel, reviewsCardListener: ReviewCardListener? = null,
        productReviewCtaListener: ProductReviewCTAListener? = null
    ) {
        (recyclerView.adapter as? ReviewsMediaCarouselAdapter)?.let {
            // A null media list leaves the attached adapter's content unchanged.
            data?.let { mediaList ->
                it.setMediaReviewsList(mediaList, reviewUiModel, reviewsCardListener, productReviewCtaListener)
            }
        } ?: run {
            data?.let { mediaList ->
                recyclerView.adapter = ReviewsMediaCarouselAdapter(
                    mediaList,
                    reviewUiModel,
                    reviewsCardListener,
                    productReviewCtaListener
                )
            }
        }
    }

    @JvmStatic
    @BindingAdapter("reviewsMediaGridItems", "productReviewCTAListener")
    fun setReviewMediaGridItemRecyclerViewProperties(
        recyclerView: RecyclerView, data: List<Media>?,
        productReviewCTAListener: ProductReviewCTAListener
    ) {
        (recyclerView.adapter as? ReviewsMediaGridAdapter)?.let {
            data?.let { gridData ->
                it.setMediaReviewsGrid(gridData, productReviewCTAListener)
            }
        } ?: run {
            data?.let { gridData ->
                recyclerView.adapter = ReviewsMediaGridAdapter(gridData, productReviewCTAListener)
            }
        }
    }

    /**
     * With requireAll = false, an unset attribute arrives as the Java default: 0.0 for a price and
     * false for strikeThrough.
     */
    @JvmStatic
    @BindingAdapter("priceValue", "strikePriceValue", "strikeThrough", requireAll = false)
    fun setCartEstimatedSubTotal(
        textView: AppCompatTextView,
        priceValue: Double,
        strikePriceValue: Double,
        strikeThrough: Boolean = false
    ) {
        // Everything below is added with append, so the text is cleared first to keep each rebind
        // from stacking prices.
        textView.text = ""

        val format = String.format(textView.context.resources.getString(R.string.cartv2_dollar), priceValue.formatPrice())

        val spannableString = SpannableString(format)
        var contentDesc = spannableString.toString()

        // The style and colour cover the whole price string.
        spannableString.setSpan(
            TextAppearanceSpan(textView.context, com.dornerel.andztp.R.style.smallTitleBold),
            0,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(textView.context.getColor(com.dornerel.andztp.R.color.uma_primary_2)),
            0,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        if (strikeThrough) {
            val strikeFormat =
                String.format(textView.context.resources.getString(R.string.cartv2_dollar), strikePriceValue.formatPrice())
            val strikeSpannableString = SpannableString(strikeFormat)
            strikeSpannableString.setSpan(
                TextAppearanceSpan(textView.context, com.dornerel.andztp.R.style.subHead),
                0,
                strikeSpannableString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            strikeSpannableString.setSpan(
                ForegroundColorSpan(textView.context.getColor(com.dornerel.andztp.R.color.uma_neutral_n700)),
                0,
                strikeSpannableString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            // With a struck price, the spoken description is built from the raw Double values
            // instead of the formatted span text.
            contentDesc = String.format(textView.context.getString(R.string.cartv2_estimated_subtotal_desc), priceValue, strikePriceValue)

            // The result is the struck price, a space, then the current price, because the current
            // price is appended after this.
            textView.text = strikeSpannableString.strike()
            textView.append(" ")
        }

        textView.append(spannableString)
        textView.contentDescription = contentDesc
    }
}
