/*
 * Turns the banner cash transaction history into list rows for a data-bound screen.
 * getBannerCashHistory asks BannerCashRepository for one page for fdCustomerId and, on success,
 * passes the response to setBannerCashHistoryAdapter. That method records the next page to request
 * and walks each parent transaction and its transactions. It adds a date header row whenever the
 * formatted day changes and a credit row per transaction, then gives the whole accumulated list to
 * the bound adapter. A failed request is reported through event as ERROR. fdCustomerId must be set
 * before fetching, and rows from every page fetched so far stay in bannerCashItems.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.os.Build
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.adapter.BannerCashHistoryAdapter
import com.android.safeway.andwallet.model.BannerCashHistoryCredit
import com.android.safeway.andwallet.model.BannerCashHistoryTime
import com.android.safeway.andwallet.model.BannerCashItem
import com.android.safeway.andwallet.model.bannercash.TransactionHistoryResponse
import com.android.safeway.andwallet.repository.BannerCashRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.core.component.data.DataWrapper
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BannerCashHistoryViewModel(val settings: WalletSettings, application: Application, private val getBannerCashRepository: BannerCashRepository) :
    BaseObservableViewModel(application) {

    companion object {
        const val BALANCE: String = "BALANCE"
        const val TRANSACTION_RESPONSE: String = "TRANSACTION_RESPONSE"
        const val fdCustomerId = "fdCustomerId"
        const val GIFT_CARD_GROUP_BALANCE = "GIFT_CARD_GROUP_BALANCE"
        const val ACCOUNT_CREDIT_GROUP_BALANCE = "ACCOUNT_CREDIT_GROUP_BALANCE"
        const val ADD_GIFT_CARD = "ADD_GIFT_CARD"
    }

    enum class CALLBACK {
        NONE,
        HIDE_PROGRESS,
        SHOW_PROGRESS,
        ERROR
    }

    /**
     * Page to request next. It starts at 1, becomes currentPage + 1 while more pages remain, and
     * becomes -1 once the last page has arrived. It is left unchanged when a response carries no
     * page info.
     */
    var nextPage = 1
    /**
     * Must be set before getBannerCashHistory is called; while it is null, that method does
     * nothing.
     */
    var fdCustomerId: String? = null
    /**
     * Rows from every response handled so far. Nothing here clears it, so each new page is
     * appended after the earlier ones and the adapter always receives the full list.
     */
    private val bannerCashItems = mutableListOf<BannerCashItem>()
    var accountCreditGroupBalance = ""
    var giftCardGroupBalance = ""
    var addGiftCard = false

    /**
     * The setter notifies data binding only when a different adapter is assigned. Responses update
     * this same adapter through setItems rather than replacing it, so that path sends no property
     * change.
     */
    @get:Bindable
    var bannerCashHistoryAdapter: BannerCashHistoryAdapter =
        BannerCashHistoryAdapter(listOf())
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.bannerCashHistoryAdapter)
            }
        }

    /**
     * Progress and error signals for the screen. In this class only ERROR is ever set.
     */
    var event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)

    /**
     * Maps a payment sub-type code to its label. Both account credit codes give "Account credit"
     * and the gift card code gives "Gift card". Any other value, including an empty one, gives an
     * empty label.
     */
    fun getDisplayPaymentSubType(paymentSubType: String): String {
        return when (paymentSubType) {
            "AC_REFUND",
            "AC_COA" -> {
                "Account credit"
            }
            "GIFTCARD_ACI" -> {
                "Gift card"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Underlines the first case-insensitive occurrence of clickableText inside inputText. Example:
     * if the match starts at index 10 and clickableText is 8 characters long, the span covers
     * indexes 10 up to 18, end exclusive. An empty clickableText matches at index 0 and gives an
     * empty span.
     */
    private fun makeSpannableText(inputText: String, clickableText: String): SpannableString {
        val resultText = SpannableString(inputText)
        val start = inputText.indexOf(clickableText, 0, true)
        val end = start + clickableText.length
        resultText.setSpan(UnderlineSpan(), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        return resultText
    }

    /**
     * Reformats a timestamp with a numeric offset (pattern yyyy-MM-dd'T'HH:mm:ssZ) into a label of
     * day, short month name and year. Both branches show the day as seen at the input's own
     * offset. Input that does not match the pattern throws, and the caller then skips that parent.
     */
    private fun formatDateTime(inputString: String): String {
        val dateFormatted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formattersharedPreferencesDateTime =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            // OffsetDateTime keeps the parsed offset, so the output is the input's local day with
            // no conversion to the device zone.
            val offsetDateTime = OffsetDateTime.parse(inputString, formattersharedPreferencesDateTime)
            offsetDateTime.format(DateTimeFormatter.ofPattern("dd MMM, yyyy"))
        } else {
            // Builds the zone from the last five characters. Example: a "-0700" suffix gives
            // "GMT-0700", so the output day is the day at that offset.
            val offsetString = inputString.takeLast(5)
            val inputDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            inputDateFormat.timeZone = TimeZone.getTimeZone("GMT$offsetString")
            val outputDateFormat =
                SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
            outputDateFormat.timeZone = TimeZone.getTimeZone("GMT$offsetString")
            val date = inputDateFormat.parse(inputString)
            // If parsing gives null, the current time is formatted instead.
            outputDateFormat.format(date ?: Date())
        }
        return dateFormatted
    }

    /**
     * Called for every successful page. datePrevious starts empty on each call, so date headers
     * are compared only within this response. A header row goes before the first parent of each
     * new day, and isTopForThisDate marks the first row added under that header.
     */
    fun setBannerCashHistoryAdapter(bannerCashHistoryResponse: TransactionHistoryResponse) {
        val pages = bannerCashHistoryResponse.pages
        if (pages != null) {
            // Example: currentPage 2 of totalPages 3 gives 3, while currentPage 3 of 3 gives -1.
            nextPage = if (pages.currentPage < pages.totalPages) pages.currentPage + 1 else -1
        }

        var datePrevious = ""
        var isTopForThisDate: Boolean
        val parentTransactions = bannerCashHistoryResponse.parentTransactions
        if (parentTransactions != null) {
            for (parentTransaction in parentTransactions) {
                // A parent whose date fails to parse or format is skipped whole, with
                // no header and none of its transactions.
                val date = try {
                    formatDateTime(parentTransaction.transactionDateTime)
                } catch (ex: Exception) {
                    /*Todo handle error*/
                    continue
                }
                // A parent on the same day as the previous one gets no header, so none of its rows
                // counts as first for the date.
                isTopForThisDate = false
                if (date != datePrevious) {
                    bannerCashItems.add(BannerCashHistoryTime(date))
                    isTopForThisDate = true
                    datePrevious = date
                }
                val transactions = parentTransaction.transactions
                if (transactions != null) {
                    for (transaction in transactions) {
                        try {
                            // The row type follows the parent's transactionType, while the amount
                            // and sub-type come from each child transaction.
                            when (parentTransaction.transactionType) {
                                "SALE" -> {
                                    // SALE rows spend credit: the amount is prefixed with -$,
                                    // isPositive is false, and the order number inside the
                                    // sentence is underlined.
                                    val subText =
                                        getApplication<Application>().getString(
                                            R.string.account_used,
                                            parentTransaction.orderId
                                        )
                                    val clickableText =
                                        getApplication<Application>().getString(
                                            R.string.order_number,
                                            parentTransaction.orderId
                                        )
                                    val message = makeSpannableText(subText, clickableText)
                                    val amount = "-$" +
                                            Utils.getValueUptoTwoDecimalDigits(
                                                transaction.approvedAmount.toString()
                                            )
                                    val subType: String =
                                        getDisplayPaymentSubType(transaction.paymentSubType)
                                    bannerCashItems.add(
                                        BannerCashHistoryCredit(
                                            creditUsage = message,
                                            amount = amount,
                                            isPositive = false,
                                            firstItem = isTopForThisDate,
                                            underLine = true,
                                            paymentSubType = subType
                                        )
                                    )
                                }
                                "ACTIVATION",
                                "RELOAD" -> {
                                    val message = SpannableString("Added")
                                    val amount = "+$" +
                                            Utils.getValueUptoTwoDecimalDigits(
                                                transaction.approvedAmount.toString()
                                            )
                                    // The amount always shows +$, but isPositive is false when
                                    // approvedAmount is null or below zero.
                                    val isAdded = transaction.approvedAmount != null &&
                                            transaction.approvedAmount >= 0.00
                                    val subType =
                                        getDisplayPaymentSubType(transaction.paymentSubType)
                                    bannerCashItems.add(
                                        BannerCashHistoryCredit(
                                            creditUsage = message,
                                            amount = amount,
                                            isPositive = isAdded,
                                            firstItem = isTopForThisDate,
                                            paymentSubType = subType
                                        )
                                    )
                                }
                                "MERGE" -> {
                                    // A null approvedAmount gives null through ?., so the row
                                    // shows +$0.00.
                                    val amount =
                                        if (transaction.approvedAmount?.toString().isNullOrEmpty()) {
                                            "+$0.00"
                                        } else {
                                            "+$" +
                                                    Utils.getValueUptoTwoDecimalDigits(
                                                        transaction.approvedAmount.toString()
                                                    )
                                        }
                                    // Only merges with the gift card sub-type or an empty sub-type
                                    // are listed, and their label is always Gift card.
                                    if (transaction.paymentSubType == "GIFTCARD_ACI" || transaction.paymentSubType == "") {
                                        // takeLast(4) shows only the last four characters of
                                        // cardNumber; a shorter number is shown whole.
                                        val cardType = " Gift card •••• " +
                                                transaction.cardNumber.takeLast(4) + "  added"

                                        val message = makeSpannableText(cardType, "")
                                        bannerCashItems.add(
                                            BannerCashHistoryCredit(
                                                creditUsage = message,
                                                amount = amount,
                                                isPositive = true,
                                                firstItem = isTopForThisDate,
                                                underLine = true,
                                                paymentSubType = "Gift card"
                                            )
                                        )
                                    } else {
                                        // other merges are not listed and leave the date header flag as is
                                        continue
                                    }
                                }
                                else -> {
                                    // Any other transaction type is shown as a refund to the
                                    // account, always positive, with the order number underlined.
                                    val amount =
                                        if (transaction.approvedAmount?.toString().isNullOrEmpty()) {
                                            "+$0.00"
                                        } else {
                                            "+$" +
                                                    Utils.getValueUptoTwoDecimalDigits(
                                                        transaction.approvedAmount.toString()
                                                    )
                                        }
                                    val subText =
                                        getApplication<Application>().getString(
                                            R.string.account_refunded,
                                            parentTransaction.orderId
                                        )
                                    val clickableText =
                                        getApplication<Application>().getString(
                                            R.string.order_number,
                                            parentTransaction.orderId
                                        )
                                    val message = makeSpannableText(subText, clickableText)
                                    val subType =
                                        getDisplayPaymentSubType(transaction.paymentSubType)
                                    bannerCashItems.add(
                                        BannerCashHistoryCredit(
                                            creditUsage = message,
                                            amount = amount,
                                            isPositive = true,
                                            firstItem = isTopForThisDate,
                                            underLine = true,
                                            paymentSubType = subType
                                        )
                                    )
                                }
                            }
                        } catch (ex: IllegalArgumentException) {
                            /*Todo : handle error*/
                            continue
                        }
                        // Reached only after a row was added. A skipped transaction leaves the
                        // flag as it was, so the next row added still counts as first under the
                        // header.
                        isTopForThisDate = false
                    }
                }
            }
        }
        // Passes the whole accumulated list, including rows from earlier pages.
        bannerCashHistoryAdapter.setItems(bannerCashItems)
    }

    /**
     * Each call registers a new permanent observer, so every page request keeps its own observer.
     * A success without data changes nothing; any other status sends ERROR.
     */
    internal fun getBannerCashHistory(page: Int = 1) {
        fdCustomerId?.let {
            getBannerCashRepository.getTransactions(page, it).observeForever { response ->
                when (response.status) {
                    DataWrapper.STATUS.SUCCESS -> {
                        response.data?.let { bannerCashHistoryResponse ->
                            setBannerCashHistoryAdapter(bannerCashHistoryResponse)
                        }
                    }
                    else -> {
                        event.value = CALLBACK.ERROR
                    }
                }
            }
        }
    }

    /**
     * Creates this view model with the stored dependencies whatever modelClass is requested; the
     * cast to T is unchecked.
     */
    class Factory(
        private val settings: WalletSettings,
        private val application: Application,
        private val getBannerCashRepository: BannerCashRepository
    ) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BannerCashHistoryViewModel(settings, application, getBannerCashRepository) as T
        }
    }

}
