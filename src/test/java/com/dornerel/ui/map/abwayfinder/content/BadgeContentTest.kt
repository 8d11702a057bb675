/*
 * Draws a badge on a 200×200 bitmap and then hit-tests two taps against it, in the same order the
 * map uses.
 */
package com.dornerel.ui.map.abwayfinder.content

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelMatrix
import me.lanleza.ui.contentview.utils.getContentId
import me.lanleza.ui.contentview.utils.px
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The count badge of a store map region or cluster, as the map draws it and hit-tests a tap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgeContentTest {

    @Test
    fun aTapOnTheDrawnBadgeHitsIt() {
        val badge = BadgeContent(
            context = RuntimeEnvironment.getApplication(),
            customContentId = getContentId("badge"),
            coordinate = PixelCoordinate(100.px, 100.px),
            badge = "+2",
            bgColor = Color.BLUE,
            typeface = null,
        )
        // Both matrices are the identity, so screen pixels and content pixels are the same. The
        // badge is drawn before any tap is tested.
        badge.draw(Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)), PixelMatrix(), null)

        // A tap 2 px off the anchor at (100, 100) hits the badge, while one at (190, 190) misses.
        // The drawn badge must also have a width above zero.
        assertTrue(badge.isClickedOn(PixelCoordinate(102.px, 98.px), PixelMatrix()))
        assertFalse(badge.isClickedOn(PixelCoordinate(190.px, 190.px), PixelMatrix()))
        assertTrue(badge.bounds.width.value > 0f)
    }
}
