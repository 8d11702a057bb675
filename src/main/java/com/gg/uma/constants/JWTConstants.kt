/*
 * Two short string keys kept as compile-time constants in one object.
 */
package com.gg.uma.constants

object JWTConstants {
    const val JWT_CLUB_CARD = "aln"
    const val JWT_GID = "gid"
}
