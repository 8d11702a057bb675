/*
 * Builds SelectGasStationViewModel for a ViewModelProvider by wiring its dependencies from the
 * Application: a repository backed by system preferences and the Room database, a data mapper, and
 * a use case that combines the two. A request for any unrelated class makes create throw.
 */
package com.gg.uma.feature.reward.gasstation.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.reward.gasstation.datamapper.GasStationDataMapper
import com.gg.uma.feature.reward.gasstation.repository.GasStationRepositoryImpl
import com.gg.uma.feature.reward.gasstation.usecase.GasStationUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider

class SelectGasStationViewModelFactory(
    private val application: Application
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself, so
        // that request also gets a SelectGasStationViewModel.
        if (modelClass.isAssignableFrom(SelectGasStationViewModel::class.java)) {

            val repository = GasStationRepositoryImpl(application, UMASystemPreference.getInstance(application), RoomDataBaseProvider.getInstance(application).albertsonDataBase)
            val dataMapper = GasStationDataMapper(application)
            val useCase = GasStationUseCaseImpl(repository,dataMapper)

            // This unchecked cast is what the Suppress annotation covers; it holds because the
            // check above proved that T is a supertype of the built class.
            return SelectGasStationViewModel(application, useCase) as T
        }

        throw IllegalArgumentException("Class not found: $modelClass")
    }
}
