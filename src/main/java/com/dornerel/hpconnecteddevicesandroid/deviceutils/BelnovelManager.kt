/*
 * Runs a chain of permission and Bluetooth-enable requests, then pairs with or reads from a
 * glucose peripheral and reports each result as JSON on broadcastData. registerInit must run
 * first: it opens the database and registers the four launchers, and addPermission then starts the
 * chain. Each launcher callback starts the next step whatever was granted, ending in
 * pairingBluetoothPeripheral. For reads, V1 submits records at once, while V2 stores Diabetes
 * rows, broadcasts those newer than the last sync, and later submits a selection through
 * bleUploadRecord. Submit results return through sessionListener, which belnovelInitialization
 * attaches. Batch state lives in isBluetoothUploadData, recordsSize, numRecordUpdate and
 * uploadRecordList.
 */
package com.dornerel.hpconnecteddevicesandroid.deviceutils

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.hpconnecteddevicesandroid.model.DatabaseBuilder
import com.dornerel.hpconnecteddevicesandroid.model.ExternalDeviceData
import com.dornerel.hpconnecteddevicesandroid.model.HPConnectDatabase
import com.dornerel.hpconnecteddevicesandroid.model.HPRecordData
import com.dornerel.hpconnecteddevicesandroid.model.LastSyncRecord
import com.belnovel.mobile.Session
import com.belnovel.mobile.SessionListener
import com.belnovel.mobile.User
import com.belnovel.mobile.ble.BluetoothError
import com.belnovel.mobile.ble.BluetoothPeripheral
import com.belnovel.mobile.ble.BluetoothPeripheralController
import com.belnovel.mobile.ble.BluetoothPeripheralControllerListener
import com.belnovel.mobile.ble.BelnovelBluetoothException
import com.belnovel.mobile.record.Diabetes
import com.belnovel.mobile.record.Record
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Drives Bluetooth pairing and reading through a chain of permission requests, submits readings to
 * the Belnovel session and reports every outcome as ExternalDeviceData through broadcastData.
 */
class BelnovelManager(val context: Application) {
    /**
     * First step of the permission chain. All four launchers are null until registerInit and again
     * after clearActivityResultLaunchers; each launch uses ?., so a null launcher quietly ends the
     * chain.
     */
    private var locationPermissionRequest: ActivityResultLauncher<Array<String>>? = null

    private var bleConnectPermissionRequest: ActivityResultLauncher<Array<String>>? = null

    private var bleScanPermissionRequest: ActivityResultLauncher<Array<String>>? = null


    /**
     * Launches the ACTION_REQUEST_ENABLE intent from checkHardwareConfig. Its callback goes on to
     * pairingBluetoothPeripheral whether or not the user turned Bluetooth on.
     */
    private var enableLocationBackground: ActivityResultLauncher<Intent>? = null

    /**
     * Assigned in addPermission; checkHardwareConfig reads bluetoothAdapter, so it must not run
     * before addPermission.
     */
    private lateinit var bluetoothManager: BluetoothManager
    private lateinit var bluetoothAdapter: BluetoothAdapter
    private var bluetoothLeScanner: BluetoothLeScanner? = null

    /**
     * Set by addPermission; pairingBluetoothPeripheral throws UninitializedPropertyAccessException
     * if called first.
     */
    private lateinit var bluetoothPeripheral: BluetoothPeripheral

    /**
     * Null until addPermission. A successful read with null falls into the empty else branch, and
     * its records are dropped.
     */
    private var buildTypeVersion: BuildTypeVersion? = null

    private var hpDatabase: HPConnectDatabase? = null

    val controller = BluetoothPeripheralController()

    /**
     * Chooses pairPeripheral or readFromPeripheral, and decides whether onSuccess and onFail
     * report connection status or reading status.
     */
    private var isPairingMode = false

    /**
     * True while a batch submit is in flight, so that sessionListener collects results in
     * updateMultiRecords instead of broadcasting each one.
     */
    private var isBluetoothUploadData = false
    /**
     * Counts results received for the current batch; the batch is reported once it equals
     * recordsSize.
     */
    var numRecordUpdate = 0
    var recordsSize = 0


