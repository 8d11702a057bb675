/*
 * Pairs a scale in four steps: it runs the parent's connection handling, writes the current time,
 * registers a new user through the user control point characteristic with a random consent code,
 * then proves that code against the returned user index. The validated index and code are stored
 * in the peripheral's session data for the device address. Each step starts only after the
 * previous one completes. The returned observable never emits a measurement.
 */
package com.belnovel.mobile.ble;

import android.util.Pair;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.common.BelnovelLog;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Pairing controller for the Beurer Bluetooth scale
 */
final class RxBuererScalePairingController extends RxBluetoothSIGPairingController<BodyWeightMeasurement> {
    /**
     * Instantiates a new bluetooth pairing controller
     */
    RxBuererScalePairingController(RxBleDevice device, BluetoothPeripheral bluetoothPeripheral) {
        super(device, bluetoothPeripheral);
    }
    /**
     * nextInt(9999) gives 0 to 9998, so adding 1 yields 1 to 9999; the code is never zero and fits
     * the two-byte field it is written into.
     */
    private static int generateConsent() {
        // initialize the random number generator
        Random random = new SecureRandom();
        // 4 digits, between 1 and 9999
        return random.nextInt(9999) + 1;
    }

    /**
     * Reuses the address's session map when one exists, otherwise starts a new one, and always
     * writes it back. The consentCodes entry is replaced by a map holding only this pair, stored
     * alongside the paired index.
     */
    private static void saveConsentCode(BluetoothPeripheral peripheral, String bluetoothAddress, Pair<Integer, Integer> indexAndConsent) {
        BelnovelLog.i("Saving Consent Code");

        ConcurrentHashMap<String, Object> sessionDataMap =
                peripheral.getSessionData(bluetoothAddress);
        if (sessionDataMap == null) {
            // create a new map
            sessionDataMap = new ConcurrentHashMap<>();
        }
        Map<Integer, Integer> consentMap = new HashMap<>();
        consentMap.put(indexAndConsent.first, indexAndConsent.second);

        sessionDataMap.put("consentCodes", consentMap);
        sessionDataMap.put("pairedUserIndex", indexAndConsent.first);

        peripheral.setSessionData(bluetoothAddress, sessionDataMap);
    }

    /**
     * Writes opcode 2, the user index and the consent code in little-endian order, then waits for
     * an indication whose second byte is 2. For index 1 and code 1234 (0x04D2) the write is 02 01
     * D2 04. The first such indication decides the result.
     */
    private static Single<Pair<Integer,Integer>> validateUserCode(RxBleConnection connection, final int index, final int consentCode) {
        return connection.setupIndication(CompatBluetoothUuid.getUUIDfrom16BitCode("2A9F"))
                .flatMap(indicationObservable -> indicationObservable )

                .filter(userControlPoint -> {
                        // if there's a user control response
                        return userControlPoint[1] == 2;
                })
        .mergeWith(
                connection.writeCharacteristic(CompatBluetoothUuid.getUUIDfrom16BitCode("2A9f"), ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).put((byte) 2).put((byte) index).putShort((short) consentCode).array())
                .ignoreElement())

                .flatMapSingle(bytes -> {
                    // Only this exact three-byte response succeeds; any other length or content
                    // becomes an error.
                    if (Arrays.equals(bytes, new byte[]{0x20, 0x02, 0x01})) {
                        return Single.just( new Pair<>(index, consentCode) );
                    }
                    return Single.error(new RuntimeException("Invalid Consent Code"));
                })
                .firstOrError();
    }

    /**
     * Writes opcode 1 followed by the consent code, for example 01 D2 04 for 1234, and takes the
     * new user's index from the matching indication.
     */
    private static Single<Pair<Integer,Integer>> writeNewUser(RxBleConnection connection) {
        final int consentCode = generateConsent();
        // write UCP: new user
        return connection.setupIndication(CompatBluetoothUuid.getUUIDfrom16BitCode("2A9F"))
                .flatMap(indicationObservable -> indicationObservable )
                .filter(userControlPoint -> {
                    return userControlPoint[1] == 0x01;
                })
                .mergeWith(connection.writeCharacteristic(CompatBluetoothUuid.getUUIDfrom16BitCode("2A9F"),
                        ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN).put((byte) 1).putShort((short) consentCode).array()).ignoreElement())
                        .flatMapSingle(bytes -> {
                            // A response such as 20 01 01 03 passes both checks and yields index
                            // 3, paired with the generated code.
                            if (bytes.length < 4 || bytes[2] != 0x01) {
                                return Single.error(new RuntimeException("New user registration failed"));
                            }
                            return Single.just(new Pair<>((int)bytes[3], consentCode));
                        })
                        .firstOrError();
    }
    @Override
    public Observable<BodyWeightMeasurement> handleConnection(RxBleConnection connection) {
        // The consent code is saved only after validation succeeds; any failed step ends the
        // stream with that error.
        return super.handleConnection(connection).ignoreElements()
        .andThen(
                BluetoothController.writeSIGCurrentTime(connection).ignoreElement()
        )
                .andThen(
                        writeNewUser(connection)
                )
        .flatMapCompletable(indexAndConsent ->
                validateUserCode(connection, indexAndConsent.first, indexAndConsent.second)
                        .doOnSuccess(indexAndConsentValidated -> saveConsentCode(getBluetoothPeripheral(), getBluetoothDevice().getMacAddress(), indexAndConsentValidated))
                        .ignoreElement()
        )
        .andThen(Observable.empty());

    }

}
