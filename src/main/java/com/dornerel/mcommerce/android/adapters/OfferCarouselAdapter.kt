/*
 * Shows a horizontal list of offers, each row with a description, usage type, expiry date and a
 * clip button, and a "more" link that opens an offer details overlay. Rows come from `offerList`,
 * and `getItemViewType` picks either an offer row or a footer row with a "view all" label.
 * Clipping is applied locally first: the offers database, the local clip state and the in-memory
 * offer are all set to "C". A network clip request then runs; it rebinds the whole list on success
 * and rolls the three local copies back to "U" on error. `setClipButtonView` and
 * `setClipButtonText` are shared by the first bind and the success callback, so a row's clipped or
 * unclipped look is drawn in one place.
 */
package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.listservices.model.clip.MyListClipResponse
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.util.ClipOfferUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.OfferDetailsFrag
import com.dornerel.mcommerce.android.ui.OfferDetailsFragment
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import java.text.SimpleDateFormat

/**
 * Adapter for the offer carousel. `productId`, `sponsoredGridPosition` and `productObject`
 * describe the product the carousel belongs to. They are copied onto a clipped offer and its
 * analytics event, and `productId` is also handed to the details overlay. `parentFrag` hosts the
 * overlays, and when it is a `ProductDetailsFragment` it also handles sign-in and is told about
 * clips.
 */
