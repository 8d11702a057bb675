/*
 * Builds AskAnythingAIViewModel for a ViewModelProvider. It gives the view model a use case over a
 * new repository and a preference store backed by the application context. Requesting any other
 * class throws IllegalArgumentException.
 */
package com.gg.uma.feature.askanythingai

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.askanythingai.respository.AskAnythingAIRepositoryImpl
import com.gg.uma.feature.askanythingai.usecase.AskAnythingAIUseCaseImpl
import com.gg.uma.feature.askanythingai.viewmodel.AskAnythingAIViewModel

class AskAnythingAIViewModelFactory(private val application: Application) :
    ViewModelProvider.Factory {

    /**
     * The unchecked cast is reached only after isAssignableFrom has matched the view model class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AskAnythingAIViewModel::class.java)) {
            return AskAnythingAIViewModel(
                AskAnythingAIUseCaseImpl(AskAnythingAIRepositoryImpl()),
                AskAnythingAIPreference(application)
            ) as T
        }
        throw IllegalArgumentException("Not found the view model")
    }
}
