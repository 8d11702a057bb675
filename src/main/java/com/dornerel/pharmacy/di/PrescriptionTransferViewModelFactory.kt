/*
 * Creates a PrescriptionTransferViewModel from the scope's dispatcher provider and a service URL
 * that comes from PharmacyDataHelper rather than from Koin.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.viewmodel.PrescriptionTransferViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PrescriptionTransferViewModelFactory : Function2<Scope, DefinitionParameters, PrescriptionTransferViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PrescriptionTransferViewModel{
        val dispatcherProvider = scope.get<DispatcherProvider>()
        // The URL is read from static helper state each time a view model is created; if
        // rxTransferConfig or its baseUrl is null, the view model receives an empty string.
        val serviceUrl = PharmacyDataHelper.rxTransferConfig?.baseUrl ?: ""
        return PrescriptionTransferViewModel(dispatcherProvider,serviceUrl)
    }
}
