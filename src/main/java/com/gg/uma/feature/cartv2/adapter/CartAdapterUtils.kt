/*
 * Binds the schedule-and-save (SnS) controls and the substitution section of a cart row, for
 * either of two row binding types. bindSNS picks one UI state: next-delivery text, a new-subscribe
 * prompt, a checkbox with frequency and an optional SnS coupon, or hidden controls. When the
 * checkbox is shown, its listener sends taps either to a frequency bottom sheet or to
 * handleCheckboxCheckChange, which reports the change to MainActivity's product listener and to
 * analytics. The renderOffersWithoutSNS callback runs in every path that does not put an SnS
 * coupon into the offer view. bindSubstitutionUI derives visibility flags and button text from
 * feature flags, edit mode and the substitution preference, and writes them into the binding. Any
 * other binding type raises IllegalArgumentException.
 */
package com.gg.uma.feature.cartv2.adapter

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.gg.uma.feature.subscriptionsall.model.Frequency
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderScpCartItemBinding
import com.dornerel.mcommerce.android.model.CartItem
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.SnsSubscription
import com.dornerel.mcommerce.android.model.isToShowSubstitutionAndPrefs
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.underline
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Holds only stateless helpers in its companion object, so callers use it without an instance.
 */
class CartAdapterUtils {
    companion object {
        /**
         * Message for the IllegalArgumentException that every binding-type switch below throws for
         * a binding that is neither a cart-item nor an SCP cart-item binding.
         */
        const val UNSUPPORTED_BINDING_TYPE = "Unsupported binding type"


        /**
         * Binds SnS views for one cart row. data supplies the id, current subscription (snsSub)
         * and offers. pM supplies snsSavings, id and quantity for callbacks. An unsupported
         * binding throws before any view is touched. announceOffersChange is only passed on to
         * setCouponViewData.
         */
        fun <T : ViewBinding> bindSNS(
            enableECommerceInStore: Boolean,
            binding: T,
            data: ProductModel,
            pM: ProductModel,
            cartViewModelV2: CartViewModelV2,
            mainActivityViewModel: MainActivityViewModel,
            onClick: OnClick<BaseUiModel>,
            announceOffersChange: Boolean,
            renderOffersWithoutSNS: () -> Unit,
        ) {
            // Preferences are read from the application context and hold the cached list of all
            // SnS subscriptions used below.
            val preferences = UserPreferences(Settings.GetSingltone().appContext)
            // Each of the next three lookups resolves the same logical view on either binding
            // type, so the rest of the method can work on one set of references.
            val scheduleAndSaveCtsView = when (binding) {
                is ViewholderCartItemBinding -> binding.scheduleAndSaveCtsView
                is ViewholderScpCartItemBinding -> binding.scheduleAndSaveCtsView
                else -> throw IllegalArgumentException(UNSUPPORTED_BINDING_TYPE)
            }
            val ivCartProductImageSnsIcon = when (binding) {
                is ViewholderCartItemBinding -> binding.ivCartProductImageSnsIcon
                is ViewholderScpCartItemBinding ->
                    binding.ivCartProductImageSnsIcon

                else -> throw IllegalArgumentException(UNSUPPORTED_BINDING_TYPE)
            }
            // The SCP binding names its offer view offer, while the cart-item binding names it
            // offerScp.
            val offerScp = when (binding) {
                is ViewholderCartItemBinding -> binding.offerScp
                is ViewholderScpCartItemBinding ->
                    binding.offer

                else -> throw IllegalArgumentException(UNSUPPORTED_BINDING_TYPE)
            }
            // Default unchecked label. With flexible discount on and savings present, a non-empty
            // ecomDisplayText replaces it. A null or empty text keeps the default.
            var btnName: String = binding.root.context
                .getString(R.string.cb_sns_unchecked_no_offer)
            if (UtilFeatureFlagRetriever.isFlexibleDiscountEnabled() && !pM.snsSavings.isNull()) {
                btnName =
                    pM.snsSavings?.ecomDisplayText?.takeIf { it.isNotNullOrEmpty() } ?: btnName
            }

            // Binding for SnS CTS view
            if (isShowSNS(
                    enableECommerceInStore,
                    cartViewModelV2,
                    data,
                    mainActivityViewModel,
                    preferences
                )
            ) {
                // Without flexible discount, the label is two AEM preference strings joined by a
                // space, overriding any value chosen above.
                if (!UtilFeatureFlagRetriever.isFlexibleDiscountEnabled()) {
                    btnName =
                        "${mainActivityViewModel.aemSupportPreferences.getSaveAndScheduleProductCardInfo()} ${mainActivityViewModel.aemSupportPreferences.saveAndScheduleInfo}"
                }
                // The container is shown first. Each branch below then decides which of its
                // children are visible.
                scheduleAndSaveCtsView.saveAndScheduleView.visibility = View.VISIBLE

                // The next fulfillment date comes from the subscription whose productBpn matches
                // data.id. If there is no match, the date is null and the subscribe UI follows.
                val nextFulfillmentDate =
                    preferences.getSnSAllSubscriptionList()?.itemsSubscribed?.find { item ->
                        item.productBpn == data.id
                    }?.nextFulfillmentDate

                // An inactive subscription of this product falls through to the subscribe UI
                if (!nextFulfillmentDate.isNullOrEmpty() && preferences.getSnSAllSubscriptionList()?.itemsSubscribed?.any { item ->
                        item.productBpn == pM.id && item.isActiveSubscription == false
                    } != true) {
                    // Only a parseable yyyy-MM-dd date shows the scheduled text. An unparseable
                    // date leaves the child views as they were, but the early return below still
                    // happens.
                    if (isDateValid(nextFulfillmentDate)) {
                        // Show next delivery ui
                        scheduleAndSaveCtsView.cbScheduleAndSubscribe.visibility = View.GONE
                        scheduleAndSaveCtsView.snsSubscribeNew.visibility = View.GONE
                        scheduleAndSaveCtsView.tvSnsFrequency.visibility = View.GONE
                        scheduleAndSaveCtsView.tvSnsActiveSubscribed.visibility = View.VISIBLE
                        ivCartProductImageSnsIcon.visibility = View.GONE
                        // Pickup wording is chosen when the fulfillment type text equals the DUG
                        // service string. Any other type gets the delivery wording.
                        val serviceTypeText =
                            if (mainActivityViewModel.getFulfillmentTypeText() == Settings.GetSingltone().appContext.resources.getString(
                                    R.string.service_type_dug
                                )
                            ) {
                                R.string.product_scheduled_for_pickup_cnc
                            } else {
                                R.string.product_scheduled_for_delivery_cnc
                            }
                        scheduleAndSaveCtsView.tvSnsActiveSubscribed.text =
                            scheduleAndSaveCtsView.root.context.getString(
                                serviceTypeText,
                                getUIDateFormat(nextFulfillmentDate)
                            )
                    }
                    // An active subscription with a date always ends here. Plain offers are
                    // rendered and the method returns before the checkbox listener is wired.
                    renderOffersWithoutSNS()
                    return
                }
                // The active-subscription text is hidden because the row is now in the subscribe
                // or checkbox state.
                scheduleAndSaveCtsView.tvSnsActiveSubscribed.visibility = View.GONE

                // The enhanced-cart flag, without V3, shows the separate subscribe prompt instead
                // of the checkbox. This happens only when the item is not already subscribed.
                if (!UtilFeatureFlagRetriever.isSnsCartV3Enabled() && UtilFeatureFlagRetriever.isEnhancedCartSnsEnabled() && data.snsSub?.isSnsSub != true) {
                    scheduleAndSaveCtsView.cbScheduleAndSubscribe.visibility = View.GONE
                    scheduleAndSaveCtsView.tvSnsFrequency.visibility = View.GONE
                    scheduleAndSaveCtsView.snsSubscribeNew.visibility = View.VISIBLE
                    ivCartProductImageSnsIcon.visibility = View.GONE
                    renderOffersWithoutSNS()
                } else {
                    scheduleAndSaveCtsView.snsSubscribeNew.visibility = View.GONE
                    // The V3 flag selects the checkbox drawable.
                    scheduleAndSaveCtsView.cbScheduleAndSubscribe.buttonDrawable =
                        if (UtilFeatureFlagRetriever.isSnsCartV3Enabled()) AppCompatResources.getDrawable(
                            scheduleAndSaveCtsView.root.context, R.drawable.schedule_checkbox_v2
                        )
                        else AppCompatResources.getDrawable(
                            scheduleAndSaveCtsView.root.context,
                            R.drawable.schedule_checkbox
                        )
                    scheduleAndSaveCtsView.cbScheduleAndSubscribe.visibility = View.VISIBLE
                    // The checked state mirrors data.snsSub. The coupon choice, frequency
                    // visibility and label below all read isChecked after this assignment.
                    scheduleAndSaveCtsView.cbScheduleAndSubscribe.isChecked =
                        data.snsSub?.isSnsSub == true

                    // anyOffer marks that the SnS coupon was not rendered, so the caller's plain
                    // offer rendering must run instead.
                    var anyOffer = false
                    // The SnS coupon is shown only when flexible discount is on, savings exist and
                    // the box is checked. If the applied text is empty, it falls back to plain
                    // offers.
                    if (UtilFeatureFlagRetriever.isFlexibleDiscountEnabled() && !pM.snsSavings.isNull() && scheduleAndSaveCtsView.cbScheduleAndSubscribe.isChecked) {
                        if (pM.snsSavings?.ecomAppliedText?.isNotNullOrEmpty() == true) {
                            // A synthetic offer carrying the SnS savings is appended to the row's
                            // offers. The combined list then goes through getCouponData's
                            // clipped-or-applied filter and de-duplication by id.
                            offerScp.setCouponViewData(
                                getCouponData(
                                    data.id ?: "",
                                    data.offers + OfferObject().apply {
                                        offerId = pM.snsSavings?.offerId
                                        desc = pM.snsSavings?.ecomAppliedText
                                        isSnsOffer = true
                                        serviceCode = "offerSnsSubscription"
                                    }
                                ),
                                true,
                                announceOffersChange
                            )
                            offerScp.visibility = View.VISIBLE
                        } else {
                            anyOffer = true
                        }
                    } else if (UtilFeatureFlagRetriever.isFlexibleDiscountEnabled() && mainActivityViewModel.isInEditMode) {
                        scheduleAndSaveCtsView.cbScheduleAndSubscribe.visibility = View.GONE
                        scheduleAndSaveCtsView.tvSnsFrequency.visibility = View.GONE
                        scheduleAndSaveCtsView.snsSubscribeNew.visibility = View.GONE
                        ivCartProductImageSnsIcon.visibility = View.GONE
                        if (pM.snsSavings?.ecomAppliedText?.isNotNullOrEmpty() == true) {
                            offerScp.setCouponViewData(
                                getCouponData(
                                    data.id ?: "",
                                    data.offers + OfferObject().apply {
                                        offerId = pM.snsSavings?.offerId
                                        desc = pM.snsSavings?.ecomAppliedText
                                        isSnsOffer = true
                                        serviceCode = "offerSnsSubscription"
                                    }
                                ),
                                true,
                                announceOffersChange
                            )
                            offerScp.visibility = View.VISIBLE
                        } else {
                            anyOffer = true
                        }
                    } else {
                        // This covers flexible discount off, or an unchecked box outside edit
                        // mode: plain offers only.
                        anyOffer = true
                    }
                    if (anyOffer) {
                        renderOffersWithoutSNS()
                    }
                    // The product-image SnS badge appears only under V3 for an item already
                    // subscribed.
                    ivCartProductImageSnsIcon.visibility =
                        if (UtilFeatureFlagRetriever.isSnsCartV3Enabled() && data.snsSub?.isSnsSub == true) View.VISIBLE else View.GONE
                    // The frequency line is shown only while the box is checked. It is still
                    // filled in below either way.
                    scheduleAndSaveCtsView.tvSnsFrequency.visibility =
                        if (scheduleAndSaveCtsView.cbScheduleAndSubscribe.isChecked) View.VISIBLE else View.GONE
                    // A null item frequency makes setFrequency fall back to the default frequency
                    // option.
                    setFrequency(
                        data.snsSub?.snsFrequency?.count, scheduleAndSaveCtsView.root.context,
                        scheduleAndSaveCtsView.tvSnsFrequency, pM, mainActivityViewModel
                    )
                    // Checked rows get the V3 "repeats" text or the enhancement text. Unchecked
                    // rows get btnName as computed above.
                    scheduleAndSaveCtsView.cbScheduleAndSubscribe.text =
                        if (scheduleAndSaveCtsView.cbScheduleAndSubscribe.isChecked) {
                            if (UtilFeatureFlagRetriever.isSnsCartV3Enabled()) scheduleAndSaveCtsView.root.context.getString(
                                R.string.cb_sns_repeats,
                            )
                            else {
                                scheduleAndSaveCtsView.root.context.getString(R.string.cb_sns_enhancement_checked)
                            }
                        } else {
                            btnName
                        }
                }
                // Under V3 the checkbox gets a custom accessibility delegate built from the CTS
                // view and pM.
                if (UtilFeatureFlagRetriever.isSnsCartV3Enabled()) {
                    ViewCompat.setAccessibilityDelegate(
                        scheduleAndSaveCtsView.cbScheduleAndSubscribe,
                        ScheduleAndSaveAccessibilityDelegate(scheduleAndSaveCtsView, pM)
                    )
                }
                // The listener acts only when the box is pressed or accessibility is on, so
                // programmatic isChecked changes without either condition are ignored.
                scheduleAndSaveCtsView.cbScheduleAndSubscribe.setOnCheckedChangeListener { _, isChecked ->
                    if (scheduleAndSaveCtsView.cbScheduleAndSubscribe.isPressed || Utils.isAccessibilityEnabled(
                            Settings.GetSingltone().appContext
                        )
                    ) {
                        // Under V3 the V3 block below does not keep the user's toggle. It resets
                        // the box to its previous state, then checking opens the frequency bottom
                        // sheet and unchecking sends an unsubscribe update with null frequency and
                        // tracks it.
                        if (UtilFeatureFlagRetriever.isSnsCartV3Enabled()) {
                            // With accessibility on, the V3 path also requires accessibility focus
                            // on the box, a stricter test than the outer one.
                            if (scheduleAndSaveCtsView.cbScheduleAndSubscribe.isPressed || (Utils.isAccessibilityEnabled(
                                    Settings.GetSingltone().appContext
                                ) && scheduleAndSaveCtsView.cbScheduleAndSubscribe.isAccessibilityFocused)
                            ) {
                                if (isChecked) {
                                    scheduleAndSaveCtsView.cbScheduleAndSubscribe.isChecked = false
                                    onClick.onClick(
                                        pM,
                                        scheduleAndSaveCtsView.position,
                                        "SET_FREQUENCY_SELECTION_BOTTOM_SHEET_V3",
                                        null
                                    )
                                } else {
                                    scheduleAndSaveCtsView.cbScheduleAndSubscribe.isChecked = true
                                    (getMainActivityInstance(binding) as? MainActivity)?.productListener?.onScheduleAndSaveStatusUpdate(
                                        pM.id
                                            ?: "", null, false, null, null, pM.qty
                                    )
                                    // Unsubscribe analytics falls back to Frequency(0) when the
                                    // item has no frequency.
                                    mainActivityViewModel.trackSNSAction(
                                        "ar:unsubscribe-schedule-and-save",
                                        Settings.GetSingltone().appContext.resources.getString(R.string.unsubscribe_text),
                                        data.id ?: "",
                                        SnsSubscription(
                                            data.snsSub?.isSnsSub,
                                            data.snsSub?.snsFrequency ?: Frequency(0)
                                        )
                                    )
                                }
                            }
                        } else {
                            // Without V3 the toggle is kept, and the subscribe or unsubscribe side
                            // effects run in handleCheckboxCheckChange.
                            handleCheckboxCheckChange(
                                isChecked,
                                pM,
                                data,
                                scheduleAndSaveCtsView.root.context,
                                mainActivityViewModel,
                                cartViewModelV2,
                                binding
                            )
                        }
                    }
                }
            } else if (UtilFeatureFlagRetriever.isFlexibleDiscountEnabled() && !mainActivityViewModel.isInEditMode) {
                scheduleAndSaveCtsView.cbScheduleAndSubscribe.visibility = View.GONE
                scheduleAndSaveCtsView.tvSnsFrequency.visibility = View.GONE
                scheduleAndSaveCtsView.snsSubscribeNew.visibility = View.GONE
                ivCartProductImageSnsIcon.visibility = View.GONE
                renderOffersWithoutSNS()
            } else {
                scheduleAndSaveCtsView.saveAndScheduleView.visibility = View.GONE
                ivCartProductImageSnsIcon.visibility = View.GONE
                renderOffersWithoutSNS()
            }
        }

        /**
         * True in either of two cases. The first requires: ecommerce-in-store enabled; a
         * MarketplaceViewModel whose first basket entry is a banner cart with auto-replenishment;
         * an SnS product that is neither marketplace nor wine; not in edit mode; and a non-null
         * isNewSnSUser. The second is flexible discount on, edit mode, and savings present. Since
         * the first case excludes edit mode, its leading flag clause then needs snsSavings
         * whenever flexible discount is on.
         */
        private fun isShowSNS(
            enableECommerceInStore: Boolean,
            cartViewModelV2: CartViewModelV2,
            data: ProductModel,
            mainActivityViewModel: MainActivityViewModel,
            userPreferences: UserPreferences
        ): Boolean {
            return ((!UtilFeatureFlagRetriever.isFlexibleDiscountEnabled() || mainActivityViewModel.isInEditMode || !data.snsSavings.isNull()) && enableECommerceInStore && cartViewModelV2.takeIf { it is MarketplaceViewModel }
                ?.let { it as MarketplaceViewModel }
                ?.basketUiModelList?.first()?.isBannerCart() == true && cartViewModelV2.takeIf { it is MarketplaceViewModel }
                ?.let { it as MarketplaceViewModel }
                ?.basketUiModelList?.first()?.isAutoReplenishmentEnabled == true && data.isSNSProduct == true && !mainActivityViewModel.isInEditMode && !data.isForMarketPlace && !data.isForWine && !userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser.isNull())
                    || (UtilFeatureFlagRetriever.isFlexibleDiscountEnabled() && mainActivityViewModel.isInEditMode && !data.snsSavings.isNull())
        }

        /**
         * Set frequency under the SnS card view
         */
        private fun setFrequency(
            frequency: Int?,
            context: Context,
            frequencyTextView: AppCompatTextView,
            pM: ProductModel,
            mainActivityViewModel: MainActivityViewModel
        ) {
            // A null frequency borrows the first default to choose both singular or plural and the
            // number shown. For example, 3 gives "3 " with cart_weeks, and null with a default of
            // 2 gives "2 " with cart_weeks.
            var frequencyNumber = frequency
            // The default comes from the first frequency option marked isDefault. With no default,
            // the value stays null.
            if (frequency == null) {
                val defaults =
                    mainActivityViewModel.getAvailableFrequencyDataList()?.filter { it.isDefault == true }
                        ?: emptyList()
                if (defaults.isNotEmpty()) {
                    frequencyNumber = defaults[0].count
                }
            }
            // Null and 1 both count as singular, which leaves the number out of the text.
            val isPlural = frequencyNumber != null && frequencyNumber != 1
            val time =
                if (isPlural) context.getString(R.string.cart_weeks) else context.getString(
                    R.string.cart_week
                )
            val numberString = if (isPlural) "$frequencyNumber " else ""
            val string = context.getString(R.string.cart_every_week, numberString, time)
            // The shown text is underlined. The plain string is kept for accessibility.
            frequencyTextView.text = string.underline()
            // Outside V3, the content description prefixes the frequency label. V3 instead
            // installs a delegate built from the same string.
            if (!UtilFeatureFlagRetriever.isSnsCartV3Enabled())
                frequencyTextView.contentDescription =
                    context.getString(R.string.frequency) + " " + string
            else
                ViewCompat.setAccessibilityDelegate(
                    frequencyTextView,
                    FrequencyAccessibilityDelegate(pM, context, string)
                )
        }

        /**
         * Applies a non-V3 checkbox toggle. On check, it computes a default frequency, may open
         * the how-to screen, reports a subscribe update and tracks it. On uncheck, it reports an
         * unsubscribe with null unit and count and tracks it.
         */
        private fun handleCheckboxCheckChange(
            isChecked: Boolean,
            product: ProductModel,
            data: ProductModel,
            context: Context,
            mainActivityViewModel: MainActivityViewModel,
            cartViewModelV2: CartViewModelV2,
            binding: ViewBinding
        ) {
            if (isChecked) {
                val defaults =
                    mainActivityViewModel.getAvailableFrequencyDataList()?.filter { it.isDefault == true }
                        ?: emptyList()
                // The count defaults to 1 when there is no default option, or when the default
                // option has a null count.
                var frequencyNumber = 1
                if (defaults.isNotEmpty()) {
                    frequencyNumber = defaults[0].count ?: 1
                }
                // Subscribed means any cached subscription matches this product's id.
                // isFirstTimeUserAction is its negation and goes to the status update.
                val isSubscribed = UserPreferences(Settings.GetSingltone().appContext)
                    .getSnSAllSubscriptionList().itemsSubscribed?.any { item -> item.productBpn == product.id } == true
                val isFirstTimeUserAction = !isSubscribed
                // A session counts as first-time when the cached subscription list has no items,
                // or its items list is null.
                var isFirstTimeUserForSession = (UserPreferences(
                    Settings.GetSingltone().appContext
                )
                    .getSnSAllSubscriptionList().itemsSubscribed?.size ?: 0) == 0
                // The intro sheet is shown at most once a day
                if (isFirstTimeUserForSession && (UserPreferences(
                        Settings.GetSingltone().appContext
                    ).lastShownSNSIntroSheetTime == 0L || (System.currentTimeMillis() - UserPreferences(
                        Settings.GetSingltone().appContext
                    ).lastShownSNSIntroSheetTime > TimeUnit.DAYS.toMillis(1)))
                ) {
                    // Storing the current time restarts the one-day window. A first-time user
                    // inside the window is then treated as returning on later checks.
                    UserPreferences(Settings.GetSingltone().appContext).lastShownSNSIntroSheetTime =
                        System.currentTimeMillis()
                } else if (isFirstTimeUserForSession) {
                    isFirstTimeUserForSession = false
                }
                // The how-to screen opens only for a MarketplaceViewModel. The product id, image
                // and default frequency are passed on.
                if (isFirstTimeUserForSession) {
                    (cartViewModelV2 as? MarketplaceViewModel)?.navigateToScheduleAndSaveHowTo(
                        product.id,
                        product.imageUrl, frequencyNumber
                    )
                }
                (getMainActivityInstance(binding) as? MainActivity)?.productListener?.onScheduleAndSaveStatusUpdate(
                    product.id ?: "",
                    isFirstTimeUserAction,
                    true,
                    data.snsSub?.snsFrequency?.unit ?: "WEEK",
                    data.snsSub?.snsFrequency?.count ?: frequencyNumber,
                    product.qty
                )
                // Subscribe analytics passes data.snsSub unchanged, which may be null.
                mainActivityViewModel.trackSNSAction(
                    "ar:subscribe-schedule-and-save",
                    context.getString(R.string.subscribe_text),
                    data.id ?: "",
                    data.snsSub
                )
            } else {
                (getMainActivityInstance(binding) as? MainActivity)?.productListener?.onScheduleAndSaveStatusUpdate(
                    product.id ?: "", null, false, null, null, product.qty
                )
                mainActivityViewModel.trackSNSAction(
                    "ar:unsubscribe-schedule-and-save",
                    context.getString(R.string.unsubscribe_text),
                    data.id ?: "",
                    SnsSubscription(
                        data.snsSub?.isSnsSub,
                        data.snsSub?.snsFrequency ?: Frequency(0)
                    )
                )
            }
        }


        /**
         * A null or blank string is invalid. SimpleDateFormat is lenient by default, and
         * parse(String) reads only from the start, so out-of-range fields or trailing text can
         * still pass.
         */
        internal fun isDateValid(date: String?): Boolean {
            if (date.isNullOrBlank()) return false
            val format = SimpleDateFormat("yyyy-MM-dd")
            return try {
                format.parse(date)
                true
            } catch (e: ParseException) {
                false
            }
        }

        /**
         * This parse throws ParseException on bad input, so bindSNS checks isDateValid first. The
         * output is the abbreviated month, a literal period and a two-digit day, in the default
         * locale.
         */
        internal fun getUIDateFormat(deliveryDate: String): String {
            val format = SimpleDateFormat("yyyy-MM-dd")
            val newFormat = SimpleDateFormat("MMM. dd")
            return newFormat.format(format.parse(deliveryDate))
        }

        /**
         * Returns the context when it is MainActivity, the base context when it is a
         * ContextThemeWrapper, and null otherwise. The base context may not be MainActivity, so
         * callers cast with as?.
         */
        fun getMainActivityInstance(binding: ViewBinding): Context? {
            val context = binding.root.context ?: return null
            return when {
                context is MainActivity -> context
                context is ContextThemeWrapper -> context.baseContext
                else -> null
            }
        }

        /**
         * Installs a delegate on the view so accessibility services can report it with a button
         * role.
         */
        fun setButtonRole(item: View) {
            ViewCompat.setAccessibilityDelegate(item, ButtonRoleAccessibilityDelegate())
        }

        /**
         * Builds the analytics frequency token. 0 gives an empty string. 1 gives the lowercased
         * every string, a hyphen and week_txt. 3 gives the lowercased every string, then -3-, then
         * weeks_txt. Negative counts fall into the plural branch.
         */
        fun getAnalyticsSNSFrequency(
            context: Context,
            frequency: Frequency
        ): String {
            return when (frequency.count) {
                0 -> ""
                1 ->
                    context.getString(R.string.every).lowercase(Locale.ROOT) +
                            "-" + context.getString(R.string.week_txt)

                else ->
                    context.getString(R.string.every).lowercase(Locale.ROOT) + "-" +
                            frequency.count +
                            "-" + context.getString(R.string.weeks_txt)
            }
        }

        /**
         * Keeps only offers that are clipped or applied. Of offers sharing an id, the first in
         * list order survives, so a later synthetic SnS offer with a repeated id is dropped.
         */
        fun getCouponData(id: String, offers: List<OfferObject>): UMACouponViewData {
            val visibleOffers = offers.filter { it.isClipped || it.isApplied }

            val distinctOffers = visibleOffers.distinctBy { it.id }

            val couponViewData = UMACouponViewData(
                distinctOffers,
                id
            )
            return couponViewData
        }

        /**
         * Writes substitution state into the binding. An unsupported binding throws only after
         * every flag below has been computed.
         */
        fun <T : ViewBinding> bindSubstitutionUI(
            binding: T,
            pM: ProductModel,
            cartViewModelV2: CartViewModelV2,
            isSubstitutionV2Enabled: Boolean,
            mainActivityViewModel: MainActivityViewModel,
            onClick: OnClick<BaseUiModel>,
        ) {
            // A null list gives a null item, an empty list gives a blank CartItem, and otherwise
            // the first substitution is used.
            val item: CartItem? =
                pM.substitutionItemList?.let { if (it.isNotEmpty()) it[0] else CartItem() }

            // The view-type comparison ignores case. Cart rows get cart-sized images and every
            // other view type gets card-sized ones.
            val imageUrl = when {
                pM.viewType.toString().equals(ProductModel.ViewType.CART_ITEM.toString(), true) ->
                    ProductImageDimension.CART.getImageUrl(item?.id().orEmpty())

                else -> ProductImageDimension.CARD.getImageUrl(item?.id().orEmpty())
            }
            val priceAndQuantity =
                "${binding.root.context.getString(R.string.sub_qty)} ${pM.qty}, ${item?.price.formatCurrency()}"


            // The legacy substitution view and the preference view depend on opposite values of
            // the past-choice flag. The preference view is also suppressed for Do Not Substitute.
            val showSubstitutionView =
                !UtilFeatureFlagRetriever.enablePastChoiceSubstitution() && (pM.isToShowSubstitutionAndPrefs() || mainActivityViewModel.isInEditMode)

            var showSubstitutionPrefs =
                (UtilFeatureFlagRetriever.enablePastChoiceSubstitution() && (pM.isToShowSubstitutionAndPrefs() || mainActivityViewModel.isInEditMode) && pM.substitutionPreferenceV2 != "Do Not Substitute")

            // Do Not Substitute is shown only when past-choice substitution is on.
            var showDoNotSubstitute =
                (UtilFeatureFlagRetriever.enablePastChoiceSubstitution() && pM.substitutionPreferenceV2 == "Do Not Substitute")

            // True when the substitution's algoType equals the lowercased "selected" string.
            val algoType = item?.algoType ==
                binding.root.context.getString(R.string.selected).lowercase(Locale.ROOT)
            val showPastChoiceTitle =
                algoType && pM.isSubstitutionV2PreferenceSet && isSubstitutionV2Enabled

            var isCartToListEnabled = false

            // Cart-to-list needs onClick to be a MarketplaceViewModel with the option visible.
            // cartViewModelV2 must also be a MarketplaceViewModel whose isEditMode is exactly
            // false, so null fails. The row must be banner-category with substitutions shown.
            if (UtilFeatureFlagRetriever.isCartToListEnabled() && onClick is MarketplaceViewModel &&
                onClick.isCartToListVisible) {
                isCartToListEnabled = cartViewModelV2 is MarketplaceViewModel &&
                    cartViewModelV2.cartV2UiModel?.isEditMode == false &&
                        CartCategory.isBannerCartCategory(pM.cartCategory)
                        && pM.isToShowSubstitutionAndPrefs()

            }
            // Without-ellipses cart options apply only when the legacy substitution view is
            // hidden.
            val showCartOptionWithoutEllipses =
                !showSubstitutionView && UtilFeatureFlagRetriever.showCartOptionWithoutEllipses()

            when (binding) {
                is ViewholderScpCartItemBinding -> {
                    // apply changes the item's imageUrl in place before it is bound.
                    binding.setSubItem(item?.apply { this.imageUrl = imageUrl })

                    // For in-store delivery outside edit mode, each SCP flag additionally requires
                    // the ecommerce-in-store flag. Otherwise the computed value is used directly.
                    binding.subItemVisibility =
                        if (Utils.isInStoreDeliveryPreferenceSelected() && !mainActivityViewModel.isInEditMode) UtilFeatureFlagRetriever.enableECommerceInStore() && showSubstitutionView else showSubstitutionView
                    binding.editSubVisibility =
                        if (Utils.isInStoreDeliveryPreferenceSelected() && !mainActivityViewModel.isInEditMode) UtilFeatureFlagRetriever.enableECommerceInStore() && showSubstitutionPrefs else showSubstitutionPrefs

                    binding.doNotSubstituteView.clDoNotSubsListLayout.visibility =
                        if (Utils.isInStoreDeliveryPreferenceSelected() && !mainActivityViewModel.isInEditMode) {
                            if (UtilFeatureFlagRetriever.enableECommerceInStore() && showDoNotSubstitute) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        } else if (showDoNotSubstitute) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    binding.pastChoiceVisibility = showPastChoiceTitle
                    binding.subItemPriceQty = priceAndQuantity
                    binding.isCartToListEnabled = isCartToListEnabled

                    binding.cartOptionWithoutEllipses =
                        if (Utils.isInStoreDeliveryPreferenceSelected() && !mainActivityViewModel.isInEditMode) UtilFeatureFlagRetriever.enableECommerceInStore() && showCartOptionWithoutEllipses else showCartOptionWithoutEllipses

                    // Button text priority: a set V2 preference with V2 enabled comes first, then
                    // edit mode, then the default substitution label.
                    binding.subsBtnText = when {
                        pM.isSubstitutionV2PreferenceSet && isSubstitutionV2Enabled -> binding.root.context.getString(
                            R.string.cartv2_change_substitution,
                        )

                        mainActivityViewModel.isInEditMode -> {
                            binding.root.context.getString(
                                R.string.select_sub_heading
                            )
                        }

                        else -> {
                            binding.root.context.getString(
                                R.string.cartv2_substitution,
                            )
                        }
                    }
                }

                is ViewholderCartItemBinding -> {
                    // The cart-item binding always gates on the ecommerce-in-store flag, whatever
                    // the delivery preference. It sets no without-ellipses option.
                    binding.setSubItem(item?.apply { this.imageUrl = imageUrl })

                    binding.subItemVisibility = UtilFeatureFlagRetriever.enableECommerceInStore() && showSubstitutionView
                    binding.editSubVisibility = UtilFeatureFlagRetriever.enableECommerceInStore() && showSubstitutionPrefs

                    binding.doNotSubstituteView.clDoNotSubsListLayout.visibility =
                        if (UtilFeatureFlagRetriever.enableECommerceInStore() && showDoNotSubstitute) View.VISIBLE else View.GONE

                    binding.pastChoiceVisibility = showPastChoiceTitle
                    binding.subItemPriceQty = priceAndQuantity
                    binding.isCartToListEnabled = isCartToListEnabled
                    binding.subsBtnText = when {
                        pM.isSubstitutionV2PreferenceSet && isSubstitutionV2Enabled -> binding.root.context.getString(
                            R.string.cartv2_change_substitution,
                        )

                        mainActivityViewModel.isInEditMode -> {
                            binding.root.context.getString(
                                R.string.select_sub_heading
                            )
                        }

                        else -> {
                            binding.root.context.getString(
                                R.string.cartv2_substitution,
                            )
                        }
                    }
                }

                else -> throw IllegalArgumentException(UNSUPPORTED_BINDING_TYPE)
            }


        }
    }

}
