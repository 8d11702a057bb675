/*
 * Builds the text for an info screen as a SpannableStringBuilder. For the birthday details title,
 * three phrases in it become clickable. Each click posts the clicked phrase to a LiveData, which
 * the screen observes through a read-only property. The two web-link clicks first store a
 * WebviewData, so the observer can then read its URL, title and colour. A nested Factory supplies
 * the Context this view model needs.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.model.WebviewData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.asClickableSpan

class InfoViewModel(private val context: Context) : BaseViewModel() {
    /**
     * Set by the program-details and privacy-policy click handlers just before their click is
     * posted; a contact-number click leaves it unchanged.
     */
    var webViewData: WebviewData? = null
    protected val urlClickLiveData: MutableLiveData<String> = MutableLiveData()

    val urlClickLiveDataObserver: LiveData<String>
        get() = urlClickLiveData

    fun getSpannableString(title: String, content: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(content)
        // Only this title gets links; any other title returns the plain builder made above with no
        // spans.
        if (title == context.getString(R.string.txt_birthday_details)) {
            // Program details, privacy policy and contact number become clickable links
            return content
                .asClickableSpan(context.getString(R.string.txt_program_details), color = R.color.uma_primary_1, isUnderLine = true) {
                    // Assigned before the LiveData value, because setValue notifies active
                    // observers at once and they may read this field.
                    webViewData = WebviewData(
                        AllWebviewUrl.getHowForUWorksTnCURL(),
                        context.getString(R.string.txt_program_details),
                        R.color.white
                    )
                    urlClickLiveData.value = context.getString(R.string.txt_program_details)
                }
                .asClickableSpan(context.getString(R.string.privacy_policy), color = R.color.uma_primary_1, isUnderLine = true) {
                    webViewData = WebviewData(
                        context.getString(R.string.privacy_policy_url),
                        context.getString(R.string.privacy_policy),
                        R.color.white
                    )
                    urlClickLiveData.value = context.getString(R.string.privacy_policy)
                }
                .asClickableSpan(context.getString(R.string.contact_number_formatted), color = R.color.uma_primary_1, isUnderLine = true) {
                    urlClickLiveData.value = context.getString(R.string.contact_number_formatted)
                }
        }
        return spannableString
    }

    class Factory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // True for InfoViewModel or a supertype such as ViewModel; any other requested class
            // throws.
            if (modelClass.isAssignableFrom(InfoViewModel::class.java)) {
                return InfoViewModel(context) as T
            } else {
                throw  IllegalArgumentException("Not found the view model:$modelClass")
            }
        }
    }
}
