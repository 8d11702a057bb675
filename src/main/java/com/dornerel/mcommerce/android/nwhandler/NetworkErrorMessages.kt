/*
 * Maps error codes to the text shown to users. Each entry pairs a message with the code it
 * answers, and several entries borrow another entry's message, so their order matters.
 * getErrorMessage first checks for token failures by source, then scans the entries for a code
 * match. getOSSErrorCodes lists the codes that the SVSS_ entries carry.
 */
package com.dornerel.mcommerce.android.nwhandler

/**
 * The JvmName getters make Java see errorMessageValue() and errorCodeValue(), which leaves the JVM
 * names getErrorCode and getErrorMessage free for the explicit functions below; without them the
 * two would clash.
 */
enum class NetworkErrorMessages(@get:JvmName("errorMessageValue") val errorMessage :String, @get:JvmName("errorCodeValue") val errorCode :String) {

    OSEC00001("Your profile is not currently supported on this app. Please contact support at 1-800-555-0100.",
        "OSEC00001"),
    OSEC00002("We have encountered an error. Please sign in again.", "OSEC00002"),
    RSS01025E("Account has been disabled. Please contact support at 1-800-555-0100 to reactivate", "RSS01025E"),
    SERVICE_ERROR("Our apologies, we're having trouble with our system. Please dismiss this message to " +
            "try again, or contact us if this issue persists.", "SERVICE_ERROR"),
    RSS01060E("Your email or password does not match our records.", "RSS01060E"),
    /**
     * This entry reads RSS01060E's message, so it must stay declared after that entry, because an
     * entry's arguments can only use entries that are already initialized.
     */
    PASSWORD_EXPIRED(RSS01060E.errorMessage, "PASSWORD_EXPIRED"),
    RSS01021E("Your email address is already registered with us. Please sign in.\n\n" +
            "For assistance, contact Customer Support at 1-800-555-0100.", "RSS01021E"),
    RSS01103E("Phone number is already registered. For help, call Support at 1-800-555-0100.",
        "RSS01103E"),
    /**
     * The lookup goes by the code field, not by the entry name, so this entry matches
     * "responsestringempty".
     */
    RESPONSE_EMPTY("Response empty.", "responsestringempty"),
    RENEWTOKEN("", "RENEWTOKEN_ERROR_CODE"),
    /**
     * Here the code field holds readable text, and getErrorMessage returns that field when it is
     * given a null code.
     */
    SERVER_NOT_REACHABLE("", "Server not reachable."),
    /**
     * These two borrow the messages of earlier entries, so code "8" yields the same sign-in-again
     * text as OSEC00002.
     */
    INVALID_TOKEN(OSEC00002.errorMessage, "8"),
    ERROR_SERVICE_PROBLEM(SERVICE_ERROR.errorMessage, "1001"),
    ERROR_JSON_PARSE("", "1002"),
    EXPIRED_LINK_ERROR("", "OSMS-ORDERSERVICE-304"),
    IMPERVA_ERROR("Token Validation Error.", "423"),
    IMPERVA_NETWORK_ERROR("Oops, something went wrong. Please check your mobile network connection " +
            "and try again.", "IMPROVA_NETWORK_ERROR"),
    /**
     * Each SVSS_ entry takes its code from a named constant that getOSSErrorCodes also lists, so
     * add or remove it in both places.
     */
    SVSS_ORDERDETAIL_ERROR_0000(
        "We know there is a problem and we are trying our best to fix it. " +
                "In meantime can you please try again or call us at 800-555-0100",
        CODE_SVSS_ORDERDETAIL_ERROR_0000
    ),
    SVSS_ORDERDETAIL_ERROR_0001(
        "We know there is a problem and we are trying our best to fix it. " +
                "In meantime can you please try again or call us at 800-555-0100",
        CODE_SVSS_ORDERDETAIL_ERROR_0001
    ),
    SVSS_ORDERDETAIL_ERROR_0002(
        "We know there is a problem and we are trying our best to fix it. " +
                "In meantime can you please try again or call us at 800-555-0100",
        CODE_SVSS_ORDERDETAIL_ERROR_0002
    ),
    SVSS_ORDERDETAIL_ERROR_0004(
        "We know there is a problem and we are trying our best to fix it. " +
                "In meantime can you please try again or call us at 800-555-0100",
        CODE_SVSS_ORDERDETAIL_ERROR_0004
    ),
    SVSS_ORDERID_NOT_FOUND_ERROR_0001(
        "We know there is a problem and we are trying our best to fix it. " +
                "In meantime can you please try again or call us at 800-555-0100",
        OSS_API_ERROR_CODE_NOT_FOUND_0001
    ),
    SVSS_ORDERID_NOT_FOUND_ERROR_0002(
        "We know there is a problem and we are trying our best to fix it. " +
                "In meantime can you please try again or call us at 800-555-0100",
        OSS_API_ERROR_CODE_NOT_FOUND_0002
    ),
    SVSS_ORDERDETAIL_ERROR_0006(
        "We know there is a problem and we are trying our best to fix it. " +
                "In meantime can you please try again or call us at 800-555-0100",
        CODE_SVSS_ORDERDETAIL_ERROR_0006
    ),
    SVSS_ORDERDETAIL_ERROR_0007(
        "We know there is a problem and we are trying our best to fix it. " +
                "In meantime can you please try again or call us at 800-555-0100",
        CODE_SVSS_ORDERDETAIL_ERROR_0007
    ),
    SVSS_ORDERDETAIL_ERROR_0010(
        "We know there is a problem and we are trying our best to fix it. " +
                "In meantime can you please try again or call us at 800-555-0100",
        CODE_SVSS_ORDERDETAIL_ERROR_0010
    );


