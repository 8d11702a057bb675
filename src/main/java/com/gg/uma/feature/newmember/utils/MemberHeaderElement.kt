/*
 * Defines three enum constants, one per member header element.
 */
package com.gg.uma.feature.newmember.utils

enum class MemberHeaderElement {
    MERGE_ACCOUNT,
    CONTEXTUAL_SUPPORT,
    CELEBRATIONS
}
