/*
 * Wraps the share-QR callback in a function-typed object whose invoke forwards each call.
 */
package com.gg.uma.feature.newmember.ui

@Suppress("MatchingDeclarationName")
private class ShareQrOnClickLambda(
    private val shareQROnClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        shareQROnClick()
    }
}
