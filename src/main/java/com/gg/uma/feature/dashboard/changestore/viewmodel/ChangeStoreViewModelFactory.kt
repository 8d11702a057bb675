/*
 * Builds ChangeStoreViewModel together with its dependencies. A data mapper and a repository, both
 * created from the application, are passed into SelectedStoreUseCaseImpl, and the ViewModel
 * receives that use case. The whole chain is rebuilt on every create call, even for an unsupported
 * class, which then gets an IllegalArgumentException.
 */
package com.gg.uma.feature.dashboard.changestore.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.dashboard.changestore.datamapper.SelectedStoreDataMapper
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl
import com.gg.uma.feature.dashboard.changestore.usecase.SelectedStoreUseCaseImpl

class ChangeStoreViewModelFactory(private val application: Application) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val selectedStoreDataMapper = SelectedStoreDataMapper(application)
        val selectedStoreRepository =
            SelectedStoreRepositoryImpl(application, UMASystemPreference.getInstance(application))
        val useCase =
            SelectedStoreUseCaseImpl(
                selectedStoreDataMapper,
                selectedStoreRepository
            )
        // isAssignableFrom also accepts a request for a supertype of ChangeStoreViewModel, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(ChangeStoreViewModel::class.java))
            return ChangeStoreViewModel(
                useCase,
                application
            ) as T
        throw IllegalArgumentException("Class not found:$modelClass")
    }
}
