/*
 * Wires dependencies for the question widget. A global module registers the logger, the
 * answered-data store and the interaction service. A scope builder adds a module with the two use
 * cases and one view model class chosen by player version. The view model factory is wrapped by
 * viewModelFactory and stored directly in factories under the chosen class key. Use cases and view
 * models resolve their inputs from the graph with provide only when they are built.
 */
package com.zendevia.player.common.widget.question

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zendevia.authentication.Authenticator
import com.zendevia.datatracking.NABOO_BASE_URL_QUALIFIER
import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.network.http.HttpClient
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.PlayerVersion
import com.zendevia.player.common.widget.question.data.datastore.QuestionAnsweredDataStore
import com.zendevia.player.common.widget.question.data.service.QuestionInteractionService
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.widget.question.domain.usecase.ObserveQuestionUseCase
import com.zendevia.player.common.widget.question.domain.usecase.SendQuestionAnswerUseCase
import com.zendevia.player.common.widget.question.presentation.QuestionViewModel
import com.zendevia.player.common.widget.question.presentation.QuestionViewModelV2
import com.zendevia.storage.KeyValueStorage

val questionFeatureModule = module {
    singleProvide(PlayerLogger::class.java, "") { PlayerLogger() }
    singleProvide(QuestionAnsweredDataStore::class.java, "") {
        QuestionAnsweredDataStore(
            storage = provide(createKey("", KeyValueStorage::class.java), ParametersHolder())
        )
    }
    // Registered with factoryProvide, unlike the two singleProvide entries above.
    factoryProvide(QuestionInteractionService::class.java, "") {
        // graphqlUrl drops every trailing slash before adding the path, so a base of "api/" or
        // "api//" becomes "api/graphql", and a base of "api" becomes the same.
        QuestionInteractionService(
            deviceId = provide(createKey("DEVICE_ID_QUALIFIER", String::class.java), ParametersHolder()),
            authenticator = provide(createKey("", Authenticator::class.java), ParametersHolder()),
            httpClient = provide(createKey("", HttpClient::class.java), ParametersHolder()),
            graphqlUrl = provide<String>(createKey(NABOO_BASE_URL_QUALIFIER, String::class.java), ParametersHolder())
                .trimEnd('/') + "/graphql"
        )
    }
}

/**
 * Callers that pass no version get the V1 wiring with QuestionViewModel.
 */
internal fun questionFeatureScope(version: PlayerVersion = PlayerVersion.V1) = scope {
    module {
        factoryProvide(ObserveQuestionUseCase::class.java, "") {
            ObserveQuestionUseCase(
                questionEventsRepository = provide(
                    createKey("", QuestionEventsRepository::class.java),
                    ParametersHolder()
                )
            )
        }
        factoryProvide(SendQuestionAnswerUseCase::class.java, "") {
            SendQuestionAnswerUseCase(
                feedElementId = provide(createKey("feedElementId", String::class.java), ParametersHolder()),
                questionEventsRepository = provide(
                    createKey("", QuestionEventsRepository::class.java),
                    ParametersHolder()
                ),
                logger = provide(createKey("", PlayerLogger::class.java), ParametersHolder())
            )
        }
        // Both vals are assigned in each branch, so exactly one view model registration is made
        // per scope.
        val key: Key<out ViewModel>
        val factory: TypeFactory<ViewModelProvider.Factory>
        if (version == PlayerVersion.V2) {
            key = createKey("", QuestionViewModelV2::class.java)
            factory = viewModelFactory {
                QuestionViewModelV2(
                    observeQuestionUseCase = provide(
                        createKey("", ObserveQuestionUseCase::class.java),
                        ParametersHolder()
                    ),
                    sendQuestionAnswerUseCase = provide(
                        createKey("", SendQuestionAnswerUseCase::class.java),
                        ParametersHolder()
                    )
                )
            }
        } else {
            // Every version other than V2, including V1, takes this branch.
            key = createKey("", QuestionViewModel::class.java)
            factory = viewModelFactory {
                QuestionViewModel(
                    observeQuestionUseCase = provide(
                        createKey("", ObserveQuestionUseCase::class.java),
                        ParametersHolder()
                    ),
                    sendQuestionAnswerUseCase = provide(
                        createKey("", SendQuestionAnswerUseCase::class.java),
                        ParametersHolder()
                    )
                )
            }
        }
        // Only the chosen class key gets an entry here, so the other view model class has no
        // factory in this scope.
        factories[key] = factory
    }
}

// Builds the ViewModelProvider.Factory once and hands out the cached instance afterwards
private fun viewModelFactory(createViewModel: () -> ViewModel): TypeFactory<ViewModelProvider.Factory> =
    object : TypeFactory<ViewModelProvider.Factory> {
        // Stays null until the first build and is then reused for every later build.
        private var factory: ViewModelProvider.Factory? = null

        override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
            // Later builds return the cached factory and ignore paramsHolder.
            factory?.let { return it }
            // The returned factory ignores modelClass and calls createViewModel on every create,
            // so each create yields a new view model with freshly provided use cases. The cast to
            // T is unchecked for that reason.
            val created = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
            }
            factory = created
            return created
        }
    }
