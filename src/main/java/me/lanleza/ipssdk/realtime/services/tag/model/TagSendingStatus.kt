/*
 * Maps tag sending states to integer codes; fromCode falls back to NEW for any unknown code.
 */
package me.lanleza.ipssdk.realtime.services.tag.model

enum class TagSendingStatus(val code: Int) {
    NEW(0),
    IN_PROGRESS(1);

    companion object {
        fun fromCode(code: Int): TagSendingStatus = when (code) {
            0 -> NEW
            1 -> IN_PROGRESS
            else -> NEW
        }
    }
}
