/*
 * Loads one receipt by transaction id through the repository and exposes it to data binding as
 * bindable properties and three list adapters (items, tenders, basket discounts). Screen actions
 * and loading state go to the view through the `event` LiveData. `fetchReceiptDetails` posts
 * SHOW_PROGRESS, then for each repository result posts HIDE_PROGRESS and either fills the receipt,
 * support data and barcode and refills the adapters, or sets `showError` with a matching
 * `errorString`. Most bindable setters notify even when the value is unchanged, but the adapter
 * setters notify only on change. The companion holds the binding adapters, and `Factory` builds
 * the view model from settings and the application.
 */
package com.android.safeway.receipts.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.logVerbose
import com.android.safeway.andwallet.viewmodel.BaseObservableViewModel
import com.android.safeway.receipts.BR
import com.android.safeway.receipts.R
import com.android.safeway.receipts.adapter.BasketDiscountsAdapter
import com.android.safeway.receipts.adapter.ReceiptDetailsAdapter
import com.android.safeway.receipts.adapter.TenderAdapter
import com.android.safeway.receipts.model.BasketDiscount
import com.android.safeway.receipts.model.Item
import com.android.safeway.receipts.model.PointHistoryParams
import com.android.safeway.receipts.model.ReceiptDetail
import com.android.safeway.receipts.model.Tender
import com.android.safeway.receipts.repository.ReceiptsRepository
import com.android.safeway.receipts.util.BarcodeUtil
import com.android.safeway.receipts.util.ReceiptSettings
import com.android.safeway.receipts.util.Utils
import com.dornerel.core.component.data.DataWrapper

class ReceiptDetailsViewModel(val settings: ReceiptSettings, application: Application) : BaseObservableViewModel(application) {
    /**
     * Values posted to `event`. NONE is only the starting value.
     */
    enum class CALLBACK { NONE, SCROLL_BOTTOM, SCROLL_TOP, PHONE, SHOW_PROGRESS, HIDE_PROGRESS, PAYMENT_SUPPORT, DISPLAY_BARCODE }

    /**
     * Each post replaces the last one, so an observer that attaches late sees only the latest
     * event.
     */
    val event = MutableLiveData<CALLBACK>(CALLBACK.NONE)
    private val tag = ReceiptDetailsViewModel::class.simpleName.toString()

    var receiptDetails: ReceiptDetail? = null
        @Bindable
        get() = field
        set(value) {
            // When the receipt changes, the formatted total and tax are derived from it. A null
            // receipt gives a null total and an empty tax string before formatting.
            if (field != value) {
                field = value
                finalTotal = value?.finalTotal
                totalTax = value?.tax?.amount ?: ""
            }
            // Runs even when the same receipt is set again, so bound views refresh anyway.
            notifyPropertyChanged(BR.receiptDetails)
        }

    var showError = false
        @Bindable
        get() = field
        set(value) {
            if (field != value)
                field = value
            notifyPropertyChanged(BR.showError)
        }

