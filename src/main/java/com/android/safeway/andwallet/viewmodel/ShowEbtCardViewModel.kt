/*
 * Deletes a stored EBT card and reports the outcome to the screen through a LiveData event. The
 * caller sets id, then calls deleteCard, which asks DeleteCardRepository for a LiveData result and
 * observes it. The response is mapped to SHOW_TOAST or ADDED_EBT_FAILED on event. Factory builds
 * the view model from its application and repository.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.util.Log
import androidx.annotation.NonNull
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.model.DeleteEBTCard
import com.android.safeway.andwallet.repository.DeleteCardRepository
import com.dornerel.core.component.data.DataWrapper

class ShowEbtCardViewModel(
    application: Application,
    private val deleteCardRepository: DeleteCardRepository
):BaseObservableViewModel(application){
    /**
     * Card id sent by deleteCard; it starts empty, so it must be set before the call.
     */
    var id : String = ""
    var deleteEbtCardData : DeleteEBTCard = DeleteEBTCard("","","")
    var event = MutableLiveData<CALLBACK>(CALLBACK.NONE)
    enum class CALLBACK {
        NONE,
        ADDED_EBT_CARD,
        SHOW_TOAST,
        ADDED_EBT_FAILED
    }
    /**
     * Must run on the main thread, since it registers with observeForever and sets LiveData value
     * directly.
     */
    fun deleteCard(){
       val data = deleteCardRepository.deleteCard(id)
        data.observeForever {
            Log.d("fetchEbtCreateToken", "${it.data}")
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                val result: DataWrapper<DeleteEBTCard> = DataWrapper()
                val token = it.data
                // Success is matched on this exact server message; any other text, or null data,
                // is reported as a failure.
                if (token?.successMsg == "Card has been removed from wallet") {
                    event.value = CALLBACK.SHOW_TOAST
                } else {
                    event.value = CALLBACK.ADDED_EBT_FAILED
                }
            } else {
                event.value = CALLBACK.ADDED_EBT_FAILED
            }
        }
    }

    class Factory(val application: Application, private val deleteCardRepository: DeleteCardRepository) : ViewModelProvider.NewInstanceFactory() {
        @NonNull
        override fun <T : ViewModel> create(@NonNull modelClass: Class<T>): T {
            return ShowEbtCardViewModel(application,deleteCardRepository) as T
        }
    }
}
