/*
 * Returns the "http.agent" system property, or an empty string if unset.
 */
package com.zendevia.useragent.internal

internal object HttpAgentDefaultLambda : () -> String {
    override fun invoke(): String {
        return System.getProperty("http.agent") ?: ""
    }
}
