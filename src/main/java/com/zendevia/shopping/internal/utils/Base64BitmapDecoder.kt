package com.zendevia.shopping.internal.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * This class takes the responsibility to decode Base64 image string to Bitmap object.
 */
internal class Base64BitmapDecoder {

    /**
     * Takes the Base64 char sequence and decodes it into Bitmap object.
     * @param base64String is the image to decode.
     */
    fun decodeBase64Bitmap(base64String: String): Bitmap? {
        // Strips a data-URI prefix such as "data:image/png;base64,"; with no comma the whole
        // string is decoded.
        val base64Data = base64String.substringAfter(",")
        val decodedByteArray =
            Base64.decode(base64Data, Base64.DEFAULT)
        // Returns null when the decoded bytes are not a recognisable image.
        return BitmapFactory.decodeByteArray(
            decodedByteArray,
            0,
            decodedByteArray.size
        )
    }
}
