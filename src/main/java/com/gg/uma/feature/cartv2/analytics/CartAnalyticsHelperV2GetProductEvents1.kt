/*
 * Function object that returns the whole matched text of a regex match.
 */
package com.gg.uma.feature.cartv2.analytics

import kotlin.text.MatchResult

internal object CartAnalyticsHelperV2GetProductEvents1 :
    Function1<MatchResult, String> {
    override fun invoke(matchResult: MatchResult): String {
        return matchResult.value
    }
}
