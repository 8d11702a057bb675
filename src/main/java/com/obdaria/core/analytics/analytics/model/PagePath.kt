package com.obdaria.core.analytics.analytics.model

/**
 * Where a screen sits for the analytics calls: a section (the channel) followed by up to four
 * subsections. PagePath("shop", "account", "chat") is the page "shop:account:chat"; PagePath() is
 * the empty page, whose toString() is "".
 */
class PagePath(section: String? = null, vararg subsections: String?) : Cloneable {

    /**
     * The three-level page of the older screens, named after their title and subtitle.
     */
    constructor(action: String?, pageTitle: String?, pageSubTitle: String?) :
        this(action, *arrayOf(pageTitle, pageSubTitle))

    var section: String? = section

    var subsection1: String? = subsections.getOrNull(0)
        @JvmName("updateSubsection1") set

    var subsection2: String? = subsections.getOrNull(1)

    var subsection3: String? = subsections.getOrNull(2)

    var subsection4: String? = subsections.getOrNull(3)

    fun setSubsection1(subsection1: String?) {
        this.subsection1 = subsection1
    }

    /**
     * The section and the subsections that are set, in order; null levels are left out.
     */
    val path: List<String>
        get() = listOfNotNull(section, subsection1, subsection2, subsection3, subsection4)

    /**
     * The context data sent with a tracked state, one key per level that is set, in order.
     */
    val adobeContextMap: Map<String, String>
        get() = linkedMapOf<String, String>().apply {
            section?.let { put(SECTION_KEY, it) }
            subsection1?.let { put(SUBSECTION1_KEY, it) }
            subsection2?.let { put(SUBSECTION2_KEY, it) }
            subsection3?.let { put(SUBSECTION3_KEY, it) }
            subsection4?.let { put(SUBSECTION4_KEY, it) }
        }

    /**
     * The levels joined with ":", e.g. "shop:account:chat".
     */
    val pageName: String
        get() = path.joinToString(SEPARATOR)

    public override fun clone(): PagePath =
        PagePath(section, subsection1, subsection2, subsection3, subsection4)

    override fun toString(): String = pageName

    companion object {
        private const val SEPARATOR = ":"
        private const val SECTION_KEY = "sf.channel"
        private const val SUBSECTION1_KEY = "sf.subsection1"
        private const val SUBSECTION2_KEY = "sf.subsection2"
        private const val SUBSECTION3_KEY = "sf.subsection3"
        private const val SUBSECTION4_KEY = "sf.subsection4"
    }
}
