package com.dornerel.andexperimentation.network

/**
 * Where the experimentation service lives in each environment: the same gateway hosts as the
 * unified analytics tags (UAEBuildEnvironment), with the banner host for the placeholder. The keys
 * are not kept in the source; each one reads as a placeholder named after the environment.
 */
enum class UABBuildEnvironment(val baseUrl: String) {
    PROD("https://www.%s.com/abs/pub"),
    QA1("https://www-qa1.%s.com/abs/qapub"),
    QA2("https://www-qa2.%s.com/abs/acceptancepub"),
    QA3("https://www-qa3.%s.com/abs/perfpub"),
    STAGE("https://www-stage.%s.com/abs/stgpub");

    val subscriptionKey: String
        get() = "YOUR_UAB_${name}_SUBSCRIPTION_KEY"
}
