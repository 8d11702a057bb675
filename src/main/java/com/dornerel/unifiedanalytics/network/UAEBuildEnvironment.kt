package com.dornerel.unifiedanalytics.network

/**
 * Where the server-side tag service lives in each environment. baseUrl takes the banner host for
 * its placeholder. The keys are not kept in the source; each one reads as a placeholder named
 * after the environment.
 */
enum class UAEBuildEnvironment(val baseUrl: String) {
    PROD("https://www.%s.com/abs/pub"),
    QA1("https://www-qa1.%s.com/abs/qapub"),
    QA2("https://www-qa2.%s.com/abs/acceptancepub"),
    QA3("https://www-qa3.%s.com/abs/perfpub"),
    STAGE("https://www-stage.%s.com/abs/stgpub");

    val subscriptionKey: String
        get() = "YOUR_UAE_${name}_SUBSCRIPTION_KEY"
}
