package com.gg.uma.feature.dashboard.home.uimodel

import java.util.Locale

/**
 * The app screen that the query of an AEM zone's CTA link names, for the screens whose banner
 * clicks are tracked apart. `QueryType(query)` gives null for any other screen.
 */
sealed class QueryType {
    object FreshPass : QueryType()
    object FPManage : QueryType()
    object PartnerLp : QueryType()

    companion object {
        private const val FRESH_PASS = "freshpass"
        private const val FRESH_PASS_MANAGE = "fpmanage"
        private const val PARTNER_LP = "partnerlp"

        operator fun invoke(query: String?): QueryType? = when (query?.lowercase(Locale.US)) {
            FRESH_PASS -> FreshPass
            FRESH_PASS_MANAGE -> FPManage
            PARTNER_LP -> PartnerLp
            else -> null
        }
    }
}
