package com.zendevia.player.common.widget

/**
 * An interface that can be implemented by classes that make use of Android Talkback functions
 */
interface TalkbackSupport {
    /**
     * Set talkback mode of this object
     *
     * @param isTalkbackOn true if talkback is on
     */
    fun setTalkbackMode(isTalkbackOn: Boolean)
}