class OfferCarouselAdapter(
    val context: Context,
    offerList: List<OfferObject>?,
    val animationId: Int,
    val parentFrag: BaseFragment,
    var clipButtonClickListener: ClipButtonClickListener?,
    val productId : String?,
    val sponsoredGridPosition : Int?,
    val productObject : ProductObject?,
    val dashboardViewModel: DashboardViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing rows, read by position in every bind and click. `setOfferList` replaces it. A null
     * value gives an empty carousel rather than an error.
     */
    var offerList: List<OfferObject>? = offerList

    /**
     * Callback fired once per clip attempt, right after the local state is set to clipped and
     * before the network request starts. It fires whether or not the request later succeeds.
     */
    interface ClipButtonClickListener {
        fun onClick()
    }

    /**
     * Inflates the footer layout only for `TYPE_FOOTER`. Every other view type, including the
     * default 0, gets an offer row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_footer, parent, false)
            return ViewHolderFooter(view)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.offer_item_layout, parent, false)

        return OfferCarouselViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // A null list or item falls back to type 0, the offer row. Only an itemType of exactly 1
        // (TYPE_FOOTER) turns a row into a footer.
        // The offer keeps its item type as text, so "1" is the footer.
        return offerList?.get(position)?.itemType?.toIntOrNull() ?: 0
    }

    /**
     * Caches the views of one offer row so that binding does not repeat `findViewById` lookups.
     */
    inner class OfferCarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val more_textView: TextView
        val clip_button: Button
        val offer_desc_text: TextView
        val offer_product_name: TextView
        val coupon_title_textView: TextView
        val coupon_usage_type_textView: TextView
        val expiry_date_textView: TextView
        val unclippedCouponImg: ImageView
        val clippedOffer: RelativeLayout
        val clippedOfferText: TextView

        init {
            more_textView = view.findViewById(R.id.more_textView)
            // Adds the underline flag to whatever paint flags the layout already set, so the
            // "more" text reads as a link.
            more_textView.setPaintFlags(more_textView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            clip_button = view.findViewById(R.id.button_clip)
            // Replaces all padding on the row root with a bottom-only padding taken from the
            // `padding_30` dimension. Any padding set in the layout is dropped.
            view.setPadding(
                0,
                0,
                0,
                context.resources.getDimension(R.dimen.padding_30).toInt()
            )
            offer_desc_text = view.findViewById(R.id.offer_description_textView)
            offer_product_name = view.findViewById(R.id.product_name_textView)
            coupon_title_textView = view.findViewById(R.id.coupon_title_textView)
            coupon_usage_type_textView = view.findViewById(R.id.coupon_usage_type_textView)
            expiry_date_textView = view.findViewById(R.id.expiry_date_textView)
            unclippedCouponImg = view.findViewById(R.id.unclipped_coupon_img)
            clippedOffer = view.findViewById(R.id.clipped_offer)
            clippedOfferText = view.findViewById(R.id.clipped_offer_text)
        }
    }

    /**
     * Footer row. It only makes the "view all" label visible, and `onBindViewHolder` binds no data
     * to it.
     */
    public inner class ViewHolderFooter(view: View) : RecyclerView.ViewHolder(view) {
        var txtViewAll: TextView

        init {
            txtViewAll = view.findViewById<View>(R.id.txt_view_all) as TextView
            txtViewAll.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Only offer rows are filled in, and footer holders are left as inflated. The offer is looked
     * up by the holder's current binding adapter position rather than the `position` argument. A
     * position of `RecyclerView.NO_POSITION` is not guarded against here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OfferCarouselViewHolder) {
            val offer = offerList?.get(holder.getBindingAdapterPosition())
            offer?.let { offer ->
                with(holder) {
                    // Status "C", compared case-insensitively, marks an offer as clipped. Any
                    // other value, including null, is treated as unclipped throughout this
                    // adapter.
                    clip_button.isSelected = offer.status.equals("C", true)
                    offer_desc_text.text = Html.fromHtml(offer.desc ?: "")
                    // Only a usage type of "u" or "U" shows the unlimited label. Null and every
                    // other value fall through to one-time use.
                    if (!offer.usageType.isNull() && offer.usageType.equals("u", true)) {
                        coupon_usage_type_textView.setText(R.string.unlimited)
                    } else {
                        coupon_usage_type_textView.setText(R.string.one_time)
                    }
                    // The coupon title uses the `offer_txt` format string filled with the offer
                    // price, the same text the clip button gets in `setClipButtonText`.
                    coupon_title_textView.text = String.format(
                        Settings.GetSingltone()!!.getAppContext()!!
                            .getString(R.string.offer_txt),
                        offer.price
                    )
                    offer_product_name.text = Html.fromHtml(offer.title ?: "")
                    val sdf = SimpleDateFormat("MM/dd/yyyy")
                    // When endDate is empty, the expiry text and its content description are
                    // cleared in this call.
                    if (!TextUtils.isEmpty(offer.endDate)) {
                        // The end date is moved to the end of its day before formatting, so an
                        // offer counts as valid through its whole last day. The visible text uses
                        // the short numeric month/day/year form. The content description spells
                        // the month out so screen readers read it as words.
                        val expDate = TimeUtil.getEndOfDayFromJSONString(offer.endDate)?.time
                        expiry_date_textView.text =
                            context.getString(R.string.expires) + " " + sdf.format(expDate)


                        val contentDescriptionDate = SimpleDateFormat("MMMM dd yyyy")
                        expiry_date_textView.contentDescription =
                            context.getString(R.string.expires) + " in " + contentDescriptionDate.format(
                                expDate
                            )
                    } else {
                        expiry_date_textView.text = ""
                        expiry_date_textView.contentDescription = null
                    }

                    //For Updating of item
                    setClipButtonView(this, offer.status.equals("C", true))
                    // The two labels are formatted on every bind, even while their views are
                    // hidden, so they are already correct when visibility flips.
                    setClipButtonText(this, offer)

                    // A new listener is set on every bind and replaces the previous one. The
                    // recycled holder therefore always acts on the offer bound to it most
                    // recently.
                    clip_button.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: android.view.View) {
                            // Tapping an offer that is already clipped does nothing. The button is
                            // also made unclickable in that state by `setClipButtonView`.
                            if (!offer.status.equals("C", true)) {
                                val loginPreferences: LoginPreferences =
                                    LoginPreferences(Settings.GetSingltone()!!.appContext)
                                val cartPreferences = CartPreferences(Settings.GetSingltone()!!.appContext)
                                // A signed-out user is sent to sign-in only when the carousel sits
                                // in a product details screen. Elsewhere, the tap has no effect.
                                if (!loginPreferences.isLoggedIn) {
                                    if (parentFrag is ProductDetailsFragment) {
                                        Utils.launchSignin(parentFrag, "productdetail")
                                    }
                                } else {
                                    val userPrefs = UserPreferences(
                                        Settings.GetSingltone()!!.appContext
                                    )
                                    // The local state is set to clipped before the request is
                                    // sent, in both the offers database and the local clip store.
                                    // `onError` undoes each of these writes. The row's look is not
                                    // changed yet, so it keeps showing the clip button until
                                    // `onSuccess` redraws it.
                                    offer.id.let { offerId ->
                                        OffersDBManager().updateOfferDetailsByOfferId(
                                            offerId,
                                            "C",
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null
                                        )
                                        ClipOfferUtils.updateClipStateForLocalOffer(
                                            Settings.GetSingltone()!!.appContext,
                                            offerId,
                                            true
                                        )
                                    }

                                    // The in-memory offer is changed too. A rebind caused by
                                    // scrolling before the response arrives will then draw the row
                                    // as clipped.
                                    offer.status = "C"
                                    offer.productId = productId
                                    // The analytics map starts from the offer and adds the grid
                                    // position and product only when they are non-null. It is then
                                    // sent as a "coupon_clipped" personalization event.
                                    AnalyticsReporter.mapWith(DataKeys.OFFER, offer).apply {
                                        sponsoredGridPosition?.let {
                                            put(DataKeys.PRODUCT_POSITION, it)
                                        }
                                        productObject?.let {
                                            put(DataKeys.PRODUCT, it)
                                        }
                                        PersonalizationAnalytics.trackActionPersonalization(
                                            "coupon_clipped",
                                            this
                                        )
                                    }
                                    clipButtonClickListener?.onClick()
                                    // Sends the clip request for the user's current store. Exactly
                                    // one of the two callbacks below handles the result.
                                    NetworkFactory.getGenericFactoryInstance().setCallBack(object :
                                        NWHandlerBaseNetworkModule.Delegate<MyListClipResponse> {
                                        override fun onSuccess(response: MyListClipResponse?) {
                                            // Redraws the holder captured when the click listener
                                            // was set, and then `notifyDataSetChanged` rebinds
                                            // every row from `offerList`.
                                            setClipButtonView(holder, true)
                                            setClipButtonText(holder, offer)
                                            if (parentFrag is ProductDetailsFragment) {
                                                parentFrag.onOfferClipped()
                                            }
                                            // When the new clipped UI flag is on, the local clip
                                            // state is written again, this time with the clip
                                            // timestamp read from the response items.
                                            if (DealsFeaturesUtils.isNewClippedUiEnabled) {
                                                ClipOfferUtils.updateClipStateForLocalOffer(
                                                    Settings.GetSingltone()!!.appContext,
                                                    offer.id,
                                                    true,
                                                    DealsUtils.getClipTimestampFromClipResponse(clipItemResponseList = response?.items)
                                                )
                                            }
                                            // Refreshes shopping list data on the dashboard so the
                                            // newly clipped offer also shows up there.
                                            dashboardViewModel.fetchShoppingListDataV2()
                                            notifyDataSetChanged()
                                        }

                                        // Rolls back every local write made before the request:
                                        // the database row, the in-memory status and the local
                                        // clip state all go back to unclipped. No rebind is needed
                                        // because the row was never drawn as clipped.
                                        override fun onError(error: NetworkError) {
                                            Toast.makeText(
                                                Settings.GetSingltone()!!.appContext,
                                                Settings.GetSingltone()!!.appContext
                                                    .getString(R.string.clip_error),
                                                Toast.LENGTH_SHORT
                                            ).show()

                                            offer.id.let { offerId ->
                                                OffersDBManager().updateOfferDetailsByOfferId(
                                                    offerId,
                                                    "U",
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null
                                                )
                                            }

                                            offer.status = "U"
                                            ClipOfferUtils.updateClipStateForLocalOffer(
                                                Settings.GetSingltone()!!.appContext,
                                                offer.id,
                                                false
                                            )
                                        }
                                    }).clipOffer(offer, userPrefs.storeId).startNwConnection()
                                }
                            }
                        }

                    })

                    // The offer is looked up again at tap time by the holder's current position,
                    // not taken from the offer bound when the listener was set.
                    more_textView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // A feature flag picks one of two details fragments. Both receive the
                            // same offer id, offer ts, product id, tag and base fragment.
                            if(UtilFeatureFlagRetriever.isOfferDetailsConversionEnabled()){
                                val offerDetailsFrag = OfferDetailsFrag().apply {
                                    offerId = offerList?.get(holder.bindingAdapterPosition)?.id
                                    this.productId = this@OfferCarouselAdapter.productId
                                    offerTs = offerList?.get(holder.bindingAdapterPosition)?.ts
                                    currentFragmentTAG = "offerdetail"
                                    setBaseFragment(parentFrag)

                                    // The overlay slides in from the right only when this carousel
                                    // is in a product details screen that was itself opened from
                                    // offer details.
                                    if (parentFrag is ProductDetailsFragment &&
                                        (parentFrag as ProductDetailsFragment).isFromOfferDetails) {
                                        transitionDirection = BaseFragment.TransitionDirection.RIGHT
                                    }
                                }
                                parentFrag.addOverlayFragment(
                                    offerDetailsFrag,
                                    "offerdetail",
                                    false
                                )
                            } else {
                                val offerDetailsFragment = OfferDetailsFragment().apply {
                                    offerId = offerList?.get(holder.bindingAdapterPosition)?.id
                                    this.productId = this@OfferCarouselAdapter.productId
                                    offerTs = offerList?.get(holder.bindingAdapterPosition)?.ts
                                    currentFragmentTAG = "offerdetail"
                                    setBaseFragment(parentFrag)

                                    if (parentFrag is ProductDetailsFragment &&
                                        (parentFrag as ProductDetailsFragment).isFromOfferDetails) {
                                        transitionDirection = BaseFragment.TransitionDirection.RIGHT
                                    }
                                }
                                parentFrag.addOverlayFragment(
                                    offerDetailsFragment,
                                    "offerdetail",
                                    false
                                )
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Sets both price labels from the offer price. The clip button uses the `offer_txt` format and
     * the clipped banner uses the `offer_txt_clipped_coupon` format.
     */
    private fun setClipButtonText(offerCarouselViewHolder: OfferCarouselViewHolder, _product: OfferObject) {
        offerCarouselViewHolder.clip_button.setText(
            String.format(
                Settings.GetSingltone()!!.appContext.getString(R.string.offer_txt),
                _product.price
            )
        )

        offerCarouselViewHolder.clippedOfferText.setText(
            String.format(
                Settings.GetSingltone()!!.appContext.getString(R.string.offer_txt_clipped_coupon),
                _product.price
            )
        )
    }

    /**
     * Switches between two mutually exclusive groups. Unclipped shows the coupon image and clip
     * button, and clipped shows the clipped banner and its text. The button also stops taking
     * clicks while clipped.
     */
    private fun setClipButtonView(offerCarouselViewHolder: OfferCarouselViewHolder, selected: Boolean) {
        offerCarouselViewHolder.unclippedCouponImg.setVisibility(if (selected) View.GONE else View.VISIBLE)
        offerCarouselViewHolder.clip_button.setVisibility(if (selected) View.GONE else View.VISIBLE)
        offerCarouselViewHolder.clippedOffer.setVisibility(if (selected) View.VISIBLE else View.GONE)
        offerCarouselViewHolder.clippedOfferText.setVisibility(if (selected) View.VISIBLE else View.GONE)
        offerCarouselViewHolder.clip_button.isClickable = !selected
    }

    /**
     * A null list counts as zero rows. A footer row only appears if an offer in the list carries
     * item type 1.
     */
    override fun getItemCount(): Int {
        return offerList?.size ?: 0
    }

    // Drops null entries before replacing the list and refreshes the carousel
    internal fun setOfferList(productObj: List<OfferObject?>?) {
        // A null argument leaves `offerList` null, which `getItemCount` reports as an empty
        // carousel.
        offerList = productObj?.filterNotNull()
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Must match the numeric value of `itemType` that `getItemViewType` parses, so an offer
         * with item type "1" renders as the footer.
         */
        const val TYPE_FOOTER = 1
    }


}
