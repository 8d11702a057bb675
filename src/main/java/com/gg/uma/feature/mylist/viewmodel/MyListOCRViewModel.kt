package com.gg.uma.feature.mylist.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListScanOcrUiModel
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.ocr.MyListOCRGetStatusResponse
import com.gg.uma.feature.mylist.model.ocr.MyListOCRUploadResponse
import com.gg.uma.feature.mylist.usecase.MyListOCRUseCaseImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.mylist.utils.createImageFile
import com.dornerel.mcommerce.android.BR
import com.gg.uma.util.SingleLiveEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class MyListOCRViewModel(
    private val myListOCRUseCaseImpl: MyListOCRUseCaseImpl,
    private val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl,
    private val context: Context, private val userPreferences: UserPreferences
) : BaseViewModel(), OnClick<BaseUiModel> {

    @get:Bindable
    var myListOCRScanDetails = mutableStateListOf<MyListScanOcrUiModel>()
        set(value) {
            // Only whole-list replacement notifies data binding. In-place add, remove and clear
            // rely on the snapshot list's own change tracking instead.
            field = value
            notifyPropertyChanged(BR.myListOCRScanDetails)
        }

    var lastDeletedItem: MyListScanOcrUiModel? = null
    var lastDeletedPosition: Int? = null
    /**
     * Holds the id from the latest upload. Each successful upload overwrites it.
     */
    var imageStatusID = ""
    var funText = ""
    private val _listOCRStatusUpdated = SingleLiveEvent<Boolean>()
    val listOCRStatusUpdated: LiveData<Boolean> get() = _listOCRStatusUpdated
    val showErrorAlertEvent = SingleLiveEvent<Boolean>()
    /**
     * Stays GenericError until a failure overwrites it. It is read after showErrorAlertEvent
     * fires.
     */
    var scanOCRApiErrorType: MyListScanOCRUtils.ScanOCRApiErrorType = MyListScanOCRUtils.ScanOCRApiErrorType.GenericError
    val isButtonClicked = mutableStateOf(false)

    /*
    * Uploads an image file to an OCR (Optical Character Recognition) service.
    *
    * This function performs the following steps:
    * 1. Creates the image file for the given context.
    * 2. Converts the image file to a JPEG request body.
    * 3. Creates a multipart file body part using the request body.
    * 4. If the network is available, uploads the image on the IO dispatcher:
    *    - On success with a non-empty id, stores the id and starts polling the OCR status.
    *    - Otherwise sets the error type and posts true to `showErrorAlertEvent`.
    * 5. If the network is not available, shows the network error.
    */
    fun uploadOCRImageToCloud(context: Context) {
        val photoFile = createImageFile(context)
        val requestBody: RequestBody = photoFile.asRequestBody(CONTENT_TYPE.toMediaTypeOrNull())
        // Sent as the multipart field "file", using the photo file's own name as the filename.
        val imageBodyPart: MultipartBody.Part = MultipartBody.Part.createFormData(
            FILE, photoFile.name, requestBody
        )
        // Connectivity is checked only once, before the upload. Later polls do not re-check it.
        if (Utils.isNetworkAvailable()) {
            // Work runs off the main thread, so results are delivered with postValue rather than
            // setValue.
            viewModelScope.launch(Dispatchers.IO) {
                val uploadOCRResponse = myListOCRUseCaseImpl.uploadOCRImage(
                    OCR_DATA, listOf(imageBodyPart)
                )
                // A failed upload takes its error type from the upload response's code and message
                // and never starts polling.
                if (uploadOCRResponse.status == Status.SUCCESS) {
                    imageStatusID = (uploadOCRResponse.data as MyListOCRUploadResponse?)?.id ?: ""
                    // A successful call with an empty id counts as a failure, because there is
                    // nothing to poll.
                    if (imageStatusID.isNotEmpty()) {
                        callOCRStatusApi(imageStatusID)
                    } else {
                        scanOCRApiErrorType = MyListScanOCRUtils.getErrorType(
                            uploadOCRResponse.errorCode, uploadOCRResponse.message.toString()
                        )
                        showErrorAlertEvent.postValue(true)
                    }
                } else {
                    scanOCRApiErrorType = MyListScanOCRUtils.getErrorType(
                        uploadOCRResponse.errorCode, uploadOCRResponse.message.toString()
                    )
                    showErrorAlertEvent.postValue(true)
                }
            }
        } else {
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    /*
   * Calls the OCR status API with a given image status ID.
   *
   * This function performs the following steps:
   * 1. Uses a Handler with the main looper to delay the execution of the API call by `DELAY` milliseconds.
   * 2. Launches a coroutine in the IO dispatcher to make the API call.
   * 3. Calls the `getOCRImageStatus` method of `myListOCRUseCaseImpl` with the provided `imageStatusID`.
   * 4. If the API call is successful:
   *    - Checks the status of the OCR process.
   *    - If the status is "running", calls itself again with the same `imageStatusID`.
   *    - If the status is "succeeded" and there is content in the list:
   *        - Processes the OCR scan result list and stores it in `MyListScanOCRUtils.myListOCRScanDetails`.
   *        - Posts true to `_listOCRStatusUpdated` LiveData.
   *    - If the status is "succeeded" but the list is empty, sets the error type for code 404 and "EmptyResponse" and posts true to `showErrorAlertEvent`.
   *    - For any other status, sets the error type based on the result code and posts true to `showErrorAlertEvent`.
   * 5. If the API call is not successful:
   *    - Sets the error type based on the error code and message, and posts true to `showErrorAlertEvent`.
   */
    private fun callOCRStatusApi(imageStatusID: String) {
        // Each poll waits DELAY (250 ms) on the main looper and then moves the request to the IO
        // dispatcher. While the status stays "running" this repeats with no attempt cap, so
        // roughly four status requests go out per second until another status arrives.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModelScope.launch(Dispatchers.IO) {
                val response = myListOCRUseCaseImpl.getOCRImageStatus(imageStatusID)
                if (response.status == Status.SUCCESS) {
                    when ((response.data as MyListOCRGetStatusResponse?)?.status) {
                        RUNNING -> {
                            // This does not recurse on the stack. It posts a fresh delayed
                            // callback to the main Handler, so every round starts from an empty
                            // call stack.
                            callOCRStatusApi(imageStatusID)
                        }

                        SUCCEEDED -> {
                            if ((response.data as MyListOCRGetStatusResponse?)?.result?.content?.list.isNullOrEmpty()
                                    .not()
                            ) {
                                // The parsed result goes into the shared MyListScanOCRUtils list,
                                // not into this view model's myListOCRScanDetails. Observers of
                                // listOCRStatusUpdated must read it from there.
                                MyListScanOCRUtils.myListOCRScanDetails =
                                    getOCRScanResultList((response.data as MyListOCRGetStatusResponse?)?.result?.content).toMutableStateList()
                                _listOCRStatusUpdated.postValue(true)
                            } else {
                                // A finished job with no lines is reported as a 404
                                // "EmptyResponse" error rather than as an empty success.
                                scanOCRApiErrorType =
                                    MyListScanOCRUtils.getErrorType(404, "EmptyResponse")
                                showErrorAlertEvent.postValue(true)
                            }
                        }

                        else -> {
                            // The result code is passed as the message. When the code is absent,
                            // Kotlin's toString on null yields the string "null".
                            scanOCRApiErrorType = MyListScanOCRUtils.getErrorType(
                                response.errorCode,
                                (response.data as MyListOCRGetStatusResponse?)?.result?.code.toString()
                            )
                            showErrorAlertEvent.postValue(true)
                        }
                    }
                } else {
                    scanOCRApiErrorType = MyListScanOCRUtils.getErrorType(
                        response.errorCode, response.message.toString()
                    )
                    showErrorAlertEvent.postValue(true)
                }
            }
        }, DELAY)
    }

    /*
   * Generates a list of OCR scan results from the provided content.
   *
   * This function performs the following steps:
   * 1. Checks if the content and its list are not null.
   * 2. Filters out elements where the text is null or empty.
   * 3. Maps each element to a `MyListScanOcrUiModel` by:
   *    - Extracting the first run of letters from the text.
   *    - Looking up the category of that word in the auto complete list.
   * 4. Returns the resulting list of `MyListScanOcrUiModel`.
   * 5. Returns an empty list if the input content or its list is null.
   *
   * @param content The OCR content containing the list of items to be processed.
   * @return A list of `MyListScanOcrUiModel` containing the processed OCR scan results.
   */
    private fun getOCRScanResultList(content: MyListOCRGetStatusResponse.Content?): List<MyListScanOcrUiModel> {
        val list = arrayListOf<MyListScanOcrUiModel>()
        content?.list?.let { ocrList ->
            list.addAll(ocrList.filter { !it.text.isNullOrEmpty() }.map { item ->
                val name = Regex("[A-Za-z]+").find(item.text!!)?.value ?: ""
                val itemQty = item.text?.let { text ->
                    Regex("\\d+").findAll(text).map { it.value }.joinToString("").trim()
                }
                // Each lookup re-reads and re-parses the asset file, so a result with 20 lines
                // parses it 20 times.
                val categoryId =
                    getMatchingAutocompleteItem(name).category
                // Appending a random double keeps ids distinct when two scanned lines have
                // identical text.
                MyListScanOcrUiModel(
                    id = item.text + Math.random(), name = item.text, category = categoryId
                )
            })
        }
        return list
    }

    /*
    * Adds scanned OCR items to the MyList sync database.
    *
    * This function performs the following steps:
    * 1. Switches to the IO dispatcher.
    * 2. Calls the `addScanOcrItemsToDB` method of `myListSyncProductUseCaseImpl` with the provided
    *    `myListOCRScanDetails` and `categoryId`.
    * 3. Returns the result of the `addScanOcrItemsToDB` method.
    *
    * @param categoryId The category ID to be associated with the items.
    * @return The result of the operation, encapsulated in a `Resource` object.
    */
    suspend fun addScanOcrItemsToMyListSync(categoryId: String) = withContext(Dispatchers.IO) {
        // Sends this view model's list, including any user edits made after the scan, not the
        // shared list in MyListScanOCRUtils.
        myListSyncProductUseCaseImpl.addScanOcrItemsToDB(myListOCRScanDetails, categoryId)
    }

    /*
    * Retrieves the auto complete list from a JSON asset file.
    *
    * This function performs the following steps:
    * 1. Reads the JSON data from a file named "auto_complete.json" located in the assets directory.
    * 2. Uses Gson to parse the JSON data into a list of `AutoCompleteItem` objects.
    * 3. Returns the parsed list, or an empty list if reading or parsing fails.
    *
    * @return A list of `AutoCompleteItem` objects parsed from the JSON asset file.
    */
    private fun getAutoCompleteList(): List<AutoCompleteItem> {
        return try {
            Gson().fromJson(
                AssetUtils.getJsonDataFromAsset(context, "auto_complete.json"),
                object : TypeToken<ArrayList<AutoCompleteItem>>() {}.type
            )
        } catch (e: Exception) {
            // Any read or parse failure makes every lookup fall back to DEFAULT_CATEGORY_ID.
            emptyList()
        }
    }

    /*
   * Finds the matching autocomplete item based on the provided query text.
   *
   * This function performs the following steps:
   * 1. Initializes a default `AutoCompleteItem` with the provided query text and category "0".
   * 2. Retrieves the autocomplete list from the `getAutoCompleteList` method.
   * 3. Finds the first item that matches the provided query text (case-insensitive) and has a non-null category.
   * 4. If a match is found, returns the matching item; otherwise, returns the default item.
   *
   * @param query The text of the item to match.
   * @return The matching `AutoCompleteItem` if found, otherwise a default `AutoCompleteItem` with the provided query text and category "0".
   */
    fun getMatchingAutocompleteItem(query: String): AutoCompleteItem {
        // The fallback keeps the query as its text, so unmatched words still show up with category
        // "0".
        var matchingAutocompleteItem = AutoCompleteItem(query, null, DEFAULT_CATEGORY_ID)
        getAutoCompleteList()?.let { autocompleteList ->
            autocompleteList.firstOrNull { it.item.equals(query, ignoreCase = true) && it.category != null }?.let {
                matchingAutocompleteItem = it
            }
        }
        return matchingAutocompleteItem
    }

    // Sets funText to a newly generated fun text.
    fun generateFunText() {
        funText = MyListScanOCRUtils.generateFunText()
    }

    /*
   * Removes the specified item from the myListOCRScanDetails list.
   *
   * This function performs the following step:
   * 1. Removes the provided item from the myListOCRScanDetails list if it exists.
   *
   * @param item The item to be removed from the myListOCRScanDetails list.
   */
    fun removeItem(item: MyListScanOcrUiModel) {
        // Removes the first element equal to item. If there is no equal element, the list is left
        // unchanged.
        myListOCRScanDetails.remove(item)
    }

    /**
     * Removes the row at the given position and keeps it as the last deleted row, so it can be
     * put back. Returns its name, or null when there is no row at that position.
     */
    fun removeItem(index: Int): String? {
        val item = myListOCRScanDetails.getOrNull(index) ?: return null
        myListOCRScanDetails.removeAt(index)
        lastDeletedItem = item
        lastDeletedPosition = index
        return item.name
    }

    /*
   * Adds a new item to the myListOCRScanDetails list.
   *
   * This function performs the following step:
   * 1. Creates a new MyListScanOcrUiModel with an ID based on the current timestamp and an empty text.
   * 2. Adds the newly created item to the myListOCRScanDetails list.
   */
    fun addItem() {
        // Adds a blank row at the end, with an id taken from the current time in milliseconds.
        myListOCRScanDetails.add(MyListScanOcrUiModel(id = System.currentTimeMillis().toString(), ""))
    }

    /*
   * Adds a new item to the myListOCRScanDetails list at a specified position.
   *
   * This function performs the following step:
   * 1. Adds the provided item to the myListOCRScanDetails list at the specified position (index).
   *
   * @param pos The position (index) at which the item should be added.
   * @param item The item to be added to the myListOCRScanDetails list.
   */
    fun addItem(pos: Int, item: MyListScanOcrUiModel) {
        // pos must be in 0..size, otherwise the list throws IndexOutOfBoundsException.
        myListOCRScanDetails.add(pos, item)
    }

    /* clears All items from myListOCRScanDetails list */
    fun clearItemList() {
        myListOCRScanDetails.clear()
    }

    /*
   * Sets the myListOCRScanDetails list to the provided list of MyListScanOcrUiModel items.
   *
   * This function performs the following step:
   * 1. Converts the provided list to a mutable state list and assigns it to myListOCRScanDetails.
   *
   * @param list The list of MyListScanOcrUiModel items to be set.
   */
    fun setItemList(list: List<MyListScanOcrUiModel>) {
        // Going through the setter fires the data-binding notification for the new list instance.
        myListOCRScanDetails = list.toMutableStateList()
    }

    /*
    * Resets the saved shopping list "show only" type in user preferences
    * to the "ITEMS" type.
    */
    fun resetUserSelectedShowOnlyTypeToItems() {
        // This stores the enum's ordinal, so reordering PillsShowTypes changes what a saved value
        // means.
        userPreferences.shoppingListShowOnlyType = MyListViewModel.PillsShowTypes.ITEMS.ordinal
    }

    /*
   * Clears the last deleted item and its position from memory.
   */
    fun clearLastDeletedItemDetail() {
        // Both values are cleared together, so a later restore never sees an item without its
        // position.
        lastDeletedItem = null
        lastDeletedPosition = null
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }

    companion object {
        /**
         * Pause before every status request, including the first one after an upload.
         */
        private const val DELAY = 250L
        private const val TAG = "MyListViewModel"
        private const val RUNNING = "running"
        private const val SUCCEEDED = "succeeded"
        private const val OCR_DATA = "OCRData"
        const val CONTENT_TYPE = "image/jpeg"
        const val FILE = "file"
        const val DEFAULT_CATEGORY_ID = "0"
    }
}
