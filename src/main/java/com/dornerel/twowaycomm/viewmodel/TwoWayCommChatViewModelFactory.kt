/*
 * Builds TwoWayCommChatViewModel instances for ViewModelProvider, passing the given context, a new
 * use case and preferences made from that context, and throws IllegalArgumentException for any
 * other requested class.
 */
package com.dornerel.twowaycomm.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.twowaycomm.usecase.TwoWayCommUseCaseImpl
import com.dornerel.twowaycomm.utils.ContextSettings
import com.dornerel.twowaycomm.utils.TwoWayPreferences
import java.lang.ref.WeakReference

class TwoWayCommChatViewModelFactory(private val context: Context) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TwoWayCommChatViewModel::class.java)) {
            // Sets the shared weak context reference only when ContextSettings reports no app
            // context, so an existing one is left in place.
            if (ContextSettings.appContext == null) {
                ContextSettings.appContextRef = WeakReference(context)
            }
            return TwoWayCommChatViewModel(
                context,
                TwoWayCommUseCaseImpl(),
                TwoWayPreferences(context),
            ) as T
        }
        throw IllegalArgumentException("View model not found:$modelClass")
    }
}
