/*
 * Binds the playbackUrl, topOverLayView and isReviewCardComposeEnabled layout attributes onto a
 * UMAVideoView.
 */
@file:JvmName("UMAVideoViewKt")

package com.dornerel.coreui.customviews.videoplayer

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["playbackUrl", "topOverLayView", "isReviewCardComposeEnabled"], requireAll = false)
fun setUMAVideoData(view: UMAVideoView, path: String, topOverLayView: View?, isReviewCardComposeEnabled: Boolean) {
    // Set before url, whose setter runs initPlayer and reads this flag.
    view.isReviewCardComposeEnabled = isReviewCardComposeEnabled
    view.url = path
    view.topOverLayView = topOverLayView
}
