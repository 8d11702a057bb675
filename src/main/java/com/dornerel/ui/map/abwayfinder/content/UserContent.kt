/*
 * Builds the shapes that mark the user's position on the map. produceContent converts the
 * coordinate to map pixels and, when locked, returns an accuracy circle, a heading arc and the
 * main dot, in that list order; when not locked it returns only the dot with a thin border. Each
 * call replaces contentIds with the ids it just produced. isInside recognises this marker by the
 * id prefix shared through the companion constant.
 */
package com.dornerel.ui.map.abwayfinder.content

import android.content.Context
import android.graphics.Color
import android.graphics.RadialGradient
import android.graphics.Shader
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dornerel.coreui.util.dp
import com.dornerel.ui.map.abwayfinder.R
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.utils.Meters
import com.dornerel.ui.map.abwayfinder.utils.m
import me.lanleza.ui.contentview.DrawingOptionsImpl
import me.lanleza.ui.contentview.content.ArcContent
import me.lanleza.ui.contentview.content.CircleContent
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentColor
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.Degrees
import me.lanleza.ui.contentview.models.Pixel
import me.lanleza.ui.contentview.utils.getContentId
import me.lanleza.ui.contentview.utils.dg
import me.lanleza.ui.contentview.utils.px

/**
 * For every shape, the caller's configBlock runs after the shape's own resistScale setting, so the
 * caller can override it.
 */
class UserContent(override val floorOrder: Int,
                  override val coordinate: AppCoordinate,
                  override val isRemovable: Boolean = false,
                  private val headingDegrees: Degrees = 0.dg,
                  private val accuracy: Meters = 0.m,
                  @ColorRes private val colorResId: Int,
                  private val outerColor: ContentColor = ContentColor.Int(Color.WHITE),
                  @ColorRes private val accuracyColorResId: Int,
                  @ColorRes private val headingColorResId: Int? = null,
                  private val showAccuracy: Boolean,
                  val isLocked: Boolean = true,
                  private val configBlock: DrawingOptionsImpl.() -> Unit = {}) : AppMapContent {

    // The id is always the same prefix constant, so every instance reports the same id.
    override val id: String
        get() = ID_PREFIX

    // Empty until produceContent first runs; afterwards it holds the ids from the most recent
    // call, which can be three or one depending on isLocked.
    override var contentIds: List<ContentId> = listOf()
        private set

    override fun produceContent(context: Context, mapDisplayMetrics: MapDisplayData): List<Content> {
        val coordinateOnMap = coordinate.toPixelsOnMap(
            pixelToMeter = mapDisplayMetrics.pixelToMeter,
            mapHeight = mapDisplayMetrics.heightInMeters,
            offset = mapDisplayMetrics.offset,
        )
        val list = ArrayList<Content>()

        if (isLocked) {
            // Accuracy is in meters and is multiplied by the pixel-per-meter factor, so 5 m at 20
            // px per meter gives a 100 px radius. When accuracy is hidden, the radius is zero.
            val userAccuracyRadius = if (showAccuracy) {
                accuracy.times(mapDisplayMetrics.pixelToMeter.value)
            } else {
                ACCURACY_ZERO_RADIUS
            }
            // resistScale is false only when accuracy is shown, so the circle grows and shrinks
            // with the map as a real-world distance would. The zero-radius circle resists scaling.
            list += CircleContent(
                contentId = "userAccuracy".getContentId(),
                center = coordinateOnMap,
                radius = userAccuracyRadius,
                fillColor = ContentColor.Int(ContextCompat.getColor(context, accuracyColorResId)),
                configBlock = {
                    resistScale = !showAccuracy
                    configBlock(this)
                },
            )

            val userHeadingRadius = HEADING_RADIUS
            // The start angle is the negated heading, and the arc spans a fixed 55 degrees from
            // there. The arc keeps its size when the map scales.
            list += ArcContent(
                contentId = "userHeading".getContentId(),
                center = coordinateOnMap,
                radius = userHeadingRadius,
                startAngle = -headingDegrees,
                arcAngle = HEADING_OPENING,
                fillColor = ContentColor.Shader(
                    RadialGradient(
                        /* centerX = */ coordinateOnMap.x.value,
                        /* centerY = */ coordinateOnMap.y.value,
                        /* radius = */ userHeadingRadius.value,
                        /* colors = */ intArrayOf(ContextCompat.getColor(context, R.color.user_heading), 0x00000000),
                        /* stops = */ floatArrayOf(0.25f, 1f),
                        /* tileMode = */ Shader.TileMode.MIRROR,
                    )
                ),
                configBlock = {
                    resistScale = true
                    configBlock(this)
                },
            )

            // The main dot has a fixed radius and an outerColor stroke, and it does not scale with
            // the map.
            list += CircleContent(
                contentId = "userMain".getContentId(),
                center = coordinateOnMap,
                radius = USER_DOT_RADIUS,
                strokeWidth = USER_DOT_STROKE_WIDTH,
                fillColor = ContentColor.Int(ContextCompat.getColor(context, colorResId)),
                strokeColor = outerColor,
                configBlock = {
                    resistScale = true
                    configBlock(this)
                },
            )
        } else {
            // Lock lost: only the user dot with a thin border, no accuracy or heading
            list += CircleContent(
                contentId = "userMain".getContentId(),
                center = coordinateOnMap,
                radius = USER_DOT_RADIUS,
                fillColor = ContentColor.Int(ContextCompat.getColor(context, colorResId)),
                strokeWidth = LOCK_LOST_CIRCLE_STROKE_WIDTH,
                strokeColor = ContentColor.Int(ContextCompat.getColor(context, R.color.lock_lost_circle_border_color)),
                configBlock = {
                    resistScale = true
                    configBlock(this)
                },
            )
        }
        // The ids are taken after the branch, so they match exactly the shapes returned.
        contentIds = list.map { it.contentId }
        return list
    }

    // Returns true if any id in the list starts with the "user" prefix. An empty list gives false.
    override fun isInside(contentList: List<ContentId>): Boolean {
        return contentList.any { it.value.startsWith(ID_PREFIX) }
    }

    companion object {
        private const val ID_PREFIX: String = "user"
        /**
         * These sizes are given in dp and converted to Pixel values.
         */
        private val USER_DOT_RADIUS: Pixel = 7.5.dp.px
        private val ACCURACY_ZERO_RADIUS: Pixel = 0.px
        private val USER_DOT_STROKE_WIDTH: Pixel = 3.dp.px
        private val HEADING_RADIUS: Pixel = 45.dp.px
        private val HEADING_OPENING: Degrees = 55.dg
        private val LOCK_LOST_CIRCLE_STROKE_WIDTH: Pixel = 1.dp.px
    }
}
