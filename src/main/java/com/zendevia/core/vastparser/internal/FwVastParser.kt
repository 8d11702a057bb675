/*
 * Turns a VAST XML string into a VastModel in one forward pass with a pull parser. It keeps the
 * current Ad's state in local variables between that Ad's start and end tags. Instances come only
 * from newInstance, and the parser holds no fields, so one instance can serve repeated calls.
 */
package com.zendevia.core.vastparser.internal

import android.util.Xml
import com.zendevia.core.vastparser.vast.VastAd
import com.zendevia.core.vastparser.vast.VastModel
import com.zendevia.core.vastparser.vast.VastProgressEvent
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser

/**
 * Reads a VAST document: each Ad with its Impression urls and its Tracking elements of event
 * "progress" (with their offset). Other elements are skipped. Malformed XML throws.
 */
class FwVastParser private constructor() {

    fun parseVast(xml: String): VastModel {
        val parser = Xml.newPullParser()
        // With namespaces off, tag names are matched as written, prefix included.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(StringReader(xml))
        val ads = mutableListOf<VastAd>()
        var adId: String? = null
        var impressions = mutableListOf<String>()
        var progressEvents = mutableListOf<VastProgressEvent>()
        var inAd = false
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    AD -> {
                        inAd = true
                        adId = parser.getAttributeValue(null, ID)
                        // Fresh lists at each Ad start, so one Ad's urls never leak into the next
                        // Ad's VastAd.
                        impressions = mutableListOf()
                        progressEvents = mutableListOf()
                    }
                    // Impressions and trackings outside an Ad are ignored; readUrl leaves the
                    // parser on the element's end tag.
                    IMPRESSION -> if (inAd) parser.readUrl()?.let(impressions::add)
                    TRACKING -> if (inAd && parser.getAttributeValue(null, EVENT) == PROGRESS_EVENT) {
                        val offset = parser.getAttributeValue(null, OFFSET)
                        val url = parser.readUrl()
                        // A progress tracking without an offset, or with blank text, is dropped.
                        if (offset != null && url != null) progressEvents.add(VastProgressEvent(offset, url))
                    }
                }
                // An Ad end tag closes the current Ad; for example, an Ad with two Impressions and
                // no progress Tracking yields VastAd(id, [both urls], []).
                XmlPullParser.END_TAG -> if (parser.name == AD && inAd) {
                    ads.add(VastAd(adId, impressions, progressEvents))
                    inAd = false
                }
            }
        }
        return VastModel(ads)
    }

    /** The element's text, trimmed (CDATA included); null when empty. */
    private fun XmlPullParser.readUrl(): String? = nextText().trim().ifEmpty { null }

    companion object {
        private const val AD = "Ad"
        private const val ID = "id"
        private const val IMPRESSION = "Impression"
        private const val TRACKING = "Tracking"
        private const val EVENT = "event"
        private const val OFFSET = "offset"
        private const val PROGRESS_EVENT = "progress"

        fun newInstance(): FwVastParser = FwVastParser()
    }
}
