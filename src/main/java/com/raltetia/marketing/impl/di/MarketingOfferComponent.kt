package com.raltetia.marketing.impl.di

import com.raltetia.core.di.CommonProvider
import com.raltetia.core.di.ViewModelFactory
import com.raltetia.data.api.DataProvider
import dagger.BindsInstance
import dagger.Component

/**
 * The component of one offer of a marketing plugin: its view models get the repositories of the
 * data provider and the offer and plugin ids.
 */
@Component(dependencies = [DataProvider::class, CommonProvider::class])
interface MarketingOfferComponent {
    val offerId: Int

    val pluginId: String

    val viewModelFactory: ViewModelFactory

    @Component.Factory
    interface Factory {
        fun create(
            dataProvider: DataProvider,
            commonProvider: CommonProvider,
            @BindsInstance offerId: Int,
            @BindsInstance pluginId: String,
        ): MarketingOfferComponent
    }
}
