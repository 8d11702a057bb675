/*
 * Supplies the shared base view model's repositories to the benefits landing screen, adding no
 * behaviour.
 */
package com.gg.uma.feature.fp.viewmodel

import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.FPRepository

class FPSnapBenefitsLandingViewModel(fPRepository: FPRepository, accountRepository: AccountRepository) :
        FPBaseViewModel(fPRepository, accountRepository)
