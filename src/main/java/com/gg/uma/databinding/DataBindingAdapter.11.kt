package com.gg.uma.databinding

import android.os.Handler
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.checkout.UMACheckoutActionView
import com.gg.uma.feature.checkout.adapter.CheckoutDriverTipAdapter
import com.gg.uma.feature.checkout.model.DriverTipMapObject
import com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel
import com.gg.uma.feature.itemdetails.adapter.ItemDetailsAdapter
import com.gg.uma.feature.itemdetails.adapter.ItemDetailsSubSectionItemAdapter
import com.gg.uma.feature.itemdetails.utils.TwoWayToolTipListener
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel
import com.gg.uma.feature.member.adapter.MemberFPUnSubbedAdapter
import com.gg.uma.feature.member.adapter.MemberSaveOffAdapter
import com.gg.uma.feature.member.uimodel.FPSavingOffUiModel
import com.gg.uma.feature.member.viewmodel.FPViewModel
import com.gg.uma.feature.refundorderconfirmation.adapter.RefundOrderConfirmationAdapter
import com.gg.uma.feature.refundorders.adapter.NewRefundOrderAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MoneyTextWatcherWithValueHandler
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.mcommerce.android.util.strike
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

// Binding adapters that push data and listeners into text views, images and recycler views.
object DataBindingAdapter {
    private lateinit var TAG: String

    @BindingAdapter("app:drawableStart")
    @JvmStatic
    fun setDrawableStart(textView: TextView, id: Int) {
        // An id of 0 removes the start drawable. Every call also clears the top, end and bottom
        // drawables.
        textView.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
    }

    @BindingAdapter(
        value = [
            "priceTextForValue",
            "priceTextUnit",
            "priceStrikeThrough",
            "multipleItems",
            "isSCPEnabled",
            "showPerItemPrice",
        ], requireAll = false,
    )
    @JvmStatic
    fun setPriceTextForValue(
        textView: AppCompatTextView,
        priceValue: Double, priceUnit: String?,
        strikeThrough: Boolean, multipleItems: Boolean?, isSCPEnabled : Boolean, showPerItemPrice: Boolean
    ) {
        val unit = priceUnit.orEmpty()
        val priceTextFormatter = priceValue.formatCurrency()
        // The unit is dropped only from a struck price, and only when SCP is off or when it is a
        // single item without per-item pricing. For example, a struck 3.99 with unit "/lb" and SCP
        // off shows just the formatted 3.99. An unstruck price always keeps its unit.
        val priceText = if (strikeThrough && (!isSCPEnabled || multipleItems != true && !showPerItemPrice)) {
            priceTextFormatter
        } else priceTextFormatter + unit
        textView.text =  if (strikeThrough) priceText.strike() else priceText
        // INVISIBLE keeps the view's layout space. This adapter never makes the view visible again
        // once later text is non-empty.
        if(textView.text.isNullOrEmpty()) textView.visibility=View.INVISIBLE
    }

    @BindingAdapter("driveTipListItems", "driverTipViewModel")
    @JvmStatic
    fun setRecyclerViewAdapterForDriverTip(
        recyclerView: RecyclerView,
        driverTip: List<DriverTipMapObject>,
        viewModel: CheckoutDriveTipViewModel,
    ) {
        // Reusing the existing adapter keeps its state. The view model is only passed in when the
        // adapter is first created.
        if (recyclerView.adapter is CheckoutDriverTipAdapter) {
            (recyclerView.adapter as CheckoutDriverTipAdapter).setData(driverTip)
        } else recyclerView.adapter = CheckoutDriverTipAdapter(driverTip, viewModel)
    }

