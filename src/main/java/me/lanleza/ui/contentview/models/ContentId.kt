/*
 * Identifies a content item by a string, and bases equality, hashing and ordering only on that
 * string.
 */
package me.lanleza.ui.contentview.models

import java.util.UUID

class ContentId(
    val value: String
) : Comparable<ContentId> {
    override fun equals(other: Any?): Boolean {
        if (other is ContentId) {
            return other.value == value
        }
        // A non-ContentId argument falls back to identity equality, which is false here.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "ContentId(value='$value')"
    }

    override operator fun compareTo(other: ContentId): Int {
        return value.compareTo(other.value)
    }

    companion object {
        /**
         * Each read makes a new id from a fresh random UUID string.
         */
        val random: ContentId
            get() {
                val uuid = UUID.randomUUID().toString()
                return ContentId(uuid)
            }
    }
}
