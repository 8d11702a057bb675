/*
 * Gives data binding the chat-hours subtitle and the chat bot visibility flag. Both getters read
 * their source on every call: the banner disclaimer preferences and Utils. The nested Factory
 * passes the context and preferences into the constructor.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.Utils

class ContactUsViewModel(
    var context: Context,
    var bannerDisclaimerPreferences: BannerDisclaimerPreferences
) : BaseObservableViewModel() {
    @Bindable
    fun getChatHoursText(): String {
        return bannerDisclaimerPreferences.chatHoursSubtitleText
    }

    @Bindable
    fun isShowChatBot(): Boolean {
        return Utils.shouldShowChatBot()
    }

    class Factory(
        val context: Context,
        val bannerDisclaimerPreferences: BannerDisclaimerPreferences
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, so this factory only ever produces a ContactUsViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ContactUsViewModel(
                context,
                bannerDisclaimerPreferences
            ) as T
        }
    }
}
