/*
 * Keeps one mutable locale behind a reading and a setting interface. The module registers a single
 * LocaleHolder for both, so a locale set through the controller is what the provider returns.
 */
package com.zendevia.common.locale

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.module
import java.util.Locale

/**
 * The locale the SDK's requests and texts use: the device's until the host sets another.
 */
internal class LocaleHolder : LocaleProvider, LocaleController {

    /**
     * Volatile, so a locale set on one thread is seen by readers on other threads.
     */
    @Volatile
    private var locale: Locale = Locale.getDefault()

    override fun getLocale(): Locale = locale

    override fun setLocale(locale: Locale) {
        this.locale = locale
    }
}

val localeModule = module {
    singleProvide(LocaleHolder::class.java, "") {
        LocaleHolder()
    }
    singleProvide(LocaleProvider::class.java, "") {
        provide(createKey("", LocaleHolder::class.java), ParametersHolder())
    }
    singleProvide(LocaleController::class.java, "") {
        provide(createKey("", LocaleHolder::class.java), ParametersHolder())
    }
}
