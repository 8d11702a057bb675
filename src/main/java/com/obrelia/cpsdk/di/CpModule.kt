package com.obrelia.cpsdk.di

import com.obrelia.cpsdk.singleton.AesBuilder
import com.obrelia.cpsdk.singleton.Base64Provider
import com.obrelia.cpsdk.singleton.CPApiClient
import com.obrelia.cpsdk.singleton.CPRepository
import com.obrelia.cpsdk.singleton.CPWidgetProvider
import com.obrelia.cpsdk.singleton.DalsaLioWrapper
import com.obrelia.cpsdk.singleton.buildBase64Provider
import com.obrelia.cpsdk.singleton.buildOKHttpClient
import com.obrelia.sdk.singleton.WidgetProvider
import org.koin.dsl.module

/**
 * The connect-pay part of the SDK's graph: the API client over the shared OkHttp client, the
 * repository, the crypto helpers, the profiler wrapper and the widgets. The configuration itself
 * is bound beside this module when Koin starts.
 */
val cpModule = module {

    single { buildOKHttpClient() }

    single { CPApiClient(get(), get(), get()) }

    single<Base64Provider> { buildBase64Provider() }

    single { AesBuilder() }

    single { DalsaLioWrapper(get()) }

    single { CPRepository(get(), get(), get(), get(), get(), get(), get()) }

    single<WidgetProvider> { CPWidgetProvider() }
}
