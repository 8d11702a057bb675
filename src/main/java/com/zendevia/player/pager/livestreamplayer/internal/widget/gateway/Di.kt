/*
 * Registers the showroom access code check in two places. A service bound with singleProvide
 * builds its GraphQL URL from the base URL. A scoped getter's module maps the gateway view model
 * class to a ViewModelProvider.Factory, which resolves the feedElementId id and the service only
 * when create runs.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.gateway

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.datatracking.NABOO_BASE_URL_QUALIFIER
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.module
import com.zendevia.player.pager.livestreamplayer.internal.widget.gateway.data.ShowroomAccessCodeService
import com.zendevia.player.pager.livestreamplayer.internal.widget.gateway.presentation.ShowroomGatewayViewModel

/**
 * The access code check of showrooms, shared by the whole SDK.
 */
val showroomGatewayFeatureModule: DiModule = module {
    singleProvide<ShowroomAccessCodeService> {
        // All trailing slashes are removed before /graphql is added, so a base ending in one slash
        // or in two gives the same URL.
        ShowroomAccessCodeService(
            httpClient = provide(),
            authenticator = provide(),
            graphqlUrl = provide<String>(NABOO_BASE_URL_QUALIFIER).trimEnd('/') + "/graphql",
        )
    }
}

/**
 * The gateway of the showroom of a livestream scope.
 */
internal val showroomGatewayFeatureScopedModule: DiModule
    get() = module {
        // Inside the anonymous factory below, this would mean the factory, so the builder is kept
        // here for the provide calls. Being a getter, each read builds a new module.
        val module = this
        factories[createKey("", ShowroomGatewayViewModel::class.java)] = TypeFactory<ViewModelProvider.Factory> {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = ShowroomGatewayViewModel(
                    showroomId = module.provide("feedElementId"),
                    accessCodeService = module.provide(),
                ) as T
            }
        }
    }
