/*
 * Computes the distance in meters between two points whose latitude and longitude are given in
 * degrees. The inputs are converted to radians and then to reduced latitudes. A loop then refines
 * lambda, the longitude difference on the auxiliary sphere, for up to 20 passes, stopping once its
 * relative change falls below 1e-12. Each pass also recomputes the angular distance, its ellipsoid
 * correction and the series coefficient, and the last pass's values give the returned length.
 */
package me.lanleza.internal.services.dataManager.utils

import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

// Vincenty's inverse formula on the WGS-84 ellipsoid; returns the distance in meters.
internal fun computeDistance(latitudeFrom: Double, longitudeFrom: Double, latitudeTo: Double, longitudeTo: Double) : Double {
    var lat1:Double = latitudeFrom
    var lat2:Double = latitudeTo
    val long1 = longitudeFrom
    val long2 = longitudeTo
    // One degree is π/180 radians, so 90° becomes about 1.5708.
    val degreeToRadian = Math.PI / 180
    val radianLat1 = lat1 * degreeToRadian
    val radianLong1 = long1 * degreeToRadian
    val radianLat2 = lat2 * degreeToRadian
    val radianLong2 = long2 * degreeToRadian

    val b = 6356752.3142 // [meter]
    val f = 1 / 298.257223563
    val secondEccentricitySquared = 0.006739496756586903
    // Reduced latitude follows tan U = (1 − f)·tan φ. The two lines differ only in the order of
    // multiplication.
    val tanOfReducedLat1 = tan(radianLat1) * (1 - f)
    val tanOfReducedLat2 = (1 - f) * tan(radianLat2)
    val reducedLat1 = atan(tanOfReducedLat1)
    val reducedLat2 = atan(tanOfReducedLat2)
    val cosReducedLat1 = cos(reducedLat1)
    val cosReducedLat2 = cos(reducedLat2)
    val sinReducedLat1 = sin(reducedLat1)
    val sinReducedLat2 = sin(reducedLat2)
    // These products do not depend on lambda, so they are computed once and reused in every pass.
    val cosReducedLat1_x_cosReducedLat2 = cosReducedLat1 * cosReducedLat2
    val sinReducedLat1_x_sinReducedLat2 = sinReducedLat1 * sinReducedLat2
    val deltaLongitude: Double = radianLong2 - radianLong1

    // The first guess for lambda is the plain longitude difference, which would be exact on a
    // sphere.
    var lambda = deltaLongitude
    var cos2_coeff2 = 0.0
    var angularDistance = 0.0
    var deltaOfAngularDistance = 0.0

    for (i in 0 until 20) { // this count can be adjusted if more accuracy is required.
        val cosLambda = cos(lambda)
        val sinLambda = sin(lambda)
        val sinTerm1 = cosReducedLat2 * sinLambda
        val sinTerm2 = cosReducedLat1 * sinReducedLat2 - sinReducedLat1 * cosReducedLat2 * cosLambda
        val sinOfAngularDistance = sqrt(sinTerm1 * sinTerm1 + sinTerm2 * sinTerm2)
        val cosOfAngularDistance = cosLambda * cosReducedLat1_x_cosReducedLat2 + sinReducedLat1_x_sinReducedLat2
        angularDistance = atan2(sinOfAngularDistance, cosOfAngularDistance)
        // Coincident points give sinσ = 0, and the guard avoids a 0/0 here. Because sinσ also
        // scales deltaOfAngularDistance and σ is 0, the distance then comes out as 0.
        val sinOfAzimuth = if (sinOfAngularDistance == 0.0) {
            0.0
        } else {
            sinLambda * cosReducedLat1_x_cosReducedLat2 / sinOfAngularDistance
        }
        val cos2OfAzimuth = 1 - sinOfAzimuth * sinOfAzimuth
        // cos²α is 0 when the path runs along the equator. In that case cos 2σm is set to 0
        // instead of dividing by zero.
        val cos2OfAngularDistanceMid = if (cos2OfAzimuth == 0.0) {
            0.0
        } else {
            cosOfAngularDistance - sinReducedLat1_x_sinReducedLat2 * 2 / cos2OfAzimuth
        }
        // u² = e'²·cos²α feeds both series coefficients: cos2_coeff2, which scales the final
        // length, and cos2_coeff1, which scales Δσ.
        val cos2 = secondEccentricitySquared * cos2OfAzimuth
        cos2_coeff2 = 1 + cos2 / 16384 * (4096 + cos2 * (-768 + cos2 * (320 - 175 * cos2)))
        val cos2_coeff1 = cos2 / 1024 * (256 + cos2 * (-128 + cos2 * (74 - 47 * cos2)))
        // The C term is used only in the lambda update below.
        val termContainsC = f / 16 * cos2OfAzimuth * (4 + f * (4 - 3 * cos2OfAzimuth))
        val cos2OfAngularDistanceMidSquared = cos2OfAngularDistanceMid * cos2OfAngularDistanceMid
        // Δσ is the ellipsoid correction that is subtracted from σ in the final length.
        deltaOfAngularDistance = cos2_coeff1 * sinOfAngularDistance * (cos2OfAngularDistanceMid + cos2_coeff1 / 4
                * (cosOfAngularDistance * (-1 + 2 * cos2OfAngularDistanceMidSquared) - cos2_coeff1 / 6 * cos2OfAngularDistanceMid
                * (-3 + 4 * sinOfAngularDistance * sinOfAngularDistance) * (-3 + 4 * cos2OfAngularDistanceMidSquared))
                )
        // The new lambda is the longitude difference plus a flattening correction. When sinα is 0
        // the correction vanishes, and lambda_pre equals deltaLongitude.
        val lambda_pre = deltaLongitude + (1 - termContainsC) * f * sinOfAzimuth * (angularDistance
                + termContainsC * sinOfAngularDistance * (cos2OfAngularDistanceMid + termContainsC * cosOfAngularDistance
                * (-1 + 2 * cos2OfAngularDistanceMid * cos2OfAngularDistanceMid))
                )
        // stop once lambda has converged
        if (abs((lambda_pre - lambda) / lambda_pre) < 1e-12) {
            break
        }
        // If the change is not yet small enough, the refined value becomes the input of the next
        // pass.
        lambda = lambda_pre
    }

    // Returns s = b·A·(σ − Δσ) using the last pass's values. If 20 passes run without meeting the
    // threshold, the 20th pass's values are used as they stand.
    return b * cos2_coeff2 * (angularDistance - deltaOfAngularDistance) // [m]
}
