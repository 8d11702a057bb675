/*
 * Enumerates two flow variants, ELEVATED_FLOW and PROFILE_COMPLETION_FLOW, with no attached data
 * or behavior.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

enum class SincerelyHealthFlow {
    ELEVATED_FLOW, PROFILE_COMPLETION_FLOW
}
