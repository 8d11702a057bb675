package unnamed

import me.lanleza.internal.infra.utils.core.Logger

/**
 * The logger the remote log's own work writes to; null (nothing is logged) until one is set.
 */
internal object RemoteLoggerFactory {
    @Volatile
    var logger: Logger? = null
}
