/*
 * Backs a receipt details screen through data binding. fetchReceiptDetails asks
 * ReceiptDetailsRepository for a transaction, keeps the first receipt returned, and spreads it
 * into bound totals, support texts and three list adapters, or else into an error flag and
 * message. Bindable properties have private setters, so bound values change only through the set*
 * methods, each of which calls notifyPropertyChanged with its BR id. One-off UI actions such as
 * progress, scrolling and calls go out through the event LiveData as CALLBACK values for the
 * observing screen to act on.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import android.graphics.Paint
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.andztp.BR
import com.dornerel.andztp.R
import com.dornerel.andztp.adapter.BasketDiscountsAdapter
import com.dornerel.andztp.adapter.ReceiptDetailsAdapter
import com.dornerel.andztp.adapter.TenderAdapter
import com.dornerel.andztp.model.BasketDiscount
import com.dornerel.andztp.model.Item
import com.dornerel.andztp.model.ReceiptDetail
import com.dornerel.andztp.model.Tender
import com.dornerel.andztp.repository.ReceiptDetailsRepository
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper

class ReceiptDetailsViewModel(val settings: ZTPSettings,
                              app: Application) : BaseObservableViewModel(app) {
    private val tag = ReceiptDetailsViewModel::class.simpleName.toString()

    /**
     * Repository used only by fetchReceiptDetails; it is built with the same settings passed to
     * this view model.
     */
    private val getReceiptDetails = ReceiptDetailsRepository(settings)

    @get:Bindable
    var receiptDetails: ReceiptDetail? = null
        private set

    /**
     * Carries one-shot UI commands to the observing screen and starts at NONE; as with any
     * MutableLiveData value setter, assignments here must happen on the main thread.
     */
    val event = MutableLiveData(CALLBACK.NONE)

    @get:Bindable
    var isTenderDetailsVisible = false
        private set

    @get:Bindable
    var showError = false
        private set

    /**
     * Starts as the no-receipt-details text, so a failure with a null message keeps showing
     * whatever error text was last set.
     */
    @get:Bindable
    var errorString = app.getString(R.string.ztp_no_receipt_details)
        private set

    /**
     * Created eagerly, with this view model handed to the row adapter; the setters allow swapping
     * or nulling adapters, and the private fill helpers then skip silently.
     */
    @get:Bindable
    var detailsAdapter: ReceiptDetailsAdapter? = ReceiptDetailsAdapter(R.layout.ztp_receipt_detail_row, this)
        private set

    @get:Bindable
    var tenderAdapter: TenderAdapter? = TenderAdapter(R.layout.ztp_tender_item)
        private set

    @get:Bindable
    var discountsAdapter: BasketDiscountsAdapter? = BasketDiscountsAdapter(R.layout.ztp_basket_discount_item)
        private set

    @get:Bindable
    var showDownArrow = true
        private set

    @get:Bindable
    var paymentSupportText = ""
        private set

    /**
     * Not bindable, unlike the texts: populateSupportData writes it directly and no view is
     * notified.
     */
    var paymentSupportNumber = ""

    @get:Bindable
    var generalSupportText = ""
        private set

    var generalSupportNumber = ""

    @get:Bindable
    var finalTotal = ""
        private set

    @get:Bindable
    var totalTax = ""
        private set




    /**
     * Stores only a changed value but notifies on every call, so bound views re-read showError
     * even when it was already equal; the other simple setters here follow the same pattern.
     */
    fun setShowError(value: Boolean) {
        if(showError != value) {
            showError = value
        }
        notifyPropertyChanged(BR.showError)
    }

    fun setErrorString(value: String){
        if(errorString != value) {
            errorString = value
        }
        notifyPropertyChanged(BR.errorString)
    }

    /**
     * Totals are recomputed only when the receipt differs, and a missing tax or tax amount passes
     * an empty string to setTotalTax; the receiptDetails notification is still sent on every call.
     */
    fun setReceiptDetails(value: ReceiptDetail?){
        if(receiptDetails != value){
            receiptDetails = value
            setFinalTotal(value?.finalTotal)
            setTotalTax(value?.tax?.amount ?: "")
        }
        notifyPropertyChanged(BR.receiptDetails)
    }

    /**
     * Unlike the text setters, the adapter setters notify only when the reference changes.
     */
    fun setDetailsAdapter(value: ReceiptDetailsAdapter?){
        if (detailsAdapter != value) {
            detailsAdapter = value
            notifyPropertyChanged(BR.detailsAdapter)
        }
    }

    fun setTenderAdapter(value: TenderAdapter?){
        if (tenderAdapter != value) {
            tenderAdapter = value
            notifyPropertyChanged(BR.tenderAdapter)
        }
    }

    fun setDiscountsAdapter(value: BasketDiscountsAdapter?) {
        if (discountsAdapter != value) {
            discountsAdapter = value
            notifyPropertyChanged(BR.discountsAdapter)
        }
    }

    /**
     * Hands the list over and then forces a full redraw with notifyDataSetChanged; both steps do
     * nothing when the adapter is null, and the two helpers below work the same way.
     */
    private fun setReceiptDetailItemsAdapter(items: MutableList<Item>) {
        detailsAdapter?.run {
            setItems(items)
        }
        detailsAdapter?.notifyDataSetChanged()
    }

    private fun setTenderItemsAdapter(items: MutableList<Tender>) {
        tenderAdapter?.run {
            setTenders(items)
        }
        tenderAdapter?.notifyDataSetChanged()
    }

    private fun setDiscountItemsAdapter(items: MutableList<BasketDiscount>) {
        discountsAdapter?.run {
            setDiscounts(items)
        }
        discountsAdapter?.notifyDataSetChanged()
    }

    /**
     * Emits SHOW_PROGRESS, then observes the repository result with observeForever, so the lambda
     * runs for each emission and no lifecycle owner removes it; every emission first hides
     * progress and then picks one outcome.
     */
    fun fetchReceiptDetails(transactionId: String) {
        event.value = CALLBACK.SHOW_PROGRESS
        getReceiptDetails.fetchReceiptDetails(transactionId).observeForever { result ->
            event.value = CALLBACK.HIDE_PROGRESS
            when (result.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // A SUCCESS with null data changes nothing beyond hiding progress.
                    result.data?.let { data ->
                        val receipts = data.receipts
                        // Null receipts count as a service problem, while an empty list means the
                        // transaction has no details; only a non-empty list clears the error.
                        if (receipts != null) {
                            if (receipts.isNotEmpty()) {
                                setShowError(false)
                                // Only the first receipt is kept, and it must be stored before the
                                // reads below, because they go through the receiptDetails property
                                // rather than the local list.
                                setReceiptDetails(receipts[0])
                                receiptDetails?.let {
                                    populateSupportData(it)
                                }
                                receiptDetails?.tenders?.let {
                                    // Each list is cast to MutableList to fit the fill helpers; a
                                    // null list is skipped, which leaves that adapter with its
                                    // earlier contents.
                                    setTenderItemsAdapter(it as MutableList<Tender>)
                                }
                                receiptDetails?.items?.let {
                                    setReceiptDetailItemsAdapter(it as MutableList<Item>)
                                }
                                receiptDetails?.basketDiscounts?.let {
                                        setDiscountItemsAdapter(it as MutableList<BasketDiscount>)
                                }
                            } else {
                                setShowError(true)
                                setErrorString(getApplication<Application>().getString(R.string.ztp_no_receipt_details))
                            }
                        } else {
                            setShowError(true)
                            setErrorString(getApplication<Application>().getString(R.string.ztp_service_problem_text))
                        }
                    }
                }
                else -> {
                    // Any status other than SUCCESS sets the error flag; with a null message the
                    // error text stays as it was.
                    setShowError(true)
                    val message = result.message
                    if(message != null) {
                        // A message containing NO_DATA_FOR_CLUBCARD gets the no-receipts text and
                        // is not logged; every other failure shows the service problem text and
                        // logs the error code through ZTPAnalyticsHelper.
                        if (message.contains("NO_DATA_FOR_CLUBCARD"))
                            setErrorString(getApplication<Application>().getString(R.string.ztp_no_receipts))
                        else {
                            setErrorString(getApplication<Application>().getString(R.string.ztp_service_problem_text))
                            ZTPAnalyticsHelper.appDynamicsLogVerbose(tag,"Response code : ${result.errorCode}",true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the scroll direction from showDownArrow but does not flip it; the arrow state
     * changes only through setShowDownArrow.
     */
    fun showHideDetailsClicked() {
        if(showDownArrow){
            event.value = CALLBACK.SCROLL_BOTTOM
        }else{
            event.value = CALLBACK.SCROLL_TOP
        }

    }

    fun showHideTendersClicked() {
        // Toggles the flag, for example from false to true, and setTenderDetailsVisible then
        // notifies BR.tenderDetailsVisible.
        setTenderDetailsVisible(!isTenderDetailsVisible)
    }

    fun setTenderDetailsVisible(value: Boolean) {
        if(isTenderDetailsVisible != value) {
            isTenderDetailsVisible = value
        }
        notifyPropertyChanged(BR.tenderDetailsVisible)
    }
    fun setShowDownArrow(value: Boolean) {
        if(showDownArrow != value) {
            showDownArrow = value
        }
        notifyPropertyChanged(BR.showDownArrow)
    }

    /**
     * Only emits the event; no number is passed along with it.
     */
    fun callForSupportClicked() {
        event.value = CALLBACK.PHONE
    }

    fun callForPaymentSupportClicked() {
        event.value = CALLBACK.PAYMENT_SUPPORT
    }

    fun setPaymentSupportText(value: String) {
        if(paymentSupportText != value) {
            paymentSupportText = value
        }
        notifyPropertyChanged(BR.paymentSupportText)
    }

    fun setGeneralSupportText(value: String) {
        if(generalSupportText != value) {
            generalSupportText = value
        }
        notifyPropertyChanged(BR.generalSupportText)
    }
    /**
     * Each null contact or text becomes an empty string; the numbers are assigned silently, while
     * the texts go through their notifying setters.
     */
    private fun populateSupportData(receiptDetails: ReceiptDetail) {
        paymentSupportNumber = receiptDetails.paymentSupportContact ?: ""
        setPaymentSupportText(receiptDetails.paymentSupportText ?: "")
        generalSupportNumber = receiptDetails.generalSupportContact ?: ""
        setGeneralSupportText(receiptDetails.generalSupportText ?: "")
    }

    /**
     * The check compares the raw input with the already formatted finalTotal, so any input that
     * differs from the formatted text is run through Utils.addAndTuneWithDollarSymbol and stored
     * in formatted form; setTotalTax works the same way.
     */
    fun setFinalTotal(value: String?){
        if(finalTotal != value) {
            finalTotal = Utils.addAndTuneWithDollarSymbol(value)
        }
        notifyPropertyChanged(BR.finalTotal)
    }

    fun setTotalTax(value: String?) {
        if(totalTax != value) {
            totalTax = Utils.addAndTuneWithDollarSymbol(value)
        }
        notifyPropertyChanged(BR.totalTax)
    }

    companion object {
        @JvmStatic
        @BindingAdapter("app:strikeThrough")
        fun strikeThrough(textView: TextView, strikeThrough: Boolean) {
            // Sets or clears only the strike-through bit, using bitwise or and and-not, so the
            // TextView's other paint flags stay as they were.
            if (strikeThrough) {
                textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }

    class Factory(private val settings: ZTPSettings, private val application: Application) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a ReceiptDetailsViewModel, so the unchecked cast
         * holds only when this type is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReceiptDetailsViewModel(settings, application) as T
        }
    }

    /**
     * Values emitted through event; NONE is the initial idle value.
     */
    enum class CALLBACK{NONE, SCROLL_BOTTOM, SCROLL_TOP, PHONE, SHOW_PROGRESS, HIDE_PROGRESS, PAYMENT_SUPPORT}

}
