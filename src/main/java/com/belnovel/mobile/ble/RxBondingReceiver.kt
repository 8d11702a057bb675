/*
 * Turns Android bonding into an RxJava Completable. createRxBond registers an RxBondingReceiver
 * for bond-state and ACL-disconnect broadcasts, then asks the OS to bond. The receiver ends the
 * shared emitter as broadcasts for the same device address arrive: it completes on BOND_BONDED and
 * fails with PairingFailure when bonding falls back from BOND_BONDING to BOND_NONE or reports an
 * unknown state. The cancellable unregisters the receiver once the emitter ends or is disposed,
 * and each retry builds a fresh receiver.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.belnovel.common.BelnovelLog

import io.reactivex.Completable
import io.reactivex.CompletableEmitter

/**
 * Holds the device to match by address and the emitter it ends; it never unregisters itself.
 */
internal class RxBondingReceiver(private val device: BluetoothDevice, private val emitter: CompletableEmitter)
    : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val extraDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        val action = intent.action

        // Bond broadcasts cover every device, so events for other devices are dropped by comparing
        // MAC addresses.
        if (extraDevice != null && extraDevice.address == device.address
                && (BluetoothDevice.ACTION_BOND_STATE_CHANGED == action || BluetoothDevice.ACTION_ACL_DISCONNECTED == action)) {
            when (action) {
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    // ERROR is the default when the extra is missing, and it lands in the else
                    // branch below, which fails the bond.
                    val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)

                    val previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR)
                    when(bondState) {
                        BluetoothDevice.BOND_BONDING -> {
                            BelnovelLog.d("${extraDevice.address} is bonding.")
                        }
                        BluetoothDevice.BOND_BONDED -> {
                            BelnovelLog.d("${extraDevice.address} is bonded.")
                            emitter.onComplete()
                        }
                        // BOND_NONE fails only when it follows BOND_BONDING; after any other
                        // previous state the Completable stays pending.
                        BluetoothDevice.BOND_NONE -> {
                            BelnovelLog.w("${extraDevice.address} is not bonded.")
                            if(previousBondState == BluetoothDevice.BOND_BONDING){
                                emitter.onError(BelnovelBluetoothException(BluetoothError.PairingFailure))
                            }
                        }
                        else
                            -> {
                            BelnovelLog.d("${extraDevice.address} bonding error.")
                            emitter.onError(BelnovelBluetoothException(BluetoothError.PairingFailure))
                        }
                    }
                }
                else -> BelnovelLog.w("${extraDevice.address} bonding error. Invalid action $action")
            }
        }
    }

}

/**
 * Asks the OS to bond with [device]; completes once it is bonded (at once if it already is) and
 * fails with PairingFailure when the bonding fails, after up to [maxRetryCount] more attempts.
 */
internal fun createRxBond(device: BluetoothDevice, context: Context, maxRetryCount: Long): Completable =
    Completable.create { emitter ->
        if (device.bondState == BluetoothDevice.BOND_BONDED) {
            // When the device is already bonded, this completes before any receiver is registered,
            // so no cancellable is needed.
            emitter.onComplete()
            return@create
        }
        val receiver = RxBondingReceiver(device, emitter)
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        }
        context.registerReceiver(receiver, filter)
        // This runs when the emitter completes, fails or is disposed, so a retry re-subscribes
        // with a new registration instead of stacking receivers.
        emitter.setCancellable { context.unregisterReceiver(receiver) }
        // If createBond returns false while bonding is already under way (state not BOND_NONE), no
        // error is raised and the outcome comes from the broadcasts.
        if (!device.createBond() && device.bondState == BluetoothDevice.BOND_NONE) {
            emitter.onError(BelnovelBluetoothException(BluetoothError.PairingFailure))
        }
    }.retry(maxRetryCount)
