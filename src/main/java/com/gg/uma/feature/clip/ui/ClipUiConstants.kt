/*
 * Holds a tag string used by the clip deal UI.
 */
package com.gg.uma.feature.clip.ui

object ClipUiConstants{
    const val TAG_CLIP_DEAL = "CLIP_DEAL_TAG"

}
