/*
 * Maps preference rows to domain objects; only categoryMask 1 gives choice true, so 0 or 2 give
 * false.
 */
@file:JvmName("PreferenceEntityKt")

package com.gg.uma.room.preference

fun List<PreferenceEntity>.asDomainModel(): List<PreferenceDomain> =
    map {
        PreferenceDomain(
            choice = it.categoryMask == 1,
            type = it.categoryId
        )
    }
