/*
 * Ad errors; the video load error keeps the feed element id, and a null playback reason prints as
 * null.
 */
package com.zendevia.error.ads

import com.zendevia.error.FwError

sealed class AdsError(override val message: String) : FwError {
    class VideoLoadFailed(val feedElementId: String) : AdsError("Loading the ad video $feedElementId failed")

    class PlaybackFailed(reason: String?) : AdsError("Playing the ad failed: $reason")

    object ImaAdFailed : AdsError("The IMA ad failed")
}