    var barcodeBitmap: Bitmap? = null
        @Bindable
        get() = field
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.barcodeBitmap)
        }

    /**
     * Created once from the settings passed to the constructor and reused by every fetch.
     */
    private val getReceiptDetails = ReceiptsRepository(settings)

    /**
     * Starts as the no-details message until a failed fetch picks a more specific one.
     */
    var errorString = application.getString(R.string.receipts_no_receipt_details)
        @Bindable
        get() = field
        set(value) {
            if (field != value)
                field = value
            notifyPropertyChanged(BR.errorString)
        }

    /**
     * Receives this view model as well as its row layout.
     */
    var detailsAdapter: ReceiptDetailsAdapter? = ReceiptDetailsAdapter(R.layout.receipt_detail_row, this)
        @Bindable get() = field
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.detailsAdapter)
            }
        }

    var tenderAdapter: TenderAdapter? = TenderAdapter(R.layout.receipts_tender_item)
        @Bindable get() = field
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.tenderAdapter)
            }
        }

    var discountsAdapter: BasketDiscountsAdapter? = BasketDiscountsAdapter(R.layout.receipts_basket_discount_item)
        @Bindable get() = field
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.discountsAdapter)
            }
        }

    var showDownArrow: Boolean = true
        @Bindable
        get() = field
        set(value) {
            if (field != value)
                field = value
            notifyPropertyChanged(BR.showDownArrow)
        }

    var paymentSupportText = ""
        @Bindable
        get() = field
        set(value) {
            if (field != value)
                field = value
            notifyPropertyChanged(BR.paymentSupportText)
        }

    /**
     * Not bindable, so changing it notifies nothing. Only `populateSupportData` sets it.
     */
    var paymentSupportNumber: String = ""

    var generalSupportText = ""
        @Bindable
        get() = field
        set(value) {
            if (field != value)
                field = value
            notifyPropertyChanged(BR.generalSupportText)
        }

    var generalSupportNumber: String = ""

    var barcodeNumber = ""
        @Bindable
        get() = field
        set(value) {
            if (field != value)
                field = value
            notifyPropertyChanged(BR.barcodeNumber)
        }

    var finalTotal: String? = ""
        @Bindable
        get() = field
        set(value) {
            if (field != value) {
                // Stores the formatted result of `Utils.addAndTuneWithDollarSymbol`, so bound
                // views get the formatted text and not the raw amount.
                field = Utils.addAndTuneWithDollarSymbol(value)
            }
            notifyPropertyChanged(BR.finalTotal)
        }

    var totalTax: String? = ""
        @Bindable
        get() = field
        set(value) {
            if (field != value) {
                field = Utils.addAndTuneWithDollarSymbol(value)
            }
            notifyPropertyChanged(BR.totalTax)

        }


    /**
     * Replaces the whole list and redraws every row. It does nothing if the adapter has been set
     * to null.
     */
    private fun setReceiptDetailItemsAdapter(items: MutableList<Item>) {
        detailsAdapter?.setItems(items)
        detailsAdapter?.notifyDataSetChanged()
    }

    private fun setTenderItemsAdapter(items: MutableList<Tender>) {
        tenderAdapter?.setTenders(items)
        tenderAdapter?.notifyDataSetChanged()
    }

    private fun setDiscountItemsAdapter(items: MutableList<BasketDiscount>) {
        discountsAdapter?.setDiscounts(items)
        discountsAdapter?.notifyDataSetChanged()
    }


    /**
     * The context is passed through only so the barcode bitmap can be drawn. The observer stays
     * attached for every later value the repository emits, and each value is handled the same way.
     */
    fun fetchReceiptDetails(
        transactionId: String, context: Context,
        pointHistoryParams: PointHistoryParams? = null
    ) {
        event.value = CALLBACK.SHOW_PROGRESS
        getReceiptDetails.fetchReceiptDetails(transactionId, pointHistoryParams)
            .observeForever {
                event.value = CALLBACK.HIDE_PROGRESS
                // Outcomes: success with receipts shows the first receipt; success with an empty
                // list gives the no-details message; success with null receipts gives the
                // service-problem message; a failure whose message contains NO_DATA_FOR_CLUBCARD
                // gives the no-receipts message; any other failure with a message gives the
                // service-problem message.
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    // A success with null data changes nothing apart from hiding the progress.
                    it.data?.let { data ->
                        if (data.receipts != null) {
                            if (data.receipts?.isNotEmpty() == true) {
                                // Only the first receipt is shown. Any others in the response are
                                // ignored.
                                receiptDetails = data.receipts!![0]
                                // Support data and the barcode are filled in before the adapters,
                                // so DISPLAY_BARCODE is posted before the lists refresh.
                                receiptDetails?.let { details ->
                                    populateSupportData(details, context)
                                }
                                receiptDetails?.tenders?.let { tenders ->
                                    setTenderItemsAdapter(tenders as MutableList<Tender>)
                                }
                                receiptDetails?.items?.let { items ->
                                    setReceiptDetailItemsAdapter(items as MutableList<Item>)
                                }
                                receiptDetails?.basketDiscounts?.let { discounts ->
                                    setDiscountItemsAdapter(discounts as MutableList<BasketDiscount>)
                                }
                            } else {
                                showError = true
                                errorString = getApplication<Application>().getString(R.string.receipts_no_receipt_details)
                            }
                        } else {
                            showError = true
                            errorString = getApplication<Application>().getString(R.string.receipts_service_problem_text)
                        }
                    }
                } else {
                    showError = true
                    // Matched as a substring, so the marker can sit anywhere inside a longer
                    // message.
                    if (it.message?.contains("NO_DATA_FOR_CLUBCARD") == true) {
                        errorString = getApplication<Application>().getString(R.string.receipts_no_receipts)
                    } else if (it.message != null) {
                        errorString = getApplication<Application>().getString(R.string.receipts_service_problem_text)
                        // The error code is logged only for this branch, not for the no-receipts
                        // case.
                        logVerbose(tag, "Response code : ${it.errorCode}", true)
                    }
                }
            }
    }

    /**
     * The view decides how to place the call. The number is in `generalSupportNumber`.
     */
    fun callForSupportClicked() {
        event.value = CALLBACK.PHONE
    }

    /**
     * The matching number is in `paymentSupportNumber`.
     */
    fun callForPaymentSupportClicked() {
        event.value = CALLBACK.PAYMENT_SUPPORT
    }

    private fun populateSupportData(receiptDetails: ReceiptDetail, context: Context) {
        // Null contact fields become empty strings, so the bound text never shows null.
        paymentSupportNumber = receiptDetails.paymentSupportContact ?: ""
        paymentSupportText = receiptDetails.paymentSupportText ?: ""
        generalSupportNumber = receiptDetails.generalSupportContact ?: ""
        generalSupportText = receiptDetails.generalSupportText ?: ""
        val barCode = receiptDetails.barcode ?: ""

        // An empty or missing barcode leaves any earlier bitmap and number in place and posts no
        // event.
        if (barCode.isNotEmpty()) {
            barcodeBitmap = BarcodeUtil.getBarCodeBitmap(context, barCode)
            barcodeNumber = barCode
            // Posted last so that an observer reacting to it already finds both the bitmap and the
            // number set.
            event.value = CALLBACK.DISPLAY_BARCODE
        }
    }

    companion object {
        @BindingAdapter("app:strikeThrough")
        @JvmStatic
        fun strikeThrough(textView: TextView, strikeThrough: Boolean) {
            // Only the strike-through bit changes. Other paint flags, such as anti-aliasing, are
            // kept when the bit is set with `or` or cleared with `and` plus `inv()`.
            if (strikeThrough) {
                textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }

        /**
         * To load image into [ImageView] using [BindingAdapter].
         */
        @BindingAdapter("app:loadImage")
        @JvmStatic
        fun loadImage(view: ImageView?, image: Bitmap?) {
            // A null view is ignored, and a null bitmap clears the image.
            view?.setImageBitmap(image)
        }
    }

    class Factory(private val settings: ReceiptSettings, private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a `ReceiptDetailsViewModel` whatever `modelClass` is asked for. The cast is
            // unchecked, so a request for any other type fails only where the result is used.
            return ReceiptDetailsViewModel(settings, application) as T
        }
    }
}