    /** Getter-call forms that Kotlin callers use. */
    fun getErrorCode(): String = errorCode
    fun getErrorMessage(): String = errorMessage

    companion object {
        /**
         * Passes an empty source, so the token rule never matches and the result comes only from
         * the table lookup or the null case.
         */
        @JvmStatic
        fun getErrorMessageFromErrorCode(errorCode: String?): String {
            return getErrorMessage(errorCode, "")
        }

        /***
         * This method is used to fetch response error details using response error code.
         *
         * In case of refresh or access token failure with error code 400 (invalid grant)
         * or 401 (unauthorized), a message asking the user to sign back in is returned.
         * */
        @JvmStatic
        fun getErrorMessage(errorCode: String?, source: String): String {
            // The elvis branch runs only for a null code, because the let block either returns
            // early or ends with forEach, whose Unit result is not null.
            errorCode?.let {
                // A 400 or 401 counts as a sign-in failure only for these two sources. For
                // example, "401" from "OktaRefreshToken" gets the sign-back-in text, while "401"
                // with an empty source falls through to the table.
                if (setOf("OktaAccessToken", "OktaRefreshToken")
                        .contains(source) &&
                    setOf("400", "401").contains(errorCode)
                ) {
                    return "We’re having problems connecting your account with our servers." +
                            " Please sign back in to fix this error."
                }

                // The scan runs in declaration order, ignores case and returns the first match, so
                // "rss01060e" returns RSS01060E's message.
                values().forEach {
                    if (errorCode.equals(it.errorCode, true))
                        return it.errorMessage
                }
            } ?: run {
                return SERVER_NOT_REACHABLE.errorCode
            }

            // Reached when a non-null code matches no entry, so an unknown code gives an empty
            // string.
            return ""
        }

        /**
         * List of OSS endpoints error codes.
         */
        @JvmStatic
        fun getOSSErrorCodes(): List<String> {
            // Holds the nine constants used by the SVSS_ entries, one each, and builds a new list
            // on every call.
            return listOf(
                CODE_SVSS_ORDERDETAIL_ERROR_0000,
                CODE_SVSS_ORDERDETAIL_ERROR_0001,
                CODE_SVSS_ORDERDETAIL_ERROR_0002,
                CODE_SVSS_ORDERDETAIL_ERROR_0004,
                CODE_SVSS_ORDERDETAIL_ERROR_0006,
                CODE_SVSS_ORDERDETAIL_ERROR_0007,
                CODE_SVSS_ORDERDETAIL_ERROR_0010,
                OSS_API_ERROR_CODE_NOT_FOUND_0001,
                OSS_API_ERROR_CODE_NOT_FOUND_0002
            )
        }
    }
}
