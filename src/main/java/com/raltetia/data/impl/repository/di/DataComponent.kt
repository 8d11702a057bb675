package com.raltetia.data.impl.repository.di

import com.raltetia.core.di.CommonProvider
import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.data.api.DataProvider
import com.raltetia.network.di.BaseNetworkModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The data layer's component: the repositories over the placement network layer, built on the
 * common component for the partner app, the environment's base URL and its layouts or placements
 * header.
 */
@Singleton
@Component(dependencies = [CommonProvider::class], modules = [BaseNetworkModule::class])
internal interface DataComponent : DataProvider {

    @Component.Factory
    interface Factory {
        fun create(
            common: CommonProvider,
            @BindsInstance appConfig: PartnerAppConfig,
            @BindsInstance baseUrl: String,
            header: String,
        ): DataComponent
    }
}