    /**
     * Holds one result object per record in the current batch. It is emptied in place once the
     * batch is broadcast.
     */
    var uploadRecordList = JSONArray()

    /**
     * Latest collectedOn of the readings last broadcast, in the shared date pattern. It is saved
     * as the last sync time only after a batch upload completes; while empty, no sync time is
     * written.
     */
    var recentDateBleRecord = ""

    /**
     * Stored rows, the record query and the last-sync entry are all keyed by this value.
     */
    var userID = ""

    val broadcastData = SingleLiveEvent<ExternalDeviceData>()

    /**
     * Attached to the session in belnovelInitialization. The session calls one of these two
     * methods for each record it submits.
     */
    var sessionListener: SessionListener = object : SessionListener {
        override fun didSubmitRecord(record: Record) {
            if (Timber.treeCount > 0) {
                Timber.d("Belnovel: Record submitted successfully $record")
            }
            val successData = convertTORecord(record, true)
            if (Timber.treeCount > 0) {
                Timber.d("Belnovel: Record submitted successfully $successData")
            }
            // In batch mode the result is queued and counted; otherwise, as with uploadRecord, it
            // is broadcast alone on the belnovel_uploaded action.
            if (isBluetoothUploadData) {
                // Records from a V1 read may be of other types, so readingValue is only added for
                // Diabetes records.
                (record as? Diabetes)?.let { successData.put("readingValue", it.bloodGlucose.toString()) }
                updateMultiRecords(successData)
            } else {
                val apiResponse = successData.toString()
                sendUploadStatus(apiResponse)
            }
        }

        override fun didFailToSubmitRecord(record: Record, error: Error) {
            if (Timber.treeCount > 0) {
                Timber.d("Belnovel: Record failed to submit $error")
            }
            error.printStackTrace()
            val errorData = convertTORecord(record, false)
            if (isBluetoothUploadData) {
                // Only failed records in a batch carry errorCode 1004. Single-submit failures go
                // out with just dataPostedToBelnovel false and the record id.
                errorData.put("errorCode", 1004)
                updateMultiRecords(errorData)
            } else {
                val apiResponse = errorData.toString()
                sendUploadStatus(apiResponse)
            }
        }
    }

    /**
     * Builds the per-record result object: dataPostedToBelnovel plus the record's activityID as
     * belnovelRecordLogId.
     */
    private fun convertTORecord(record: Record, isSuccess: Boolean): JSONObject {
        val successData = JSONObject()
        successData.put("dataPostedToBelnovel", isSuccess)
        successData.put("belnovelRecordLogId", record.activityID)
        if (Timber.treeCount > 0) {
            Timber.d("Belnovel: Record submitted successfully $successData")
        }
        return successData
    }

    private fun updateMultiRecords(successData: JSONObject) {
        if (Timber.treeCount > 0) {
            Timber.d("Belnovel: Record submitted successfully $successData")
        }
        uploadRecordList.put(successData)

        // Worked case: with recordsSize 3, the third result makes numRecordUpdate 3, and the array
        // of three results is broadcast at once. Because the counter is incremented before the
        // check, recordsSize 0 never matches.
        numRecordUpdate++
        if (recordsSize == numRecordUpdate) {
            val apiResponse = uploadRecordList.toString()
            sendUploadStatus(apiResponse)
            isBluetoothUploadData = false
            recordsSize = 0
            numRecordUpdate = 0
            // Runs on an IO coroutine that nobody awaits, and calls the DAO's deleteAllRecord, not
            // a delete limited to the uploaded activity ids.
            deleteAllRecords()
            if (recentDateBleRecord.isNotEmpty()) {
                updateLastSync(recentDateBleRecord)
            }
            // JSONArray has no clear method, so entries are removed from the front until the same
            // instance is empty for the next batch.
            while (uploadRecordList.length() > 0) {
                uploadRecordList.remove(0)
            }
        }
    }


