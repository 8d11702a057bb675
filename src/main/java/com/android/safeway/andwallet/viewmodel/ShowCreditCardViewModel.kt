/*
 * Backs a card details screen whose main action is removing the card through DeleteCardRepository
 * and reporting the outcome through the event LiveData. deleteCard reads the card from the id
 * field, so callers must set id first; on failure it parses the error message as JSON to choose a
 * specific failure event and may store the server's message in freshPassErrorMessage.
 * makeSpannableText builds text with one bold, colored, tappable section, and the nested Factory
 * constructs the view model.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.DeleteEBTCard
import com.android.safeway.andwallet.model.Error
import com.android.safeway.andwallet.repository.DeleteCardRepository
import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper

class ShowCreditCardViewModel(application: Application,private val deleteCardRepository: DeleteCardRepository) :
    BaseObservableViewModel(application) {
    enum class CALLBACK {
        NONE, ADDED_EBT_CARD, SHOW_TOAST, REMOVE_CARD_FAILED,REMOVE_CARD_FAILED_FRESH_PASS_LINKED,SHOW_PROGRESS_BAR,HIDE_PROGRESS_BAR,REMOVE_CARD_FAILED_FRESH_PASS_FREE_TRIAL
    }

    /**
     * Card id used by deleteCard; empty until a caller assigns it.
     */
    var id = ""
    var deleteCreditCardData = DeleteEBTCard("", "", "")

    var event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)
    var freshPassErrorMessage = ""
    var errorCode = ""

    fun deleteCard(){
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        deleteCardRepository.deleteCard(id).observeForever {

            Log.d("fetchEbtCreateToken",it.data.toString())
            // Recorded for every result, success or failure; a null error code becomes the string
            // "null".
            errorCode = it.errorCode.toString()
            if (it.status == DataWrapper.STATUS.SUCCESS){
                val successMsg = it.data?.successMsg
                if (successMsg== "Card has been removed from wallet"){
                    // Only the exact removal message posts SHOW_TOAST; any other or null message
                    // posts REMOVE_CARD_FAILED.
                    event.value = CALLBACK.SHOW_TOAST
                }else{
                    event.value = CALLBACK.REMOVE_CARD_FAILED
                }
            }else{
                try {
                    val message = it.message
                    val gson = Gson()
                    // The failure message is expected to be an Error JSON body; a null or
                    // malformed message makes parsing or the field reads throw, which the catch
                    // turns into REMOVE_CARD_FAILED.
                    val error = gson.fromJson(message,Error::class.java)

                    // Only status 412 paired with one of two codes selects a specific event; for
                    // example status 412 with code OSPG0033 posts
                    // REMOVE_CARD_FAILED_FRESH_PASS_FREE_TRIAL, and any other pair falls back to
                    // REMOVE_CARD_FAILED.
                    if (error.status == 412 && error.code == "OSPG0029"){
                        // Only this case fills freshPassErrorMessage; a null message stores an
                        // empty string, and other cases leave the previous value in place.
                        freshPassErrorMessage = error.message ?: ""

                        event.value = CALLBACK.REMOVE_CARD_FAILED_FRESH_PASS_LINKED
                    }else if (error.status == 412 && error.code == "OSPG0033"){
                        event.value = CALLBACK.REMOVE_CARD_FAILED_FRESH_PASS_FREE_TRIAL
                    }else{
                        event.value = CALLBACK.REMOVE_CARD_FAILED
                    }

                }catch (e:Exception){
                    event.value = CALLBACK.REMOVE_CARD_FAILED
                }
                // Runs after either the try or the catch, so every failure path ends with
                // HIDE_PROGRESS_BAR.
                event.value = CALLBACK.HIDE_PROGRESS_BAR
            }
        }
    }

    fun makeSpannableText(
        context: Context,
        inputText: String,
        clickableText: String,
        onClick: () -> Unit
    ): SpannableString = SpannableString(inputText).apply {
        // Case-insensitive first match: inputText "Tap here to retry" with clickableText "HERE"
        // gives start 4 and end 8. With no match start is -1, and setSpan throws
        // IndexOutOfBoundsException.
        val start = inputText.indexOf(clickableText, 0, true)
        val end = start + clickableText.length
        // Runs the caller's action when the matched text is tapped
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke()
            }
        }
        setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.wallet_text_color
                )
            ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    class Factory(
        val application: Application,private val deleteCardRepository: DeleteCardRepository) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds ShowCreditCardViewModel regardless of modelClass; the unchecked cast
         * defers any mismatch to the caller.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ShowCreditCardViewModel(application,deleteCardRepository) as T
        }
    }
}
