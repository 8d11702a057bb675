/*
 * Holds one shared map from Long keys to JSON objects, reached through an instance built once when
 * the companion initializes.
 */
package com.gg.uma.feature.fenrolor

import com.dornerel.mcommerce.android.util.isNull
import org.json.JSONObject

class ClippingsManager private constructor() {
    val flyerClippings: HashMap<Long, JSONObject> = hashMapOf()

    companion object {
        private var sClippingsManager: ClippingsManager? = null
        val instance: ClippingsManager = if (isNull(sClippingsManager)) ClippingsManager() else sClippingsManager!!
    }
}
