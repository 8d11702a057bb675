/*
 * Builds a Base64Provider on android.util.Base64 with NO_WRAP, so encoded output has no line
 * breaks.
 */
package com.obrelia.cpsdk.singleton

import android.util.Base64

internal fun buildBase64Provider() = object : Base64Provider {
    override fun encodeToString(byteArray: ByteArray) =
        Base64.encodeToString(byteArray, Base64.NO_WRAP)

    override fun decode(string: String) =
        Base64.decode(string, Base64.NO_WRAP)
}
