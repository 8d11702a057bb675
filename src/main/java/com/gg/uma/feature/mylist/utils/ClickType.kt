/*
 * Marks a My List click as either a photo-taking one or the default kind.
 */
package com.gg.uma.feature.mylist.utils

enum class ClickType {
    TAKE_PHOTO,
    DEFAULT
}
