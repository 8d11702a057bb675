package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.base.auth.User

/**
 * The content part of the realtime SDK: the user its requests are made for, null before the login.
 */
internal object Content {

    @Volatile
    var user: User? = null
        private set

    fun onUserUpdated(user: User) {
        this.user = user
    }
}