    @BindingAdapter("driverTip", "driverTipViewModel")
    @JvmStatic
    fun setCustomTipListener(
        view: UMACheckoutActionView,
        driverTip: DriverTipMapObject,
        viewModel: CheckoutDriveTipViewModel,
    ) {
        // Only an editable tip that is selected gets the custom-entry wiring. Any other tip leaves
        // the view unchanged.
        if (driverTip.isEditable && driverTip.tipSelected) {
            // The switch is posted 250 ms later on the calling thread's looper, so it runs after
            // the rest of this binding pass has set up the field.
            Handler().postDelayed({
                view.switchToEnterPromoCodeMode()
            }, 250)
            val pattern = BannerDisclaimerPreferences(view.context)
            val maxErrorMessage = pattern.checkoutDriverMaxTipErrorMessage
            view.textView.visibility = View.GONE
            // The entry is capped at 9 characters, counting whatever the money watcher inserts.
            view.editText.filters = arrayOf(InputFilter.LengthFilter(9))
            view.editText.imeOptions = EditorInfo.IME_ACTION_NONE

            val textWatcher = MoneyTextWatcherWithValueHandler(view.editText)
            textWatcher.valueHandler = viewModel.valueInCustomTipExceedsLimit
            textWatcher.setErrorMsg(maxErrorMessage)
            textWatcher.announceError = viewModel.announceError
            // Remove every previously added watcher before adding the new one.
            viewModel.textWatcherList.forEach{ view.editText.removeTextChangedListener(it) }
            viewModel.textWatcherList.clear()
            view.editText.addTextChangedListener(textWatcher)
            viewModel.textWatcherList.add(textWatcher)

            view.showSaveLambda = viewModel.saveButtonVisibleToggle
            view.applyEnabled = viewModel.getApplyEnabled
            view.errorMessage = maxErrorMessage
            view.listener = object: UMACheckoutActionView.UMACheckoutActionViewListener {
                override fun doAction(input: String) {
                    viewModel.processApply(view, driverTip, input)
                    view.setEditTextContent("")
                    view.errorMsgView.text = null
                    view.errorMsgView.visibility = View.GONE
                    // These lambdas are cleared after an apply. They are set again only when this
                    // binding runs with an editable, selected tip.
                    view.showSaveLambda = null
                    view.applyEnabled = null
                    viewModel.valueInCustomTipExceedsLimit(-1.0)
                }
            }
        }
    }

