/*
 * Koin modules that build the SDK's shared singletons. androidModule turns an injected Context
 * into system services. sdkModule builds Gson, a shared string map, a main-thread Handler, the
 * device Locale, the ConfigurationManager and a connectivity checker. The ConnectivityManager from
 * androidModule is needed by the checker, so both modules must be loaded together with a Context.
 */
package com.obrelia.sdk.di

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.view.inputmethod.InputMethodManager
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.sdk.singleton.buildGson
import com.obrelia.sdk.singleton.loadResource
import com.obrelia.util.network.InternetConnectivityChecker
import com.obrelia.util.utils.hasInternetConnectivity
import com.google.gson.Gson
import java.util.Locale
import org.koin.dsl.module

val androidModule = module {

    single {
        provideConnectivityManager(get())
    }

    single {
        provideInputMethodManager(get())
    }
}

val sdkModule = module {

    single {
        buildGson()
    }

    single {
        // Every request for MutableMap<String, String> gets this one instance, so a change made
        // anywhere is seen by all holders.
        mutableMapOf<String, String>()
    }

    single {
        provideHandler(get())
    }

    single {
        provideLocale(get())
    }

    single {
        // Resolves ConfigurationManager from this module and ConnectivityManager from
        // androidModule.
        provideInternetConnectivityChecker(get(), get())
    }

    single {
        provideConfigurationManager(get(), get(), get())
    }
}

fun provideConfigurationManager(context: Context, locale: Locale, gson: Gson): ConfigurationManager {
    // The locale is passed as text, for example "en_US" for Locale.US.
    return ConfigurationManager(
        locale.toString(),
        gson,
        context.loadResource("constant"),
        context.loadResource("constant_resources")
    )
}

/**
 * Provides a singleton ConnectivityManager object
 *
 * @return singleton ConnectivityManager object
 */
fun provideConnectivityManager(context: Context): ConnectivityManager {
    return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}

fun provideInputMethodManager(context: Context): InputMethodManager {
    return context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

fun provideHandler(context: Context): Handler {
    // Runnables posted through this Handler run on the main thread.
    return Handler(context.mainLooper)
}

fun provideInternetConnectivityChecker(
    configurationManager: ConfigurationManager,
    connectivityManager: ConnectivityManager
): InternetConnectivityChecker {
    return object : InternetConnectivityChecker {
        override fun hasInternetConnectivity()
    = connectivityManager.hasInternetConnectivity()

        override fun noInternetConnectivityMessage(): String {
            // Falls back to the fixed English text when the configuration, its error map or the
            // key is absent.
            return configurationManager.constantsConfiguration?.errorCodesMap?.get("NoInternetConnectivityMsg")
                ?: "No Internet Connectivity"
        }
    }
}

fun provideLocale(context: Context): Locale {
    // Uses the first configured locale, or Locale.US when resources or configuration are null.
    return context.resources?.configuration?.locales?.get(0) ?: Locale.US
}
