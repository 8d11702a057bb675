package com.obrelia.cpsdk.widget

/**
 * A widget representing All Data.
 */
interface AllData {

    /**
     * Instructs the Widget to establish its connection and otherwise to prepare itself.<br><br>
     * It is expected that the client will have already collected this data from the API.
     *
     * @param establishData Data according to the schema
     * @return The called widget for chaining.
     */
    fun establish(establishData: Map<String, String>?): AllData?

    /**
     * Handler which is called when a construct completes successfully, fires a callback providing the data collected from the upstream provider.
     * <br><br>
     *
     * @see establish
     * @param handler A handler which utilizes the retrieved data
     * @return The called widget for chaining.
     */
    fun onReturn(handler: AllDataCallback<AllData, Map<String, String>>?): AllData?

    /**
     * Handler which is called when the user cancels.
     * <br><br>
     *
     * @see establish
     * @param handler A handler which can handle a cancel
     * @return The called widget for chaining.
     */
    fun onCancel(handler: AllDataCallback<AllData, Map<String, String>>?): AllData?

    /**
     * Handler which is called when the construct encounters an error.  Note that cancellations do not fire this!
     * <br><br>
     *
     * @see establish
     * @param handler A handler which will deal with errors
     * @return The called widget for chaining.
     */
    fun onError(handler: AllDataCallback<AllData, Map<String, String>>?): AllData?
}
