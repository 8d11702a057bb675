package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.FeedbackRequest
import com.dornerel.mcommerce.android.model.PhoneObject

/**
 * Posts customer feedback to UCA.
 * The phone, clubCardNumber, postalCode, and storeId are sent in the body.
 */
class HandleUcaFeedback @JvmOverloads constructor(delegate: NWHandlerBaseNetworkModule.Delegate<String>,
                        private val topic: String,
                        private val email: String,
                        private val comments: String,
                        private val hhId: String?=null,
                        private val phoneNumber: String? = null,
                        private val clubCardNumber: String? = null,
                        private val postalCode: String? = null,
                        private val storeId: String) : UCAHandlerBase<String>(delegate) {

    init {
        setExpectingAck(false)
    }

    override fun isPIRequestData(): Boolean {
        return true;
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods =
        NetworkModuleHttpMethods.POST
    override fun getRequestData(): String {
        // The phone list always holds exactly one entry, even when phoneNumber is null.
        var listPhone = mutableListOf<PhoneObject>()
        var phone = PhoneObject()
        phone.number = phoneNumber
        listPhone.add(phone)
        var feedbackRequest = FeedbackRequest()
        feedbackRequest.comments = comments
        feedbackRequest.topic = topic
        feedbackRequest.email = email
        // The household id is appended to the club card number when present
        if (!hhId.isNullOrEmpty()) {
            // For example, "123" and "456" give "123, HHID: 456". A null clubCardNumber is
            // concatenated as the text "null". Without a household id, clubCardNumber is sent
            // as it is.
            feedbackRequest.clubCardNumber = clubCardNumber + ", "+ "HHID" + ": "+hhId
        } else {
            feedbackRequest.clubCardNumber = clubCardNumber
        }
        feedbackRequest.postalCode = postalCode
        feedbackRequest.storeId = storeId
        feedbackRequest.phone = listPhone
        val gson = Gson()
        return gson.toJson(feedbackRequest)
    }


    override fun getHeaders(): List<Pair<String, String>> {

        // The base headers are kept, and the client version header is added on top of them.
        val headerList = super.getHeaders().toMutableList()
        headerList.add("x-swy-client-version" to "2025.11.0")
        return headerList

    }
    override fun getEndPoint(): String = "/feedback/mobile"

    override fun getResponseType(): Class<String> = String::class.java

    override fun getService() = 1

}
