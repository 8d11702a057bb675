package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.common.ByteUtil
import com.belnovel.common.BelnovelLog
import io.reactivex.Observable
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Security
import java.time.Clock
import java.time.Instant
import java.util.Arrays
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.max
import org.spongycastle.jce.provider.BouncyCastleProvider

/**
 *
 *  Reads from a CoaguChek device
 *  Handles decrypting the device data
 *
 *  @param encryptionKey encryption key for device
 *  @param clock clock used to adjust the reading timestamps
 */
internal class CoaguChekReadingController (
    device: RxBleDevice,
    peripheral: BluetoothPeripheral,
    private val encryptionKey: String,
    private val clock: Clock = Clock.systemDefaultZone()
) : RxBleReadingController<INRMeasurement>(device, peripheral) {
    companion object {
        internal val COAG_SERVICE_UUID = UUID.fromString("1DBDFF00-5179-DAA5-9A99-1DE5BF78A36E")
        internal val COAG_READING_UUID = UUID.fromString("1DBDFF01-5179-DAA5-9A99-1DE5BF78A36E")
        internal val COAG_INDEX_UUID = UUID.fromString("1DBDFF02-5179-DAA5-9A99-1DE5BF78A36E")
        internal val COAG_STATUS_UUID = UUID.fromString("1DBDFF03-5179-DAA5-9A99-1DE5BF78A36E")
        internal val COAG_CONFIG_UUID = UUID.fromString("1DBDFF04-5179-DAA5-9A99-1DE5BF78A36E")

        enum class CoaguChekStatus {
            NoCode,
            ReadingData,
            Idle,
            SendingData,
            Done,
            Error,
            InvalidIndex,
            BondingSuccess
        }

        /**
         * Runs once, when the companion is first loaded. The provider is added only if RIPEMD128
         * is missing and no "SC" provider is registered. If adding it fails, that is only logged,
         * and decryptBytes later fails with NoSuchAlgorithmException, reported as NoReading.
         */
        init {

            /*
            Check for existence of RIPEMD128 and add Spongy Castle Provider
             */
            try {
                // try creating the message digest (uses RIPEMD128)
                BelnovelLog.d("Checking RIPEMD128 implementation")
                MessageDigest.getInstance("RIPEMD128")
                BelnovelLog.d("RIPEMD128 implementation confirmed")
            } catch (e: NoSuchAlgorithmException) {
                // Missing RIPEMD128 implementation
                BelnovelLog.d("Missing RIPEMD128 implementation")

                /*
                Check for SpongyCastle provider
                 */

                BelnovelLog.v("Validating SpongyCastle Provider")
                if (Security.getProvider("SC") == null) {
                    BelnovelLog.d("Adding SpongyCastle Provider")
                    // Not in list add
                    try {
                        Security.addProvider(BouncyCastleProvider())
                        BelnovelLog.d("SpongyCastle provider added")
                    } catch (ex: Exception) {
                        BelnovelLog.e(ex)
                        BelnovelLog.w("Failed to add SpongyCastle provider")
                    }

                } else {
                    BelnovelLog.d("SpongyCastle Provider validated")
                }

            }
        }

        /**
         * Gets the current index from the CoaguChek device
         *
         * @param connection rx connection object
         */
        private fun getCoagIndex(connection: RxBleConnection): Observable<Short> {
            // The index is a signed little-endian short, so raw values above 32767 come out
            // negative.
            return connection.setupCharacteristic(COAG_INDEX_UUID)
                .map { ByteBuffer.wrap(it).order(ByteOrder.LITTLE_ENDIAN).short }
        }

        /**
         * Handle receiving Coag Reading records
         * Will buffer packets from the BLE to 3
         *
         * @param connection rx connection object
         */
        private fun observeReadings(connection: RxBleConnection): Observable<Observable<ByteArray>> {
            return connection.setupNotification(COAG_READING_UUID)
                .map {
                    // Groups notifications three at a time into one record; a trailing group of
                    // fewer than three is still emitted when the source completes.
                    it.buffer(3)
                        .map { data -> data.fold(byteArrayOf()) { acc, bytes -> acc + bytes } }
                }
        }

        /**
         * Handle receiving device state changes
         *
         * @param connection rx connection object
         */
        private fun observeStatus(connection: RxBleConnection): Observable<Observable<CoaguChekStatus>> {
            // QUICK_SETUP emits the inner stream before the descriptor write finishes, so an Idle
            // status sent right after enabling is not missed.
            return connection.setupIndication(COAG_STATUS_UUID, NotificationSetupMode.QUICK_SETUP)
                .map {
                    // The first byte is used as an ordinal; any value outside 0..7, including a
                    // negative byte, throws IndexOutOfBoundsException.
                    it.map { status -> CoaguChekStatus.values()[status[0].toInt()] }
                }
        }

        /**
         * Request readings from the device
         * Will use data from the status stream to begin the next request
         *
         * @param connection - rx connection object
         * @param from - current index stored in shared prefs
         * @param to - index retrieved from the device
         * @param readings - a stream of reading packets
         * @param status - a stream of device events
         */
        private fun requestReadings(
            connection: RxBleConnection,
            from: Int,
            to: Short,
            readings: Observable<ByteArray>,
            status: Observable<CoaguChekStatus>
        ): Observable<ByteArray> {

            // The range is inclusive, so from 3 to 7 gives 5 requests. If from is greater than to,
            // the count is negative and Observable.range throws.
            val count = to - from + 1

            // waits until the device sends an idle status before asking for the reading
            val start = Observable.range(from, count)
                .zipWith(status.filter { it == CoaguChekStatus.Idle })
                { intValue, _ -> intValue}
                .flatMapCompletable {
                    // zipWith pairs the nth index with the nth Idle status, so each index is
                    // written only after the device reports Idle.
                    connection.writeCharacteristic(
                        COAG_INDEX_UUID,
                        ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(it.toShort()).array()
                    ).ignoreElement()
                }
            // listens for incoming readings until the requested count has arrived
            return readings.mergeWith(start)
                .take(count.toLong())
                .doOnSubscribe{BelnovelLog.i("Requesting $count readings from $from to $to")}
        }

        /**
         * @param bytes - byte array of data packet from coag check
         * @param clock = clock object use for getting offset
         * @return a Coag check measurement
         */
        internal fun asCoaguChekMeasurement(
            bytes: ByteArray,
            clock: Clock = Clock.systemDefaultZone()
        ): INRMeasurement {
            val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)

            val measureTime = Instant.ofEpochSecond((buffer.getInt(4) + 978307200).toLong())
            val setTime = buffer.getInt(8).toLong()
            // The INR is stored in tenths in one signed byte, so 25 becomes 2.5.
            val inrValue = buffer.get(19)

            // A value of 1 at offset 24 means the device has no sync time.
            val deviceSyncTime = if (buffer.getInt(24) == 1) {
                null
            } else {
                Instant.ofEpochSecond((buffer.getInt(24) + 978307200).toLong())
            }

            // if a sync time is available use that otherwise use the zone offset from zone date
            val offset: Long = deviceSyncTime?.let {
                (clock.instant().epochSecond - it.epochSecond)
            } ?: -clock.zone.rules.getOffset(clock.instant()).totalSeconds.toLong()

            val decimalINR = BigDecimal.valueOf(inrValue.toLong()).movePointLeft(1)
            return INRMeasurement(decimalINR, bytes, measureTime.plusSeconds(offset))
        }

        /**
         * Wrapper for asCoaguCheckMeasurement
         */
        internal fun decryptCoaguChekMeasurement(
            bytes: ByteArray,
            key: String,
            clock: Clock = Clock.systemDefaultZone()
        ): INRMeasurement {
            return asCoaguChekMeasurement(this.decryptBytes(bytes, key), clock)
        }

        /**
         * Decrypt the record bytes packet
         * Does validation on record hash before attempting to return decrypted data bytes
         */
        private fun decryptBytes(bytes: ByteArray, key: String): ByteArray {
            // Three 20-byte notification packets flattened together are expected to make exactly
            // this length; anything else is rejected before any crypto work.
            if (bytes.size != 60) {
                throw BelnovelBluetoothException(BluetoothError.NoReading, "Invalid payload length")
            }

            // The 60-byte record is split into 44 bytes of ciphertext and a trailing 16 bytes,
            // which serve both as the IV and as the expected RIPEMD128 digest checked below.
            val cipherData = bytes.take(bytes.size - 16).toByteArray()
            val iv = bytes.takeLast(16).toByteArray()

            try {
                val ivParameter = IvParameterSpec(iv)

                // Filter out all non alpha-numeric symbols
                val cleanedEncryptionKey = key.filter { it.isLetterOrDigit() }

                //  Validate the key
                if (cleanedEncryptionKey.length != 32) {
                    // After filtering, the key must be 32 hex characters, which gives 16 bytes, an
                    // AES-128 key.
                    throw BelnovelBluetoothException(
                        BluetoothError.InvalidUserStoredData,
                        "Invalid encryption key"
                    )
                }

                val keyspec =
                    SecretKeySpec(ByteUtil.hexStringToByteArray(cleanedEncryptionKey), "AES")

                // Decrypt using CFB-8 mode.
                val cipherInstance = Cipher.getInstance("AES/CFB8/NoPadding")
                cipherInstance.init(Cipher.DECRYPT_MODE, keyspec, ivParameter)

                val testDigest = MessageDigest.getInstance("RIPEMD128")

                val decryptedBytes = cipherInstance.doFinal(cipherData)

                // A wrong key still decrypts without error under CFB8 but yields different bytes,
                // so this digest comparison is the only check that the key matches.
                if (!Arrays.equals(testDigest.digest(decryptedBytes.copyOfRange(0, 44)), bytes.copyOfRange(44, 60))){
                    throw BelnovelBluetoothException(BluetoothError.InvalidUserStoredData, "Invalid encryption key")
                }

                return decryptedBytes
            } catch (e: NoSuchAlgorithmException) {
                throw BelnovelBluetoothException(BluetoothError.NoReading, cause = e)
            } catch (e: InvalidKeyException) {
                throw BelnovelBluetoothException(
                    BluetoothError.InvalidUserStoredData,
                    "Invalid encryption key",
                    e
                )
            }
        }
    }

    override fun handleConnection(connection: RxBleConnection): Observable<INRMeasurement> {

        val index = getCoagIndex(connection)
        val reading = observeReadings(connection)
        val status = observeStatus(connection)

        // zips the index, reading, and status streams together then completes once all the reading have transferred
        val requestPackets = Observable.zip(index, reading, status)
        {
            coagIndex, observableReading, observableStatus ->

            // request record
            val read = when(coagIndex) {
                // An index of 0 means the device holds no records; nothing is requested, but the
                // config write below still runs.
                0.toShort() ->  {
                    Observable.empty()
                }
                else -> {
                    // The anchor is at least 1. Because the saved anchor is the last index
                    // fetched, the next range starts after it; if the saved anchor is beyond
                    // the device index, the range starts again from 1.
                    val savedAnchor = BLESharedPrefsManager.getAnchorForDevice(bluetoothDevice.macAddress)
                    val anchor = if (savedAnchor > coagIndex) 1 else max(1, savedAnchor + 1)
                    BelnovelLog.i("Anchor: $anchor")
                    requestReadings(
                        connection,
                        anchor,
                        coagIndex,
                        observableReading,
                        observableStatus
                    ).doOnComplete {
                        // The anchor is saved only after every requested reading has arrived; on
                        // error it stays unchanged and the same range is requested next time.
                        BLESharedPrefsManager.saveAnchorForDevice(
                            bluetoothDevice.macAddress,
                            coagIndex.toInt()
                        )
                    }
                }
            }

            // concats a write to the config characteristic to the stream
            read.concatWith(
                connection.writeCharacteristic(
                    COAG_CONFIG_UUID,
                    byteArrayOf(1)
                ).ignoreElement()
            )
        }.completeOnChildCompletion()
            .flatMap { packets -> packets }
            .map(::parseRecord)
            .doOnError {
                // If there is an invalid encryption key wipe it
                if (it is BelnovelBluetoothException && it.error == BluetoothError.InvalidUserStoredData)
                    // Every InvalidUserStoredData failure clears the stored key: a bad length, a
                    // digest mismatch or an InvalidKeyException.
                    bluetoothPeripheral.storePeripheralDataForDevice(bluetoothDevice.macAddress, "UserDefinedEncryptionKey", null)
            }

        return requestPackets
    }

    override fun parseRecord(bytes: ByteArray): INRMeasurement {
        return decryptCoaguChekMeasurement(bytes, this.encryptionKey, this.clock)
    }
}