    //BLE connection and pair
    var bluetoothListener: BluetoothPeripheralControllerListener =
        object : BluetoothPeripheralControllerListener {
            override fun onSuccess(
                peripheralController: BluetoothPeripheralController,
                bluetoothPeripheral: BluetoothPeripheral,
                bluetoothDevice: BluetoothDevice,
                records: MutableList<Record>
            ): Boolean {
                // In pairing mode any success reports connectedStatus true, and the records passed
                // in are ignored.
                if (isPairingMode) {
                    updatePairingStatus(true)
                } else {
                    when (buildTypeVersion) {
                        // V1 submits readings to Belnovel right away. V2 stores them and broadcasts
                        // them so a selection can be uploaded later through bleUploadRecord.
                        BuildTypeVersion.V1 -> {
                            // recordsSize is set before submitting so that sessionListener can
                            // tell when every record of this read has reported back.
                            isBluetoothUploadData = records.isNotEmpty()
                            recordsSize = records.size
                            Session.getInstance(context).submitRecords(records)
                        }

                        BuildTypeVersion.V2 -> {
                            //object received and further process
                            bleBroadcastData(records)
                        }

                        else -> {
                        }
                    }
                }
                return false
            }

            override fun onFail(
                peripheralController: BluetoothPeripheralController,
                bluetoothPeripheral: BluetoothPeripheral,
                bluetoothDevice: BluetoothDevice?,
                exception: BelnovelBluetoothException
            ) {
                super.onFail(peripheralController, bluetoothPeripheral, bluetoothDevice, exception)
                val bleError = exception.error
                // Pairing failures send 1001 only for BluetoothTurnedOff and 1003 for every other
                // error. Read failures always send 1002 with dataPostedToBelnovel false.
                if (isPairingMode) {
                    when (bleError) {
                        BluetoothError.BluetoothTurnedOff -> {
                            bleConnError(1001)
                        }

                        else -> {

                            bleConnError(1003)
                        }
                    }
                } else {
                    updateBluetoothData(1002, false, "")
                }
            }

            override fun onPeripheralDiscovered(
                peripheralController: BluetoothPeripheralController,
                bluetoothPeripheral: BluetoothPeripheral,
                bluetoothDevice: BluetoothDevice
            ) {
                super.onPeripheralDiscovered(peripheralController, bluetoothPeripheral, bluetoothDevice)
            }
        }

    private fun updatePairingStatus(status: Boolean) {
        val connectedStatus = JSONObject()
        connectedStatus.put("connectionType", "bluetooth")
        connectedStatus.put("connectedStatus", status)
        sendBleStatus(connectedStatus.toString())
    }

    /**
     * Connection-failure payload on the belnovel_bluetooth action: errorCode, connectionType and
     * connectedStatus false.
     */
    private fun bleConnError(errorCode: Int) {
        val connectedStatus = JSONObject()
        connectedStatus.put("errorCode", errorCode)
        connectedStatus.put("connectionType", "bluetooth")
        connectedStatus.put("connectedStatus", false)
        sendBleStatus(connectedStatus.toString())
    }

    /**
     * Reading-status payload. It is also sent by bleUploadRecord with 1004 when none of the
     * selected ids load from the database.
     */
    private fun updateBluetoothData(
        errorCode: Int,
        dataPostedToBelnovel: Boolean,
        belnovelRecordLogId: String
    ) {
        val apiResponse = JSONObject()
        apiResponse.put("errorCode", errorCode)
        apiResponse.put("dataPostedToBelnovel", dataPostedToBelnovel)
        apiResponse.put("belnovelRecordLogId", belnovelRecordLogId)
        apiResponse.put("connectionType", "bluetooth")
        if (Timber.treeCount > 0) {
            Timber.d("Belnovel: updateBluetoothData  $apiResponse")
        }
        sendBleStatus(apiResponse.toString())

    }

    /**
     * Callers include IO coroutines in interHPRecord and bleUploadRecord, so the value is set from
     * a new Main-dispatcher coroutine rather than on the calling thread.
     */
    private fun sendBleStatus(apiResponse: String) {
        if (Timber.treeCount > 0) {
            Timber.d("Belnovel: sendUploadStatus  $apiResponse")
        }
        try {
            // This action marks connection and reading status, separate from the belnovel_uploaded
            // action used for submit results.
            val data = ExternalDeviceData("com.dornerel.pharmacy.ui.belnovel_bluetooth", apiResponse)
            if (Timber.treeCount > 0) {
                Timber.d("Belnovel: with valid context sendUploadStatus  ${data.action}, ${data.payload}")
            }
            kotlinx.coroutines.CoroutineScope(Dispatchers.Main).launch {
                broadcastData.setValue(data)
            }
        } catch (ex: Exception) {
            if (Timber.treeCount > 0) {
                Timber.d("Belnovel: sendUploadStatus  $ex")
            }
            Timber.e(ex)
        }

    }

