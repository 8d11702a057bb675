/*
 * Wraps the share-link callback in a function-typed object whose invoke forwards each call.
 */
package com.gg.uma.feature.newmember.ui

@Suppress("MatchingDeclarationName")
private class ShareLinkOnClickLambda(
    private val shareLinkOnClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        shareLinkOnClick()
    }
}
