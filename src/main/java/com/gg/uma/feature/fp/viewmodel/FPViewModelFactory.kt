/*
 * Builds the subscription feature's view models for ViewModelProvider by matching the requested
 * class. Each create call makes new repository and loyalty-hub preference objects, so view models
 * made by separate calls never share them. The optional banner disclaimer preferences are passed
 * only to the plan review model. A class matching no branch raises IllegalArgumentException.
 */
package com.gg.uma.feature.fp.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.FPRepository

/**
 * bannerDisclaimerPreferences may be null. It is passed as given to the plan review model.
 */
class FPViewModelFactory(
    private val context: Context,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences? = null
) : ViewModelProvider.Factory {

    /**
     * Each branch builds the exact class it tests, so the unchecked cast to T holds for requests
     * that match that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // These are made on every call, before a branch is chosen, even for branches that do not
        // use all of them.
        val repository = FPRepository()
        val accountRepository = AccountRepository()
        val aemAppLoyaltyHubPreference = AEMAppLoyaltyHubPreference()

        // isAssignableFrom matches when the named class is the requested class or a subtype of it.
        // A request for FPBaseViewModel or any of its supertypes is met by the first branch, so
        // order matters when adding branches.
        return when {
            modelClass.isAssignableFrom(FPBaseViewModel::class.java) -> {
                return FPBaseViewModel(repository, accountRepository) as T
            }
            modelClass.isAssignableFrom(FPManagePlanViewModel::class.java) -> {
                return FPManagePlanViewModel(repository, accountRepository) as T
            }
            modelClass.isAssignableFrom(FPChangePlanViewModel::class.java) -> {
                return FPChangePlanViewModel(repository, accountRepository) as T
            }
            modelClass.isAssignableFrom(FPSelectedPlanReviewViewModel::class.java) -> {
                return FPSelectedPlanReviewViewModel(repository, accountRepository, bannerDisclaimerPreferences) as T
            }
            modelClass.isAssignableFrom(FPChangePlanCompleteViewModel::class.java) -> {
                return FPChangePlanCompleteViewModel(repository, accountRepository) as T
            }
            modelClass.isAssignableFrom(FPSignUpConfirmationViewModel::class.java) -> {
                return FPSignUpConfirmationViewModel(repository, accountRepository) as T
            }
            modelClass.isAssignableFrom(FPCancelSubscriptionPlanViewModel::class.java) -> {
                return FPCancelSubscriptionPlanViewModel(repository, accountRepository) as T
            }
            modelClass.isAssignableFrom(FPPrebookPlansViewModel::class.java) -> {
                return FPPrebookPlansViewModel(repository, accountRepository) as T
            }
            modelClass.isAssignableFrom(FpPreChurnCancelViewModel::class.java) -> {
                // This model alone takes the loyalty-hub preference in the middle of its
                // arguments.
                return FpPreChurnCancelViewModel(repository, aemAppLoyaltyHubPreference, accountRepository) as T
            }
            modelClass.isAssignableFrom(FPBenefitsOverviewViewModel::class.java) -> {
                // This model needs only the loyalty-hub preference and no repositories.
                return FPBenefitsOverviewViewModel(aemAppLoyaltyHubPreference) as T
            }
            else -> {
                // Reached for any class not listed above. The message names the requested class.
                throw IllegalArgumentException(
                    "Not found the view model:$modelClass"
                )
            }
        }
    }
}
