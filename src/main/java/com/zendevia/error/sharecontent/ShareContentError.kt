/*
 * Sharing errors declared as classes, so each failure is a new instance with a fixed message.
 */
package com.zendevia.error.sharecontent

import com.zendevia.error.FwError

sealed class ShareContentError(override val message: String) : FwError {
    class SharingFailed : ShareContentError("Sharing the content failed")

    class EmptyShareUrl : ShareContentError("The content has no share url")
}