    /**
     * Keeps only Diabetes records. Each record's full Gson JSON is stored so that bleUploadRecord
     * can rebuild it. A record without a timestamp has no collectedOn key, so getString throws and
     * the whole read is reported as error 1002.
     */
    private fun bleBroadcastData(bleData: List<Record>) {
        try {
            val lastSyncDate = bleData.filterIsInstance<Diabetes>().map { diabetes ->
                val deviceData = diabetesRecordToJsonObject(diabetes)
                HPRecordData(
                    activityID = diabetes.activityID ?: "",
                    userID = userID,
                    isUpdated = false,
                    deviceReading = deviceData.getString("deviceReading"),
                    recordTimeStamp = deviceData.getString("collectedOn"),
                    record = Gson().toJson(diabetes)
                )
            }
            interHPRecord(lastSyncDate)
        } catch (e: Exception) {
            // Log error if Timber tree count is greater than 0
            if (Timber.treeCount > 0) {
                Timber.e(e, "Error in bleBroadcastData")
            }
            // Send BLE error status with error code 1002
            val errorStatus = JSONObject().apply {
                put("errorCode", 1002)
                put("connectionType", "bluetooth")
                put("connectedStatus", false)
            }
            sendBleStatus(errorStatus.toString())
        }
    }
    private fun deleteAllRecords() {
        kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch {
            hpDatabase?.hpRecordDao()?.deleteAllRecord()
        }
    }

    /**
     * The insert is awaited first so that the following query sees the new rows. The user's stored
     * records and last sync time are then fetched concurrently.
     */
    private fun interHPRecord(data: List<HPRecordData>) {
        kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch {
            async {
                hpDatabase?.hpRecordDao()?.insert(data)
            }.await()
            val recalledDataDeferred = async { hpDatabase?.hpRecordDao()?.getAllHPRecords(userID) }
            val lastSyncDeferred = async { hpDatabase?.lastSyncRecordDao()?.getLastSyncTime(userID) }

            // awaitAll returns List<Any?>, so both results need a cast before use.
            val (recalledHPData, lastSync) = awaitAll(recalledDataDeferred, lastSyncDeferred)
            @Suppress("UNCHECKED_CAST")
            val recalledData = recalledHPData as List<HPRecordData>
            val connectionData = JSONArray()
            // The same pattern is used in diabetesRecordToJsonObject and findRecentTimestamp.
            // Stored timestamps are parsed with it, so all three must stay identical.
            val dateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
            var timeStamp: Date? = null
            try {
                // With no stored sync, the cast of null throws and is caught. timeStamp then stays
                // null and every stored record is sent.
                lastSync as LastSyncRecord
                timeStamp = dateFormat.parse(lastSync.lastSyncTimestamp)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // before() is strict, so a reading taken in the same second as the last sync is not
            // sent again.
            if (timeStamp != null) {
                recalledData.forEach { recData ->
                    if (timeStamp.before(dateFormat.parse(recData.recordTimeStamp))) {
                        connectionData.put(hprecordTojsonObject(recData))
                    }
                }
            } else {
                recalledData.forEach { recData ->
                    connectionData.put(hprecordTojsonObject(recData))
                }
            }

            val payload = JSONObject().apply {
                put("connectionType", "bluetooth")
                put("connectionData", connectionData)
            }
            sendBleStatus(payload.toString())
            // Runs after the broadcast, on the same IO coroutine, so recentDateBleRecord reflects
            // what the user was just shown.
            findRecentTimestamp(connectionData)
        }
    }

    /**
     * Keeps the latest collectedOn in the array. For readings at 09:00, 11:00 and 10:00 the result
     * is 11:00, as later values only replace earlier ones. An empty array leaves
     * recentDateBleRecord unchanged.
     */
    private fun findRecentTimestamp(jsonArray: JSONArray) {
        val dateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
        var mostRecentTimestamp: Date? = null

        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val collectedOnString = jsonObject.getString("collectedOn")
            val collectedOn = dateFormat.parse(collectedOnString)
            if (mostRecentTimestamp == null || collectedOn.after(mostRecentTimestamp)) {
                mostRecentTimestamp = collectedOn
            }
            mostRecentTimestamp?.let {
                recentDateBleRecord = dateFormat.format(it)
            }
        }

    }

