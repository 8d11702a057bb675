/*
 * Loads the user's receipts through the repository and turns each result into bindable screen
 * state: the error flag, the error text and the adapter's list. A pull-to-refresh load shows
 * progress through the bindable showProgress flag, while any other load asks the view to show
 * progress through the event LiveData. Each fetch observes the repository's LiveData with no
 * lifecycle owner, so every observer is recorded and then removed in onCleared. A receipt click
 * stores transactionId and receiptSource before it emits ITEM_CLICKED, so the view can read both
 * fields when it handles the event.
 */
package com.android.safeway.receipts.viewmodel

import android.app.Application

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obdaria.core.analytics.audit.logVerbose
import com.android.safeway.andwallet.viewmodel.BaseObservableViewModel
import com.android.safeway.receipts.BR
import com.android.safeway.receipts.R
import com.android.safeway.receipts.adapter.ReceiptsAdapter
import com.android.safeway.receipts.model.Receipt
import com.android.safeway.receipts.repository.ReceiptsRepository
import com.android.safeway.receipts.util.ReceiptSettings
import com.dornerel.core.component.data.DataWrapper
import com.android.safeway.receipts.model.GetAllReceiptsResponse

/** The @link GetAllReceiptsViewModel class is a ViewModel with methods for getAllReceipts repository api call
 *
 * @param application
 ** @property event, reports progress changes and receipt clicks to the view
 */
class GetAllReceiptsViewModel(val settings: ReceiptSettings, application: Application) :
    BaseObservableViewModel(application) {
    private val tag = GetAllReceiptsViewModel::class.java.simpleName
    /**
     * Starts at NONE. SHOW_PROGRESS and HIDE_PROGRESS bracket a non-refresh load, and ITEM_CLICKED
     * follows a receipt click.
     */
    val event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)
    var transactionId = ""
    var receiptSource = "instore"
    val receiptsData = MutableLiveData<List<Receipt>>()
    private var getAllReceiptsRepository: ReceiptsRepository = ReceiptsRepository(settings)
    /**
     * Each fetch adds one pair, so repeated refreshes collect several pairs. observeForever needs
     * an explicit removeObserver, which onCleared performs for every pair.
     */
    private val receiptsObservers = mutableListOf<Pair<MutableLiveData<DataWrapper<GetAllReceiptsResponse>>, Observer<DataWrapper<GetAllReceiptsResponse>>>>()

    @get:Bindable
    var errorString: String = application.getString(R.string.receipts_no_receipts)
        set(value) {
            // The notification sits outside the change check, so bound views update on every
            // assignment, even when the text is the same.
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.errorString)
        }

    @get:Bindable
    var adapter: ReceiptsAdapter? = ReceiptsAdapter(R.layout.receipts_list_item, this)
        set(value) {
            // Unlike the other setters, this one notifies only when a different adapter instance
            // is assigned.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.adapter)
            }
        }

    @get:Bindable
    var showError: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showError)
        }

    @get:Bindable
    var showProgress: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showProgress)
        }

    fun onReceiptClicked(id: String, source: String) {
        transactionId = id
        // The comparison ignores case, so "ECOM" and "ecom" both give "delivery". Any other
        // source, including an empty one, gives "instore".
        receiptSource = if (source.equals("ECOM", true)) {
            "delivery"
        } else {
            "instore"
        }
        event.value = CALLBACK.ITEM_CLICKED
    }

    internal fun setReceiptsAdapter(receipts: List<Receipt>) {
        // Publishes the list to receiptsData and hands it to the adapter. A full redraw follows
        // because the whole list is replaced.
        receiptsData.value = receipts
        adapter?.setReceipts(receipts)
        adapter?.notifyDataSetChanged()
    }

    fun fetchAllReceipts(isRefresh: Boolean = false) {
        // isRefresh decides which progress channel is used, and the observer below hides progress
        // through the same channel.
        if (isRefresh) {
            showProgress = true
        } else {
            event.value = CALLBACK.SHOW_PROGRESS
        }
        val getAllReceiptsLiveData: MutableLiveData<DataWrapper<GetAllReceiptsResponse>> =
            getAllReceiptsRepository.fetchAllReceipts()

        val observer = Observer<DataWrapper<GetAllReceiptsResponse>> {
            // Progress is hidden on every emission, before the status is checked.
            if (isRefresh) {
                showProgress = false
            } else {
                event.value = CALLBACK.HIDE_PROGRESS
            }
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                it.data?.let { data ->
                    when {
                        !data.receipts.isNullOrEmpty() -> {
                            showError = false
                            data.receipts?.let { receipts -> setReceiptsAdapter(receipts) }
                        }

                        data.receipts != null -> {
                            showError = true

                            errorString =
                                getApplication<Application>().getString(R.string.receipts_no_receipts)
                        }

                        else -> {
                            showError = true

                            errorString =
                                getApplication<Application>().getString(R.string.receipts_service_problem_text)
                        }
                    }
                }
            } else {
                // On failure the error is always shown. The text changes only when a message is
                // present: a message containing NO_DATA_FOR_CLUBCARD gives the no-receipts text,
                // and any other message gives the service-problem text and logs the error code.
                showError = true
                it.message?.let { message ->
                    if (message.contains("NO_DATA_FOR_CLUBCARD")) {
                        errorString = getApplication<Application>().getString(R.string.receipts_no_receipts)
                    } else {
                        errorString =
                            getApplication<Application>().getString(R.string.receipts_service_problem_text)
                        logVerbose(tag, "Response code : ${it.errorCode}", true)
                    }
                }
            }
        }
        getAllReceiptsLiveData.observeForever(observer)
        receiptsObservers.add(getAllReceiptsLiveData to observer)
    }

    override fun onCleared() {
        // Detaches every observer before the ViewModel is cleared, then empties the list.
        receiptsObservers.forEach { (liveData, observer) -> liveData.removeObserver(observer) }
        receiptsObservers.clear()
        super.onCleared()
    }

    fun onRefresh() {
        fetchAllReceipts(true)
    }

    private val refundText = "Refunded items included\n"
    /**
     * A null date gives "". If includesReturn is true, the refund line is added in front, so "12
     * Mar" becomes "Refunded items included\n12 Mar". If it is false or null, the date is returned
     * unchanged.
     */
    fun getModifiedDateField(date: String?, includesReturn: Boolean?): String {
        var stringBuilder = ""
        date?.let {
            stringBuilder = if (includesReturn == true) refundText + date else date
        }
        return stringBuilder
    }

    enum class CALLBACK {
        NONE, ITEM_CLICKED, SHOW_PROGRESS, HIDE_PROGRESS
    }

    class Factory(private val settings: ReceiptSettings, private val application: Application) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GetAllReceiptsViewModel(settings, application) as T
        }
    }
}
