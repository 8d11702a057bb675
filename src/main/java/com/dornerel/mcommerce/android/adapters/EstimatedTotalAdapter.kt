/*
 * Renders checkout order-summary rows from EstimatedItem data in a RecyclerView, in one of two row
 * layouts chosen by version. setData may drop the "Estimated total" row depending on an
 * order-savings-highlight flag, then rebinds every row. Each bind first hides the recycled row's
 * views, then fills them through createUI; an expandable item with children also gets its children
 * inflated as extra rows inside the holder's sub-value container. Delete, info and expand clicks
 * go to the Listener or toggle the expansion flag stored on the ViewHolder. Most colours, strings
 * and the flag are read through the Settings singleton's application context and BannerUtils.
 */
package com.dornerel.mcommerce.android.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.util.hide
import com.dornerel.coreui.util.show
import com.dornerel.coreui.util.strikeThru
import com.dornerel.coreui.util.underLine
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class EstimatedTotalAdapter(
    private val listener: EstimatedTotalAdapter.Listener,
    var list: List<EstimatedItem> = ArrayList(),
    var version: Version = Version.V1
) : RecyclerView.Adapter<EstimatedTotalAdapter.ViewHolder>(),
    BindableAdapter<List<EstimatedItem>> {

    /**
     * Callbacks are registered as click listeners in createUI and createUIForExpandable.
     * onCOADeleted has an empty default body, so implementers may leave it out.
     */
    interface Listener {

        fun infoOnClick(pageTitle: String, content: String, isInfoBug: Boolean)
        /**
         * The value passed here is the row's display name (item.name), not a separate code field.
         */
        fun onPromoDeleted(promoCode: String)
        fun onCOADeleted() {}
    }

    /**
     * View references are looked up once in onCreateViewHolder and reused on every bind.
     * isExpanded starts false and changes only through the name click in createUIForExpandable.
     * Because holders are recycled, the flag belongs to the holder, not to the item currently
     * bound to it.
     */
    class ViewHolder(
        itemView: View,
        val promoView: ImageView,
        val infoView: ImageView,
        val nameView: TextView,
        val subValue: TextView,
        val valueView: TextView,
        val divider: View,
        var layoutSubValueContainer: LinearLayout,
        var layoutHeader: ConstraintLayout,
        var isExpanded: Boolean
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * When the flag equals either the b or the c banner string, rows named "Estimated total" (any
     * case) are removed. For example, [Subtotal, Estimated total] with the flag matching b becomes
     * [Subtotal]. Otherwise the given list is stored as is.
     */
    override fun setData(data: List<EstimatedItem>) {
        list =
        if (UtilFeatureFlagRetriever.enableOrderSavingsHighlight() ==
            BannerUtils.getString(R.string.mbox_content_c) ||
            UtilFeatureFlagRetriever.enableOrderSavingsHighlight() ==
            BannerUtils.getString(R.string.mbox_content_b)
        ) {
            data.filterNot {
                it.name.equals("Estimated total", ignoreCase = true)
            }.toMutableList()
        }else{
            data
        }
        /**
         * No diff is computed, so every visible row is rebound.
         */
        notifyDataSetChanged()
    }

    /**
     * V1 uses estimated_total_item_layout, platform default typefaces and an arrow-span header for
     * expandable rows. V2 uses order_summary_item and resource fonts, and always shows child rows
     * inline.
     */
    enum class Version {
        V1,
        V2
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Both layouts must contain every id looked up below. Each result is assigned to a non-null
     * type, so a missing id fails right here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = if (version == Version.V2) {
            LayoutInflater.from(parent.context).inflate(R.layout.order_summary_item, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.estimated_total_item_layout, parent, false)
        }

        val promoView: ImageView = itemView.findViewById(R.id.promoImg)
        val infoView: ImageView = itemView.findViewById(R.id.infoImg)
        val nameView: TextView = itemView.findViewById(R.id.nameTv)
        val subValue: TextView = itemView.findViewById(R.id.sub_valueTv)
        val valueView: TextView = itemView.findViewById(R.id.valueTv)
        val divider: View = itemView.findViewById(R.id.divider)
        val layoutSubValueContainer: LinearLayout = itemView.findViewById(R.id.layoutSubValueContainer)
        val layoutHeader: ConstraintLayout = itemView.findViewById(R.id.layoutHeader)
        return ViewHolder(itemView,promoView,infoView,nameView,subValue,valueView,divider,layoutSubValueContainer,layoutHeader,isExpanded = false)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Everything is hidden first because the holder may still show a previous item; createUI
        // and createUIForExpandable call show only on the views the new item needs.
        initViews(holder.promoView,holder.infoView,holder.nameView,holder.subValue,holder.valueView,holder.divider,holder.layoutHeader)
        // Clears child rows added for an earlier item bound to this recycled holder; without this,
        // children would pile up on every bind.
        holder.layoutSubValueContainer.removeAllViews()
        list[position]?.let { item ->
            if(item.isExpandable && !item.estimatedItems.isNullOrEmpty()){
                if(version !=  Version.V2) {
                    createUIForExpandable(item, holder)
                }else{
                    createUI(holder.promoView,holder.infoView,holder.nameView,holder.subValue,holder.valueView,holder.divider,item, itemView = holder.layoutHeader)
                }
               // Each child is inflated with a null parent, so the XML layout params are not
               // applied. That is why the params are set by hand just below.
               for(eItem in item.estimatedItems ?: ArrayList<EstimatedItem>()){
                    val rootView = if (version == Version.V2) {
                        LayoutInflater.from(holder.itemView.context).inflate(R.layout.order_summary_item, null)
                    }else{
                        LayoutInflater.from(holder.itemView.context)
                            .inflate(R.layout.estimated_total_item_layout, null)
                    }
                   // showTab is passed positionally into createUI's fromExpandable parameter, not
                   // into tab. V1 children therefore get charcoal sub-values and a space-keeping
                   // info icon; V2 children do not.
                   val showTab = version != Version.V2
                   createUI(rootView.findViewById(R.id.promoImg),rootView.findViewById(R.id.infoImg),rootView.findViewById(R.id.nameTv),rootView.findViewById(R.id.sub_valueTv),
                       rootView.findViewById(R.id.valueTv),rootView.findViewById(R.id.divider),eItem,eItem.name,showTab,rootView.findViewById(R.id.tab), itemView = rootView.findViewById(R.id.layoutHeader))
                   rootView.layoutParams= LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                   holder.layoutSubValueContainer.addView(rootView)
                   // In V2 the container is forced visible, so children are always shown. In V1
                   // its visibility changes only through the header's name click.
                   if(version == Version.V2){
                       holder.layoutSubValueContainer.visibility = View.VISIBLE
                   }
                }
            }else {
                createUI(
                    holder.promoView,
                    holder.infoView,
                    holder.nameView,
                    holder.subValue,
                    holder.valueView,
                    holder.divider,
                    item, itemView = holder.layoutHeader)
            }
        }
    }

    /**
     * Besides hiding the views, this resets nameView to non-clickable. A holder last used as a V1
     * expandable header would otherwise keep a clickable name.
     */
    private fun initViews(
        promoView: ImageView,
        infoView: ImageView,
        nameView: TextView,
        subValue: TextView,
        valueView: TextView,
        divider: View,
        layoutHeader: ConstraintLayout
    ){
        promoView.hide()
        infoView.hide()
        nameView.hide()
        subValue.hide()
        valueView.hide()
        divider.hide()
        nameView.isClickable = false
    }

    /**
     * True only when accessibility is enabled and touch exploration is on at the same time.
     */
    internal val isAccessibilityEnabled: Boolean
        get() {
            val am = Settings.GetSingltone().appContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            return am.isEnabled && am.isTouchExplorationEnabled
        }
    @SuppressLint("InstrumentedClickListener")
    private fun createUI(
        promoView: ImageView,
        infoView: ImageView,
        nameView: TextView,
        subValue: TextView,
        valueView: TextView,
        divider: View,
        item: EstimatedItem,
        nameText: String? = null,
        fromExpandable: Boolean = false,
        tab: View? = null, itemView: View? = null
    ){
            // The resource id is kept, not only the resolved colour, because it is the fallback
            // for the final value colour at the end of this method.
            val defaultColor = if (version == Version.V2) {
                R.color.neutral_brown_text_color
            } else {
                R.color.charcoal
            }
            val color = Settings.GetSingltone().appContext.resources.getColor(defaultColor, null)
        val savingsColor = Settings.GetSingltone().appContext.resources.getColor(R.color.checkout_new_savings_color,null)
            // contentDescription is reset to null first so a recycled view does not keep an
            // earlier announcement. A spoken struck-through price is set only for struck-through
            // rows whose name contains "pickup fee", with item.value formatted into the string.
            if(version == Version.V2){
                val typefaceBold = ResourcesCompat.getFont(nameView.context, R.font.nunito_sans_semi_bold)
                val typefaceNormal = ResourcesCompat.getFont(nameView.context, R.font.nunito_sans_regular)
                nameView.typeface = if (item.isNameBold) typefaceBold else typefaceNormal
                valueView.typeface = if (item.isValueBold) typefaceBold else typefaceNormal
                nameView.underLine(item.isNameUnderlined)
                valueView.underLine(item.isValueUnderlined)
                valueView.strikeThru(item.isValueStrikeThru)
                valueView.contentDescription = null
                if (item.isValueStrikeThru ) {
                    if(item.name.lowercase().contains("pickup fee")) {
                        val stringPriceStrikeOut =
                            Settings.GetSingltone().appContext.getString(R.string.fresh_pass_striked_price_announcement)
                        valueView.contentDescription = String.format(stringPriceStrikeOut, item.value)
                    }
                }
            } else {
                nameView.typeface = Typeface.defaultFromStyle(if (item.isNameBold) Typeface.BOLD else Typeface.NORMAL)
                valueView.typeface = Typeface.defaultFromStyle(if (item.isValueBold) Typeface.BOLD else Typeface.NORMAL)
            }

            // Within this method the tab is only ever made visible, never hidden.
            if(version == Version.V2 && item.showTab){
                tab?.visibility = View.VISIBLE
            }

        nameText?.let {
            nameView.text = it
        }
        nameView.show()
            valueView.show()
            // Assigning paintFlags replaces all other flags, so the sub-value is always drawn
            // struck through whenever it is visible.
            subValue.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            subValue.visibility = if (item.isSubValue) View.VISIBLE else View.GONE
            // The first matching branch wins. For example, a row with isSubValue and saving both
            // true, not a shipping fee and not from an expandable, gets checkout_saving_color; a
            // shipping-fee row gets the brown text colour regardless of the other flags.
            subValue.setTextColor(Settings.GetSingltone().appContext.resources.getColor(
                when {
                    item.isShippingFee -> R.color.neutral_brown_text_color
                    fromExpandable -> R.color.charcoal
                    item.isSubValue && !item.saving -> R.color.charcoal
                    else -> R.color.checkout_saving_color
                }))
            subValue.text = item.subValue
            valueView.text = item.value
            // Only nameView's colour from this block survives, because valueView's text colour is
            // set again at the end of createUI. In V2 a saving row uses the default name colour
            // unless it is a promo whose name contains "Freshpass" (any case).
            if(version == Version.V2 && (item.saving || (item.isSubValue && !item.isShippingFee))){
                if(item.isPromo && item.name.contains("Freshpass", true)){
                    nameView.setTextColor(savingsColor)
                }else{
                    nameView.setTextColor(color)
                }
                valueView.setTextColor(savingsColor)
            }else{
                if (version != Version.V2 && item.saving) {
                    nameView.setTextColor(savingsColor)
                    valueView.setTextColor(savingsColor)
                } else {
                    nameView.setTextColor(color)
                    valueView.setTextColor(color)
                }
            }

            // The divider shows under total or first-payment rows only when the highlight flag
            // matches neither the b nor the c string.
            divider.visibility = if((item.isTotal || item.isFirstPayment) &&
                UtilFeatureFlagRetriever.enableOrderSavingsHighlight() !=
                BannerUtils.getString(R.string.mbox_content_c) &&
                UtilFeatureFlagRetriever.enableOrderSavingsHighlight() !=
                BannerUtils.getString(R.string.mbox_content_b)){
                View.VISIBLE
            } else {
                View.GONE
            }

            // Stops accessibility services from reporting the struck-through sub-value as
            // clickable.
            ViewCompat.setAccessibilityDelegate(subValue, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.isClickable = false
                }
            })
            // These two delegates set the reading order to name, then info icon, then value. The
            // value is placed after the info icon only when the item has infoData.
            ViewCompat.setAccessibilityDelegate(
                infoView, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.setTraversalAfter(nameView)
                    }
                }
            )
            ViewCompat.setAccessibilityDelegate(
                valueView, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        if (item.infoData != null) {
                            info.setTraversalAfter(infoView)
                        }
                    }
                }
            )
            // V2 shows a delete icon for promos, except on order-confirmation and edit-cart
            // promos; otherwise a COA row gets a remove icon. Both callbacks are fired from
            // promoView.
            if(version == Version.V2 && item.isPromo && !item.isOrderConfirmationPromo && !item.isEditCartPromo){
                promoView.visibility = View.VISIBLE
                promoView.contentDescription = String.format(
                    Settings.GetSingltone().appContext.getString(R.string.delete_the_promo), item.name)
                promoView.setOnClickListener {
                    listener.onPromoDeleted(item.name)
                }
            }else if(version == Version.V2 && item.isNewCheckoutCOA){
                promoView.visibility = View.VISIBLE
                promoView.contentDescription = Settings.GetSingltone().appContext.getString(R.string.uma_checkout_coa_remove_desc)
                promoView.setOnClickListener {
                    listener.onCOADeleted()
                }
            }
            // With infoData present, a promo row in V1 gets the delete icon, while a non-promo row
            // in either version gets the info icon that opens the listener's info callback. A
            // child row without infoData gets an INVISIBLE icon, which keeps its layout space.
            val infoData = item.infoData
            if (infoData != null) {
                if (item.isPromo) {
                    if(version != Version.V2) {
                        promoView.visibility = View.VISIBLE
                        promoView.contentDescription = java.lang.String.format(
                            Settings.GetSingltone().appContext.getString(R.string.delete_the_promo), item.name
                        )
                        promoView.setOnClickListener { listener.onPromoDeleted(item.name) }
                    }
                } else {
                    infoView.visibility = View.VISIBLE
                    // "Est." is spelled out so it is read aloud as a word.
                    infoView.contentDescription = item.name.replace("Est.", "Estimated") + ", info."
                        infoView.setOnClickListener { listener.infoOnClick(infoData.title, infoData.content, infoData.isInfoBug) }
                }
            }else if(fromExpandable){
                infoView.visibility = View.INVISIBLE
            }
        // Replaces "Est." abbreviations with more readable words.
         nameView.text = if(version == Version.V2) {
            // After expanding "Est.", fixed substrings in the name are swapped for display
            // strings, the last two coming from string resources.
            val name = item.name.replace("Est.", "Estimated").replace("kingsfoodmarkets","Kings");
            name.replace("Club Card Savings",nameView.context.getString(R.string.member_price_savings)).replace("Just for U Savings",nameView.context.getString(R.string.new_card_savings_j4u))
        } else {
            item.name
        }

            val context = nameView.context

        // Promo rows are announced as a prefix plus the lower-cased name. Other rows replace the
        // short "estimated" resource string with the full one.
        val contentDescView = if(item.isPromo) {
            context.getString(R.string.promo_code_colon) + item.name.lowercase()
        } else {
            item.name.replace(context.getString(R.string.estimated_short), context.getString(R.string.estimated))
        }

        // The emptiness check keeps last() from throwing on an empty name. A trailing '*' is
        // replaced by a spoken word: "Tax*" becomes "Tax" followed by the asterisk string.
        if (contentDescView.isNotEmpty()) {
            nameView.contentDescription = if(contentDescView.last() == '*'){
                contentDescView.dropLast(1) + context.getString(R.string.asterisk)
            } else {
                contentDescView
            }
        }
        // Reports the name as a plain TextView to accessibility services.
        ViewCompat.setAccessibilityDelegate(nameView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = TextView::class.java.name
            }
        })
        // The header row gets the tinted rounded background and 4-unit padding only for the
        // estimated-savings row under flag b. Every other row gets the transparent tint and zero
        // padding, which also resets recycled rows.
        itemView?.let {
            setBackgroundColor(Settings.GetSingltone().appContext,
                it,
                Settings.GetSingltone().appContext.getColor(if
            (isEstimatedSavingsWithMboxB(item)) R.color.exp_d_bg_color else R.color.bg_transparent_color))
        }

        // The value cell is highlighted under either flag b or flag c, a wider condition than the
        // header background above.
        valueView.setBackgroundColor(Settings.GetSingltone().appContext.getColor(if
        (isEstimatedSavingsWithMboxBC(item)) R.color.exp_d_bg_color else R.color.bg_transparent_color))
        val padding = if (isEstimatedSavingsWithMboxB(item)){
            R.dimen.padding_4
        }
        else{
            R.dimen.padding_0
        }
        itemView?.setPadding(Settings.GetSingltone().appContext.resources.getDimension(padding).toInt())
        // This is the final value colour. Saving rows and non-shipping sub-value rows use the new
        // savings colour, except the highlighted estimated-savings row, which falls back to
        // defaultColor. Example: a saving row named differently from the savings title gets
        // checkout_new_savings_color.
        val textColor = if(!isEstimatedSavingsWithMboxBC(item) &&
            (item.saving || (item.isSubValue && !item.isShippingFee))){
            R.color.checkout_new_savings_color
        } else{
            defaultColor
        }
        valueView.setTextColor((Settings.GetSingltone().appContext.resources.
            getColor(textColor, null)))

    }

    /**
     * Matches the estimated-savings title ignoring case, and only while the flag equals the b
     * string.
     */
    private fun isEstimatedSavingsWithMboxB(item: EstimatedItem) =
        UtilFeatureFlagRetriever.enableOrderSavingsHighlight() ==
            BannerUtils.getString(R.string.mbox_content_b) &&
            (item.name.equals(
                BannerUtils.getString(R.string.estimated_saving_title),
                ignoreCase = true)
                    )

    /**
     * Same title match as above, but accepts a flag equal to either the b or the c string.
     */
    private fun isEstimatedSavingsWithMboxBC(item: EstimatedItem) =
        item.name.equals(
            BannerUtils.getString(R.string.estimated_saving_title),
            ignoreCase = true) &&
            (
            (UtilFeatureFlagRetriever.enableOrderSavingsHighlight() ==
                BannerUtils.getString(R.string.mbox_content_b)) ||
            (UtilFeatureFlagRetriever.enableOrderSavingsHighlight() ==
                BannerUtils.getString(R.string.mbox_content_c))
    )

    /**
     * Tints a wrapped copy of the rounded-corner drawable with the given colour. If the drawable
     * cannot be loaded, the view's background is set to null.
     */
    fun setBackgroundColor(context:Context,view:View, color: Int) {
        val bgDrawable = context.getDrawable(R.drawable.uma_rounded_corner_4)?.let { DrawableCompat.wrap(it) }
        bgDrawable?.let { DrawableCompat.setTint(it, color) }
        view.background = bgDrawable
    }

    /**
     * Builds the V1 expandable header. The name is followed by a placeholder tag that an ImageSpan
     * draws as an up or down arrow, green for saving rows. Example: "Savings" becomes "Savings
     * [Remove Expansion]", so the span covers indices 8 to 26. indexOf finds the first occurrence,
     * so a name that already contains the tag would put the arrow there instead.
     */
    @SuppressLint("InstrumentedClickListener")
    private fun createUIForExpandable(item: EstimatedItem,holder:EstimatedTotalAdapter.ViewHolder){

            val color = Settings.GetSingltone().appContext.resources.getColor(if (item.saving) R.color.checkout_saving_color else R.color.charcoal)
            val removeExpansionTag = "[Remove Expansion]"
                val name = item.name + " " + removeExpansionTag
                val startId = name.indexOf(removeExpansionTag)
                val endId = name.indexOf(removeExpansionTag) + removeExpansionTag.length
            val imageSpan: ImageSpan = ImageSpan(Settings.GetSingltone().appContext,
                    if (holder.isExpanded and (!item.saving)) {
                        R.drawable.ic_up_arrow
                    }else if (holder.isExpanded and (item.saving)) {
                        R.drawable.ic_up_arrow_green
                    }else if (!holder.isExpanded and (!item.saving)) {
                        R.drawable.ic_down_arrow
                    }
                    else {
                        R.drawable.ic_down_arrow_green
                    }
                    , DynamicDrawableSpan.ALIGN_BASELINE)
            val finalString = SpannableString(name)
            finalString.setSpan(imageSpan, startId, endId, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The colour span covers the whole string, the arrow placeholder included.
            finalString.setSpan(ForegroundColorSpan(color), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.nameView.show()
        holder.nameView.text =  finalString
        holder.nameView.typeface = Typeface.defaultFromStyle(if (item.isNameBold) Typeface.BOLD else Typeface.NORMAL)

        holder.nameView.contentDescription = expandCollapseAnnouncedText(holder,item)

            holder.valueView.show()
            holder.valueView.text = item.value
            holder.valueView.setTextColor(color)
            holder.valueView.typeface = Typeface.defaultFromStyle(if (item.isValueBold) Typeface.BOLD else Typeface.NORMAL)
            holder.subValue.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            holder.subValue.visibility = if (item.isSubValue) View.VISIBLE else View.GONE
            holder.subValue.text = item.subValue

            val infoData = item.infoData
            if (infoData != null) {
                holder.infoView.visibility = View.VISIBLE
                holder.infoView.contentDescription = item.name.replace("Est.","Estimated") + ", swipe up and right to open details info."
                    holder.infoView.setOnClickListener { listener.infoOnClick(infoData.title, infoData.content, infoData.isInfoBug) }
            }

        // The click reads isExpanded before flipping it, so the container is shown when the header
        // was collapsed and hidden when it was expanded. It then reports analytics for the savings
        // title when trackAction is set, announces the new state, and rebuilds the header so the
        // arrow and description match.
        holder.nameView.isClickable = true
        holder.nameView?.setOnClickListener {
            holder.layoutSubValueContainer.visibility = if (holder.isExpanded) View.GONE else View.VISIBLE
            holder.isExpanded = !holder.isExpanded
            if (item.trackAction != null && item.name == Settings.GetSingltone().appContext.resources.getText(R.string.estimated_savings_title)) {
                AnalyticsReporter.reportAction(AnalyticsAction.ORDERS_SAVINGS_SUMMARY)
            }
            it.announceForAccessibility(expandCollapseAnnouncedText(holder,item))
            createUIForExpandable(item,holder)
        }
        // The state is read each time node info is built, so it follows later toggles without a
        // new delegate.
        ViewCompat.setAccessibilityDelegate(
            holder.nameView, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.stateDescription = host.context.getText(
                        if (holder.isExpanded) R.string.expanded else R.string.collapsed
                    )
                }
            })
    }
    /**
     * Example: "Est. Savings" on an expanded holder gives "Estimated Savings " followed by the
     * expanded string.
     */
    private fun expandCollapseAnnouncedText(holder: EstimatedTotalAdapter.ViewHolder, item: EstimatedItem): String {
       return item.name.replace("Est.","Estimated") + " " + if (holder.isExpanded) Settings.GetSingltone().appContext.resources.getText(R.string.expanded).toString()
        else Settings.GetSingltone().appContext.resources.getText(R.string.collapsed).toString()
    }

}