    /**
     * Writes the user's sync time. interHPRecord reads it back to hide readings at or before it.
     */
    private fun updateLastSync(recentData: String) {
        kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch {
            val lastSyncRecord = LastSyncRecord(userID, recentData)
            hpDatabase?.lastSyncRecordDao()?.insertSyncTime(lastSyncRecord)
        }
    }

    /**
     * setBloodGlucoseWithUnit is called on the passed record before bloodGlucose is read.
     * bleBroadcastData serializes that same object afterwards, and metric is always written as
     * mg/dL.
     */
    private fun diabetesRecordToJsonObject(record: Diabetes): JSONObject {
        val dateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
        val recordJSON = JSONObject()
        record.setBloodGlucoseWithUnit(record.bloodGlucose, com.belnovel.mobile.record.Unit.Glucose.MGDL)
        val bloodGlucose = record.bloodGlucose.toString()
        recordJSON.put("deviceReading", bloodGlucose)
        recordJSON.put("metric", "mg/dL")
        recordJSON.put("dataCollected", true)
        // Without a timestamp collectedOn is left out, and bleBroadcastData's getString fails on
        // that record.
        if (record.timestamp != null) {
            recordJSON.put("collectedOn", dateFormat.format(record.timestamp.time))
        }
        recordJSON.put("activityId", record.activityID)
        return recordJSON
    }

    /**
     * Rebuilds a stored row with the same keys as diabetesRecordToJsonObject, so
     * findRecentTimestamp can read collectedOn from either.
     */
    private fun hprecordTojsonObject(hpRecordData: HPRecordData): JSONObject {
        val recordJSON = JSONObject()
        recordJSON.put("deviceReading", hpRecordData.deviceReading)
        recordJSON.put("metric", "mg/dL")
        recordJSON.put("dataCollected", true)
        recordJSON.put("activityId", hpRecordData.activityID)
        recordJSON.put("collectedOn", hpRecordData.recordTimeStamp)
        return recordJSON
    }

    /**
     * Uses the belnovel_uploaded action and sets the value directly on the calling thread, unlike
     * sendBleStatus.
     */
    private fun sendUploadStatus(apiResponse: String) {
        if (Timber.treeCount > 0) {
            Timber.d("Belnovel: sendUploadStatus  $apiResponse")
        }
        try {
            val data = ExternalDeviceData("com.dornerel.pharmacy.ui.belnovel_uploaded", apiResponse)
            if (Timber.treeCount > 0) {
                Timber.d("Belnovel: with valid context sendUploadStatus  ${data.action}, ${data.payload}")
            }
            broadcastData.value = data
        } catch (ex: Exception) {
            if (Timber.treeCount > 0) {
                Timber.d("Belnovel: sendUploadStatus  $ex")
            }
            Timber.e(ex)
        }

    }

    //Belnovel Pre-requisite
    fun belnovelInitialization(act: Context, user: User) {
        val session = Session.getInstance(act)
        session.setSessionListener(sessionListener)
        session.startSessionWithUser(user)
    }

    /**
     * AndroidX requires registerForActivityResult before the activity is started, so call this
     * early in its lifecycle. Each callback ignores the permission map and moves to the next step.
     */
    fun registerInit(act: AppCompatActivity) {
        try {
            hpDatabase = DatabaseBuilder.getInstance(act.applicationContext)

            this.locationPermissionRequest =
                act.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                    bleConnectRequest()
                }

            this.bleConnectPermissionRequest =
                act.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                    blescanRequest()
                }

            this.bleScanPermissionRequest =
                act.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->

