package com.obrelia.cpsdk

/**
 * The device-profiling session sent with an account: the organisation and the session id under
 * which the device was profiled.
 */
data class UserSysDetails(val orgID: String?, val sessionId: String?)
