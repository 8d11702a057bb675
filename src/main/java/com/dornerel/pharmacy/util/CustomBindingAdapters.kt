/*
 * Provides data-binding adapters that layout XML uses to set behaviour on text views, buttons, web
 * views, lists, a banner pager, image views and spinners. Several adapters create a RecyclerView
 * or ViewPager2 adapter only when the view has none, then push fresh data into it on every later
 * binding. The web view adapter routes page, error, navigation and download events to a
 * WebClientWrapper, and the spinner adapter supports two-way binding by reporting selection
 * changes through an InverseBindingListener.
 */
package com.dornerel.pharmacy.util

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.VaccineSelectedListener
import com.dornerel.pharmacy.adapter.VaccinesListAdapter
import com.dornerel.pharmacy.model.BannerClickListener
import com.dornerel.pharmacy.model.BannerType
import com.dornerel.pharmacy.model.PharmacyLandingListItem
import com.dornerel.pharmacy.model.PharmacyLandingPageLinks
import com.dornerel.pharmacy.model.PharmacyLandingTileClickListener
import com.dornerel.pharmacy.model.VaccineModel
import com.dornerel.pharmacy.ui.TransferBannerFragment
import com.dornerel.pharmacy.ui.VaccineBannerFragment
import com.dornerel.pharmacy.util.ui.WebClientWrapper
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupieAdapter
import io.embrace.android.embracesdk.WebViewClientSwazzledHooks

@BindingAdapter("fieldRequired")
fun setFieldRequired(v: TextView, fieldRequired: Boolean) {
    // Only the content description changes, and only when required is true; binding false later
    // does not reset a description set earlier.
    if (fieldRequired) {
        val fieldName = v.text.toString()
        val fieldRequiredString = v.resources.getString(R.string.field_required)
        // Every "*" in the visible text is replaced, so a label "Email*" is read aloud as "Email"
        // followed by the field_required string.
        val fieldNameRequired: String = fieldName.replace("*", fieldRequiredString)
        v.contentDescription = fieldNameRequired
    }
}

@BindingAdapter(
    value = ["fullText", "linkText", "onLinkClicked"], requireAll = true
)
fun TextView.setBrandedLink(fullText: String, linkText: String, onLinkClicked: () -> Unit) {
    val spannable = SpannableString(fullText)

    // indexOfFirst yields a nullable start index, and the spans are applied only when it is
    // non-null; the search ignores case.
    fullText.indexOfFirst(
        linkText, ignoreCase = true
    )?.let { linkTextStartIndex ->
        val linkTextEndIndex = linkTextStartIndex.plus(linkText.length)
        spannable.setSpan(
            UnderlineSpan(),
            linkTextStartIndex,
            linkTextEndIndex,
            SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onLinkClicked()
                }
            },
            linkTextStartIndex,
            linkTextEndIndex,
            SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        text = spannable
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        movementMethod = LinkMovementMethod.getInstance()
        setLinkTextColor(ContextCompat.getColor(context, PharmacyDataHelper.getLinkTextColor()))
        ViewCompat.enableAccessibleClickableSpanSupport(this)
        // The early return keeps the plain assignment below from running once the spans are set.
        return
    }
    // When the link text is not found, the text is shown without spans, link colour or movement
    // method.
    text = spannable
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText(text: String?) {
    // Null input becomes an empty string, so the view is cleared rather than left unchanged.
    this.text = HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

@BindingAdapter("data")
fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: MutableLiveData<T>) {
    // Reads the LiveData's current value once and does not observe it; a null value or an adapter
    // that is not a BindableAdapter leaves the list untouched.
    data.value?.let {
        if (recyclerView.adapter is BindableAdapter<*>) {
            (recyclerView.adapter as BindableAdapter<T>).setData(it)
        }
    }
}

@BindingAdapter(value = ["android:enabled", "disabledStrokeColor", "enabledStrokeColor"], requireAll = true)
fun Button.setStrokeButtonColors(
    enabled: Boolean,
    disabledStrokeColor: Int,
    enabledStrokeColor: Int
) {
    // Both colour arguments are colour resource ids, which are resolved here to colour ints.
    val strokeColor = if (enabled) {
        ContextCompat.getColor(context, enabledStrokeColor)
    } else {
        ContextCompat.getColor(context, disabledStrokeColor)
    }

    val strokeWidth = resources.getDimensionPixelOffset(R.dimen.stroke_width_2)
    (background as? GradientDrawable)?.setStroke(strokeWidth, strokeColor)
    setTextColor(strokeColor)
    isEnabled = enabled
}

