// Stand-in for NotificationMessage of the Salesforce Marketing Cloud SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves: a push to show, with
// the key-value data it carried.
package com.salesforce.marketingcloud.notifications

class NotificationMessage internal constructor(private val payload: Map<String, String>?) {

    fun payload(): Map<String, String>? = payload
}
