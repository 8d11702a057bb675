/*
 * Turns an already parsed JSON object into an Obstacles value. The keys pR, pCenter and box are
 * read as MatlabTwoLevelArray values of doubles. Under poly, each element is a nested object whose
 * x, y and sidesLengths keys are decoded the same way into a Polygon.
 */
package me.lanleza.internal.services.dataManager.obstacles

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import me.lanleza.internal.services.dataManager.utils.MatlabTwoLevelArray

internal class ObstaclesResponse(
    private val jsonObject: JsonObject
) {

    /**
     * mapVersion does not come from the JSON; the caller's value is stored in the result
     * unchanged.
     */
    fun toObstacles(mapVersion: Int): Obstacles =
        Obstacles(
            mapVersion = mapVersion,
            pR = MatlabTwoLevelArray.from(jsonObject["pR"]) { it.jsonPrimitive.double },
            pCenter = MatlabTwoLevelArray.from(jsonObject["pCenter"]) { it.jsonPrimitive.double },
            poly = MatlabTwoLevelArray.from(jsonObject["poly"]) { jsonElement ->
                decodePolygon(jsonElement)
            },
            box = MatlabTwoLevelArray.from(jsonObject["box"]) { it.jsonPrimitive.double }
        )

    private fun decodePolygon(jsonElement: JsonElement): Obstacles.Polygon {
        // jsonObject throws IllegalArgumentException if a poly element is not a JSON object, and
        // jsonPrimitive.double throws on non-numeric values.
        val obstacleJsonObject = jsonElement.jsonObject
        val x = MatlabTwoLevelArray.from(obstacleJsonObject["x"]) { it.jsonPrimitive.double }
        val y = MatlabTwoLevelArray.from(obstacleJsonObject["y"]) { it.jsonPrimitive.double }
        val sides = MatlabTwoLevelArray.from(obstacleJsonObject["sidesLengths"]) { it.jsonPrimitive.double }
        return Obstacles.Polygon(
            x = x,
            y = y,
            sidesLengths = sides
        )
    }
}
