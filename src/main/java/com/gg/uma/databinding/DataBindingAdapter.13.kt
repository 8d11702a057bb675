package com.gg.uma.databinding

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.marketplace.adapter.SellerListDataAdapter
import com.gg.uma.feature.marketplace.adapter.SellerSearchSuggestionAdapter
import com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel
import com.gg.uma.feature.orderdetail.adapter.TrackOrderListAdapter
import com.gg.uma.feature.orderdetail.model.TrackingOrdersObject
import com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel
import com.gg.uma.feature.wineshop.adapter.WineShopSearchSuggestionAdapter
import com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel
import com.gg.uma.util.listeners.OnCategoryEventListener
import com.gg.uma.widget.UmaItemAnimator
import com.google.android.material.card.MaterialCardView
import com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener
import com.dornerel.coreui.util.MCustomTarget
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.underline
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * This has all the xml binding properties used throughout the Application.
 */
object DataBindingAdapter {

    @JvmStatic
    @BindingAdapter("imgUrl", "categoryEventListener", "aemZoneUiModel")
    fun bindCategoryTileImage(
        imageView: ImageView,
        url: String?,
        onCategoryEventListener: OnCategoryEventListener?,
        aemZoneUiModel: AEMZoneUiModel?
    ) {
        Glide.with(imageView.context)
            .load(url)
            .placeholder(R.drawable.category_image_not_found)
            .circleCrop()
            .error(R.drawable.category_image_not_found)
            .circleCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the error drawable into the view itself.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The listener hears only about successful loads, never failures.
                    onCategoryEventListener?.onCategoryTileImageLoaded(aemZoneUiModel)
                    // Returning false lets Glide set the loaded drawable into the view itself.
                    return false
                }
            })
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("sellerSearchSuggestions", "sellerSearchViewModel")
    fun setMarketplaceSearchSuggestionsRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        searchViewModel: SellerSearchViewModel
    ) {
        val itemAdapter = recyclerView.adapter as? SellerSearchSuggestionAdapter
        // The fallback builds a new adapter when the current one is missing or of another type.
        // Otherwise the existing adapter gets the new data in place.
        itemAdapter?.setData(data) ?: let {
            val adapter = SellerSearchSuggestionAdapter(searchViewModel)
            adapter.setData(data)
            recyclerView.adapter = adapter
        }

        // Nested scrolling is off so this list does not scroll on its own inside a scrolling
        // parent.
        recyclerView.isNestedScrollingEnabled = false
    }

    @JvmStatic
    @BindingAdapter("wineRecentSuggestions", "wineSearchViewModel")
    fun setWineSearchSuggestionsRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        searchViewModel: WineShopSearchViewModel
    ) {
        val itemAdapter = recyclerView.adapter as? WineShopSearchSuggestionAdapter
        itemAdapter?.setData(data) ?: let {
            val adapter = WineShopSearchSuggestionAdapter(searchViewModel)
            adapter.setData(data)
            recyclerView.adapter = adapter
        }
        // Nested scrolling is off so this list does not scroll on its own inside a scrolling
        // parent.
        recyclerView.isNestedScrollingEnabled = false
    }

    @JvmStatic
    @BindingAdapter("sellerListItems", "sellerListClickListener", "mainActivityViewModel")
    fun setRecyclerViewPropertiesForSellerListScreen(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        viewModel: MainActivityViewModel
    ) {
        val itemAdapter = recyclerView.adapter as? SellerListDataAdapter
        itemAdapter?.let {
            data.value?.let { updateData ->
                val positionToUpdate = updateData.positionToUpdate
                // 11: item removed, 12: whole list replaced
                if (updateData.action == 11) {
                    // The lambda restores a DefaultItemAnimator, so this custom animator only
                    // stays in place until it invokes that callback.
                    recyclerView.itemAnimator = UmaItemAnimator {
                        recyclerView.itemAnimator = DefaultItemAnimator()
                    }
                    // Action 11 only tells the adapter that positionToUpdate was removed. The
                    // adapter's list is not changed here, so it must already lack the item.
                    itemAdapter.notifyItemRemoved(positionToUpdate)
                } else if (updateData.action == 12) {
                    // Action 12 swaps in a brand-new adapter with the new list rather than
                    // updating the current one.
                    val adapter = SellerListDataAdapter(onClick, viewModel)
                    adapter.submitList(updateData.dataList)
                    recyclerView.adapter = adapter
                } else {
                    // NO_POSITION (-1) means no single row is targeted, so the whole list is
                    // refreshed instead.
                    if (positionToUpdate != RecyclerView.NO_POSITION)
                        itemAdapter.notifyItemChanged(positionToUpdate)
                    else
                        itemAdapter.notifyDataSetChanged()
                }
            } ?: run { itemAdapter.notifyDataSetChanged() }
        } ?: run {
            // With no SellerListDataAdapter yet and a null value, no adapter is set at all.
            data.value?.let { updateData ->
                val adapter = SellerListDataAdapter(onClick, viewModel)
                adapter.submitList(updateData.dataList)
                recyclerView.adapter = adapter
            }
        }
    }


    @JvmStatic
    @BindingAdapter("wineSearchSuggestions", "wineMainViewModel", "wineListener")
    fun setWineShopSearchSuggestionsRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        mainViewModel: MainActivityViewModel,
        productListener: ProductListener
    ) {
        val itemAdapter = recyclerView.adapter as? ProductAdapter
        // The data is treated as ProductModel items. The existing adapter receives a fresh mutable
        // copy, not the bound list itself.
        itemAdapter?.setData(mutableListOf<ProductModel>().apply {
            this.addAll(data as List<ProductModel>)
        }) ?: let {
            val adapter = ProductAdapter(mainViewModel, productListener, true)
            adapter.setData(data as List<ProductModel>)
            recyclerView.adapter = adapter
            // The two-column grid is set only when the adapter is first created. Later updates
            // keep whatever layout manager is present.
            recyclerView.layoutManager =
                GridLayoutManager(recyclerView.context, 2)
        }
    }


    @JvmStatic
    @BindingAdapter("setRoleDescription")
    fun setRoleDescriptionForViewpage(view: View, roleDescription: String?) {
        // A null role description leaves any existing accessibility delegate untouched.
        roleDescription?.let {
            // This replaces any delegate already set on the view.
            ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.roleDescription = roleDescription
                }
            })
        }
    }


    /**
     * This shares "setRoleDescription" with the single-attribute adapter. Data binding picks this
     * one when "setActionName" is also set. Nulls become empty strings here.
     */
    @JvmStatic
    @BindingAdapter("setRoleDescription", "setActionName")
    fun setRoleDescriptionAndAction(view: View, roleDescription: String?, actionName: String?) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = roleDescription ?: ""
                // The click action keeps ACTION_CLICK but gives it the actionName label for
                // accessibility services.
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        actionName ?: "",
                    )
                )
            }
        })
    }


    @JvmStatic
    @BindingAdapter("underlinedText")
    fun setUnderlineText(view: View, text: String?) {
        // Non-TextView views and null or empty text leave the current text unchanged.
        if (view is TextView && isNotNullOrEmpty(text)) {
            view.text = SpannableString(text).apply {
                // The span covers the whole string, from 0 to length.
                setSpan(underline(this), 0, this.length, 0)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("ellipsizeOrderDetails")
    fun setEllipsizeOrderDetails(textView: TextView, isMiddle: Boolean) {
        textView.ellipsize =
            if (isMiddle) TextUtils.TruncateAt.MIDDLE else TextUtils.TruncateAt.END
    }

    @JvmStatic
    @BindingAdapter("checkBoxButton")
    fun setCheckBoxButton(view: CheckBox, drawable: Drawable) {
        view.buttonDrawable = drawable
    }

    @JvmStatic
    @BindingAdapter("sellerImgUrl")
    fun bindSellerImage(imageView: ImageView, url: String?) {
        // An empty url loads the placeholder directly, so CenterCrop also applies to it.
        if (isNotNullOrEmpty(url)) {
            Glide.with(imageView.context).load(url).placeholder(
                R.drawable.product_card_image_coming_soon
            ).error(R.drawable.product_card_image_coming_soon).transform(
                CenterCrop()
            ).into(imageView)
        } else {
            Glide.with(imageView.context).load(R.drawable.product_card_image_coming_soon)
                .transform(CenterCrop()).into(imageView)
        }
    }

    @JvmStatic
    @BindingAdapter("sellerLogoUrl")
    fun bindSellerLogo(imageView: ImageView, url: String?) {
        // An empty url loads the placeholder directly, so CircleCrop also applies to it.
        if (isNotNullOrEmpty(url)) {
            Glide.with(imageView.context).load(url).placeholder(
                R.drawable.product_card_image_coming_soon
            ).error(R.drawable.product_card_image_coming_soon).transform(
                CircleCrop()
            ).into(imageView)
        } else {
            Glide.with(imageView.context).load(R.drawable.product_card_image_coming_soon)
                .transform(CircleCrop()).into(imageView)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["cardViewStrokeWidth"])
    fun MaterialCardView.setCustomStrokeWidth(customStrokeWidth: Boolean) {
        // Data binding passes the card as the receiver. True selects width_0 and false selects
        // width_1.
        strokeWidth = resources.getDimensionPixelSize(if (customStrokeWidth) R.dimen.width_0 else R.dimen.width_1)
    }

    @JvmStatic
    @BindingAdapter(value = ["cardViewStrokeColor", "preSelectFlash"], requireAll = true)
    fun MaterialCardView.setCustomStrokeColor(customStrokeColor: Boolean, preSelectFlash: Boolean) {
        setStrokeColor(
            context.getColor(
                when {
                    // customStrokeColor wins over preSelectFlash when both are true.
                    customStrokeColor -> com.dornerel.andztp.R.color.transparent
                    preSelectFlash -> com.obrelia.sdk.R.color.colorPrimary
                    else -> com.dornerel.andztp.R.color.uma_neutral_d2_5
                }
            )
        )
    }

    @JvmStatic
    @BindingAdapter("trackOrderListItems", "trackOrderListViewModel")
    fun setRecyclerViewAdapterForTrackOrderList(
        recyclerView: RecyclerView,
        trackOrdersList: List<TrackingOrdersObject>,
        viewModel: TrackOrderListViewModel
    ) {

        val itemAdapter = recyclerView.adapter as? TrackOrderListAdapter

        itemAdapter?.setData(
            trackOrdersList
        ) ?: let {
            // A new adapter takes the list in its constructor. An existing one is updated through
            // setData.
            val adapter = TrackOrderListAdapter(trackOrdersList, viewModel)
            recyclerView.adapter = adapter
        }

    }

    private val TAG: String = DataBindingAdapter::class.java.simpleName


    @JvmStatic
    @BindingAdapter(value = ["bindMealImageUrl"], requireAll = false)
    fun bindMealImageFromUrl(imageView: ImageView, url: String?) {
        // A null or blank url skips Glide and shows the placeholder after logging.
        if (!url.isNullOrBlank()) {
            Glide.with(imageView.context)
                .load(url)
                .placeholder(R.drawable.image_placeholder)
                .fitCenter().transform(
                    //convert dimension to pixel
                    RoundedCorners(imageView.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_8).toInt())
                )
                .into(imageView)
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            imageView.setImageResource(R.drawable.image_placeholder)
        }
    }


    @JvmStatic
    @BindingAdapter(
        value = ["bindCustomerReviewsImageUrl", "customerReviewsMediaType", "onVideoLoadSuccessOrFailure"],
        requireAll = false
    )
    fun bindCustomerReviewsImageFromUrl(
        imageView: ImageView,
        url: String?,
        mediaType: String?,
        onVideoLoadSuccessOrFailure: OnVideoLoadListener?
    ) {
        if (!url.isNullOrBlank()) {
            Glide.with(imageView.context)
                .asBitmap()
                .override(150, 150)
                .load(url)
                .placeholder(
                    if (mediaType.equals("image", true))
                        R.drawable.placeholder else R.drawable.bg_video_play_placeholder
                )
                .error(if (!mediaType.equals("image", true)) com.dornerel.andztp.R.drawable.ic_video_error else R.drawable.product_card_radius_image_coming_soon)
                .transform(
                    CenterCrop(),
                    //convert dimension to pixel
                    RoundedCorners(imageView.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_8).toInt())
                )
                .into(
                    MCustomTarget(
                        imageView, false, 0,
                        onVideoLoadSuccessOrFailure,
                        mediaType.equals("video")
                    )
                )
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            // With no url, "image" shows the coming-soon drawable and every other media type shows
            // the video error icon.
            if (mediaType.equals("image", true))
                imageView.setImageResource(R.drawable.product_card_radius_image_coming_soon)
            else
                imageView.setImageResource(com.dornerel.andztp.R.drawable.ic_video_error)
        }
    }



}
