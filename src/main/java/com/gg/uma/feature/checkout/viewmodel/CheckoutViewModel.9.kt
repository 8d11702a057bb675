package com.gg.uma.feature.checkout.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.SpannableString
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.BannerCashData
import com.android.safeway.andwallet.model.PreOrderPayment
import com.android.safeway.andwallet.model.TenderAllocationSummary
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.model.FundsAllocation
import com.dornerel.mcommerce.android.model.UpdatedTermsOfUse
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.checkout.TermsOfUseResponse
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import com.usebutton.merchant.ButtonMerchant

class CheckoutViewModel(
	app: Application,
	private val mContext: Context,
	private val mRepository: CheckoutRepository
) : BaseObservableViewModel(app), TMXEndNotifier {

	private var cartId: String? = null
	private var signifydSdkSessionId: String? = null
	private var isSCPEnabled: Boolean = false

	private val checkout: MutableLiveData<DataWrapper<Checkout>> = MutableLiveData()
	private val termsOfUse: MutableLiveData<DataWrapper<TermsOfUseResponse>> = MutableLiveData()
	private val termsOfUseUpdatedContent: MutableLiveData<DataWrapper<UpdatedTermsOfUse>> = MutableLiveData()
	private val order: MutableLiveData<DataWrapper<PlaceOrderResponse>> = MutableLiveData()
	private val editOrder: MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData()
	private var isCheckoutMode: Boolean = false
	private var adId: String? = null

	private var isUmaAlertBottomSheetShown: Boolean = false
	private var estimatedTotalText: SpannableString? = null
	private val bannerDisclaimerPreferences: BannerDisclaimerPreferences = BannerDisclaimerPreferences(mContext)
	private var mtoCheckoutMode = false
	private var sellerId: String? = null
	private var placeOrderPaymentError: NetworkError? = null
	private var marketPlaceCheckoutMode : Boolean = false

	@Bindable
	fun getUpdatedTermsOfUse(): String {
		return termsOfUseUpdatedContent.value?.data?.contentfragment?.text?.trim() ?: ""
	}

	@Bindable
	fun getShowSummaryFlag(): Boolean {
		return termsOfUse.value?.data?.showSummaryFlag ?: false
	}

	@Bindable
	fun getGenericContentEndPointURL(): String {
		return termsOfUse.value?.data?.summaryLink ?: ""
	}

	fun fetchTermsOfUse(): MutableLiveData<DataWrapper<TermsOfUseResponse>> {
		return mRepository.getTermsOfUse(termsOfUse)
	}

	fun onPrivacyPolicyClicked() {
		val url = getString(R.string.privacy_policy_url)
		val customTabsIntent = CustomTabsIntent.Builder().build()
		customTabsIntent.launchUrl(
			Settings.GetSingltone().uiContext,
			Uri.parse(url)
		)
	}

	fun onTermsOfUseClicked() {
		val url = getString(R.string.terms_of_use_url)
		val customTabsIntent = CustomTabsIntent.Builder().build()
		customTabsIntent.launchUrl(
			Settings.GetSingltone().uiContext,
			Uri.parse(url)
		)
	}

	fun fetchTOUUpdatedContent() {
		// This uses the summary link from the last terms-of-use result, so it passes "" until
		// fetchTermsOfUse has delivered data.
		mRepository.getTermsOfUseUpdatedContent(termsOfUseUpdatedContent, getGenericContentEndPointURL())
	}

	@Bindable
	fun getFullAuthorizationMessage(): String {
		// The MTO disclaimer needs both MTO checkout mode and the feature flag. If either is off,
		// the standard estimated-total message is shown.
		return if (mtoCheckoutMode && UtilFeatureFlagRetriever.isMtoDealSupportEnabled()) {
			bannerDisclaimerPreferences.estimatedMtoCheckoutDisclaimerMessage
		} else {
			bannerDisclaimerPreferences.estimatedTotalDisclaimerMessage
		}
	}

	@Bindable
	fun getPlaceOrderError(): Boolean {
		// The email error counts only while the email field is visible, so a hidden email field
		// never blocks placing the order.
		return getOrderInfoError() || getContactError() || getCartError() || getCoaError() || getPaymentError() || getContactNameError() || (getEmailFieldVisible() && getContactEmailRedesignError())
	}

	@Bindable
	fun getContactInfoError(): Boolean {
		return getContactNameError() || getContactEmailRedesignError()
	}

	@Bindable
	fun getMtoLegalContent() =
		AEMSupportPreferences.getInstance(mContext).mtoLegalContent

	/**
	 * The feature flag is checked first, so payment methods are never scanned while the flag is
	 * off.
	 */
	fun hasPaymentsWithDelta(): Boolean =
		UtilFeatureFlagRetriever.isPointsForServiceEnabled() && MethodsInPaymentV2.anyPaymentsWithDelta()

	fun prePlaceOrder(fulfillmentType: String) {
		callPreOrderService(fulfillmentType)
	}

	private fun callPreOrderService(fulfillmentType: String) {
		// Checkout mode reads the cart's allocation, and otherwise the order being edited. The
		// same switch picks fdCustomerId and banner cash below.
		val fundsAllocation: FundsAllocation? = if (isCheckoutMode) {
			checkout.value?.data?.customerPreferences?.fundsAllocation
		} else {
			editOrder.value?.data?.customerPreferences?.fundsAllocation
		}

		// Each tender amount is parsed as a double and printed back, so "12" goes out as "12.0"
		// and a missing amount as "0.0". Slashes are dropped from the expiry date, so "12/27"
		// becomes "1227".
		val tenderAllocationSummaryList: List<TenderAllocationSummary>? = fundsAllocation?.tenderAllocationSummary?.map { allocation ->
			TenderAllocationSummary(
				amount = (allocation.amount?.toDouble() ?: 0.0).toString(),
				paymentSubType = allocation.paymentSubType ?: "",
				paymentType = allocation.paymentTypeValue.paymentType,
				token = allocation.token ?: "",
				expiryDate = allocation.expiryDate?.replace("/", ""),
				email = allocation.email ?: ""
			)
		}

		// Only proceed if there is tender allocation data
		if (tenderAllocationSummaryList.isNullOrEmpty()) {
			// If no tender allocation data, don't make the API call
			return
		}

		val build = UMABuildConfig.BUILD.toString()

		// orderId is sent only when editing an existing order. versionNumber falls back to "1" in
		// checkout mode or when the edit order has none. The total amount is normalised the same
		// way as each tender amount.
		val request = PreOrderPayment(
			preOrderType = "obdaria",
			cartId = getCartId() ?: "",
			safewaySame1Id = UserPreferences(mContext).safeCustGuID,
			expDate = getWalletDateFormat(),
			fulfillmentType = fulfillmentType,
			orderId = if (!isCheckoutMode) editOrder.value?.data?.orderId else null,
			amount = (fundsAllocation?.totalAllocatedAmount?.toDouble() ?: 0.0).toString(),
			sellerId = sellerId,
			sellerType = "shop",
			storeId = getStoreId(),
			fulfillmentStoreId = getFulfillmentStoreId(),
			tenderAllocationSummary = tenderAllocationSummaryList,
			versionNumber = (if (!isCheckoutMode) editOrder.value?.data?.versionNumber else null) ?: "1",
			isProd = build,
			isSubscriptionEnabled = getSubscriptionEnabledValue(),
			fdCustomerId = if (isCheckoutMode) {
				checkout.value?.data?.customerPreferences?.fundsAllocation?.data?.fdCustomerId
			} else {
				editOrder.value?.data?.customerPreferences?.fundsAllocation?.data?.fdCustomerId
			},
			bannerCashSummary = if (isCheckoutMode) {
				// The banner cash summary stays null when the allocation has no data block. A
				// present block gets "0.0" for any missing amount and "" for a missing customer
				// id.
				checkout.value?.data?.customerPreferences?.fundsAllocation?.data?.let {
					BannerCashData(
						totalBannerCashAmount = it.totalBannerCashAmount ?: "0.0",
						totalBannerCashRefundAmount = it.totalBannerCashRefundAmount ?: "0.0",
						totalBannerCashDeltaAmount = it.totalBannerCashDeltaAmount ?: "0.0",
						fdCustomerId = it.fdCustomerId ?: "",
						totalBannerCashAvailableAmount = it.totalBannerCashAvailableAmount ?: "0.0"
					)
				}
			} else {
				editOrder.value?.data?.customerPreferences?.fundsAllocation?.data?.let {
					BannerCashData(
						totalBannerCashAmount = it.totalBannerCashAmount ?: "0.0",
						totalBannerCashRefundAmount = it.totalBannerCashRefundAmount ?: "0.0",
						totalBannerCashDeltaAmount = it.totalBannerCashDeltaAmount ?: "0.0",
						fdCustomerId = it.fdCustomerId ?: "",
						totalBannerCashAvailableAmount = it.totalBannerCashAvailableAmount ?: "0.0"
					)
				}
			},
		)
		Utils.updatePreOrderPayment(request, mContext)
	}

	fun getSubscriptionEnabledValue() : Int? {
		// 1 means a plan intent with substitutions allowed, and 2 a plan intent with substitutions
		// refused. No plan intent, or a null substitutions value, gives 0.
		if(getFpCheckoutPlanIntentAdded() && checkout.value?.data?.substitutionsAllowed == true){
			return 1
		}
		if(getFpCheckoutPlanIntentAdded() && checkout.value?.data?.substitutionsAllowed == false){
			return 2
		}
		return 0
	}

	fun placeOrder() {
		isUmaAlertBottomSheetShown = false
		// isPaymentAddedFirst is sent only when neither hasSubscription nor showSubscriptionPlans
		// is explicitly false. A null in either still counts as true.
		mRepository.placeOrder(
			order,
			cartId = checkout.value?.data?.cartId ?: "",
			planId = checkout.value?.data?.slots?.reservedSlot?.slotId ?: "",
			cardinalTransactionId = ButtonMerchant.getAttributionToken(mContext) ?: "",
			adId = adId,
			signifydSdkSessionId = signifydSdkSessionId,
			isSCPEnabled = isSCPEnabled,
			isPaymentAddedFirst = if (checkout.value?.data?.slots?.hasSubscription != false
				&& checkout.value?.data?.showSubscriptionPlans != false
			) {
				UserPreferences(Settings.GetSingltone().appContext).isPaymentAddedFirst
			} else null,
			phoneNumber = "",
			mtoCheckoutMode = mtoCheckoutMode,
			useSafewayDefaults = marketPlaceCheckoutMode
		)
	}

	fun setPlaceOrderPaymentError(value: NetworkError?) {
		// Bindings are notified only when the error actually changes, so setting the same error
		// twice triggers no extra notifications.
		if (placeOrderPaymentError != value) {
			placeOrderPaymentError = value
			notifyErrors()
			notifyPlacementOrderErrors()
		}
	}

	private fun getHasPlaceOrderPaymentsError() = !isNull(placeOrderPaymentError)

	@Bindable
	fun getExpiredPromoCodes(): String {
		val promotionList: List<Promotion> = if (isCheckoutMode) {
			getCheckoutOrderSummary()?.promotions
		} else {
			getEditOrderSummary()?.promotions
		} ?: emptyList()

		// Only unredeemed promotions of PROMOTION_TYPE that have a code are listed, each as "code
		// (description)" and separated by a comma and newline. Two entries give "A (x),\nB (y)",
		// and none gives "".
		return promotionList.asSequence()
			.filterNotNull()
			.filter { it.type.equals(PROMOTION_TYPE, true) && it.promotionCode != null && it.redeemed == false }
			.map { "${it.promotionCode} (${it.promotionDescription})" }
			.filter { it.isNotBlank() }
			.joinToString(",\n")
			.takeIf { it.isNotBlank() }
			?: ""
	}

	fun confirmOrderChanges() {
		isUmaAlertBottomSheetShown = false
		// Missing edit-order ids are sent as empty strings rather than skipping the call.
		val storeId = editOrder.value?.data?.storeId ?: ""
		val orderId = editOrder.value?.data?.orderId ?: ""
		mRepository.confirmOrderUpdates(
			order,
			storeId,
			orderId,
			signifydSdkSessionId,
			isSCPEnabled
		)
	}

	@Bindable
	fun getEstimatedTotalText(): SpannableString? {
		// The active mode decides which summary is read, and the other mode's summary is ignored
		// even when present.
		if (isCheckoutMode) {
			checkout.value?.data?.wysiwygOrderSummary?.let {
				return getEstimatedTotalText(it)
			}
		} else {
			editOrder.value?.data?.wysiwygOrderSummary?.let {
				return getEstimatedTotalText(it)
			}
		}
		// Falls back to the last stored text when no order summary is available
		return estimatedTotalText
	}

}
