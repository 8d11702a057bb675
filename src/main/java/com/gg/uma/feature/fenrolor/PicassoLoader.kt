/*
 * Adapts Picasso to ImageLoader.Loader. Each loadInto wraps the caller's ImageTarget in a Picasso
 * Target, records the pair in the map, and forwards the bitmap or failure back. cancelTarget
 * removes the pair and cancels its Picasso request. Picasso is only called when the settings
 * singleton has an app context.
 */
package com.gg.uma.feature.fenrolor

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.fenrolor.sfml.helpers.ImageLoader
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.util.HashMap

object PicassoLoader: ImageLoader.Loader {

    // Keeps each Picasso target referenced until its load ends
    private val mTargetMap = HashMap<ImageLoader.ImageTarget, Target>()

    override fun loadInto(url: String, target: ImageLoader.ImageTarget) {
        val picassoTarget = object: Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                // A newer loadInto for the same target replaces its map entry, so callbacks from
                // the older, superseded request stop here.
                if (mTargetMap[target] !== this) return
                target.onBitmapLoaded(bitmap)
                mTargetMap.remove(target)
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                if (mTargetMap[target] !== this) return
                target.onBitmapFailed()
                mTargetMap.remove(target)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable) {

            }
        }
        mTargetMap[target] = picassoTarget
        // With no app context the entry stays in the map and no load starts.
        Settings.GetSingltone().getAppContext()?.let {
            Picasso.get()
                .load(url)
                .placeholder(R.drawable.placeholder)
                .into(picassoTarget)
        }
    }

    override fun cancelTarget(target: ImageLoader.ImageTarget?) {
        val picassoTarget = target?.let { mTargetMap.remove(it) }
        if (picassoTarget != null) {
            Settings.GetSingltone().getAppContext()?.run {
                Picasso.get().cancelRequest(picassoTarget)
            }
        }
    }
}
