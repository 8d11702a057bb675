/*
 * Creates GridViewModel for ViewModelProvider and wires every dependency by hand from a Context.
 * System preferences feed the personalization products repository, which backs the personalization
 * use case. User preferences and an ad use case over a new ad repository are passed in as well.
 */
package com.gg.uma.feature.personalization.gridcomponent.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.personalization.buyitagain.usecase.PersonalizationUseCaseImpl
import com.gg.uma.feature.personalization.products.repository.P13NProductsRepositoryImpl
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl
import com.dornerel.mcommerce.android.preferences.UserPreferences

class GridViewModelFactory(private val context: Context) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that GridViewModel cannot be assigned to is rejected, so the unchecked cast
        // below only runs for GridViewModel or one of its supertypes.
        if (!modelClass.isAssignableFrom(GridViewModel::class.java)){
            throw IllegalArgumentException("Not found the view model:" + modelClass)
        }
        val umaSystemPreference =  UMASystemPreference.getInstance(context)
        val p13nProductsRepository = P13NProductsRepositoryImpl(context,umaSystemPreference)
        val userPreferences = UserPreferences(context)
        val p13nUseCase = PersonalizationUseCaseImpl(p13nProductsRepository)
        val criteoAdRepository = CriteoAdRepositoryImpl()
        val criteoAdUseCase = CriteoAdUseCaseImpl(criteoAdRepository)
        @Suppress("UNCHECKED_CAST")
        return GridViewModel(p13nUseCase, userPreferences, criteoAdUseCase) as T
    }
}
