package com.dornerel.mcommerce.android.repository

/**
 * Callback of a repository request task: the base of the task-specific delegates, told when the
 * request fails or finds nothing.
 */
interface RepositoryDelegate {
    fun onError()
}
