package com.gg.uma.feature.inappmarketing.usecase

import com.gg.uma.feature.inappmarketing.model.InAppMarketingResponse
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.viewmodel.AEMWebNativeContainerResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import androidx.lifecycle.MutableLiveData

internal class InAppMarketingUseCaseImpl(private val zoneRepository: ZoneRepository) :
    InAppMarketingUseCase {
    /**
     * Delegates directly to the repository, passing zipcode unchanged, including null, and
     * returning its result as is.
     */
    override suspend fun fetchInAppMarketing(zipcode: String?): ApiNetworkResult<InAppMarketingResponse>? {
        return zoneRepository.fetchInAppMarketing(zipcode)
    }

    /** The AEM app-config page of the web-native container; nothing here fetches it yet, so it holds no value. */
    val aemAppConfigPageLiveData = MutableLiveData<DataWrapper<AEMWebNativeContainerResponse?>>()

    /** The AEM search container page; nothing here fetches it yet, so it holds no value. */
    val aemSearchContainerPageLiveData = MutableLiveData<DataWrapper<AEMWebNativeContainerResponse?>>()
}
