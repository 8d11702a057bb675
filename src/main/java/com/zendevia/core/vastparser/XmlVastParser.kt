/*
 * Turns VAST XML text into a VastModel on the IO dispatcher, using the one FwVastParser held by
 * each XmlVastParser instance. An empty input string gives null without calling the parser, and
 * any exception the parser throws is logged and also gives null.
 */
package com.zendevia.core.vastparser

import android.util.Log
import com.zendevia.core.vastparser.internal.FwVastParser
import com.zendevia.core.vastparser.vast.VastModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class XmlVastParser {
    val fwVastParser = FwVastParser.newInstance()
    suspend fun parse(input: String): VastModel? {
        // The caller suspends while the parsing runs on the IO dispatcher, then gets the result
        // back.
        return withContext(Dispatchers.IO) {
            if (input.isEmpty()) {
                return@withContext null
            }
            try {
                fwVastParser.parseVast(input)
            } catch (e: Exception) {
                Log.e("XmlVastParser", "exception :$e")
                null
            }
        }
    }

    companion object {
        fun newInstance(): XmlVastParser {
            return XmlVastParser()
        }
    }
}
