package me.lanleza.ipssdk.api.models

/**
 * A space (a set of buildings) the logged-in user may use.
 */
class IPSSpace(val id: String, val name: String)
