/*
 * Maps each deployment environment to its web host and two URLs built from that host. The host is
 * "www", an environment suffix and the app banner's lowercased host name, joined into a domain.
 * That name is read from Settings when this file's top-level value is first initialized, so
 * Settings must be ready before AEMEnv is first used. Each constant holds two URL templates, and
 * each getter fills its template's single %s with the host.
 */
package com.dornerel.mcommerce.android.util

import java.util.Locale

/**
 * Locale.ROOT keeps the lowercasing the same whatever the device locale is, so the host name is
 * stable.
 */
private val BANNER = Settings.GetSingltone().getAppBanner().hostName.lowercase(Locale.ROOT)

enum class AEMEnv(val host: String, public val mBoxUrl: String, val xApiBaseUrl: String, val subscriptionKey: String) {
    PROD("www.${BANNER}.com",
        "https://%s/content/experience-fragments/xf/mobile/productrecs/absgenericlist/absgenericlist/jcr:content/root/responsivegrid/abs_generic_list.model.json",
        "https://%s/abs/pub/xapi",
        "YOUR_PROD_SUBSCRIPTION_KEY"),
    QA1("www-qa1.${BANNER}.com",
        "https://%s/content/experience-fragments/xf/mobile/productrecs/absgenericlist/absgenericlist/jcr:content/root/responsivegrid/abs_generic_list.model.json",
        "https://%s/abs/qapub/xapi",
        "YOUR_QA1_SUBSCRIPTION_KEY"),
    QA2("www-qa2.${BANNER}.com",
        "https://%s/content/experience-fragments/xf/mobile/productrecs/absgenericlist/absgenericlist/jcr:content/root/responsivegrid/abs_generic_list.model.json",
        "https://%s/abs/acceptancepub/xapi",
        "YOUR_QA2_SUBSCRIPTION_KEY"),
    QA3("www-qa3.${BANNER}.com",
        "https://%s/content/experience-fragments/xf/mobile/productrecs/absgenericlist/absgenericlist/jcr:content/root/responsivegrid/abs_generic_list.model.json",
        "https://%s/abs/perfpub/xapi",
        "YOUR_QA3_SUBSCRIPTION_KEY"),
    STAGING("www-stage.${BANNER}.com",
        "https://%s/content/experience-fragments/xf/mobile/productrecs/absgenericlist/absgenericlist/jcr:content/root/responsivegrid/abs_generic_list.model.json",
        "https://%s/abs/stgpub/xapi",
        "YOUR_STAGING_SUBSCRIPTION_KEY"),

    ;

    val mBoxFullUrl: String
        get() {
            return String.format(mBoxUrl, host)
        }

    val xAPIBaseUrl: String
        get() {
            return String.format(xApiBaseUrl, host)
        }
}
