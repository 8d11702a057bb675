package com.dornerel.pharmacy.util

private const val USERS_GQL_PATH_LOWER = "/rxwa/gqlservice"

private const val USERS_GQL_PATH_PROD = "/rxwa/graphql"

private const val HEALTH_GQL_PATH = "/rxwa/rxwahealthgqlservice"

/**
 * PREVIEW and PROD build identical URLs, and only featureFlagEnv tells them apart.
 */
enum class HPEnvironment(
    val basePrefix: String,
    val pathPrefix: String,
    val featureFlagEnv: String,
) {
    QA1(basePrefix = "-qa1", "/abs/qa", featureFlagEnv = "qa1"),
    QA2(basePrefix = "-qa2", "/abs/qa2", featureFlagEnv = "qa2"),
    QA3(basePrefix = "-perf1", "/abs/perf1", featureFlagEnv = "qa3"),
    STAGING(basePrefix = "-stage", "/abs/stage", featureFlagEnv = "stage"),
    PREVIEW(basePrefix = "", "/abs/prod", featureFlagEnv = "preview"),
    PROD(basePrefix = "", "/abs/prod", featureFlagEnv = "production");

    companion object {
        /**
         * These must equal the BUILD_TYPE values read below, and any unlisted value maps to PROD.
         */
        const val MCOMM_ENV_PROD = 0
        const val MCOMM_ENV_QA1 = 1
        const val MCOMM_ENV_QA2 = 2
        const val MCOMM_ENV_QA3 = 3
        const val MCOMM_ENV_STAGING = 4
        const val MCOMM_ENV_PREVIEW = 5

        /**
         * Return the runtime environment information.
         */
        fun getCurrentEnvironment(): HPEnvironment =
            try {
                // Reflection avoids a compile-time dependency on that class. A missing class or
                // field, or a non-int field, lands in the catch and yields PROD.
                val constantsClass = Class.forName("com.dornerel.mcommerce.android.util.Constants")
                val envConstant = (constantsClass.getDeclaredField("BUILD_TYPE").getInt(null))
                when (envConstant) {
                    MCOMM_ENV_PROD -> PROD
                    MCOMM_ENV_QA1 -> QA1
                    MCOMM_ENV_QA2 -> QA2
                    MCOMM_ENV_QA3 -> QA3
                    MCOMM_ENV_STAGING -> STAGING
                    MCOMM_ENV_PREVIEW -> PREVIEW
                    else -> PROD
                }
            } catch (e: Exception) {
                PROD
            }
    }

    fun getBaseUrl(bannerName: String) = String.format("https://www%s.%s.com", basePrefix, bannerName)

    /**
     * Return the full Users GraphQL service URL for this environment and banner name.
     */
    fun getUsersGqlUrl(bannerName: String) =
        getBaseUrl(bannerName) + pathPrefix +
            when (this) {
                // Inconsistent path naming
                PROD, PREVIEW -> USERS_GQL_PATH_PROD
                else -> USERS_GQL_PATH_LOWER
            }

    /**
     * Return the full Health GraphQL service URL for this environment and banner name.
     */
    fun getHealthGqlUrl(bannerName: String) = getBaseUrl(bannerName) + HEALTH_GQL_PATH

    /**
     * Return the root of the pharmacy web services for this environment and banner name, ending in "/".
     */
    fun getServiceUrl(bannerName: String) = getBaseUrl(bannerName) + pathPrefix + "/"
}