@BindingAdapter("enabledStrokeColor")
fun Button.setStrokeButtonColors(enabledStrokeColor: Int) {
    // Uses the button's current enabled state, with R.color.border as the disabled colour.
    setStrokeButtonColors(isEnabled, R.color.border, enabledStrokeColor)
}

@BindingAdapter("loadUrl")
fun WebView.setLoadUrl(url: String?) {
    // A null url leaves the current page loaded; the instrumentation callback is notified before
    // every load.
    url?.let {
        InstrumentationCallbacks.loadUrlCalled(this)
        loadUrl(url)
    }
}

@BindingAdapter("webClient")
fun WebView.createWebViewClient(clientWrapper: WebClientWrapper) {

    // Each binding installs a new client, replacing any earlier one on this WebView.
    webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            InstrumentationCallbacks.onPageFinishedCalled(this, view, url)
            clientWrapper.onPageFinished(url)
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // The wrapper returns true when it has handled the error itself, and the default
            // handling is then skipped.
            if (!clientWrapper.onReceivedError()) {
                super.onReceivedError(view, request, error)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // The URL counts as handled when the wrapper returns true; otherwise the default
            // decision applies. A null request passes a null URL to the wrapper.
            return (clientWrapper.shouldOverrideUrlLoading(request?.url?.toString())) ||
                super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon)
            super.onPageStarted(view, url, favicon)
        }
    }
    // Only the download URL is forwarded; user agent, content disposition, MIME type and length
    // are ignored.
    setDownloadListener { url, _, _, _, _ ->
        clientWrapper.onDownloadStarted(url)
    }
}

@BindingAdapter("enableJavaScript")
fun WebView.enableJavaScript(enabled: Boolean) {
    settings.javaScriptEnabled = enabled
}

@BindingAdapter("enableDomStorage")
fun WebView.enableDomStorage(enabled: Boolean) {
    settings.domStorageEnabled = enabled
}

@BindingAdapter(
    value = ["data", "listener", "gridWidth"],
    requireAll = false
)
fun RecyclerView.setData(
    data: List<VaccineModel>,
    listener: VaccineSelectedListener,
    gridWidth: Int?
) {
    // The grid and its span count are set only on the first binding (gridWidth null gives 1
    // column), so later gridWidth values have no effect; the list data is replaced on every call.
    if (adapter == null) {
        layoutManager = GridLayoutManager(context, gridWidth ?: 1)
        adapter = VaccinesListAdapter(listener)
    }
    (adapter as? VaccinesListAdapter)?.vaccinesList = data
}

@BindingAdapter("selected")
fun View.setSelectedState(selected: Boolean) {
    isSelected = selected
}

@BindingAdapter("selectedTime", "isEnabled", requireAll = true)
fun TextView.setSelectedBackground(selected: Boolean, enabled: Boolean) {
    // The disabled state takes precedence over selection, so a disabled slot always shows the
    // not-selected colours.
    if (enabled) {
        if (selected) {
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setBackgroundResource(R.drawable.ic_unified_radio_inner_circle)
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.unified_common_600))
            setBackgroundResource(R.color.unified_common_200)
        }
    } else {
        setTextColor(ContextCompat.getColor(context, R.color.vaccine_not_selected_border))
        setBackgroundResource(R.color.unified_common_200)
    }
}

@BindingAdapter("timeSlotBackground")
fun TextView.setTimeSlotBackground(selected: Boolean) {
    if (selected) {
        setBackgroundResource(R.drawable.unified_continue_button_enabled)
        setTextColor(ContextCompat.getColor(context, R.color.white))
    } else {
        setBackgroundResource(R.drawable.unified_time_slot_unselected)
        setTextColor(ContextCompat.getColor(context, R.color.unified_common_400))
    }
}

@BindingAdapter("stringRes")
fun TextView.setStringRes(resource: Int) {
    text = context.getString(resource)
}

