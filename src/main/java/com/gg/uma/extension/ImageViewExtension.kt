/*
 * Loads drawable resources, URLs, files or arbitrary banner sources into an ImageView through
 * Glide, circle-cropping where the name says so and showing the given placeholder resource while
 * loading.
 */
package com.gg.uma.extension

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dornerel.mcommerce.android.util.Settings
import java.io.File

fun ImageView.loadImageAsCircle(id: Int, placeHolder: Int) { Glide.with(this).load(id).placeholder(placeHolder).circleCrop().into(this) }

fun ImageView.loadImageAsCircleFromUrl(imgUrl: String, placeHolder: Int) { Glide.with(this).load(imgUrl).placeholder(placeHolder).circleCrop().into(this) }

fun ImageView.loadImageFromUrl(imgUrl: String, placeHolder: Int = -1) { Glide.with(this).load(imgUrl).placeholder(placeHolder).into(this) }

fun ImageView.loadImageFromFile(file: File, placeHolder: Int = -1) { Glide.with(this).load(file).placeholder(placeHolder).into(this) }

fun ImageView.loadBannerLogo(bannerImage: Any?) {
    // A null banner skips loading and only makes the view visible; any non-null value goes to
    // Glide, bound to the application context rather than this view.
    bannerImage?.let {
        Glide.with(Settings.GetSingltone().getAppContext())
            .load(it).into(this)
    } ?: let { visibility = View.VISIBLE }
}
