/*
 * Pairs each image kind with its type key and a preset string.
 */
package com.gg.uma.common.walledgarden

enum class WalledGardenImageType(val imageType: String, val preset: String) {
    LOGO("logo", "program-logo-app"),
    THUMBNAIL("thumbnail", "program-thumbnail-app"),
    HEADER("header", "program-header-app")
}