@BindingAdapter("marketingClickListener", "marketingTabIndicator", "destroy")
fun ViewPager2.setPagerFragments(
    marketingClickListener: BannerClickListener,
    marketingTabIndicator: TabLayout,
    destroy: Boolean = false,
) {
    // Exits without setting anything when no fragment is found.
    val fragment = findFragment<Fragment>() ?: return
    // One page per BannerType constant; the exhaustive when below maps each constant to its banner
    // fragment.
    val pagerFragments = BannerType.values()
    var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    if (adapter == null) {
        adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount() = pagerFragments.size
            override fun createFragment(position: Int) = when (pagerFragments[position]) {
                BannerType.VACCINATION -> VaccineBannerFragment.newInstance(marketingClickListener)
                BannerType.PRESCRIPTION -> TransferBannerFragment.newInstance(marketingClickListener)
            }
        }
        // The empty configuration callback leaves the tabs untitled, so the TabLayout serves as a
        // page indicator kept in step with the pager.
        TabLayoutMediator(marketingTabIndicator, this) { _, _ -> }.attach()
        // Auto-advances the banners, wrapping back to the first one after the last.
        onPageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With two banner types, selecting page 0 schedules a move to page 1, and
                // selecting page 1 (the last) schedules a move back to 0, so the pager cycles
                // every 7 seconds.
                val r = if (position < pagerFragments.size - 1) {
                    Runnable { setCurrentItem(position + 1, true) }
                } else {
                    Runnable { setCurrentItem(0, true) }
                }
                // Each selection, including swipes by the user, posts its own delayed runnable on
                // the pager.
                postDelayed(r, 7_000)
            }
        }
        // The callback is registered only when the adapter is created, so later bindings never add
        // a second one.
        registerOnPageChangeCallback(onPageChangeCallback)
    }
    if (destroy && onPageChangeCallback != null) {
        unregisterOnPageChangeCallback(onPageChangeCallback)
    }
}

@BindingAdapter("pharmacyLandingPageTiles")
fun RecyclerView.setPharmacyLandingPageTiles(listener: PharmacyLandingTileClickListener) {
    // One tile per PharmacyLandingPageLinks constant, in the enum's declared order.
    val links = PharmacyLandingPageLinks.values()
    if (adapter == null) {
        adapter = GroupieAdapter()
        layoutManager = LinearLayoutManager(context)
    }
    (adapter as? GroupieAdapter)?.update(
        links.map { PharmacyLandingListItem(it, listener) }
    )
}

@BindingAdapter("numberedList")
fun AppCompatTextView.setNumberedList(items: List<Int>) {
    val builder = SpannableStringBuilder()
    // Each item is a string resource id; its prefix is its 1-based position, so items [a, b]
    // render as lines numbered "1. " and "2. ".
    items.forEachIndexed { i, v ->
        val prefix = "${i + 1}. "
        val itemText = resources.getString(v)
        builder.append(
            "$itemText\n",
            OrderedListSpan(0, prefix, paint.measureText(prefix).toInt()),
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = builder
}

@BindingAdapter("imageUrl")
fun setImageUrl(view: ImageView, url: String) {
    // Empty URLs are skipped, leaving any image already in the view.
    if (!TextUtils.isEmpty(url)) {
        // Picasso loads the image asynchronously and sets it on the view when it arrives.
        Picasso.get().load(url).into(view)
    }
}

@BindingAdapter(value = ["selectedValue", "selectedValueAttrChanged"], requireAll = false)
fun bindSpinnerData(
    pAppCompatSpinner: AppCompatSpinner,
    newSelectedValue: String?,
    newTextAttrChanged: InverseBindingListener
) {
    // A new listener is installed on every binding and replaces any previous one.
    pAppCompatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Notifies data binding that the selection changed so it can read the new value back
            // into the bound property.
            newTextAttrChanged.onChange()

            with(view) {
                when (this) {
                    is AppCompatTextView -> {
                        // "selected" is appended with no separator, so an item "Daily" is
                        // described as "Dailyselected".
                        this.contentDescription = "${this.text?.toString()}" + "selected"
                    }
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    // A null value leaves the current selection unchanged.
    if (newSelectedValue != null) {
        val pos: Int? = (pAppCompatSpinner.adapter as ArrayAdapter<String>?)?.getPosition(newSelectedValue)
        // A missing adapter gives a null position, and item 0 is selected instead; selecting also
        // fires the listener above.
        pAppCompatSpinner.setSelection(pos ?: 0, true)
    }
}
