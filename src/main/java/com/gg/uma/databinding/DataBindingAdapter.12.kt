package com.gg.uma.databinding

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.extension.isAdaEnabled
import com.gg.uma.feature.cartv2.adapter.CartSubstitutionV2Adapter
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.orderdetail.adapter.InStorePurchaseDetailsAdapter
import com.gg.uma.feature.orderdetail.adapter.InStorePurchaseSummaryAdapter
import com.gg.uma.feature.orderhistory.adapter.NewOrderHistoryAdapter
import com.gg.uma.feature.refundorderdetails.ui.NewRefundOrderDetailsAdapter
import com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel
import com.gg.uma.util.DisplayUtil
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.indexOfFirst
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlin.math.roundToInt

// Binding adapters that set up text spans, list adapters, accessibility, animations and image loading for views.
object DataBindingAdapter {

    @BindingAdapter(
        "textData",
        "snapClickListener",
        "model",
        requireAll = true
    )
    @JvmStatic
    fun AppCompatTextView.setSnapEbt2ClickToGotoWebPage(
        textData: String,
        snapClickListener: OrderHistoryAdapter.OnEditClickListener,
        model: OrderDetails
    ) {
        // With no formatted url the text is never assigned, so the view keeps whatever text it
        // already had.
        model.getFormattedSnap2WebUrl?.let { url ->
            val spannableString = SpannableString(textData)
            // indexOfFirst yields null when the url is not found in textData; the text is then
            // shown with no spans.
            val startIndex = textData.indexOfFirst(url, true)
            if (startIndex != null) {
                // The end index is exclusive, so a url of length 20 found at index 10 covers
                // characters 10 to 29.
                val endIndex = url.length + startIndex
                spannableString.setSpan(
                    UnderlineSpan(),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ClickToGotoWebPageSpan(
                        snapClickListener,
                        this,
                        model
                    ),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(
                        context.getColor(
                            com.dornerel.andztp.R.color.charcoal
                        )
                    ),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Without LinkMovementMethod, clickable spans in a TextView get no touch events.
                this.movementMethod = LinkMovementMethod.getInstance()
                this.text = spannableString
                // This lets accessibility services offer the spans as actions, since they cannot
                // be tapped by position.
                ViewCompat.enableAccessibleClickableSpanSupport(this)
            } else {
                this.text = spannableString
            }
        }
    }

    @BindingAdapter("ratingBarContentDescription")
    @JvmStatic
    fun setRatingBarContentDescription(ratingBar: AppCompatRatingBar, contentDescription: String) {
        ViewCompat.setAccessibilityDelegate(
            ratingBar,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.contentDescription = contentDescription
                    // Reporting the node as an ImageView means it is announced by the given
                    // description rather than as an adjustable rating control.
                    info.className = ImageView::class.java.getName()
                }
            })
    }

    @BindingAdapter(
        "cartSubListItem",
        "cartSubItemClickListener",
        "isSearchResults",
        "showScrollAnimation",
        requireAll = true
    )
    /**
     * Data binding does not see the Kotlin default for isSearchResults; requireAll makes every
     * attribute mandatory.
     */
    @JvmStatic
    fun setCartSubstitutionListItemRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        onClick: OnClick<BaseUiModel>,
        isSearchResults: Boolean = false,
        showScrollAnimation : Boolean
    ) {
        when (val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter as? CartSubstitutionV2Adapter) {

            is CartSubstitutionV2Adapter -> {
                // With null data, run yields null, so the early return is skipped. The block below
                // also does nothing for null, so the existing adapter stays in place.
                data?.run {
                    adapter.submitData(this)
                }?.also {
                    recyclerView.isNestedScrollingEnabled = false
                    // Returning here reuses the current adapter instead of building a new one on
                    // every rebind.
                    return
                }
            }
        }

        data?.let {
            recyclerView.adapter = CartSubstitutionV2Adapter(
                it, onClick, isSearchResults, showScrollAnimation
            )
        }
        // Nested scrolling is turned off on every path, including when no adapter was set.
        recyclerView.isNestedScrollingEnabled = false
    }

    @BindingAdapter("minHeight")
    @JvmStatic
    fun setMinHeight(view: View, minHeight: Float) {
        // Truncates toward zero, so 47.8 becomes 47. The view must already have layout params, and
        // its height is pinned to exactly this minimum.
        view.minimumHeight = minHeight.toInt()
        view.layoutParams.height = view.minimumHeight
    }

    @BindingAdapter("minWidth")
    @JvmStatic
    fun setMinWidth(view: View, minWidth: Float) {
        // Truncates like setMinHeight, and pins the width to the minimum.
        view.minimumWidth = minWidth.toInt()
        view.layoutParams.width = view.minimumWidth
    }

    @BindingAdapter("purchaseItemDetails", "mainViewModel", requireAll = false)
    @JvmStatic
    fun setRecyclerViewPropertiesForPurchaseItemDetails(recyclerView: RecyclerView, data: List<BaseUiModel>, mainViewModel : MainActivityViewModel) {
        when (val adapter = recyclerView.adapter as? InStorePurchaseDetailsAdapter) {

            is InStorePurchaseDetailsAdapter -> {

                // An empty list is ignored, so the previously shown items stay. No adapter is
                // created until a non-empty list arrives.
                if (data.isNotEmpty()) {
                    adapter.submitList(data)
                }
            }
        }

        if (recyclerView.adapter !is InStorePurchaseDetailsAdapter && data.isNotEmpty()) {
            recyclerView.adapter = InStorePurchaseDetailsAdapter(data, mainViewModel)
        }
        (recyclerView.adapter as? InStorePurchaseDetailsAdapter)?.notifyDataSetChanged()
    }

    @BindingAdapter("purchaseSummaryItems", requireAll = false)
    @JvmStatic
    fun setRecyclerViewPropertiesForPurchaseSummaryItems(recyclerView: RecyclerView, data: List<BaseUiModel>) {
        when (val adapter = recyclerView.adapter as? InStorePurchaseSummaryAdapter) {

            is InStorePurchaseSummaryAdapter -> {

                if (data.isNotEmpty()) {
                    adapter.submitList(data)
                }
            }
        }

        if (recyclerView.adapter !is InStorePurchaseSummaryAdapter && data.isNotEmpty()) {
            recyclerView.adapter = InStorePurchaseSummaryAdapter(data)
        }
        (recyclerView.adapter as? InStorePurchaseSummaryAdapter)?.notifyDataSetChanged()
    }

    /**
     * Under requireAll = false, an unset orderHistoryFocusPosition arrives as 0, not -1.
     */
    @BindingAdapter(
        "orderHistoryItems",
        "orderHistoryItemClickListener",
        "orderHistoryFocusPosition",
        requireAll = false
    )
    @JvmStatic
    fun setRecyclerViewPropertiesForOrderHistory(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        onClick: OnClickAction<Any>,
        focusPosition : Int
    ) {
        when (val adapter = recyclerView.adapter as? NewOrderHistoryAdapter) {

            is NewOrderHistoryAdapter -> {

                if (data.isNotEmpty()) {
                    adapter.submitList(data)
                }
            }
        }

        // Same rule as the purchase details list: no adapter is built from an empty list.
        if (recyclerView.adapter !is NewOrderHistoryAdapter && data.isNotEmpty()) {
            recyclerView.adapter = NewOrderHistoryAdapter(data, onClick)
        }
        (recyclerView.adapter as? NewOrderHistoryAdapter)?.notifyDataSetChanged()

        // With accessibility on, focus the view order details button at a valid focusPosition
        if (recyclerView.context.isAdaEnabled() &&
            focusPosition != -1 &&
            focusPosition < data.size) {

            // Posted so the new items are laid out first. findViewByPosition returns null for
            // positions not currently laid out, and then no focus is moved.
            recyclerView.post {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    val targetView = layoutManager.findViewByPosition(focusPosition)
                    targetView?.let { view ->
                        val viewOrderDetailsButton = view.findViewById<TextView>(com.dornerel.mcommerce.android.R.id.txt_view_order_details)
                        viewOrderDetailsButton?.let { button ->
                            // Post delayed to ensure view is attached and ready for focus
                            button.postDelayed({
                                button.requestFocus()
                                button.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            }, 100)
                        }
                    }
                }
            }
        }
    }

    @BindingAdapter("setOrderExpandedDrawable")
    @JvmStatic
    fun setOrderExpandedDrawable(imageView: ImageView, isExpanded : Boolean) {
        imageView.setImageResource( if (isExpanded) com.dornerel.mcommerce.android.R.drawable.ic_arrow_down_uma
        else com.dornerel.mcommerce.android.R.drawable.ic_arrow_up_uma)
    }

    @BindingAdapter(
        "summarySectionItems",
        "summaryItemsListener",
        requireAll = false
    )
    @JvmStatic
    fun setItemsDetailsSummarySectionItems(
        recyclerView: RecyclerView,
        summaryItemList: List<EstimatedItem>,
        onClick: EstimatedTotalAdapter.Listener
    ) {
        when (val adapter = recyclerView.adapter as? EstimatedTotalAdapter) {

            is EstimatedTotalAdapter -> {
                if (summaryItemList.isNotEmpty()) {
                    adapter.setData(summaryItemList.toMutableList())
                }
            }
        }

        // setData gets a mutable copy, so later changes to the bound list do not reach the
        // adapter.
        if (recyclerView.adapter !is EstimatedTotalAdapter && summaryItemList.isNotEmpty()) {
            recyclerView.adapter = EstimatedTotalAdapter(onClick, summaryItemList.toMutableList(), EstimatedTotalAdapter.Version.V2)
        }
        (recyclerView.adapter as? EstimatedTotalAdapter)?.notifyDataSetChanged()
    }

    @BindingAdapter("refundOrderDetailsListItems", "refundOrderDetailsViewModel")
    @JvmStatic
    fun setRefundOrderItemDetailsRecyclerView(
        recyclerView: RecyclerView, data: List<BaseUiModel>,
        refundOrderDetailsViewModel: NewRefundOrderViewModel
    ) {
        when (val adapter = recyclerView.adapter as? NewRefundOrderDetailsAdapter) {

            is NewRefundOrderDetailsAdapter -> {

                if (data.isNotEmpty()) {
                    adapter.submitData(data)
                }
            }
        }

        if (recyclerView.adapter !is NewRefundOrderDetailsAdapter && data.isNotEmpty()) {
            recyclerView.adapter = NewRefundOrderDetailsAdapter(data, refundOrderDetailsViewModel)
        }
        (recyclerView.adapter as? NewRefundOrderDetailsAdapter)?.notifyDataSetChanged()
    }

    @BindingAdapter("setContentDescriptionForListItem")
    @JvmStatic
    fun setContentDescriptionForListItem(textView: TextView, data: MyListItemUiModel) {
        // For example "Milk Quantity 2 ". The trailing space separates the struck-out suffix.
        val contentDescription: String = data.itemName + " Quantity " + data.quantity + " "
        val isSelected = data.isSelected
        // Only isSelected == 1 adds the suffix; null or any other value leaves the plain
        // description.
        if (isSelected != null && isSelected == 1) {
            textView.contentDescription =
                contentDescription + textView.context.getString(com.dornerel.mcommerce.android.R.string.struck_out)
        } else {
            textView.contentDescription = contentDescription
        }
    }

    /**
     * Binding adapter to set maxWidth for home greetings TextView
     * based on device width minus fixed margins.
     *
     * @param view The TextView to set maxWidth on
     * @param setMaxWidth boolean flag to enable/disable maxWidth
     */
    @BindingAdapter("setMaxWidth")
    @JvmStatic
    fun setMaxWidthForHomeGreetings(view: AppCompatTextView, setMaxWidth: Boolean) {
        if (setMaxWidth) {
            // Both dimensions come back in pixels. For example, a 1080 px screen with margins of
            // 54 px and 96 px gives a maxWidth of 930. When the flag is false, any earlier
            // maxWidth is left unchanged.
            view.maxWidth = (DisplayUtil.getDeviceWidth(view.context) -
                    (view.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_18)
                            + view.context.resources.getDimension(com.dornerel.pharmacy.R.dimen.width_32)))
                .toInt()
        }
    }

    @BindingAdapter("setAnimateViews")
    @JvmStatic
    fun setDealsDetailsClipAnimation(view: ConstraintLayout, animate: Boolean) {
        // Both ids must be children of this ConstraintLayout; getViewById returns null otherwise
        // and the property access fails.
        val clipView = view.getViewById(com.dornerel.andztp.R.id.tv_clipped_added)
        val viewView = view.getViewById(com.dornerel.mcommerce.android.R.id.tv_view_list)

        if (animate) {
            // The current translations are captured as the end targets before the views are
            // offset, so the animation returns them to where they were.
            val startPos = clipView.translationX
            val endPos = viewView.translationX

            // The views start 56 dp right and 38 dp left of rest, at half opacity, then slide back
            // and fade in to full opacity.
            clipView.translationX = CoreUIUtils.convertDpToPixel(56, clipView.context)
            viewView.translationX = CoreUIUtils.convertDpToPixel(-38, viewView.context)
            clipView.alpha = 0.5f
            viewView.alpha = 0.5f

            val clipViewAnimator =
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X.name, startPos)
            val viewViewAnimator =
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X.name, endPos)
            val alphaAnimator = PropertyValuesHolder.ofFloat(View.ALPHA.name, 1f)

            val clipObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(clipView, clipViewAnimator, alphaAnimator).apply {
                interpolator = interpolatorPath
            }
            val viewObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(viewView, viewViewAnimator, alphaAnimator).apply {
                interpolator = interpolatorPath
            }

            val animatorSet = AnimatorSet().apply {
                // The set's duration overrides each child's, so both animations run for 150 ms.
                duration = 150L
                playTogether(
                    clipObjectAnimator,
                    viewObjectAnimator
                )
            }
            animatorSet.start()
        }
    }

    @BindingAdapter("custom_height_deal_view")
    @JvmStatic
    fun setLayoutHeight(view: View, height: Float) {
        // Rounds to the nearest pixel (47.5 gives 48), unlike the truncation in setMinHeight.
        view.layoutParams.height = height.roundToInt()
    }

    /**
     * With the default requireAll, both imgUrl and imgId must be set for this adapter to run, so
     * the Kotlin default for imgResId does not apply here.
     */
    @BindingAdapter("imgUrl", "imgId")
    @JvmStatic
    fun bindHomeAisleImage(imageView: ImageView, url: String?, imgResId: Int? = null) {
        if (url.isNotNullOrEmpty()) {
            // A remote image is circle-cropped, and the not-found drawable is shown both while
            // loading and on failure.
            Glide.with(imageView.context)
                .load(url)
                .placeholder(com.dornerel.mcommerce.android.R.drawable.category_image_not_found)
                .circleCrop()
                .error(com.dornerel.mcommerce.android.R.drawable.category_image_not_found)
                .circleCrop()
                .into(imageView)
        } else {
            // Fallback to the given resource or the default drawable
            imgResId?.let {
                // A supplied resource is fit-centred, not cropped. Only when there is neither a
                // url nor a resource is the default drawable shown, circle-cropped.
                Glide.with(imageView.context)
                    .load(it)
                    .fitCenter()
                    .into(imageView)
            } ?: Glide.with(imageView.context)
                .load(com.dornerel.mcommerce.android.R.drawable.category_image_not_found)
                .circleCrop()
                .into(imageView)
        }
    }
}
