/*
 * Groups string key constants in its companion object, where they can be used without an instance.
 * The abstract class declares no other members.
 */
package com.dornerel.coreui.customviews

abstract class ContentExperience {
    companion object {
        const val INTERNAL: String = "internal"
        const val EXTERNAL: String = "external"
        const val LINK_TYPE: String = "linktype"
        const val PUSH_CAMPAIGN: String = "pushcampaign"
        const val PUSH_SECTION: String = "pushsection"
        const val PUSH_URL: String = "pushurl"
        const val PAGE_NAME: String = "pagename"
    }
}
