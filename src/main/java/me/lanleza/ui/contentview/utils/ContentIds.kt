package me.lanleza.ui.contentview.utils

import me.lanleza.ui.contentview.models.ContentId

/**
 * A string as a content id, e.g. "userMain".getContentId() or "userMain".contentId. The value is
 * the string itself, so ids can be matched by prefix.
 */
fun String.getContentId(): ContentId = ContentId(this)

val String.contentId: ContentId
    @JvmName("toContentId") get() = getContentId()

/**
 * A string as a content id, the plain-function form of [String.getContentId]: getContentId("userMain").
 */
@JvmName("contentIdOf")
fun getContentId(value: String): ContentId = ContentId(value)
