/*
 * Backs the receipts list: fetchAllReceipts asks GetAllReceiptsRepository for the receipts,
 * observes the returned LiveData, and then either fills the shared ReceiptsAdapter or sets
 * showError and errorString. On a pull-to-refresh, progress runs through the bindable showProgress
 * flag; on a first load it is posted as SHOW_PROGRESS and HIDE_PROGRESS on event. A row click
 * stores that row's id in transactionId before posting ITEM_CLICKED, so the view can read it while
 * handling the event.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.andztp.BR
import com.dornerel.andztp.R
import com.dornerel.andztp.adapter.ReceiptsAdapter
import com.dornerel.andztp.model.GetAllReceiptsResponse
import com.dornerel.andztp.model.Receipt
import com.dornerel.andztp.repository.GetAllReceiptsRepository
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper

/**
 * Loads the list of receipts and reports progress and receipt clicks to the view through event.
 */
class GetAllReceiptsViewModel(val settings: ZTPSettings, application: Application) :
    BaseObservableViewModel(application) {
    private val tag = GetAllReceiptsViewModel::class.java.simpleName
    val event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)
    /**
     * Empty until a row is clicked, and a row whose tag is not a String also leaves it empty.
     */
    var transactionId = ""
    private val getAllReceiptsRepository: GetAllReceiptsRepository = GetAllReceiptsRepository(settings)

    @get:Bindable
    var errorString: String = application.getString(R.string.ztp_no_receipts)
        set(value) {
            field = value
            notifyPropertyChanged(BR.errorString)
        }

    @get:Bindable
    var adapter: ReceiptsAdapter? = ReceiptsAdapter(R.layout.ztp_receipts_list_item, this)
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.adapter)
            }
        }

    @get:Bindable
    var showError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showError)
        }

    @get:Bindable
    var showProgress: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showProgress)
        }

    /**
     * The clicked row carries its receipt id as its tag.
     */
    fun onReceiptClicked(view: View) {
        transactionId = view.tag as? String ?: ""
        event.value = CALLBACK.ITEM_CLICKED
    }

    private fun setReceiptsAdapter(receipts: List<Receipt>) {
        // Replaces the rows, then redraws the whole list; when adapter is null nothing changes.
        adapter?.setReceipts(receipts)
        adapter?.notifyDataSetChanged()
    }

    fun fetchAllReceipts(isRefresh: Boolean = false) {
        // A pull-to-refresh drives the bound showProgress flag, a first load asks the view to
        // show its progress dialog.
        if (isRefresh) {
            showProgress = true
        } else {
            event.value = CALLBACK.SHOW_PROGRESS
        }
        // A new observer is built for each call and captures isRefresh, so the reply ends the same
        // kind of progress that the call started.
        val observer = Observer<DataWrapper<GetAllReceiptsResponse>> {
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
                            errorString = getApplication<Application>().getString(R.string.ztp_no_receipts)
                        }
                        else -> {
                            showError = true
                            errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                        }
                    }
                }
            } else {
                showError = true
                // When the message is null, errorString keeps its earlier text. A message naming
                // NO_DATA_FOR_CLUBCARD counts as having no receipts, not as a failure, so it is
                // not logged.
                it.message?.let { message ->
                    if (message.contains("NO_DATA_FOR_CLUBCARD")) {
                        errorString = getApplication<Application>().getString(R.string.ztp_no_receipts)
                    } else {
                        errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                        // Only the remaining failures are logged, together with their error code.
                        ZTPAnalyticsHelper.appDynamicsLogVerbose(tag, "Response code : ${it.errorCode}", true)
                    }
                }
            }
        }
        // observeForever takes no lifecycle owner, so the reply is handled even when no view is
        // started.
        getAllReceiptsRepository.fetchAllReceipts().observeForever(observer)
    }

    fun onRefresh() {
        fetchAllReceipts(true)
    }

    private val refundText = "Refunded items included\n"

    /**
     * A null date gives "". When the receipt includes a return, the refund text stands on its own
     * line above the date.
     */
    fun getModifiedDateField(date: String?, includesReturn: Boolean?): String {
        var text = ""
        date?.let {
            // For example, date "03/14" with includesReturn true gives "Refunded items
            // included\n03/14"; with false or null it gives "03/14".
            text = if (includesReturn == true) refundText + date else date
        }
        return text
    }

    enum class CALLBACK {
        NONE, ITEM_CLICKED, SHOW_PROGRESS, HIDE_PROGRESS
    }

    class Factory(private val settings: ZTPSettings, private val application: Application) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and a GetAllReceiptsViewModel is always built, so this factory
            // only serves requests for that class.
            return GetAllReceiptsViewModel(settings, application) as T
        }
    }
}
