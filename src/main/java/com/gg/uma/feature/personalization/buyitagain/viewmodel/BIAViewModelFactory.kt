/*
 * Builds a BIAViewModel by hand, wiring purchase-history, personalization and Criteo ad use cases
 * to repositories made from the stored Context, plus a UserPreferences. Any other requested class
 * throws IllegalArgumentException.
 */
package com.gg.uma.feature.personalization.buyitagain.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.mylist.repository.PurchaseHistoryRepository
import com.gg.uma.feature.mylist.usecase.PurchaseHistoryUseCase
import com.gg.uma.feature.personalization.buyitagain.usecase.PersonalizationUseCaseImpl
import com.gg.uma.feature.personalization.products.repository.P13NProductsRepositoryImpl
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl
import com.dornerel.mcommerce.android.preferences.UserPreferences

class BIAViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts a request for BIAViewModel or any of its supertypes, and the
        // later unchecked cast to T relies on this check.
        if (modelClass.isAssignableFrom(BIAViewModel::class.java)) {

            // Each create call builds new use case and repository objects, and both repositories
            // receive UMASystemPreference.getInstance(context).
            val purchaseItemUseCase = PurchaseHistoryUseCase(
                PurchaseHistoryRepository(
                    context,
                    UMASystemPreference.getInstance(context)
                )
            )
            val useCase = PersonalizationUseCaseImpl(
                P13NProductsRepositoryImpl(context, UMASystemPreference.getInstance(context))
            )

            val useCaseCriteoAd = CriteoAdUseCaseImpl(
                CriteoAdRepositoryImpl()
            )
            return BIAViewModel(
                purchaseItemUseCase,
                useCase,
                userPreferences = UserPreferences(context),
                criteoAdUseCase = useCaseCriteoAd
            ) as T
        }
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
