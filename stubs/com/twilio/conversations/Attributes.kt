// Stand-in for Attributes of the Twilio Conversations SDK (com.twilio:conversations-android), which
// no registry serves: the JSON object a message carries beside its body.
package com.twilio.conversations

import org.json.JSONObject

class Attributes(val jsonObject: JSONObject?)
