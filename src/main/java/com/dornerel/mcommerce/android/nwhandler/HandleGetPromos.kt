/*
 * Fetches the promo list from a fixed JSON endpoint, marks each promo as new this week or limited
 * time by comparing its start date with the latest Tuesday, and hands the list to one of two
 * delegates. Query parameters come from the login state and stored user data, and the base network
 * module then delivers the response to returnResult or returnSuspendedResult. The callback path
 * also saves the promos through PromosDBManager and records a fetch timestamp, then calls
 * onSuccess on a new thread. The suspended path only parses and reports.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.content.ContentValues
import android.net.Uri
import android.text.TextUtils
import com.obdaria.core.analytics.audit.reportError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.PromosDBManager
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HandleGetPromos(inDel: Delegate<List<PromoCode>?>?) : NWHandlerBaseNetworkModule<List<PromoCode>>(inDel as ExternalNWDelegate?) {

    companion object {
        private const val TAG = "HandlePromos"
    }

    /**
     * Receives the results of the callback path (returnResult), while suspendedPromosDelegate
     * receives those of the suspended path.
     */
    private val promosDelegate: Delegate<List<PromoCode>?>? = inDel as Delegate<List<PromoCode>?>?

    private var suspendedPromosDelegate: SuspendedDelegate<List<PromoCode>>? = null

    /**
     * For the suspended request path: the promo list and any failure go to suspendedDelegate.
     */
    constructor(suspendedDelegate: SuspendedDelegate<List<PromoCode>>?, delegate: Delegate<List<PromoCode>?>? = null) : this(delegate) {
        // The optional plain delegate is passed on to the primary constructor, so one instance can
        // hold both delegates.
        this.suspendedPromosDelegate = suspendedDelegate
    }
    /**
     * Computed once, when the instance is built, so a long-lived instance keeps comparing start
     * dates against the Tuesday of the week it was created.
     */
    private val latestTuesday: Date = fetchLatestTuesday()

    init {
        setExpectingAck(false)
        setAuthenticationEnabled(false)
    }

    /**
     * rawValue is the short code appended to the userTypes query parameter after "all,".
     */
    enum class PromoUserType(val rawValue: String){
        GUEST("g"),
        REG_NO_ORDERS("rn"),
        REG_W_ORDERS("re")
    }

    override fun isValidResponse(response: List<PromoCode>?): Boolean {
        // A null or empty promo list counts as an invalid response.
        return response != null && response.isNotEmpty()
    }
    private val END_POINT: String = "/bin/safeway/promos.json"

    override fun getUrl(): String {
        return Settings.getBannerAEMHost().plus(END_POINT)
    }

    override fun getTypeToken(): Type {
        // Returns the raw List type rather than List<PromoCode>, so each entry is read field by
        // field in returnResult instead of being mapped by Gson.
        return object : TypeToken<List<*>>() {}.type
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Starts from the base class parameters and appends date, includedBanners and userTypes.
        val list = ArrayList<Pair<String, String>>(super.getQueryParameters())
        list.add(Pair("date", "current"))
        // The banner name is lowercased and stripped of every non-word character, so "Ab C-d"
        // becomes "abcd".
        list.add(
            Pair(
                "includedBanners",
                Settings.GetSingltone().appContext.getString(R.string.safeway).lowercase(Locale.getDefault())
                        .replace("\\W".toRegex(), "")
            )
        )

        // Examples: logged in, registered, with 3 orders gives "all,re"; logged in with 0 orders
        // or not registered gives "all,rn"; logged out gives "all,g".
        val userTypeKey = if(LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn){
            val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
            if(userPreferences.isRegistered && userPreferences.orderCount > 0) ",${PromoUserType.REG_W_ORDERS.rawValue}" else ",${PromoUserType.REG_NO_ORDERS.rawValue}"
        }else{
            ",${PromoUserType.GUEST.rawValue}"
        }
        list.add(Pair("userTypes", "all".plus(userTypeKey)))
        return list
    }

    override fun returnResult(res: BaseNetworkResult<List<PromoCode>>) {
        try {
            // outputContent is serialized back to JSON text and read as a JSONArray, so each entry
            // can be read with org.json defaults.
            val inputStr = Gson().toJson(res.outputContent)
            val respObj = JSONArray(inputStr)

            val promoList = ArrayList<PromoCode>()
            val contentValues = ArrayList<ContentValues>()
            val promosDBManager = PromosDBManager()

            for (i in 0 until respObj.length()) {
                val jsonObject = respObj.getJSONObject(i)
                // Each text field has every ":00" removed wherever it appears; missing keys give
                // an empty string before the replace.
                val ctaTxt = jsonObject.optString("ctaText").replace(":00".toRegex(), "")
                val title = jsonObject.optString("title").replace(":00".toRegex(), "")
                val subTitle = jsonObject.optString("subTitle").replace(":00".toRegex(), "")
                // startDate is kept unchanged, unlike the other text fields, and the same raw
                // value is both parsed for the offer type and stored.
                val startDateString = jsonObject.optString("startDate")
                val offer_type = calculateOfferType(startDateString)
                // Only the last path segment of virtualShelf is kept, so "/a/b/c" gives "c"; an
                // empty or segment-less value gives "".
                val virtualShelf = Uri.parse(jsonObject.optString("virtualShelf","")).lastPathSegment ?: ""
                val promoCode = jsonObject.optString("promoCode").replace(":00".toRegex(), "")
                val offerDetailsCopy = jsonObject.optString("offerDetailsCopy").replace(":00".toRegex(), "")
                val startDate = jsonObject.optString("startDate")
                val endDate = jsonObject.optString("endDate").replace(":00".toRegex(), "")
                val bgColor = jsonObject.optString("bgColor", "#F6F6F6").replace(":00".toRegex(), "")
                val romanceCopy = jsonObject.optString("romanceCopy").replace(":00".toRegex(), "")
                // A missing or non-numeric order falls back to 999.
                val displayOrder = jsonObject.optInt("displayOrder", 999)
                val mobileOrder = jsonObject.optInt("mobileOrder", 999)
                val mobileTarget = jsonObject.optString("mobileTargets").replace(":00".toRegex(), "")
                val secondaryFontColor = jsonObject.optString("secondaryFontColor","#2C2A29").replace(":00".toRegex(), "")
                // Image paths are prefixed with the fixed site host, so a missing secondaryImage
                // or fileReference leaves just the host.
                val secondaryImage = "https://www.dornerel.com"+jsonObject.optString("secondaryImage").replace(":00".toRegex(), "")
                // ctaLabel reads the same ctaText key as ctaTxt.
                val ctaLabel = jsonObject.optString("ctaText").replace(":00".toRegex(), "")

                // The PromoCode and its ContentValues row are built from the same values, so the
                // list and the database rows line up index by index.
                promoList.add(PromoCode("https://www.dornerel.com"+jsonObject.optString("fileReference").replace(":00".toRegex(), ""), ctaTxt, title, subTitle, offer_type, virtualShelf, promoCode, offerDetailsCopy, startDate, endDate, bgColor, romanceCopy, displayOrder, mobileOrder, mobileTarget, secondaryImage, secondaryFontColor, ctaLabel, 0, 0))
                contentValues.add(promosDBManager.convertToContentValue("https://www.dornerel.com"+jsonObject.optString("fileReference").replace(":00".toRegex(), ""), ctaTxt, title, subTitle, offer_type, virtualShelf, promoCode, offerDetailsCopy, startDate, endDate, bgColor, romanceCopy, displayOrder, mobileOrder, mobileTarget, secondaryImage, secondaryFontColor, ctaLabel))
            }

            // The database write, the timestamp and onSuccess run on a new thread, in that order,
            // so onSuccess runs off the calling thread, after the rows are added.
            object : Thread() {
                override fun run() {
                    promosDBManager.addPromos(contentValues)
                    val timeStampDb = TimeStampPreferences(Settings.GetSingltone().appContext)
                    timeStampDb.setPromoSpecialts(Date().time)
                    promosDelegate?.onSuccess(promoList)
                }
            }.start()
        } catch (e: Exception) {
            // Any exception raised while parsing is reported and turned into onError with this
            // handler's errorLabelName.
            reportError(e)
            promosDelegate?.onError(NetworkError(e, errorLabelName))
        }
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<List<PromoCode>>) {
        try {
            // Same parsing as returnResult, but nothing is written to the database and no
            // timestamp is recorded.
            val inputStr = Gson().toJson(res.outputContent)
            val respObj = JSONArray(inputStr)

            val promoList = ArrayList<PromoCode>()

            for (i in 0 until respObj.length()) {
                val jsonObject = respObj.getJSONObject(i)
                val ctaTxt = jsonObject.optString("ctaText").replace(":00".toRegex(), "")
                val title = jsonObject.optString("title").replace(":00".toRegex(), "")
                val subTitle = jsonObject.optString("subTitle").replace(":00".toRegex(), "")
                val startDateString = jsonObject.optString("startDate")
                val offer_type = calculateOfferType(startDateString)
                val virtualShelf = Uri.parse(jsonObject.optString("virtualShelf","")).lastPathSegment ?: ""
                val promoCode = jsonObject.optString("promoCode").replace(":00".toRegex(), "")
                val offerDetailsCopy = jsonObject.optString("offerDetailsCopy").replace(":00".toRegex(), "")
                val startDate = jsonObject.optString("startDate")
                val endDate = jsonObject.optString("endDate").replace(":00".toRegex(), "")
                val bgColor = jsonObject.optString("bgColor", "#F6F6F6").replace(":00".toRegex(), "")
                val romanceCopy = jsonObject.optString("romanceCopy").replace(":00".toRegex(), "")
                val displayOrder = jsonObject.optInt("displayOrder", 999)
                val mobileOrder = jsonObject.optInt("mobileOrder", 999)
                val mobileTarget = jsonObject.optString("mobileTargets").replace(":00".toRegex(), "")
                val secondaryFontColor = jsonObject.optString("secondaryFontColor","#2C2A29").replace(":00".toRegex(), "")
                val secondaryImage = "https://www.dornerel.com"+jsonObject.optString("secondaryImage").replace(":00".toRegex(), "")
                val ctaLabel = jsonObject.optString("ctaText").replace(":00".toRegex(), "")

                promoList.add(PromoCode("https://www.dornerel.com"+jsonObject.optString("fileReference").replace(":00".toRegex(), ""), ctaTxt, title, subTitle, offer_type, virtualShelf, promoCode, offerDetailsCopy, startDate, endDate, bgColor, romanceCopy, displayOrder, mobileOrder, mobileTarget, secondaryImage, secondaryFontColor, ctaLabel, 0, 0))
            }
            suspendedPromosDelegate?.onSuccess(promoList)
        } catch (e: JSONException) {
            // Only JSONException is caught here, so other exceptions leave this method.
            reportError(e)
            suspendedPromosDelegate?.onFailure(NetworkError(e, errorLabelName))
        }
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        // Wraps the error's cause with this handler's errorLabelName for the suspended delegate.
        suspendedPromosDelegate?.onFailure(NetworkError(error.cause, errorLabelName))
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        var errorStr: String?
        try {
            // With an error body, its "message" field is used when present, otherwise the HTTP
            // status as text. With no error or no body, the generic service-problem message is
            // used.
            errorStr =
                if (null != error && null != error.errorString) {
                    val errorObj = JSONObject(error.errorString)
                    if (errorObj.has("message")) {
                        errorObj.getString("message")
                    } else {
                        error!!.httpStatus.toString()
                    }
                } else {
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage()
                }
        } catch (e: Exception) {
            // A body that is not valid JSON lands here and yields the JSON-parse error code.
            errorStr = NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode()
        }
        return errorStr
    }

    /**
     * An empty or unparseable start date yields LIMITED_TIME_OFFER; only a parsed date strictly
     * after latestTuesday yields NEW_THIS_WEEK.
     */
    private fun calculateOfferType(startDateString: String): PromoCode.OFFER_TYPES {
        var offer_type: PromoCode.OFFER_TYPES = PromoCode.OFFER_TYPES.LIMITED_TIME_OFFER

        if (!TextUtils.isEmpty(startDateString)) {
            val sdf = SimpleDateFormat("MMM d, yyyy HH:mm:ss a z", Locale.US)
            // The long US display name of the Pacific zone is appended so the trailing "z" in the
            // pattern can match it when parsing.
            val currentTime = startDateString + " " + TimeZone.getTimeZone("America/Los_Angeles").getDisplayName(Locale.US)
            val date = try {
                sdf.parse(currentTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }

            if (null != date) {
                offer_type = if (date.after(latestTuesday)) {
                    PromoCode.OFFER_TYPES.NEW_THIS_WEEK
                } else {
                    PromoCode.OFFER_TYPES.LIMITED_TIME_OFFER
                }
            }
        }
        return offer_type
    }

    // Midnight of the most recent Tuesday (today included) in Pacific time
    private fun fetchLatestTuesday(): Date {
        val calendar = Calendar.getInstance(
            TimeZone.getTimeZone("America/Los_Angeles"),
            Locale.US
        )
        // With Sunday=1 and Tuesday=3, the difference is positive from Wednesday to Saturday, zero
        // on Tuesday and negative on Sunday and Monday.
        val currentDay = calendar[Calendar.DAY_OF_WEEK]
        var daysSinceLastTuesday = currentDay - Calendar.TUESDAY

        if (daysSinceLastTuesday > 0) {
            calendar.add(Calendar.DAY_OF_MONTH, -(daysSinceLastTuesday))
        } else if (daysSinceLastTuesday < 0) {
            // For Sunday (-2) this gives 2-7 = -5 days, and for Monday (-1) it gives 1-7 = -6
            // days, both landing on the previous Tuesday.
            daysSinceLastTuesday = -(daysSinceLastTuesday) - 7
            calendar.add(Calendar.DAY_OF_MONTH, daysSinceLastTuesday)
        }

        calendar[Calendar.MILLISECOND] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0
        // Clearing HOUR and AM_PM together sets the time to midnight in the Pacific zone.
        calendar[Calendar.HOUR] = 0
        calendar[Calendar.AM_PM] = 0

        return calendar.time
    }
}
