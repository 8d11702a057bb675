/*
 * Passes the session to the service's api as a request and returns the api's response.
 */
package me.lanleza.internal.offlinestore

internal suspend fun SessionService.request(request: AuthSession): BaseResponse {
    return api.request(request)
}
