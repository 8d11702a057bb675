/*
 * Names three progress states for an API request.
 */
package com.gg.uma.feature.newmember.utils

enum class APIState {
    IN_PROGRESS, COMPLETED, FAILURE
}