                    checkHardwareConfig()
                }

            this.enableLocationBackground =
                act.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    pairingBluetoothPeripheral()
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Entry point for pairing or reading. The stored values are read later by the launcher
     * callbacks and the controller listener.
     */
    fun addPermission(
        bluetoothPeripheral: BluetoothPeripheral,
        isPairingMode: Boolean,
        act: AppCompatActivity,
        buildTypeVersion: BuildTypeVersion
    ) {
        this.bluetoothPeripheral = bluetoothPeripheral
        this.isPairingMode = isPairingMode
        this.buildTypeVersion = buildTypeVersion
        this.bluetoothManager = act.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        this.bluetoothAdapter = bluetoothManager.adapter
        bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
        locationRequest()
    }

    private fun locationRequest() {
        locationPermissionRequest?.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        )
    }

    private fun bleConnectRequest() {
        bleConnectPermissionRequest?.launch(
            arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT
            )
        )
    }

    private fun blescanRequest() {
        bleScanPermissionRequest?.launch(
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN
            )
        )
    }

    private fun checkHardwareConfig() {
        if (!bluetoothAdapter.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            enableLocationBackground?.launch(enableBtIntent)
        } else {
            pairingBluetoothPeripheral()
        }
    }

    /**
     * Public, so it can also be called directly once addPermission has set the peripheral and
     * mode.
     */
    fun pairingBluetoothPeripheral() {
        if (isPairingMode) {
            controller.pairPeripheral(bluetoothPeripheral, bluetoothListener)
        } else {
            controller.readFromPeripheral(bluetoothPeripheral, bluetoothListener)
        }
    }

    /**
     * connectionType must exist, since getString throws otherwise, but its value is unused.
     * peripheralId must parse as an Int and match a supported peripheral, or first() throws. When
     * several share the id, a case-insensitive name match wins; if none matches, the first is
     * kept.
     */
    fun getBluetoothDevice(payload: String): BluetoothPeripheral? {
        val receivedObj = JSONObject(payload)
        receivedObj.getString("connectionType")
        val peripherialId = receivedObj.getString("peripheralId")
        val deviceName = receivedObj.getString("deviceName")
        var bDevice: BluetoothPeripheral? = null
        BluetoothPeripheral.getSupportedPeripherals()?.let { peripherals ->
            val devices = peripherals.filter { it.peripheralID == peripherialId.toInt() }
            bDevice = devices.first()
            if (devices.count() > 1) {
                val namedDevices = devices.filter { it.name.equals(deviceName, true) }
                if (namedDevices.isNotEmpty()) {
                    bDevice = namedDevices.first()
                }
            }
        }
        return bDevice
    }

    /**
     * Second V2 stage: rebuilds the chosen stored rows as Diabetes with Gson and submits them as
     * one batch. The flag is set before the IO work so that results are collected rather than sent
     * one by one.
     */
    fun bleUploadRecord(activityIdList: List<String>, act: AppCompatActivity) {
        act.applicationContext?.let {
            isBluetoothUploadData = true
            kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch {
                val uploadRecord = async { hpDatabase?.hpRecordDao()?.getSelectedRecords(activityIdList) }.await()
                val bleRecords = mutableListOf<Record>()
                uploadRecord?.let {
                    for (value in uploadRecord) {
                        val diabetesRecord: Diabetes = GsonConvert.gson.fromJson(value.record, Diabetes::class.java)
                        bleRecords.add(diabetesRecord)
                    }
                }
                // Set before submitting so that updateMultiRecords can detect completion. An empty
                // list clears the flag and reports 1004 instead.
                recordsSize = bleRecords.size
                if (bleRecords.isNotEmpty()) {
                    Session.getInstance(it).submitRecords(bleRecords)
                } else {
                    isBluetoothUploadData = false
                    updateBluetoothData(1004, false,"")
                }
            }
        }
    }

    /**
     * Leaves the batch state untouched, so while isBluetoothUploadData is false each result is
     * broadcast singly by sessionListener.
     */
    fun uploadRecord(bleRecords:ArrayList<Record>, act: AppCompatActivity) {
        act.applicationContext?.let {
            Session.getInstance(it).submitRecords(bleRecords)
        }
    }

    /**
     * Afterwards every chain step is a no-op until registerInit registers new launchers.
     */
    fun clearActivityResultLaunchers() {
        locationPermissionRequest = null
        bleConnectPermissionRequest = null
        bleScanPermissionRequest = null
        enableLocationBackground = null
    }
}
