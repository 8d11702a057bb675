package com.gg.uma.databinding

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.util.LinkifyCompat
import androidx.core.view.isGone
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.constants.Constants
import com.gg.uma.constants.Constants.ShoppingMode
import com.gg.uma.extension.loadImageAsCircleFromUrl
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.fp.adapter.FPAdapter
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel
import com.gg.uma.feature.loyaltyhub.deals.adapter.ForUAboutPageAdapter
import com.gg.uma.feature.member.adapter.RewardsAdapter
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.walledgarden.adapter.WalledGardenAisleCarouselAdapter
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.regex.Pattern

@Suppress("TooManyFunctions")
internal object DataBindingAdapter {
    @JvmStatic
    @BindingAdapter("shoppingModeAddress")
    fun setShoppingModeAddress(textView: TextView, model: ShoppingModeUiData) {
        model.shoppingMode?.let {
            // Clearing the drawable first stops a flash icon from an earlier binding staying on a
            // recycled view.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            when (it) {
                Constants.ShoppingMode.DELIVERY.mode -> {
                    textView.text = if (model.timeSlot.isNotNullOrEmpty()) {
                        // Flash icon and checkout-by time appear only when both the flag is true
                        // and the time is present; otherwise the zip code shows.
                        if (model.isFlashSlotSelected == true
                            && model.displayCheckoutByTimeTS != null
                        ) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.flash_lightning_icon,
                                0, 0, 0
                            )
                            model.displayCheckoutByTimeTS
                        } else {
                            model.zipCode
                        }
                    } else {
                        if (model.isFlashSlotAvailable == true) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.flash_lightning_icon,
                                0, 0, 0
                            )
                            model.flashCopyForUnReservedTime
                        } else {
                            model.zipCode
                        }
                    }
                }

                ShoppingMode.PICKUP.mode -> {
                    // Shows the text before the first comma of the first address line, e.g. "12
                    // Main St, Town\nSuite 4" gives "12 Main St".
                    textView.text = model.address?.trim()?.split("\n")?.get(0)?.split(",")?.get(0)
                        .run {
                            // An empty string here hides the view through the isGone check at the
                            // end, so a selected or available flash pickup slot shows no address.
                            if (model.timeSlot.isNotNullOrEmpty()) {
                                if (model.isFlashSlotSelected == true
                                    && model.displayCheckoutByTimeTS != null
                                ) {
                                    ""
                                } else {
                                    this
                                }
                            } else {
                                if (
                                    model.isFlashDUGSlotAvailable == true) {
                                    ""
                                } else {
                                    this
                                }
                            }
                        }
                }

                else -> {
                    textView.text = model.address?.trim()?.split("\n")?.get(0)?.split(",")?.get(0)
                }
            }
        } ?: kotlin.run {
            // A null shopping mode blanks the text, which also hides the view.
            textView.text = ""
        }
        // Runs after every branch, so any null or empty result hides the view.
        textView.isGone = textView.text.isNullOrEmpty()
    }

    @JvmStatic
    @BindingAdapter("fontWeight")
    fun setFontWeight(textView: TextView, fontWeight: String?) {
        // Get the numeric part
        val number = fontWeight?.filter { it.isDigit() }

        // Get the non-numeric part
        val text = fontWeight?.filterNot { it.isDigit() }

        // Set bold style for the numeric part
        number?.let {
            // For "700Bold" the text becomes "700" in bold followed by "Bold"; a null weight
            // leaves the text unchanged.
            val boldNumber = SpannableStringBuilder().apply {
                append(
                    it,
                    StyleSpan(Typeface.BOLD),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(text)
            }

            textView.text = boldNumber
        }
    }

    @BindingAdapter("bindCircularImageFromUrl")
    @JvmStatic
    fun bindAisleImage(imageView: ImageView, imgUrl: String?) {
        // A null URL leaves whatever image the view already holds.
        if (imgUrl != null) {
            imageView.loadImageAsCircleFromUrl(imgUrl, -1)
        }
    }

    @BindingAdapter("shoppingModeText")
    @JvmStatic
    fun setShoppingModeText(view: AppCompatTextView, shoppingModeUiData: ShoppingModeUiData?) {
        val appContext = view.context
        val shoppingMode = shoppingModeUiData?.shoppingMode
        // equals on the nullable mode is false when the mode is null, and the text then becomes
        // null.
        if (UtilFeatureFlagRetriever.ismWrapper() && shoppingMode.equals("In-Store")) {
            view.text = view.context.getString(R.string.storefulfillment_instore)
        } else {
            view.text = shoppingMode
        }
        // Delivery describes the zip code; every other mode describes only the first line of the
        // address.
        view.contentDescription = if (shoppingMode == ShoppingMode.DELIVERY.mode) {
            appContext.getString(
                R.string.shopping_mode_description, shoppingMode,
                shoppingModeUiData?.zipCode
            )
        } else {
            appContext.getString(
                R.string.shopping_mode_description, shoppingMode,
                shoppingModeUiData?.address?.split("\n")?.get(0)
            )
        }
    }

    /**
     * Scrolls the RecyclerView to the child that receives accessibility focus.
     */
    @JvmStatic
    @BindingAdapter("scrollIfFocused")
    fun setScrollIfFocused(recyclerView: RecyclerView, position: Int) {
        recyclerView.accessibilityDelegateCompat = object :
            RecyclerViewAccessibilityDelegate(recyclerView) {

            override fun onRequestSendAccessibilityEvent(
                host: ViewGroup,
                child: View,
                event: AccessibilityEvent
            ): Boolean {
                // AccessibilityEvent (with eventType == TYPE_VIEW_ACCESSIBILITY_FOCUSED) is sent
                // to the adapter item either when a new adapter item is brought onto the screen
                // and receives the accessibility focus (if talkback is active) or
                // accessibility focus is manually moved
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    // Find the child position of the focused view
                    val childPosition = host.indexOfChild(child)
                    // indexOfChild gives the position among attached children, and -1 when the
                    // view is not a child; -1 and the first child never scroll.
                    if (childPosition > 0) {
                        // Scroll the RecyclerView to the focused item
                        recyclerView.smoothScrollToPosition(
                            childPosition
                        )
                    }
                }
                // The event is always passed on, so the scroll never replaces normal accessibility
                // handling.
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("orderDetailsText", "deeplinkUrl", "hasPaymentUrl", "bannerName")
    fun setOrderDetailsText(
        textView: TextView,
        details: String?,
        deeplinkUrl: String? = null,
        hasPaymentUrl: Boolean = false,
        bannerName: String
    ) {
        if (hasPaymentUrl) {
            // LinkMovementMethod is needed for spans in the formatted URL text to react to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // A null deeplink falls back to the plain details text.
            textView.text = deeplinkUrl?.let {
                Util.getFormattedWebUrl(
                    textView.context,
                    it,
                    details ?: "",
                    details ?: ""
                )
            } ?: details
        } else {
            textView.text = details
            // Matches a run starting with a digit or "(", at least four middle characters and a
            // final digit, so at least six characters, e.g. "555-1234".
            val phoneRegex = "([\\d|\\(][\\h|\\(\\d{3}\\)|\\.|\\-|\\d]{4,}\\d)"
            val pattern = Pattern.compile(phoneRegex, Pattern.CASE_INSENSITIVE)
            // adds web, email, phone and map links
            LinkifyCompat.addLinks(textView, Linkify.ALL)
            // adds phone numbers and replaces it with tel://
            LinkifyCompat.addLinks(textView, pattern, "tel://", null, null, null)
        }
    }

    @JvmStatic
    @BindingAdapter("memberListItems", "memberItemClickListener")
    @Suppress("UNCHECKED_CAST")
    fun setRecyclerViewPropertiesForRewards(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>?
    ) {
        //member
        var mAdapter = recyclerView.adapter as? RewardsAdapter
        mAdapter?.let { adapter ->
            data.value?.let {
                // An empty list is ignored, so the previous items stay on screen.
                if (it.isNotEmpty()) {
                    adapter.submitList(it)
                }
            }
        } ?: run {
            data.value?.let {
                if (it.isNotEmpty()) {
                    // onClick must be non-null here; the cast to a non-null type fails on null.
                    mAdapter = RewardsAdapter(it, onClick as OnClick<BaseUiModel>)
                    recyclerView.adapter = mAdapter
                }
            }
            // Null when no adapter was created because data was null or empty.
            mAdapter?.apply {
                notifyDataSetChanged()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("forUAboutPageListItems", "forUAboutPageItemClickListener")
    @Suppress("UNCHECKED_CAST")
    fun setRecyclerViewPropertiesOfForUAboutPageScreen(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>?
    ) {
        var mAdapter = recyclerView.adapter as? ForUAboutPageAdapter
        mAdapter?.let { adapter ->
            data.value?.let {
                if (it.isNotEmpty()) {
                    adapter.submitList(it)
                }
            }
        } ?: run {
            data.value?.let {
                if (it.isNotEmpty()) {
                    // onClick must be non-null here; the cast to a non-null type fails on null.
                    mAdapter = ForUAboutPageAdapter(it, onClick as OnClick<BaseUiModel>)
                    recyclerView.adapter = mAdapter
                }
            }
            mAdapter?.apply {
                notifyDataSetChanged()
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["aemListItems",
            "mainactivityViewModel",
            "listener",
            "screenName"], requireAll = false
    )
    fun setAemBottomSheetRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        mainActivityViewModel: MainActivityViewModel,
        productListener: ProductListener,
        screenName: ScreenName? = null
    ) {
        val adapter = recyclerView.adapter as? ProductAdapter
        screenName?.let {
            // The flag is set before the list is bound, and only ever set to true here.
            if (screenName == ScreenName.MTO_LANDING_PAGE) {
                mainActivityViewModel.isCalledFromMTOSeeAllBottomSheet = true
            }
        }
        adapter?.let {
            data?.let {
                // Null data only refreshes the existing items.
                adapter.setData(data)
            } ?: adapter.notifyDataSetChanged()
        } ?: data?.let {
            // An adapter is created only once data is non-null; until then the view has no
            // adapter.
            val productAdapter = ProductAdapter(mainActivityViewModel, productListener, true)
            productAdapter.setData(data)
            recyclerView.adapter = productAdapter
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["aemCategoriesListItems",
            "aisleClickListener"]
    )
    fun setAemCategoriesBottomSheetRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<WalledGardenAisleUiData>?,
        clickListener: WalledGardenAisleClickListener
    ) {
        val adapter = recyclerView.adapter as? WalledGardenAisleCarouselAdapter
        adapter?.let {
            data?.let {
                adapter.setListItems(it.toMutableList())
                adapter.notifyDataSetChanged()
            } ?: adapter.notifyDataSetChanged()
        } ?: data?.let {
            // The constructor and setListItems each receive their own copy of the list.
            val walledGardenAisleCarouselAdapter = WalledGardenAisleCarouselAdapter(it.toMutableList(), clickListener)
            walledGardenAisleCarouselAdapter.setListItems(it.toMutableList())
            recyclerView.adapter = walledGardenAisleCarouselAdapter
        }
    }

    @JvmStatic
    @BindingAdapter("fpListItems", "fpItemClickListener")
    @Suppress("UNCHECKED_CAST")
    fun setRecyclerViewPropertiesForFP(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>?
    ) {
        var mAdapter = recyclerView.adapter as? FPAdapter
        mAdapter?.let { adapter ->
            data.value?.let {
                if (it.isNotEmpty()) {
                    adapter.submitList(it)
                }
            }
        } ?: run {
            data.value?.let {
                if (it.isNotEmpty()) {
                    // The same onClick object must be both an OnClick and an FPBaseViewModel, or a
                    // cast fails.
                    mAdapter = FPAdapter(
                        data = it,
                        listener = onClick as OnClick<BaseUiModel>,
                        viewModel = onClick as FPBaseViewModel
                    )
                    recyclerView.adapter = mAdapter
                }
            }
            mAdapter?.apply {
                notifyDataSetChanged()
            }
        }
    }
}
