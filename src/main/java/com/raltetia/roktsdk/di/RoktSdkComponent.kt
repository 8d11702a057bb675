package com.raltetia.roktsdk.di

import androidx.lifecycle.Lifecycle
import com.raltetia.core.compose.FeatureEntry
import com.raltetia.core.di.CommonProvider
import com.raltetia.core.di.ViewModelFactory
import com.raltetia.data.api.DataProvider
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.di.application.AppProvider
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named

/**
 * The component of one shown layout (an execute, or one of its plugins): the view model factory
 * of its screen, the feature entries its distributions navigate through, and the partner data and
 * plugin it shows.
 */
@Component(dependencies = [AppProvider::class], modules = [SdkModule::class])
internal interface RoktSdkComponent : CommonProvider, DataProvider {
    val features: Map<Class<out FeatureEntry>, @JvmSuppressWildcards FeatureEntry>

    val viewModelFactory: ViewModelFactory

    val partnerInfo: PartnerDataInfo

    @get:Named(PLUGIN_ID)
    val pluginId: String

    @Component.Factory
    interface Factory {
        fun create(
            appProvider: AppProvider,
            @BindsInstance partnerDataInfo: PartnerDataInfo,
            @BindsInstance @Named(PLUGIN_ID) pluginId: String,
            @BindsInstance @Named(EXECUTE_ID) parentExecuteId: String,
            @BindsInstance lifecycle: Lifecycle?,
        ): RoktSdkComponent
    }

    companion object {
        const val PLUGIN_ID = "pluginId"
        const val EXECUTE_ID = "executeId"
    }
}
