package com.gg.uma.feature.checkout.viewmodel

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.TermsOfUseResponse
import com.dornerel.mcommerce.android.model.checkout.WysiwygOrderSummary
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import com.usebutton.merchant.ButtonMerchant
import java.text.NumberFormat
import java.util.Locale

class CheckoutViewModel(
    val mContext: Context,
    val mRepository: CheckoutRepository
) : BaseObservableViewModel(), TMXEndNotifier {
    val checkout = MutableLiveData<DataWrapper<Checkout>>()
    val termsOfUse = MutableLiveData<DataWrapper<TermsOfUseResponse>>()
    val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    lateinit var estimatedTotalItem: MutableLiveData<EstimatedItem>
    var isCheckoutMode = false
    var mtoCheckoutMode = false
    private var isProgressShowing = false

    private var sellerName: String? = ""

    fun trackButtonReference(orderId : String) {
       val buttonReference = ButtonMerchant.getAttributionToken(mContext) // attribution token held by the Button SDK
        if(buttonReference.isNullOrEmpty()){
            LogAdapter.verbose("Token", "No token received from Button for OrderId:$orderId" , true)
        }
        else{
            LogAdapter.verbose("Token", "$buttonReference with OrderId:$orderId", true)
        }
    }

    fun setProgressShowing(progressShowing: Boolean) {
        this.isProgressShowing = progressShowing
        notifyPropertyChanged(1269)
    }

    @Bindable
    fun getEstimatedTotalList(): MutableList<EstimatedItem> {
        // Rows are added in display order: item header, card savings, fees, driver tip, tender
        // allocations, then promos. The estimated total is not part of this list.
        val list = mutableListOf<EstimatedItem>()
        val orderSummary =
            if (isCheckoutMode) getCheckoutOrderSummary() else getEditOrderSummary()

        orderSummary?.let {
            val formatterUS = NumberFormat.getCurrencyInstance(Locale.US)

                // A null quantity counts as 0, so an empty cart shows no item header row.
                if ((orderSummary.totalItemQuantity ?: 0) > 0) {
                val totalItemQuantity: String = getItemQuantityHeaderName(orderSummary, this)

                list.add(
                    EstimatedItem(
                        totalItemQuantity,
                        formatterUS.format(orderSummary.totalBasePrice ?: 0.0),
                        isHeader = true,
                        isBold = true,
                    )
                )
            }

            createTotalCardSavings(formatterUS)?.let {
                list.add(it)
            }

            list.addAll(createFeeBlock(orderSummary, formatterUS))
            if (getShowDriverTipSection()) {
                list.addAll(createDriverTipBlock(orderSummary, formatterUS))
            }
            // With banner cash checkout on, only credit-on-account tenders go here; the other
            // tenders are listed by getNewPaymentsList. With it off, every tender allocation is
            // listed here.
            if (isBannerCashCheckoutEnabled()) {
                if (MethodsInPaymentV2.CreditOnAccount.enabled) {
                    list.addAll(createCOATenderAllocationSummaryBlock(formatterUS))
                }

            } else {
                list.addAll(createTenderAllocationSummaryBlock(formatterUS))
            }
            // The subscription type is read here but not used.
            if (isCheckoutMode) {
                checkout.value?.data?.customerPreferences?.subscriptionType
            }


            // The total prefers the price with tax, then the price without tax, then 0.0.
            val estimatedTotalItemTemp =
                EstimatedItem(
                    Util.capitalizeFirstCharacter(mContext.getString(R.string.estimated_total_title)),
                    formatterUS.format(orderSummary.totalEstimatedPriceWithTax
                        ?: orderSummary.totalEstimatedPrice ?: 0.0),
                    isHeader = true,
                    showFreeTrialText =true,
                    isBold = true
                )

            // postValue hands the value to the main thread later, and only the latest posted value
            // is delivered. The direct assignment below takes effect at once and must run on the
            // main thread. estimatedTotalItem is lateinit, so it must be assigned before this
            // getter runs.
            if(isSummaryComposeEnabled()) {
                estimatedTotalItem.postValue(estimatedTotalItemTemp)
            }
            else{
                estimatedTotalItem.value = estimatedTotalItemTemp
            }
            // Promo rows are appended last and only while the EPE ecom promo flag is off.
            if(!isEpeEcomPromoEnabled()){
                list.addAll(createListItemsForWYSIWYGPromos())
            }
        }
        return list
    }
    /**
     * Helper function to get the item quantity header name
     */
    private fun getItemQuantityHeaderName(
        orderSummary: WysiwygOrderSummary,
        model: CheckoutViewModel
    ): String {
        // A null quantity becomes an empty string here. The caller above only builds this header
        // when the quantity is above 0.
        val numberOfItem = (orderSummary.totalItemQuantity ?: "").toString()
        // Precedence is wine cart, then MTO mode, then marketplace.
        if (model.isWineCart()){
            return model.mContext.getString(
                R.string.vine_and_cellar_wine_items,
                numberOfItem
            )
        }else if (model.mtoCheckoutMode) {
           return  model.mContext.getString(
                R.string.mto_items_txt, model.mContext.getString(
                    Banners.currentBanner.displayName
                ),model.getString(R.string.deli), numberOfItem
            )
        }
        else {
           // Only a null sellerName falls back to the banner display name. An empty sellerName is
           // passed through as is.
           return  model.mContext.getString(
                R.string.marketplace_items_txt,
                sellerName
                    ?: model.mContext.getString(Banners.currentBanner.displayName),
                numberOfItem
            )
        }
    }

    @Bindable
    fun getNewPaymentsList(): MutableList<EstimatedItem> {
        // Returns an empty list when banner cash checkout is off. The payment header is added only
        // when at least one non-COA tender exists, so there is never a header with no rows.
        if (!isBannerCashCheckoutEnabled()) return mutableListOf()
        val list = mutableListOf<EstimatedItem>()
        val formatterUS = NumberFormat.getCurrencyInstance(Locale.US)
        val nonCOATenders = createNonCOATenderAllocationSummaryBlock(formatterUS)
        if (nonCOATenders.isNotEmpty()) {
            list.addAll(0,
                listOf(
                    EstimatedItem(
                        title = getString(R.string.payment_title),
                        price = "",
                        isHeader = true,
                        isPaymentHeader = true,
                    ),
                )
            )
            list.addAll(nonCOATenders)
        }
        return list
    }

    @get:Bindable
    val subscriptionAmount: Double
        get() = if (isCheckoutMode) checkout.value?.data?.wysiwygOrderSummary?.totalFreshPassSavings
            ?: 0.0 else getEditOrderSummary()?.totalFreshPassSavings
            ?: 0.0

    @get:Bindable
    val fpSubscriptionDiscount: Boolean
        get() {
            // True when there are subscription savings and the slots have a subscription.
            val subscriptionSavings = subscriptionAmount
            // Both are required: positive subscription savings and a subscription on the slots.
            // Missing data yields false.
            if (subscriptionSavings > 0.0 && checkout.value?.data?.slots?.hasSubscription == true) {
                return true
            }
            return false
        }

    val fpCheckoutPlanIntentAdded: Boolean
        get() {
            // A plan whose selected flag is null counts as not selected, and a missing plan list
            // gives false.
            return checkout.value?.data?.subscriptionPreference?.subscriptionPlans?.any { it.selected == true } == true
        }

    val showEditPlanLayout: Boolean
        get() {
            return checkout.value?.data?.subscriptionPreference?.subscriptionPlans?.any { it.selected == true } == true
        }

    @get:Bindable
    val subscriptionText: String
        get() = FPUtils.getCheckoutFpSubscriptionSavingText(subscriptionAmount)

    @get:Bindable
    val subscriptionTextColor: Int
        get() = Settings.GetSingltone().appContext.getColor(R.color.checkout_new_savings_color)

    // Name from the order, falling back to the saved user preferences
    fun getName(isFirstName: Boolean): String {
        // In both modes the name on the order wins, then the saved preference, then "".
        // Preferences are not read at all when the order's delivery or customer info is null, so
        // "" is returned.
        var name = ""
        if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.let {
                val preferences = UserPreferences(mContext)
                if (isFirstName) {
                    name = if (it.firstName.isNullOrEmpty().not()) {
                        it.firstName!!
                    } else if (preferences.firstName.isNullOrEmpty().not()) {
                        preferences.firstName
                    } else {
                        ""
                    }
                } else {
                    name = if (it.lastName.isNullOrEmpty().not()) {
                        it.lastName!!
                    } else if (preferences.lastName.isNullOrEmpty().not()) {
                        preferences.lastName
                    } else {
                        ""
                    }
                }
            }
        } else {
            editOrder.value?.data?.customerInfo?.let {
                val preferences = UserPreferences(mContext)
                if (isFirstName) {
                    name = if (it.firstName.isNullOrEmpty().not()) {
                        it.firstName!!
                    } else if (preferences.firstName.isNullOrEmpty().not()) {
                        preferences.firstName
                    } else {
                        ""
                    }
                } else {
                    name = if (it.lastName.isNullOrEmpty().not()) {
                        it.lastName!!
                    } else if (preferences.lastName.isNullOrEmpty().not()) {
                        preferences.lastName
                    } else {
                        ""
                    }
                }
            }
        }
        return name
    }

    val userMessageUpdatesPreferences: Boolean
        get() {
            var isSendMessageUpdate: Boolean? = null
            if (isCheckoutMode) {
                checkout.value?.data?.orderDeliveryInformation?.let {
                    isSendMessageUpdate = it.isMessageToBeSent
                }
            } else {
                editOrder.value?.data?.customerInfo?.let {
                    isSendMessageUpdate = it.enableNotifications
                }
            }
            // Missing info or a null flag means no message updates.
            return isSendMessageUpdate ?: false
        }

    val phoneNumber: String
        get() {
            if (isCheckoutMode) {
                // A non-null order number is formatted even when it is empty. The saved preference
                // is used only when the order has no number at all, and only if that preference is
                // non-empty.
                checkout.value?.data?.orderDeliveryInformation?.phoneNumber?.let {
                    return StringUtils.formatPhoneNumber(it)
                }
            } else {
                editOrder.value?.data?.customerInfo?.contactNumber?.let {
                    return StringUtils.formatPhoneNumber(it)
                }
            }

            val userPreferences = UserPreferences(mContext)
            userPreferences.phoneNumber?.let {
                if(it.isNotEmpty()) {
                    return StringUtils.formatPhoneNumber(it)
                }
            }
            return ""
        }

    @get:Bindable
    val termsOfUseText: SpannableString
        get() {
            val privacyPolicy: String = getString(com.dornerel.andztp.R.string.privacy_policy)
            val termsOfUseCheckBox: String = getString(R.string.terms_of_use_checkbox)
            val checkoutSnsTerms: String = getString(R.string.checkout_sns_terms)

            // The MTO copy needs both MTO checkout mode and the MTO deal flag. Otherwise the
            // server terms text is used, with a bundled string as the fallback.
            var text = if (mtoCheckoutMode && UtilFeatureFlagRetriever.isMtoDealSupportEnabled()) {
                getString(R.string.terms_of_use_mto_copy)
            } else {
                termsOfUse.value?.data?.termsAndConditionsText
                    ?: getString(R.string.terms_of_use_copy)
            }
            if (getSnsTermsVisibility()) {
                // The last character of the base copy is dropped before the copy is placed into
                // the SNS terms format together with the AEM message.
                text =
                    String.format(getString(R.string.sns_terms), text.dropLast(1), mRepository.getAemWebAppMessagesPreference().checkoutSnsTermsMessage)
            }
            // Links are located in the rendered text, after HTML tags are removed. The link
            // phrases must match that rendered text exactly.
            val spannableString = SpannableString(
                (Html.fromHtml(text))
            )
            val termsOfUseClick: ClickableSpan =
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                }
            val pripoClick: ClickableSpan =
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                }
            val snsTermsClick: ClickableSpan =
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                }
            // Only the first occurrence of each phrase gets a span. A phrase that is absent is
            // skipped, and the span end is exclusive.
            if (spannableString.indexOf(privacyPolicy) != -1) {
                spannableString.setSpan(
                    pripoClick, spannableString.indexOf(
                        privacyPolicy
                    ),
                    spannableString.indexOf(
                        privacyPolicy
                    ) + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            if (spannableString.indexOf(termsOfUseCheckBox) != -1) {
                spannableString.setSpan(
                    termsOfUseClick, spannableString.indexOf(termsOfUseCheckBox),
                    spannableString.indexOf(
                        termsOfUseCheckBox
                    ) + termsOfUseCheckBox.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (spannableString.indexOf(checkoutSnsTerms) != -1) {
                spannableString.setSpan(
                    snsTermsClick, spannableString.indexOf(checkoutSnsTerms),
                    spannableString.indexOf(
                        checkoutSnsTerms
                    ) + checkoutSnsTerms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableString
        }

}
