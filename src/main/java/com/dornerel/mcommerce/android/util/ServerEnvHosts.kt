package com.dornerel.mcommerce.android.util

import java.util.Locale

/**
 * Hosts of the server environments. Every environment lives on the banner's www host, with an
 * env suffix ("www-qa1") and a publishing path ("qapub") of its own; ServerEnv and the service
 * environments (ERumsEnv, OSSEnv, CatalogEnv...) build their URLs from them.
 */

/** Header that carries the API management subscription key. */
internal const val APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"

private fun currentBannerHost(): String =
    Settings.GetSingltone().appBanner.hostName.lowercase(Locale.ROOT)

/** The www host suffix of an environment entry: "" for production, "-qa1", "-stage"... */
internal fun envSuffix(entryName: String): String = when (entryName) {
    "QA", "QA1", "DEV" -> "-qa1"
    "QA2", "ACCEPTANCE" -> "-qa2"
    "QA3", "PERF" -> "-qa3"
    "STAGE", "STAGING" -> "-stage"
    else -> ""
}

/** The publishing path of an environment entry, under /abs. */
internal fun envPubPath(entryName: String): String = when (entryName) {
    "QA", "QA1", "DEV" -> "qapub"
    "QA2", "ACCEPTANCE" -> "acceptancepub"
    "QA3", "PERF" -> "perfpub"
    "STAGE", "STAGING" -> "stgpub"
    else -> "pub"
}

/** www host of the banner in an environment, e.g. www-qa1.<banner>.com. */
internal fun envWwwHost(entryName: String): String = "www${envSuffix(entryName)}.${currentBannerHost()}.com"

/** https URL of the banner's site in an environment. */
internal fun envBannerUrl(entryName: String): String = "https://${envWwwHost(entryName)}"

/** URL of a service published in an environment: https://<www host>/abs/<pub path>/<service>. */
internal fun envServiceUrl(entryName: String, service: String): String =
    "${envBannerUrl(entryName)}/abs/${envPubPath(entryName)}/$service"

/**
 * The subscription key of a service in an environment. The keys are not kept in the source; each
 * one reads as a placeholder named after the service and the environment.
 */
internal fun envSubscriptionKey(service: String, entryName: String): String =
    "YOUR_${service}_${entryName}_SUBSCRIPTION_KEY"

/** The banner's www host with an optional env (e.g. "qa1") and path, as ServerEnv uses it. */
internal fun getWWWUrl(env: String = "", path: String = ""): String {
    val suffix = if (env.isEmpty()) "" else "-$env"
    return "https://www$suffix.${currentBannerHost()}.com$path"
}

/** The image server host under which offer images are found, with its image path. */
internal fun getOfferImageHostUrl(env: String, path: String): String {
    val suffix = if (env.isEmpty()) "" else "-$env"
    return "https://images$suffix.${currentBannerHost()}.com$path"
}

/** A host and the path of a service on it. */
class DataHost(private val host: String, private val path: String?) {

    /** The service's URL; a null path gives the bare host. */
    fun getServicePath(): String = if (path.isNullOrEmpty()) host else host.trimEnd('/') + path
}
