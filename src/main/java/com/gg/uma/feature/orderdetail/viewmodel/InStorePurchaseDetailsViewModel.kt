package com.gg.uma.feature.orderdetail.viewmodel

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.reportError
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.core.analytics.audit.TimerType
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.model.ListItems
import com.gg.uma.feature.mylist.model.MyListSyncCommonRequestModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCase
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.orderdetail.adapter.InStorePurchaseSummaryAdapter
import com.gg.uma.feature.orderdetail.model.Address
import com.gg.uma.feature.orderdetail.model.InStorePurchaseDetailsResponse
import com.gg.uma.feature.orderdetail.model.ReceiptItem
import com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseDetailsUiModel
import com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseSummaryUiModel
import com.gg.uma.feature.orderdetail.usecase.PurchaseDetailsUseCase
import com.gg.uma.feature.orderdetail.util.PurchaseDetailsUtils
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.util.GAMUtil
import com.gg.uma.util.Util
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar.Companion.setSecondaryClickListenerWithDismiss
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.toLowerCaseAndCapitalize

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InStorePurchaseDetailsViewModel(
    private val inStorePurchaseDetailsUseCase: PurchaseDetailsUseCase,
    private val myListSyncProductUseCase: MyListSyncProductUseCase
) : BaseViewModel(), OnClick<Any> {

    private var gamAdsJob: Job? = null
    var inStorePurchaseDetailsResponse: InStorePurchaseDetailsResponse? = null
    var purchaseDetailsErrorResponse: DataWrapper<InStorePurchaseDetailsResponse>? = null
    var isApiCallInProgress = false
    var isDataLoadedToUi = false

    /**
     * Each of these setters notifies on every assignment, including one with the same value.
     * Repeated sets therefore still rebind the view.
     */
    @get:Bindable
    var showMemberSavings: Boolean = false
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.showMemberSavings)
        }


    @get:Bindable
    var showMemberSavingsHeader: Boolean = false
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.showMemberSavingsHeader)
        }

    var showProgressView = ObservableBoolean(false)
    var isApiSuccess = MutableLiveData<Boolean>()
    var apiCallType: InStorePurchaseDetailsApiCallType = InStorePurchaseDetailsApiCallType.INITIAL
    var storeId = ""
    var zipcode = ""
    var transactionId = ""
    var analyticsTransactionId = ""
    val googleAdResponseReceived: SingleLiveEvent<AEMZoneUiModel> by lazy { SingleLiveEvent() }
    val googleAdViewed: SingleLiveEvent<NativeCustomFormatAd> by lazy { SingleLiveEvent() }

    @get:Bindable
    var purchaseDate: String = ""
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.purchaseDate)
        }

    @get:Bindable
    var storeAddress: String = ""
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.storeAddress)
        }

    /**
     * Replacing the list notifies through the setter. In-place edits need a manual notify.
     */
    @get:Bindable
    var items = mutableListOf<BaseUiModel>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.items)
        }

    @get:Bindable
    var tenders = mutableListOf<BaseUiModel>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.tenders)
        }

    @get:Bindable
    var purchaseSummaryItems = mutableListOf<BaseUiModel>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.purchaseSummaryItems)
        }

    @get:Bindable
    var memberSavingsItems = mutableListOf<BaseUiModel>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.memberSavingsItems)
        }

    @get:Bindable
    var showPayments: Boolean = true
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.showPayments)
        }

    @get:Bindable
    var showPurchaseSummary: Boolean = true
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.showPurchaseSummary)
        }

    @get:Bindable
    var showPurchaseItems: Boolean = true
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.showPurchaseItems)
        }

    @get:Bindable
    var itemCount: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.itemCount)
        }

    @get:Bindable
    var totalAmount: String = ""
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.totalAmount)
        }

    @get:Bindable
    var itemsContentDescription = getString(R.string.items_expanded)
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.itemsContentDescription)
        }

    @get:Bindable
    var itemsImage = getDrawable(R.drawable.ic_collapse)
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.itemsImage)
        }

    @get:Bindable
    var memberSavingsContentDescription = getString(R.string.member_savings_collapsed)
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.memberSavingsContentDescription)
        }

    @get:Bindable
    var memberSavingsImage = getDrawable(R.drawable.ic_expand)
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.memberSavingsImage)
        }

    @get:Bindable
    var purchaseSummaryContentDescription = getString(R.string.purchase_summary_expanded)
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.purchaseSummaryContentDescription)
        }

    @get:Bindable
    var purchaseSummaryImage = getDrawable(R.drawable.ic_collapse)
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.purchaseSummaryImage)
        }

    @get:Bindable
    var paymentsContentDescription = getString(R.string.payments_expanded)
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.paymentsContentDescription)
        }

    @get:Bindable
    var paymentsImage = getDrawable(R.drawable.ic_collapse)
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.paymentsImage)
        }

    @get:Bindable
    var textHideAll =  getString(R.string.hide_all)
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.textHideAll)
        }

    /**
     * Evaluated once when the view model is built, so a later change to the chat check is not
     * reflected.
     */
    val chatVisibility = if (Utils.shouldShowChatBot()) View.VISIBLE
    else View.GONE

    /**
     * Unknown tags are ignored. Each branch flips one section and sets its icon and content
     * description to match. Only the items section also switches the hide all / show all text.
     */
    fun showOrHideItems(clickTag: String) {
        when (clickTag) {
            "PURCHASE_ITEMS" -> {
                showPurchaseItems = !showPurchaseItems
                if (showPurchaseItems) {
                    itemsContentDescription = getString(R.string.items_expanded)
                    textHideAll = getString(R.string.hide_all)
                    itemsImage = getDrawable(R.drawable.ic_collapse)
                } else {
                    itemsContentDescription = getString(R.string.items_collapsed)
                    textHideAll = getString(R.string.show_all)
                    itemsImage = getDrawable(R.drawable.ic_expand)
                }
            }

            "PURCHASE_SUMMARY" -> {
                showPurchaseSummary = !showPurchaseSummary
                if (showPurchaseSummary) {
                    purchaseSummaryContentDescription = getString(R.string.purchase_summary_expanded)
                    purchaseSummaryImage = getDrawable(R.drawable.ic_collapse)
                } else {
                    purchaseSummaryContentDescription = getString(R.string.purchase_summary_collapsed)
                    purchaseSummaryImage = getDrawable(R.drawable.ic_expand)
                }
            }

            "PAYMENTS" -> {
                showPayments = !showPayments
                if (showPayments) {
                    paymentsContentDescription = getString(R.string.payments_expanded)
                    paymentsImage = getDrawable(R.drawable.ic_collapse)
                } else {
                    paymentsContentDescription = getString(R.string.payments_collapsed)
                    paymentsImage = getDrawable(R.drawable.ic_expand)
                }
            }

            "MEMBER_SAVINGS" -> {
                showMemberSavings = !showMemberSavings
                if (showMemberSavings) {
                    memberSavingsContentDescription = getString(R.string.member_savings_expanded)
                    memberSavingsImage = getDrawable(R.drawable.ic_collapse)
                } else {
                    memberSavingsContentDescription = getString(R.string.member_savings_collapsed)
                    memberSavingsImage = getDrawable(R.drawable.ic_expand)
                }
            }
        }
    }

    /**
     * Fetches in-store purchase details from the use case and updates the UI state and backing data.
     *
     * The process and its side effects are as follows:
     *  - Does nothing when no API call is required for the given call type.
     *  - On a successful API response, requests Google ad content if none has been received yet and
     *    populates the UI-bound properties from the response.
     *  - On failure, keeps the error response and posts `null` to `googleAdResponseReceived`.
     *  - Pushes a boolean value (`true` for success, `false` for failure) to `isApiSuccess` to notify the UI of the operation's outcome.
     *  - Updates the UI loading state by setting `showProgressView` to `false` once the operation is complete.
     *
     * @param callType Defines the context for the API call.
     */
    fun fetchInStorePurchaseDetails(
        callType: InStorePurchaseDetailsApiCallType,
        clubCard: String,
        id: String,
        hhid: String
    ) {
        if (!isApiCallRequired(callType)) return
        viewModelScope.launch {
            isApiCallInProgress = true
            // Timer names here must match their stop calls exactly, or the measurement stays open.
            startTimer("PostPurchaseInStoreGetRecieptsDetails", TimerType.APPDYNAMICS_NAME_ONLY)
            val purchaseDetailsResponse = inStorePurchaseDetailsUseCase.getInStorePurchaseDetails(clubCard, id, hhid)
            if(purchaseDetailsResponse.status == DataWrapper.STATUS.SUCCESS) {
                // Ads are requested only while no ad value is held. A failure posts null, so a
                // later successful retry asks again. postValue is applied later on the main
                // thread, so the value can still read null right after a post.
                if(googleAdResponseReceived.value == null) {
                    GAMUtil.generateCorrelatorId()
                    fetchAdsFromGoogleAdManagerSDK()
                }
                handleSuccessResponse(purchaseDetailsResponse)
                // The timer is stopped only on the success path.
                stopTimer("PostPurchaseInStoreGetRecieptsDetails", TimerType.APPDYNAMICS_NAME_ONLY)
            }else{
                // Kept so the error text and error details can be read after the failure is
                // posted.
                purchaseDetailsErrorResponse = purchaseDetailsResponse
                googleAdResponseReceived.postValue(null)
            }
            // Runs after the success handling so analyticsTransactionId holds the new receipt's
            // id. On failure it still carries the previous id, or an empty string.
            trackStateScreenLoad(AnalyticsScreen.STORE_PURCHASE_DETAILS_SCREEN_LOAD)
            // Posted after handleSuccessResponse, so observers that react to true find the bound
            // fields already filled.
            isApiSuccess.postValue(
                purchaseDetailsResponse.status == DataWrapper.STATUS.SUCCESS
            )
            // The spinner is hidden on both success and failure.
            showProgressView.set(false)
            isApiCallInProgress = false
        }
    }

    /**
     * Returns null when no failure has been stored. This class does not clear the stored error on
     * success, so it reflects the last failure seen.
     */
    fun getOSSErrorMessageDetails(basicErrorMessage: String): Triple<String, String, Boolean>? {
        purchaseDetailsErrorResponse?.let {
            return getOSSErrorMessage(
                errorObject = it.customErrorObject,
                errorCode = it.errorCode,
                errorMessage = it.message,
                basicErrorMessage = basicErrorMessage
            )
        }
        return null
    }

    fun getErrorMessage(): String {
        // An empty string when no failure is stored or the failure had no message.
        return purchaseDetailsErrorResponse?.message.orEmpty()
    }

    /**
     * Determines whether an API call is required to fetch new in-store purchase details.
     *
     * Returns `false` while an API call is already in progress, to prevent multiple simultaneous
     * requests. Otherwise, for `INITIAL` calls it stores the call type and returns `true`.
     *
     * @param apiCallType The type of API call to be made.
     * @return `true` if a new API call is necessary, `false` otherwise.
     */
    private fun isApiCallRequired(apiCallType: InStorePurchaseDetailsApiCallType): Boolean {
        // Blocks a second request while one is running. The flag is raised inside the coroutine
        // and lowered after the result is posted.
        if (isApiCallInProgress) return false
        // The when has no else branch, so it must cover every value of the call type. A new value
        // needs its own branch here or this will not compile.
        return when (apiCallType) {
            InStorePurchaseDetailsApiCallType.INITIAL -> {
                this.apiCallType = apiCallType
                true
            }
        }
    }

    /**
     * Processes a successful API response by populating the UI with the fetched receipt data.
     *
     * When the response contains at least one `Receipt`, this function:
     *  - Updates basic receipt details like `purchaseDate`, `storeAddress`, `storeId`, and `zipcode`
     *    from the first receipt in the list, notifying observers of the changes.
     *  - Transforms and populates the lists of items, tenders, purchase summaries, and member savings
     *    into UI models (`BaseUiModel`) using helper methods (e.g., `getUiModelPurchaseItems`).
     *  - Stores the complete `InStorePurchaseDetailsResponse` data object for future reference.
     *  - Updates the item count, the total amount and the analytics transaction id.
     *  - Shows the Member Savings section when loyalty points were awarded.
     *
     * In every case the data is marked as loaded to the UI.
     *
     * @param it A `DataWrapper` object containing a successful `InStorePurchaseDetailsResponse`.
     */
    private fun handleSuccessResponse(it: DataWrapper<InStorePurchaseDetailsResponse>) {
        // Everything in this block runs only when at least one receipt exists. So the lookups
        // below, including the receipt index used for tenders, always see a first receipt. With no
        // receipts, all UI fields keep their previous values.
        it.data?.receipts?.firstOrNull()?.let { receipt ->
            purchaseDate = receipt.dateString.orEmpty()
            notifyPropertyChanged(BR.purchaseDate)
            storeAddress=getStoreAddress(receipt.address)
            notifyPropertyChanged(BR.storeAddress)
            storeId = receipt.storeId.orEmpty()
            zipcode = receipt.address?.zipcode.orEmpty()

            // The list is cleared and refilled in place, which skips the setter, so each list
            // block notifies by hand. Removing these notify calls would leave the bound views
            // showing the old rows.
            items.clear()
            items.addAll(getUiModelPurchaseItems(it.data))
            notifyPropertyChanged(BR.items)

            tenders.clear()
            tenders.addAll(getUiModelTenders(it.data))
            notifyPropertyChanged(BR.tenders)

            purchaseSummaryItems.clear()
            purchaseSummaryItems.addAll(getUiModelPurchaseSummary(it.data))
            notifyPropertyChanged(BR.purchaseSummaryItems)

            memberSavingsItems.clear()
            memberSavingsItems.addAll(getUiModelMemberSavings(it.data))
            notifyPropertyChanged(BR.memberSavingsItems)

            inStorePurchaseDetailsResponse = it.data

            // With no item rows, itemCount keeps its previous text.
            if(items.isNotEmpty()) {
                itemCount = Settings.GetSingltone().appContext.getString(R.string.item_count, receipt.itemCount)
                notifyPropertyChanged(BR.itemCount)
            }

            // A missing finalTotal leaves just "$". "42.10" becomes "$42.10".
            totalAmount = "$" + receipt.finalTotal.orEmpty()
            notifyPropertyChanged(BR.totalAmount)

            // The header and section open only for a non-null, non-zero points value. Otherwise
            // both keep their current state and are not reset to false.
            if (receipt.loyalty?.pointsAwarded != null && receipt.loyalty?.pointsAwarded != 0) {
                showMemberSavingsHeader = true
                showMemberSavings = true
                notifyPropertyChanged(BR.showMemberSavingsHeader)
                notifyPropertyChanged(BR.showMemberSavings)
            }
            analyticsTransactionId = receipt.transactionId.orEmpty()
        }

        // This is set even when the response had no receipt, so it means a response was handled,
        // not that rows were shown.
        isDataLoadedToUi = true
    }

    /**
     * Transforms a list of purchased items from the API response into a list of UI models.
     *
     * This function takes the raw data from an `InStorePurchaseDetailsResponse` and maps it
     * into `InStorePurchaseDetailsUiModel` objects, which are specifically structured for
     * consumption by the UI's adapter.
     *
     * The transformation process involves:
     *  - Safely retrieving the items of the first receipt from `data`, returning an empty list if the path is null.
     *  - Iterating through each item in the list and creating a `InStorePurchaseDetailsUiModel`.
     *  - Mapping all relevant fields from the source `ReceiptItem` object to the destination `InStorePurchaseDetailsUiModel`.
     *  - Generating a product `imageUrl` for each item using the helper function `getImageUrlFromItemBPN`.
     *
     * @param data The `InStorePurchaseDetailsResponse` object containing the item data fetched from the API.
     * @return A list of `BaseUiModel` objects, ready to be set to the PurchaseItems Adapter.
     */
    private fun getUiModelPurchaseItems(data: InStorePurchaseDetailsResponse?) =
        data?.receipts?.firstOrNull()?.items?.map {
            InStorePurchaseDetailsUiModel(
                itemName = it.name,
                quantity = it.quantity,
                regularPriceTotal = it.regularPriceTotal,
                reducedPriceTotal = it.reducedPriceTotal,
                imageURL = getImageUrlFromItemBPN(it.bpn),
                itemId = it.bpn,
                isWeightedItem = it.weightItem?: false
            )
        }.orEmpty()

    /**
     * Returns null when the item has no bpn, so the row has no image URL.
     */
    private fun getImageUrlFromItemBPN(mItemCode: String?) =
        mItemCode?.let {
            ProductImageDimension.CART.getImageUrl(it)
        }

    /**
     * Transforms the purchase summary from the API response into a list of UI models.
     *
     * This function constructs a complete purchase summary list, which includes basic summary rows,
     * itemized basket discounts, and tax/fee details. It ensures that all financial items are
     * represented with the correct styling and information for display in the UI.
     *
     * The function takes the raw `InStorePurchaseDetailsResponse` and processes each `Receipt`:
     * It creates a primary "Total Savings" row using `InStorePurchaseSummaryUiModel` with a version style of V1.
     * It iterates through any `BasketDiscount` objects, mapping each to a `InStorePurchaseSummaryUiModel` to display itemized savings.
     * It adds a dedicated row for "Tax and Fees" from the `Tax` object.
     *
     * @param data The `InStorePurchaseDetailsResponse` object containing the purchase summary data.
     * @return A list of `BaseUiModel` objects, ready to be displayed in the Purchase Summary RecyclerView.
     */
    fun getUiModelPurchaseSummary(data: InStorePurchaseDetailsResponse?): List<BaseUiModel> {
        // Builds rows for every receipt in order: a total savings row, one row per basket
        // discount, then a tax and fees row with no divider. One receipt with two discounts gives
        // four rows, and no receipts gives an empty list.
        return data?.receipts?.let { receipts ->
            mutableListOf<BaseUiModel>().apply {
                receipts.forEach {
                    addAll(mutableListOf<BaseUiModel>().apply {
                        add(
                            InStorePurchaseSummaryUiModel(
                                purchaseSummaryItem = getString(R.string.total_savings),
                                amount = it.discountTotal,
                                version = InStorePurchaseSummaryAdapter.Version.V1,
                                boldTextStyle = true,
                                savingsTextColor = true,
                                itemDimension = getDimension(com.dornerel.andztp.R.dimen.margin_0),
                                itemColor = getColor(R.color.savingsTextColor)
                            )
                        )

                        it.basketDiscounts?.let { discounts ->
                            for (i in discounts.indices) {
                                val model = InStorePurchaseSummaryUiModel(
                                    purchaseSummaryItem = it.basketDiscounts?.get(i)?.name,
                                    amount = it.basketDiscounts?.get(i)?.amount,
                                    version = InStorePurchaseSummaryAdapter.Version.V1,
                                    boldTextStyle = true,
                                    negativeAmount = true,
                                    savingsTextColor = true,
                                    itemDimension = getDimension(com.dornerel.andztp.R.dimen.margin_12),
                                    itemColor = getColor(R.color.savingsTextColor)
                                )
                                add(model)
                            }
                        }

                        add(
                            InStorePurchaseSummaryUiModel(
                                purchaseSummaryItem = getString(R.string.tax_and_fees),
                                amount = it.tax?.amount,
                                showItemBar = false,
                                version = InStorePurchaseSummaryAdapter.Version.V1,
                                itemDimension = getDimension(com.dornerel.andztp.R.dimen.margin_0),
                                itemColor = getColor(R.color.n800_coffee_grey)
                            )
                        )
                    })
                }
            }
        } ?: listOf()
    }

    /**
     * Transforms the member savings data from the API response into a list of UI models.
     *
     * This function specifically processes the loyalty points information from the
     * in-store purchase details. It is responsible for creating the UI model that will
     * display the total points earned from a purchase, using the points information.
     *
     * The transformation process includes:
     *  - Checking for the presence of `Receipt` data in the response.
     *  - For each receipt, it extracts the `pointsAwarded` from the loyalty information.
     *  - It constructs a single `InStorePurchaseSummaryUiModel` with Version 3, carrying the
     *    "points earned" label, the point value, top margin, and text color for display.
     *
     * @param data The `InStorePurchaseDetailsResponse` object containing the receipt and loyalty data.
     * @return A list of `BaseUiModel` containing the `InStorePurchaseSummaryUiModel` for member savings,
     * ready to be added to the main UI list.
     */
    private fun getUiModelMemberSavings(data: InStorePurchaseDetailsResponse?): List<BaseUiModel> {
        // One V3 row per receipt. Missing points render as an empty string, not "0".
        return data?.receipts?.let { receipts ->
            mutableListOf<BaseUiModel>().apply {
                receipts.forEach {
                    val pointsAwarded = getString(R.string.points_earned)
                    // The string template shows a null value as "" through the elvis fallback.
                    val value = "${it.loyalty?.pointsAwarded ?: ""}"
                    addAll(
                        listOf(
                            InStorePurchaseSummaryUiModel(
                                pointsEarned = value,
                                version = InStorePurchaseSummaryAdapter.Version.V3,
                                memberSavingsItem = pointsAwarded,
                                itemDimension = getDimension(com.dornerel.andztp.R.dimen.margin_0),
                                itemColor = getColor(R.color.n800_coffee_grey)
                            )
                        )
                    )
                }
            }
        }.orEmpty()
    }

    /**
     * Maps the payment data from the API response into a list of UI models for display.
     *
     * This function processes the tender information from the `InStorePurchaseDetailsResponse` and
     * converts it into a list of `BaseUiModel` objects, primarily `InStorePurchaseSummaryUiModel`.
     * This list is then used to populate the Payments RecyclerView in the UI.
     *
     * The mapping process involves:
     *  1.  Navigating to the list of `Tender` objects of the first receipt within the response.
     *  2.  Iterating through each tender and creating an `InStorePurchaseSummaryUiModel` for each payment method;
     *      card payments show the card type and the last four digits of the card number.
     *  3.  During this mapping, it applies a specific version (`V2`) and styling for the text.
     *
     * @param data The `InStorePurchaseDetailsResponse` object containing the list of payments ie, Tenders
     * @return A list of `BaseUiModel` containing `InStorePurchaseSummaryUiModel` for payments, ready to be displayed.
     */
    private fun getUiModelTenders(data: InStorePurchaseDetailsResponse?): List<BaseUiModel> {
        // Only the first receipt's tenders are mapped, and this is reached only after a first
        // receipt was found.
        return data?.receipts?.get(0)?.tenders?.let { tenders ->
            mutableListOf<BaseUiModel>().apply {
                tenders.forEach { tender ->
                    val value = if ((tender.type == getString(R.string.credit) || tender.type == getString(R.string.debit) || tender.type == getString(R.string.credit_debit))
                        && tender.cardType.isNullOrEmpty().not()
                        && tender.cardNumber.isNullOrEmpty().not()) {
                        "${tender.cardType?.toLowerCaseAndCapitalize()} ${getString(R.string.checkout_payment_details)} ${tender.cardNumber?.takeLast(4)}"
                    } else {
                        "${tender.type ?: ""}"
                    }
                    add(InStorePurchaseSummaryUiModel(
                        value,
                        version = InStorePurchaseSummaryAdapter.Version.V2,
                        itemDimension = getDimension(com.dornerel.andztp.R.dimen.margin_0),
                        itemColor = getColor(R.color.n800_coffee_grey)
                    ))
                }
            }
        }.orEmpty()
    }

    /**
     * Navigates to the Store Details screen by posting a navigation event
     * to the `screenNavigationLiveData`.
     */
    fun navigateToStoreDetails() {
        screenNavigationLiveData.value = ScreenNavigation(4001)
    }

    /**
     * Navigates to the Receipt screen by posting a navigation event
     * to the `screenNavigationLiveData`.
     */
    fun navigateToReceipt() {
        screenNavigationLiveData.value = ScreenNavigation(4000)
    }

    fun navigateToFeedback() {
        screenNavigationLiveData.value = ScreenNavigation(3099)
    }

    fun navigateToChatBot() {
        screenNavigationLiveData.value =
            ScreenNavigation(3054)
    }

    fun navigateToCartScreen() {
        screenNavigationLiveData.value = ScreenNavigation(3058)
    }

    fun navigateToListScreen() {
        screenNavigationLiveData.value = ScreenNavigation(3098)
    }

    fun addItemsToCart(view: View) {
        viewModelScope.launch {
            // Takes items from every receipt, while the item list on screen shows only the first
            // receipt.
            val myCartListResponse =
                inStorePurchaseDetailsResponse?.receipts?.flatMap { it.items ?: emptyList() }
            val addItemsRequest = mutableListOf<ProductRequest>()

            if (myCartListResponse.isNullOrEmpty().not()) {
                myCartListResponse?.forEach {
                    // Lines without a bpn are left out of the request but still appear in the
                    // tracked action below.
                    if (it.bpn.isNullOrEmpty().not()) {
                        // Weight items send the quantity as a weight and no count. Other items
                        // send a count truncated to an integer and weight 0. For example, 1.5 on a
                        // weight item gives selectedWeight 1.5 and qty null, while 2.0 on a unit
                        // item gives qty 2.
                        addItemsRequest.add(
                            ProductRequest(
                            itemId = it.bpn,
                            quantity = if (it.weightItem == true) null else it.quantity?.toInt(),
                            selectedWeight = if (it.weightItem == true) it.quantity?.toFloat() else 0.0f,
                            name = it.name,
                            price = it.reducedPriceTotal?.toDoubleOrNull()
                        )
                        )
                    }
                }
            }

            startTimer("PostPurchaseInStoreAddToCartClick", TimerType.APPDYNAMICS_NAME_ONLY)
            trackAddItemsAction(myCartListResponse,"add-all-to-cart")
            val response = inStorePurchaseDetailsUseCase.updateMarketplaceCartItem(addItemsRequest, Util.getZipCode())
            if (response != null && response.status == com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS) {
                val addToCartList = (response.data as? MarketplaceCart)?.marketPlaceCart
                //get the quantity from addToCartResponse using bpn
                addToCartList?.let { itemsList ->
                    if (itemsList.isNotEmpty()) {
                        var totalCount = 0
                        val itemIds = mutableListOf<String?>()
                        val addedProductModels: ArrayList<ProductModel> = ArrayList()

                        // Counts every cart entry whose item id text equals a receipt bpn, once
                        // for each receipt line. A bpn that appears on two receipt lines is
                        // counted twice. A cart entry with a null id compares as "0".
                        myCartListResponse?.forEach { receiptItem ->
                            itemsList.forEach { cartItem ->

                                cartItem.cartItemsList?.count {
                                    (it.itemId ?: 0).toString() == receiptItem.bpn
                                }?.let {
                                    totalCount += it
                                }

                                cartItem.cartItemsList?.filter {
                                    (it.itemId ?: 0).toString() == receiptItem.bpn
                                }?.forEach { cartListItem ->
                                    itemIds.add(cartListItem.itemId.toString())

                                    val productModel = ProductModel(
                                        departmentName = cartListItem.departmentName()?:"",
                                        imageUrl = cartListItem.imageUrl?:"",
                                        id = (cartListItem.itemId ?: 0).toString(),
                                        qty = cartListItem.qty,
                                        price = cartListItem.price,
                                        originalPrice = cartListItem.originalPrice()?:0.0,
                                        sellByWeight = cartListItem.sellByWeight()?:"",
                                        displayType = cartListItem.displayType()?.toIntOrNull()?:0,
                                        weightString = (cartListItem.unitPrice()?:0.0).toString(),

                                        unitOfMeasure = cartListItem.unitOfMeasure()?:"",
                                        name = cartListItem.name?:"",
                                        isWeightAdded = cartListItem.isWeightAdded(),
                                        unitQuantity = cartListItem.unitQuantity()?:"",
                                        selectedWeightType = cartListItem.selectedWeightType()?:"",
                                        selectedWeight = cartListItem.selectedWeight()
                                    )
                                    addedProductModels.add(productModel)
                                }
                            }
                        }

                        // The snackbar appears only when the cart response lists at least one
                        // cart, and it uses the matched count, not the number requested.
                        showItemsAddedSnackBar(view,totalCount.toString(), getString(R.string.text_cart))
                        AnalyticsModuleHelper.reportMetricValue("PostPurchaseInStoreAddToCartConfirmation", 0)
                        trackActionForCartAdd(addedProductModels)
                    }
                }
                stopTimer("PostPurchaseInStoreAddToCartClick", TimerType.APPDYNAMICS_NAME_ONLY)
                LogAdapter.debug("InstoreReceipt", "InstoreReceiptAddToCartAPISuccessEvent", leaveADBreadcrumb = true)
            } else {
                LogAdapter.debug("InstoreReceipt", "InstoreReceiptAddToCartAPIFailureEvent", leaveADBreadcrumb = true)
            }
        }
    }

    fun addItemsToList(view: View) {
        viewModelScope.launch {
            val myListData =
                inStorePurchaseDetailsResponse?.receipts?.flatMap { it.items ?: emptyList() }
            val addBpnItemRequestData = createAddBpnItemRequestData(myListData)
            trackAddItemsAction(myListData, "add_all_to_list")
            // The request string is never null, so only the network check gates the call. Tracking
            // above has already run even when offline.
            if (Utils.isNetworkAvailable() && addBpnItemRequestData != null) {
                startTimer("PostPurchaseInStoreAddToListClick", TimerType.APPDYNAMICS_NAME_ONLY)
                val response = myListSyncProductUseCase.addItemMyListSync(addBpnItemRequestData)
                if (response.status == Status.SUCCESS) {
                    // With custom lists on, items go to the primary list (see
                    // createAddBpnItemRequestData), so the active list is switched back to the
                    // primary one to match.
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                        ShoppingListUtils.resetActiveShoppingListToPrimaryShoppingList()
                    }
                    val itemIds = response.data?.response?.itemIds.orEmpty()
                    // The count shown is the number of item ids the service returned, not the
                    // number of lines sent.
                    showItemsAddedSnackBar(view, itemIds.size.toString(), getString(R.string.text_list))
                    AnalyticsModuleHelper.reportMetricValue("PostPurchaseInStoreAddToListConfirmation", 0)
                    stopTimer("PostPurchaseInStoreAddToListClick", TimerType.APPDYNAMICS_NAME_ONLY)
                    LogAdapter.debug("InstoreReceipt", "InstoreReceiptAddToListAPISuccessEvent", leaveADBreadcrumb = true)
                } else {
                    LogAdapter.debug("InstoreReceipt", "InstoreReceiptAddToListAPIFailureEvent", leaveADBreadcrumb = true)
                }
            }
        }
    }

    private fun createAddBpnItemRequestData(myListData: List<ReceiptItem>?): String? {
        val listItems = ArrayList<ListItems>()
        if (myListData != null) {
            for (item in myListData) {
                val itemQuantity = item.quantity
                // Lines with no bpn, no quantity, or a quantity of zero or less are dropped. The
                // quantity is truncated, so 2.7 is sent as "2".
                if (item.bpn != null && itemQuantity != null && itemQuantity > 0) {
                    val listItemsData = ListItems(
                        itemType = MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue,
                        itemQuantity = item.quantity?.toInt().toString(),
                        itemId = item.bpn
                    )
                    listItems.add(listItemsData)
                }
            }
        }

        val addItemstoListModel = MyListSyncCommonRequestModel().apply {
            // The target list depends on the custom-list flag. This has to stay in step with the
            // reset done after a successful add.
            listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) ShoppingListUtils.getPrimaryShoppingListId() else Constants.xAPIShoppingListId
            this.listItems = listItems
        }
        val gson = Gson()
        // Always returns JSON, even when every line was dropped and listItems is empty.
        return gson.toJson(addItemstoListModel)
    }

    private fun showItemsAddedSnackBar(view: View, itemQuantity: String?, itemType: String) {
        // The same string resource is used for both cart and list, with itemType filling in which
        // one.
        val addedForCartOrList =
            Settings.GetSingltone().appContext.getString(R.string.items_added_to_cart, itemQuantity.toString(), itemType)
        CustomSnackbar.make(
            view,
            SpannableStringBuilder(
                addedForCartOrList
            ),
            CustomSnackbar.Type.CHECK,
            compoundDrawablePadding = 0,
            secondaryIcon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            secondaryIconSize = Settings.GetSingltone().appContext.resources.getDimensionPixelSize(
                R.dimen.margin_150),
            topMargin = Settings.GetSingltone().appContext.resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_8),
            secondaryText = Settings.GetSingltone().appContext.getString(R.string.view_cart_list, itemType)
        )?.setSecondaryClickListenerWithDismiss {
            // The secondary action chooses its destination by comparing itemType with the cart and
            // list strings. Any other text does nothing.
            if(itemType == getString(R.string.text_cart)){
                navigateToCartScreen()
            }else if(itemType == getString(R.string.text_list)){
                navigateToListScreen()
            }
        }?.show()

    }

    fun showMedalliaSurveyForm(customParams:HashMap<String, Any>) {
        trackStateScreenLoad(AnalyticsScreen.STORE_FEEDBACK_SCREEN_LOAD)

        AnalyticsModuleHelper.setCustomParametersToMedallia(customParams)
        AnalyticsModuleHelper.showForm(PurchaseDetailsUtils.getBannerSurveyId())
    }

    fun getStoreAddress(address : Address?): String {
        var reSt = ""
        address?.let {
            try {
                val line1 = it.line1.orEmpty().split(" ").joinToString(" ") { word ->
                    word.lowercase().replaceFirstChar { char -> char.uppercaseChar() }
                }
                val line2=it.line2.orEmpty().split(" ").joinToString(" ") { word ->
                    word.lowercase().replaceFirstChar { char -> char.uppercaseChar() }
                }
                val city = it.city.orEmpty().split(" ").joinToString(" ") { word ->
                    word.lowercase().replaceFirstChar { char -> char.uppercaseChar() }
                }
                val stateZip = "${it.state.orEmpty()} ${it.zipcode.orEmpty()}"

                // Words are title-cased before filtering, so a raw "N/A" becomes "N/a". Both
                // spellings are dropped. For example, line1 "123 MAIN ST", line2 "N/A", city "SAN
                // JOSE", state "CA" and zip "95110" give "123 Main St, San Jose, CA 95110".
                val addressParts = listOf(line1, line2, city, stateZip)
                    .filter { part -> part.isNotEmpty() && part != "N/A" && part != "N/a" }
                reSt = addressParts.joinToString(", ")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        return reSt
    }


    fun trackStateScreenLoad(analyticsScreen: AnalyticsScreen) {
        val stateParmas = HashMap<DataKeys, Any>()
        // Only these screens add their own keys. Every screen, including unlisted ones, still gets
        // the delivery preference below.
        when(analyticsScreen){
            AnalyticsScreen.STORE_PURCHASE_DETAILS_SCREEN_LOAD ->{
                stateParmas[DataKeys.USER_MESSAGES] = analyticsTransactionId
            }
            AnalyticsScreen.STORE_RECEIPT_SCREEN_LOAD ->{
                stateParmas[DataKeys.USER_MESSAGES] = analyticsTransactionId
                stateParmas[DataKeys.NAV] = "cta:orders:order-details-instore:view-details|link|receipt"
            }
            AnalyticsScreen.STORE_FEEDBACK_SCREEN_LOAD ->{
                stateParmas[DataKeys.NAV] = "cta:orders:order-details-instore:view-details|link|feedback"
            }
            AnalyticsScreen.STORE_CHAT_SCREEN_LOAD ->{
                stateParmas[DataKeys.NAV] = "cta:orders:order-details-instore:view-details|link|chat"
            }
            else ->{}
        }
        stateParmas[DataKeys.DELIVERY_PREFERENCE] = "instore"
        AnalyticsReporter.trackState(analyticsScreen, stateParmas)
    }

    private fun trackAddItemsAction(receiptItem: List<ReceiptItem>?, addItemsActionName: String) {
        val newProductBpn: MutableList<String> = mutableListOf()
        receiptItem?.forEach {
            // Each entry has the form ";<bpn>;<quantity>;;;". A null bpn or quantity is written as
            // "null".
            val productDetailsString = ";${it.bpn};${it.quantity}"
            val modifiedString = "$productDetailsString;;;"
            newProductBpn.add(modifiedString)
        }
        val storeReceiptParams = HashMap<DataKeys, Any>()
        storeReceiptParams[DataKeys.STORE_ADD_PRODUCTS] = newProductBpn
        storeReceiptParams[DataKeys.USER_MESSAGES] = analyticsTransactionId
        AdobeAnalytics.trackAction(addItemsActionName, storeReceiptParams)
    }

    private fun trackActionForCartAdd(addedProductModel: ArrayList<ProductModel>) {
        // One cart_add action is sent per added product, not one for the whole batch.
        addedProductModel.forEach { productModel ->
            val parms = java.util.HashMap<DataKeys, Any>()
            parms[DataKeys.PRODUCTS] = com.gg.uma.api.util.Utils.getProductsValue(productModel, null, "cart_add")
            parms[DataKeys.PRODUCT] = productModel
            AdobeAnalytics.trackAction("cart_add",parms)
        }
    }

    //Track Ads
    fun trackAdClick(bannerTitle: String, bannerType: String) {
        val eventTrackParams = ConcurrentHashMap<String, Any>()
        val actionName = Settings.GetSingltone().appContext.getString(R.string.instore_purchase_history_ad_click_action_analytics, bannerTitle)
        eventTrackParams["sf.action"] = actionName
        val mediaPlacement = Settings.GetSingltone().appContext.getString(R.string.instore_purchase_history_media_placement_analytics, bannerType)
        eventTrackParams["sf.mediaplacement"] = mediaPlacement
        AdobeAnalytics.trackStateWithMap(PagePath("shop", "lp", bannerTitle), eventTrackParams)
    }

    //Utility
    private fun getString(resId:Int) = Settings.GetSingltone().appContext.getString(resId)
    /**
     * These helpers read resources through the application context held by Settings.
     */
    private fun getDimension(dimId:Int) = Settings.GetSingltone().appContext.resources.getDimension(dimId)
    private fun getColor(colorId:Int) = Settings.GetSingltone().appContext.getColor(colorId)
    private fun getDrawable(drawableId:Int) = AppCompatResources.getDrawable(
        Settings.GetSingltone().appContext, drawableId)
    fun fetchAdsFromGoogleAdManagerSDK() {
        // With the flag off, nothing is posted, so googleAdResponseReceived keeps whatever it
        // held.
        if(UtilFeatureFlagRetriever.isInstoreReceiptCampaignEnabled()) {
            val pushSection =
                Settings.GetSingltone().appContext.getString(R.string.apptopb1)
            try {
                // Cancelling the previous job means only the latest request can post an ad result.
                gamAdsJob?.cancel()
                gamAdsJob = viewModelScope.launch {
                    val googleAdResponse =
                        inStorePurchaseDetailsUseCase.fetchAdsFromGoogleAdManagerSDK(pushSection)
                    if ((googleAdResponse.status == Status.SUCCESS) && (googleAdResponse.data != null)) {
                        // Treated as a success only when the status is SUCCESS and an ad is
                        // present. Anything else posts null.
                        handleGAMResponse(googleAdResponse)
                    } else {
                        googleAdResponseReceived.postValue(null)
                    }
                }

            } catch (e: CancellationException) {
                googleAdResponseReceived.postValue(null)
                reportError(e)
            }
        }
    }

    /**
     * A null resource or null ad posts nothing. A mapped ad posts both the UI model and the raw ad
     * object, which observers use for the viewed event.
     */
    fun handleGAMResponse(googleAdResponse: Resource<NativeCustomFormatAd?>?) {
        googleAdResponse?.data?.let { ad ->
            val aemZoneDataMapper = AEMZoneDataMapper()
            val uiModel = AEMZoneUiModel(
                items = emptyList(),
                cardBgColor = Settings.GetSingltone().appContext.getString(R.string.apptopb1)
            )
            val mappedData= aemZoneDataMapper.copyGoogleAdResponseToUiModel(ad, uiModel)
            googleAdResponseReceived.postValue(mappedData)
            googleAdViewed.postValue(ad)
        }
    }

    override fun onClick(view: View, dataModel: Any?) {
        when {
            // Reacts only to the small banner view with an ad model. Every other click is ignored.
            dataModel is AEMZoneUiModel && view.id == R.id.cv_small_banner -> {
                val uiModel = dataModel as? AEMZoneUiModel ?:return
                // Reports the click on the native custom-format ad before navigating, so the ad
                // SDK records it.
                uiModel.googleAdObject?.performClick("")
                handleCommonCTALinkTypeClick(uiModel)

                //Track Ads
                trackAdClick(uiModel.title.orEmpty(), uiModel.bannerType.orEmpty())
            }
        }
    }

    /**
     * Handles click events specifically for components that use the common CTA link structure.
     *
     * This function takes the UI data model and prepares a `Bundle` of data to be passed
     * along with a navigation event. It uses the `screenNavigationLiveData` to dispatch a
     * `ScreenNavigation` event to the UI layer, which then performs the screen transition.
     *
     * @param dataModel Contains the data required to construct the CTA link and the navigation arguments.
     */
    protected fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel) {
        val navLiveData = screenNavigationLiveData
        val bundle = Bundle()

        // Handle "Shop by Aisle" specific logic.
        if (dataModel.ctaLinkType == "aisles" && dataModel.ctaLandingPgTitle.isNullOrEmpty()) {
            dataModel.ctaLandingPgTitle =
                Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)
        }

        // Populate the bundle with necessary data.
        bundle.apply {
            // Set the destination pushSection name based on the CTA link type.
            putString(
                "pushsection",
                if (dataModel.ctaLinkType?.equals("appscreen", ignoreCase = true) == true) {
                    dataModel.ctaLink?.query ?: ""
                } else {
                    dataModel.ctaLinkType ?: ""
                }
            )
            putParcelable("productModel", dataModel)
            putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
            // The same model is stored under two keys because the destination may read either one.
            putParcelable("aem_landing_page_data", dataModel)
            putString(
                "selectedStoreId",
                UserPreferences(Settings.GetSingltone().appContext).storeId
            )
            putString(
                "aemZoneAnalyticsValue",
                dataModel.aemZoneAnalytics
            )
            putString("data_model", dataModel.ctaLink?.query)
            putString("tab_name", "uma_add_all_coupons")
        }

        // Post the navigation event to the live data stream.
        navLiveData.postValue(
            ScreenNavigation(
                R.id.navigate_using_deeplink_map,
                bundle
            )
        )
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {}
}
