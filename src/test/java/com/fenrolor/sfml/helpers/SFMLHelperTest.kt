/*
 * Parses a small storefront through the SFMLHelper taken from HelperManager. It then checks each
 * part of the markup: the head's wayfinder category, the body's row with its image and text, the
 * flyer source and its single tappable area.
 */
package com.fenrolor.sfml.helpers

import android.app.Application
import android.graphics.RectF
import android.widget.LinearLayout
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.SFFlyerSource
import com.fenrolor.sfml.SFImage
import com.fenrolor.sfml.SFLinearLayout
import com.fenrolor.sfml.SFText
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Xml.newPullParser needs the Android runtime.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SFMLHelperTest {

    @Test
    fun storefrontIsParsedIntoWayfinderAndBodyElements() {
        // The video element is one the parser doesn't know; the assertions below show it is
        // dropped.
        val markup = """
            <storefront>
              <head>
                <wayfinder><category title="Produce" anchor="produce"/></wayfinder>
              </head>
              <body>
                <linear orientation="horizontal" anchor="produce" padding="4,8,4,8">
                  <image weight="2" itemid="42">
                    <flyer path="flyers/123/" width="1000" height="800" resolutions="0.5, 1">
                      <area href="item://42" label="Apples" rect="300 200 100 50" itemid="42"/>
                    </flyer>
                  </image>
                  <text> Fresh apples </text>
                  <video><source/></video>
                </linear>
              </body>
            </storefront>
        """.trimIndent()

        // byteInputStream encodes the markup as UTF-8 before the helper reads it.
        val storefront = HelperManager.getService(SFMLHelper::class.java)
            .parseStorefront(markup.byteInputStream())

        val category = storefront.head.wayfinder.categories.single()
        assertEquals("Produce", category.title)
        assertEquals("produce", category.anchor)

        // The unknown element is skipped.
        val row = storefront.body.elements.single() as SFLinearLayout
        assertEquals(LinearLayout.HORIZONTAL, row.orientation)
        assertEquals("produce", row.anchor)
        // The four padding values land in RectF's left, top, right and bottom, in that order.
        assertEquals(RectF(4f, 8f, 4f, 8f), row.padding)
        // Only two children remain: the image and the text.
        assertEquals(2, row.elements.size)

        val image = row.elements[0] as SFImage
        assertEquals(2f, image.weight)
        assertEquals(42L, image.itemAttributes.itemId)
        val flyer = image.sources.single() as SFFlyerSource
        assertEquals("flyers/123/", flyer.path)
        // The spaces in "0.5, 1" don't stop the values from parsing as doubles.
        assertArrayEquals(doubleArrayOf(0.5, 1.0), flyer.resolutions, 0.0)
        // Without a rect the flyer covers its whole image.
        assertEquals(RectF(0f, 0f, 1000f, 800f), flyer.rect)
        val area = flyer.areas.single()
        assertEquals("item://42", area.url)
        assertEquals("Apples", area.label)
        assertEquals(42L, area.itemId)
        // The area's rect comes with its sides in order.
        assertEquals(RectF(100f, 50f, 300f, 200f), area.rect)

        // The text's surrounding spaces are trimmed.
        assertEquals("Fresh apples", (row.elements[1] as SFText).text)
    }
}
