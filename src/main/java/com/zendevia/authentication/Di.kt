/*
 * Wires the authentication feature into the dependency container. Each block registers a factory
 * for one type, keyed by class plus a qualifier string, and builds its object by requesting its
 * own dependencies with keys of the same form. Authenticator depends on AuthRepository, which in
 * turn pulls in the local and remote data sources, the two token validators and several shared
 * services. AuthLogger is obtained from AuthLoggerProvider and passed to the validators, both data
 * sources and the repository. Registration and lookup must use identical qualifier strings for a
 * key to match.
 */
package com.zendevia.authentication

import com.zendevia.authentication.internal.AuthenticatorImpl
import com.zendevia.authentication.internal.log.AuthLogger
import com.zendevia.authentication.internal.repo.AuthRepository
import com.zendevia.authentication.internal.repo.local.AuthLocalDataSource
import com.zendevia.authentication.internal.repo.remote.AuthRemoteDataSource
import com.zendevia.authentication.internal.validator.AccessTokenValidator
import com.zendevia.authentication.internal.validator.RefreshTokenValidator
import com.zendevia.authentication.internal.validator.TokenValidator
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.module
import com.zendevia.gson.Gson
import com.zendevia.network.http.HttpClient
import com.zendevia.storage.KeyValueStorage
import com.zendevia.useragent.UserAgentInfoHelper
import com.zendevia.utility.EnvironmentInfoProvider

val authenticationServiceModule = module {

    // The logger is not constructed here; every consumer in this module receives whatever instance
    // AuthLoggerProvider returns.
    singleProvide(AuthLogger::class.java, "") {
        AuthLoggerProvider.getAuthLogger()
    }

    // Authenticator is exposed through its interface type while AuthenticatorImpl stays internal,
    // and its only dependency is the repository registered further down.
    singleProvide<Authenticator>(Authenticator::class.java, "") {
        val authRepository: AuthRepository =
            provide(createKey("", AuthRepository::class.java), ParametersHolder())
        AuthenticatorImpl(
            authRepository = authRepository
        )
    }

    // TokenValidator is registered twice, so the qualifier string is the only thing that separates
    // the access-token validator from the refresh-token validator at lookup.
    singleProvide(
        TokenValidator::class.java,
        "ACCESS_TOKEN_VALIDATOR_QUALIFIER"
    ) {
        val logger: AuthLogger = provide(createKey("", AuthLogger::class.java), ParametersHolder())
        AccessTokenValidator(
            logger = logger
        )
    }

    // Same interface as the block above; only the qualifier and the concrete class differ.
    singleProvide(
        TokenValidator::class.java,
        "REFRESH_TOKEN_VALIDATOR_QUALIFIER"
    ) {
        val logger: AuthLogger = provide(createKey("", AuthLogger::class.java), ParametersHolder())
        RefreshTokenValidator(
            logger = logger
        )
    }

    // This module has no registration for KeyValueStorage or Gson, so resolving this factory
    // depends on another module registering them under the same class and qualifier.
    singleProvide(AuthLocalDataSource::class.java, "") {
        val storage: KeyValueStorage = provide(createKey("", KeyValueStorage::class.java), ParametersHolder())
        val logger: AuthLogger = provide(createKey("", AuthLogger::class.java), ParametersHolder())
        val gson: Gson = provide(createKey("", Gson::class.java), ParametersHolder())
        AuthLocalDataSource(
            storage = storage,
            logger = logger,
            gson = gson
        )
    }

    // Besides the logger and Gson it shares with the local source, the remote source needs the
    // HTTP client, the user-agent helper and the config provider, none of which is registered in
    // this module.
    singleProvide(AuthRemoteDataSource::class.java, "") {
        val userAgentInfoHelper: UserAgentInfoHelper =
            provide(createKey("", UserAgentInfoHelper::class.java), ParametersHolder())
        val httpClient: HttpClient = provide(createKey("", HttpClient::class.java), ParametersHolder())
        val logger: AuthLogger = provide(createKey("", AuthLogger::class.java), ParametersHolder())
        val gson: Gson = provide(createKey("", Gson::class.java), ParametersHolder())
        val authenticatorConfigProvider: AuthenticatorConfigProvider =
            provide(createKey("", AuthenticatorConfigProvider::class.java), ParametersHolder())
        AuthRemoteDataSource(
            userAgentHelper = userAgentInfoHelper,
            httpClient = httpClient,
            logger = logger,
            gson = gson,
            authenticatorConfigProvider = authenticatorConfigProvider
        )
    }

    // Both validators have the same declared type, so passing them to the constructor in swapped
    // order would still compile. The named arguments must pair accessTokenValidator with the
    // ACCESS qualifier and refreshTokenValidator with the REFRESH qualifier.
    singleProvide(AuthRepository::class.java, "") {
        val localDataSource: AuthLocalDataSource =
            provide(createKey("", AuthLocalDataSource::class.java), ParametersHolder())
        val remoteDataSource: AuthRemoteDataSource =
            provide(createKey("", AuthRemoteDataSource::class.java), ParametersHolder())
        val accessTokenValidator: TokenValidator = provide(
            createKey("ACCESS_TOKEN_VALIDATOR_QUALIFIER", TokenValidator::class.java),
            ParametersHolder()
        )
        val userAgentInfoHelper: UserAgentInfoHelper =
            provide(createKey("", UserAgentInfoHelper::class.java), ParametersHolder())
        val authenticatorConfigProvider: AuthenticatorConfigProvider =
            provide(createKey("", AuthenticatorConfigProvider::class.java), ParametersHolder())
        val refreshTokenValidator: TokenValidator = provide(
            createKey("REFRESH_TOKEN_VALIDATOR_QUALIFIER", TokenValidator::class.java),
            ParametersHolder()
        )
        val logger: AuthLogger = provide(createKey("", AuthLogger::class.java), ParametersHolder())
        val environmentInfoProvider: EnvironmentInfoProvider =
            provide(createKey("", EnvironmentInfoProvider::class.java), ParametersHolder())
        val localeProvider: LocaleProvider = provide(createKey("", LocaleProvider::class.java), ParametersHolder())
        AuthRepository(
            local = localDataSource,
            remote = remoteDataSource,
            accessTokenValidator = accessTokenValidator,
            userAgentInfoHelper = userAgentInfoHelper,
            authenticatorConfigProvider = authenticatorConfigProvider,
            refreshTokenValidator = refreshTokenValidator,
            logger = logger,
            environmentInfoProvider = environmentInfoProvider,
            localeProvider = localeProvider
        )
    }

}