    /** Loads a GIF that plays once, or shows the resource as a drawable when showDrawableImage is set. */
    @BindingAdapter("setGifImageFromResourceAnimateOnce", "showDrawableImage")
    @JvmStatic
    fun bindGifImageFromResourceAnimateOnce(
        imageView: ImageView,
        @DrawableRes gifResource: Int?,
        showDrawableImage: Boolean = false
    ) {
        if (showDrawableImage) {
            gifResource?.let {
                val drawableImage = gifResource
                // The cast requires the ImageView's parent to be a ConstraintLayout, otherwise it
                // throws ClassCastException.
                val constraintLayout = imageView.layoutParams as ConstraintLayout.LayoutParams
                constraintLayout.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                constraintLayout.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                imageView.layoutParams = constraintLayout
                setDrawableImage(imageView, drawableImage)
            }
        } else {
            val requestBuilder: RequestBuilder<GifDrawable> = Glide.with(imageView.context)
                .asGif()
                .fitCenter()
                .load(gifResource)
            val listener: RequestListener<GifDrawable> = object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    LogAdapter.error(TAG, "oops!! something went wrong")
                    // Returning false lets Glide carry on with its own failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Limits playback to a single pass instead of looping.
                    resource.setLoopCount(1)
                    // Returning false lets Glide put the drawable into the ImageView itself.
                    return false
                }
            }
            requestBuilder.listener(listener).into(imageView)
        }
    }

    @BindingAdapter("fpSavingOffCarouselItems")
    @JvmStatic
    fun setRecyclerViewAdapterForFPSavingsOffCarousel(
        recyclerView: RecyclerView,
        dataList: LiveData<List<FPSavingOffUiModel>>,
    ) {
        // A null or empty list leaves the RecyclerView untouched.
        dataList.value?.let {
            if (it.isNotEmpty()) {
                val adapter = recyclerView.adapter
                if (adapter != null && adapter is MemberSaveOffAdapter) {
                    adapter.updateList(it)
                    adapter.notifyDataSetChanged()
                }
                recyclerView.adapter = MemberSaveOffAdapter(it)
            }
        }
    }

    @BindingAdapter("fpUnSubbedListItems", "fpUnSubbedItemClickListener", "mainActivityViewModel")
    @JvmStatic
    fun setMemberFpUnsubbedRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>?,
        mainActivityViewModel: MainActivityViewModel
    ) {
        // An existing adapter is reused, and a null or empty list leaves its current items as they
        // are. A new adapter is built only when the list has items.
        var memberFPUnSubbedAdapter = recyclerView.adapter as? MemberFPUnSubbedAdapter
        memberFPUnSubbedAdapter?.let { adapter ->
            data.value?.let {
                if (it.isNotEmpty()) {
                    adapter.submitList(it)
                }
            }
        } ?: run {
            data.value?.let {
                if (it.isNotEmpty()) {
                    // The same onClick object is cast both to OnClick<BaseUiModel> and to
                    // FPViewModel, so the bound listener must be an FPViewModel. A null or other
                    // listener throws here.
                    memberFPUnSubbedAdapter =
                        MemberFPUnSubbedAdapter(
                            onClick as OnClick<BaseUiModel>,
                            onClick as FPViewModel,
                            mainActivityViewModel
                        )
                    memberFPUnSubbedAdapter?.submitList(it)
                    recyclerView.adapter = memberFPUnSubbedAdapter
                }
            }
            memberFPUnSubbedAdapter?.notifyDataSetChanged()
        }
    }

    @BindingAdapter("refundOrdersListItems", "refundOrdersItemClickListener")
    @JvmStatic
    fun setItemDetailsRecyclerView(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        onClick: OnClickAction<Any>,
    ) {
        // With an existing adapter, null data only triggers a full refresh. Without one, no
        // adapter is created until data is non-null.
        val adapter = recyclerView.adapter as? NewRefundOrderAdapter
        adapter?.let {
            data?.let {
                adapter.submitData(it)
            } ?: run {
                adapter.notifyDataSetChanged()
            }
        } ?: run {
            data?.let {
                // When Refund order ui Model comes set this data to our NewRefundOrderAdapter
                recyclerView.adapter = NewRefundOrderAdapter(it, onClick)
            }
        }
    }

    /** Shows the non-null names of the given health claims and allergens, separated by bullets. */
    @BindingAdapter("wellnessTag")
    @JvmStatic
    fun AppCompatTextView.wellnessTag(list: List<HealthClaimsAndAllergens>) {
        // Null names are skipped. For example, ["Gluten Free", null, "Organic"] becomes "Gluten
        // Free • Organic".
        val tagText = list.mapNotNull { it.name }.joinToString(" \u2022 ")
        // An empty result leaves the text view's existing text in place.
        if (tagText.isNotNullOrEmpty()) {
            text = tagText
        }
    }

    @BindingAdapter("hasItems")
    @JvmStatic
    fun setRefundHeaderTextViewStyle(view: AppCompatTextView, hasItems: Boolean) {
        // The header text, colour, gravity and background all switch together, so both branches
        // must set all four.
        if (hasItems) {
            view.text = view.context.getString(R.string.eligible_orders)
            view.setTextColor(view.context.getColor(com.fenrolor.sfml.R.color.black))
            view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            view.setBackgroundColor(view.context.getColor(com.dornerel.andztp.R.color.uma_neutral_d2_7))
        } else {
            view.text = view.context.getString(R.string.no_eligible_orders)
            view.setTextColor(view.context.getColor(R.color.my_account_preferences_subtitle))
            view.gravity = Gravity.CENTER
            view.setBackgroundColor(view.context.getColor(com.obrelia.sdk.R.color.white))
        }
    }

    @BindingAdapter("refundOrderConfirmationData")
    @JvmStatic
    fun setRefundOrderConfirmationRecyclerView(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
    ) {
        // Same rule as the refund list: null data refreshes an existing adapter and creates none.
        val adapter = recyclerView.adapter as? RefundOrderConfirmationAdapter
        adapter?.let {
            data?.let {
                adapter.submitData(it)
            } ?: run {
                adapter.notifyDataSetChanged()
            }
        } ?: run {
            data?.let {
                recyclerView.adapter = RefundOrderConfirmationAdapter(it)
            }
        }
    }

    @BindingAdapter(
        "itemDetailsListItems",
        "itemDetailsItemClickListener",
        "onSummarySectionItemsListener",
        "mainActivityViewModel",
        "toolTipListener",
        "itemDetailsViewModel"
    )
    @JvmStatic
    fun setItemDetailsRecyclerView(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        onClick: OnClickAction<Any>,
        onSummarySectionItemsListener: EstimatedTotalAdapter.Listener,
        mainActivityViewModel: MainActivityViewModel,
        toolTipListener: TwoWayToolTipListener,
        viewModel: ItemDetailsViewModel,
    ) {
        // Same rule: null data refreshes an existing adapter, and a new adapter needs non-null
        // data.
        val adapter = recyclerView.adapter as? ItemDetailsAdapter
        adapter?.let {
            data?.let {
                adapter.submitData(it)
            } ?: run {
                adapter.notifyDataSetChanged()
            }
        } ?: run {
            data?.let {
                recyclerView.adapter = ItemDetailsAdapter(
                    it,
                    onClick,
                    onSummarySectionItemsListener,
                    mainActivityViewModel,
                    toolTipListener,
                    viewModel
                )
            }
        }
    }

    /**
     * With requireAll false, either attribute may be missing and then arrives as null. A null
     * listener is passed into the adapter as is.
     */
    @BindingAdapter(value = ["subSectionItemList", "clickActionListener"], requireAll = false)
    @JvmStatic
    fun RecyclerView.setItemDetailsSubSections(
        subSectionItemList: List<BaseUiModel>?,
        clickActionListener: OnClickAction<Any>?,
    ) {
        val subSectionAdapter = this.adapter as? ItemDetailsSubSectionItemAdapter
        subSectionAdapter?.let {
            subSectionItemList?.let {
                subSectionAdapter.submitData(it)
            } ?: run {
                subSectionAdapter.notifyDataSetChanged()
            }
        } ?: run {
            subSectionItemList?.let {
                this.adapter = ItemDetailsSubSectionItemAdapter(it, clickActionListener)
            }
        }
    }
}
