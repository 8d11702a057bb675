/*
 * Computes the geodesic distance in meters between two points given in degrees, using Vincenty's
 * inverse method on an ellipsoid. It iterates on the longitude difference lambda until it settles,
 * then applies the series correction to get the length.
 */
package me.lanleza.internal.offlinestore

import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

object GeoDistanceCalculator {
    fun vincentyDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // ellipsoid flattening
        val flattening = 0.0033528106718309896

        // semi-minor axis in meters
        val minor = 6356752.3142
        // Inputs are in degrees and are converted to radians before any trigonometry.
        val degToRad = 0.017453292519943295

        val radLat1 = lat1 * degToRad
        val radLat2 = lat2 * degToRad
        val radLon1 = lon1 * degToRad
        val radLon2 = lon2 * degToRad

        // reduced latitudes
        val U1 = atan(0.996647189328169 * tan(radLat1))
        val U2 = atan(0.996647189328169 * tan(radLat2))

        val L = radLon2 - radLon1
        var lambda = L

        // Caps the loop at 20 passes; if lambda has not settled by then, the last value is used as
        // is.
        var iterLimit = 20

        var cosSqAlpha: Double
        var cos2SigmaM: Double
        var cosSigma: Double
        var sinLambda: Double
        var sinSigma: Double
        var cosLambda: Double
        var sigma: Double
        var sinAlpha: Double
        do {
            sinLambda = sin(lambda)
            cosLambda = cos(lambda)
            sinSigma = sqrt(
                cos(U2) * sinLambda * (cos(U2) * sinLambda) +
                        (cos(U1) * sin(U2) - sin(U1) * cos(U2) * cosLambda) *
                        (cos(U1) * sin(U2) - sin(U1) * cos(U2) * cosLambda)
            )

            cosSigma = sin(U1) * sin(U2) + cos(U1) * cos(U2) * cosLambda
            sigma = atan2(sinSigma, cosSigma)
            // When the points coincide, sinSigma is 0 and sinAlpha is forced to 0 to avoid
            // dividing by zero.
            sinAlpha = if (sinSigma == 0.0) 0.0 else cos(U1) * cos(U2) * sinLambda / sinSigma
            cosSqAlpha = 1.0 - sinAlpha * sinAlpha
            // cosSqAlpha is 0 for a line along the equator, so cos2SigmaM is set to 0 instead of
            // dividing.
            cos2SigmaM = if (cosSqAlpha != 0.0) cosSigma - 2.0 * sin(U1) * sin(U2) / cosSqAlpha else 0.0

            val C = flattening / 16.0 * cosSqAlpha * (4.0 + flattening * (4.0 - 3.0 * cosSqAlpha))
            val cc2SigmaM = cos2SigmaM * cos2SigmaM
            val lambdaNew =
                L + (1.0 - C) * flattening * sinAlpha * (sigma + C * sinSigma * (cos2SigmaM + C * cosSigma * (-1.0 + 2.0 * cc2SigmaM)))

            // Convergence uses the relative change in lambda. For identical points, lambdaNew and
            // lambda are both 0, so the ratio is NaN. The test then fails and the loop runs all 20
            // passes.
            if (abs((lambdaNew - lambda) / lambdaNew) < 1e-12) {
                lambda = lambdaNew
                break
            }
            lambda = lambdaNew
        } while (--iterLimit > 0)

        // second eccentricity squared times cos^2(alpha)
        val uSq = 0.006739496756586903 * cosSqAlpha

        val A = 1.0 + uSq / 16384.0 * (4096.0 + uSq * (-768.0 + uSq * (320.0 - 175.0 * uSq)))
        val B = uSq / 1024.0 * (256.0 + uSq * (-128.0 + uSq * (74.0 - 47.0 * uSq)))

        val deltaSigma = B * sinSigma * (cos2SigmaM + B / 4.0 * (cosSigma * (-1.0 + 2.0 * cos2SigmaM * cos2SigmaM) -
                B / 6.0 * cos2SigmaM * (-3.0 + 4.0 * sinSigma * sinSigma) * (-3.0 + 4.0 * cos2SigmaM * cos2SigmaM)))

        // Scales the corrected arc length by the semi-minor axis. For identical points, sigma and
        // sinSigma are 0, so deltaSigma is 0 and the result is 0 meters.
        val distance = minor * A * (sigma - deltaSigma)

        return distance
    }
}
