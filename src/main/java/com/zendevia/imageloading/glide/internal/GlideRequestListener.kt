/*
 * Bridges Glide's RequestListener to two plain callbacks: a failure passes the possibly null
 * GlideException to loadFailed, and a ready resource calls loadCompleted.
 */
package com.zendevia.imageloading.glide.internal

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideRequestListener(
    private val loadFailed: (Exception?) -> Unit,
    private val loadCompleted: () -> Unit,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        loadFailed(e)
        // Returning false lets Glide continue its default handling, so the error drawable is still
        // applied.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        loadCompleted()
        // Returning false lets Glide set the resource on the target itself.
        return false
    }
}
