/*
 * Wires the poll widget's dependencies into the DI container in two layers. pollFeatureModule
 * registers a logger, the interaction data store (built from key-value storage, Gson and that
 * logger) and a network service whose GraphQL endpoint comes from the base URL. pollFeatureScope
 * builds a scope per call that binds the permanence flag and the two use cases, then registers a
 * ViewModelProvider.Factory under the view model key for the requested player version. The use
 * cases resolve PollEventsRepository and a "feedElementId" string that these modules do not bind,
 * so the container that resolves this scope has to supply them.
 */
package com.zendevia.player.common.widget.poll

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.authentication.Authenticator
import com.zendevia.datatracking.NABOO_BASE_URL_QUALIFIER
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.DiModule
import com.zendevia.di.scope.DiScope
import com.zendevia.gson.Gson
import com.zendevia.network.http.HttpClient
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.PlayerVersion
import com.zendevia.player.common.widget.poll.data.datastore.PollInteractedDataStore
import com.zendevia.player.common.widget.poll.data.service.PollInteractionService
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.poll.domain.usecase.ObservePollUseCase
import com.zendevia.player.common.widget.poll.domain.usecase.SendPollInteractionUseCase
import com.zendevia.player.common.widget.poll.presentation.PollViewModel
import com.zendevia.player.common.widget.poll.presentation.PollViewModelV2
import com.zendevia.storage.KeyValueStorage

/**
 * Shared by the binding in pollFeatureScope and the lookup in the V1 view model factory, so both
 * sides use the same qualifier.
 */
const val IS_POLL_PERMANENT_QUALIFIER = "isPollPermanent"

val pollFeatureModule: DiModule = module {
    singleProvide(PlayerLogger::class.java, "") { PlayerLogger() }

    singleProvide(PollInteractedDataStore::class.java, "") {
        PollInteractedDataStore(
            keyValueStorage = provide(createKey<KeyValueStorage>()),
            gson = provide(createKey<Gson>()),
            logger = provide(
                key = createKey<PlayerLogger>(),
                parametersHolder = ParametersHolder()
            )
        )
    }

    factoryProvide(PollInteractionService::class.java, "") {
        // The base URL has trailing slashes stripped before "/graphql" is added, so "api/" and
        // "api//" both become "api/graphql".
        PollInteractionService(
            deviceId = provide(createKey<String>("DEVICE_ID_QUALIFIER")),
            tokenProvider = provide(createKey<Authenticator>()),
            httpClient = provide(createKey<HttpClient>()),
            graphqlUrl = provide(createKey<String>(NABOO_BASE_URL_QUALIFIER)).trimEnd('/') + "/graphql"
        )
    }
}

fun pollFeatureScope(
    isPermanent: Boolean,
    version: PlayerVersion = PlayerVersion.V1
): DiScope = scope {
    module {
        // Uses the boxed java.lang.Boolean class rather than the primitive one; the value is
        // captured from the isPermanent argument, so each scope carries its own flag.
        singleProvide(Boolean::class.javaObjectType, IS_POLL_PERMANENT_QUALIFIER) { isPermanent }

        factoryProvide(ObservePollUseCase::class.java, "") {
            ObservePollUseCase(
                pollEventsRepository = provide(
                    createKey<PollEventsRepository>()
                )
            )
        }

        factoryProvide(SendPollInteractionUseCase::class.java, "") {
            SendPollInteractionUseCase(
                feedElementId = provide(createKey<String>("feedElementId")),
                pollEventsRepository = provide(createKey<PollEventsRepository>()),
                logger = provide(createKey<PlayerLogger>())
            )
        }

        // Registers a lazily built, cached ViewModelProvider.Factory for the matching view model
        if (version == PlayerVersion.V2) {
            // Registers a factory of ViewModelProvider.Factory, not the view model itself, so
            // resolving the PollViewModelV2 key yields a factory to pass to ViewModelProvider.
            factories.put(
                createKey<PollViewModelV2>(),
                object : TypeFactory<ViewModelProvider.Factory> {
                    // Cache for the built factory; it lives as long as this TypeFactory object,
                    // which is created once per pollFeatureScope call.
                    private var factory: ViewModelProvider.Factory? = null

                    override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
                        // The first build creates the factory and stores it through also, and
                        // later builds return that same instance; paramsHolder is not read.
                        factory?.let { return it }
                        return object : ViewModelProvider.Factory {
                            /**
                             * Ignores modelClass and always builds PollViewModelV2 cast to T; the
                             * use cases are resolved on every create call, not when the factory is
                             * built.
                             */
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                val observePollUseCase =
                                    provide(createKey<ObservePollUseCase>())
                                val sendPollInteractionUseCase =
                                    provide(createKey<SendPollInteractionUseCase>())
                                // The V2 view model receives no permanence flag, unlike the V1
                                // branch.
                                return PollViewModelV2(
                                    observePollUseCase = observePollUseCase,
                                    sendPollInteractionUseCase = sendPollInteractionUseCase
                                ) as T
                            }
                        }.also { factory = it }
                    }
                }
            )
        } else {
            // Every version other than V2 lands here, including the default V1.
            factories.put(
                createKey<PollViewModel>(),
                object : TypeFactory<ViewModelProvider.Factory> {
                    private var factory: ViewModelProvider.Factory? = null

                    override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
                        factory?.let { return it }
                        return object : ViewModelProvider.Factory {
                            /**
                             * Same caching and resolve-on-create pattern as the V2 branch, plus
                             * the flag bound at IS_POLL_PERMANENT_QUALIFIER in this scope.
                             */
                            override fun <T : ViewModel> create(modelClass: Class<T>) =
                                PollViewModel(
                                    isPermanent = provide(createKey<Boolean>(IS_POLL_PERMANENT_QUALIFIER)),
                                    observePollUseCase = provide(createKey<ObservePollUseCase>()),
                                    sendPollInteractionUseCase = provide(
                                        createKey<SendPollInteractionUseCase>()
                                    )
                                ) as T
                        }.also { factory = it }
                    }
                }
            )
        }
    }
}
