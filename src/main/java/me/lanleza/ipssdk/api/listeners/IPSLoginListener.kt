/*
 * Callback for a login, answered with a list of spaces or an IPSError.
 */
package me.lanleza.ipssdk.api.listeners

import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSSpace

interface IPSLoginListener {
    fun onLogin(spaces: List<IPSSpace>)
    fun onError(error: IPSError)
}
