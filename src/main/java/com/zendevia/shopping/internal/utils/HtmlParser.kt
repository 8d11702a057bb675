/*
 * Converts HTML to a Spanned in compact mode on the IO dispatcher, loading embedded images through
 * a new HtmlImageGetter on each call.
 */
package com.zendevia.shopping.internal.utils

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HtmlParser(val context: Context) {


    /**
     * Read when parse is called, so change it before parsing.
     */
    var maxImageWidth: Int = 500

    suspend fun parse(html: String, placeholderResId: Int): Spanned? {

        if (html.isEmpty()) return null

        // fromHtml calls the image getter synchronously, which may block on network downloads.
        val spanned = withContext(Dispatchers.IO) {
            HtmlCompat.fromHtml(
                html,
                HtmlCompat.FROM_HTML_MODE_COMPACT,
                HtmlImageGetter(context, placeholderResId, maxImageWidth),
                null,
            )
        }

        return spanned
    }

}
