/*
 * The state a Resource reports: still loading, succeeded, or failed.
 */
package com.gg.uma.common

enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
