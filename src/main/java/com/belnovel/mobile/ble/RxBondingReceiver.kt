package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.belnovel.common.BelnovelLog

import io.reactivex.CompletableEmitter

internal class RxBondingReceiver(private val device: BluetoothDevice, private val emitter: CompletableEmitter)
    : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val extraDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        val action = intent.action

        // Broadcasts for other devices, matched by MAC address, or with any other action are
        // ignored.
        if (extraDevice != null && extraDevice.address == device.address
                && (BluetoothDevice.ACTION_BOND_STATE_CHANGED == action || BluetoothDevice.ACTION_ACL_DISCONNECTED == action)) {
            // An ACL disconnect for this device only logs a warning; it neither completes nor
            // fails the emitter.
            when (action) {
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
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
                        BluetoothDevice.BOND_NONE -> {
                            BelnovelLog.w("${extraDevice.address} is not bonded.")
                            // Only a drop from BOND_BONDING to BOND_NONE fails the emitter; any
                            // other arrival at BOND_NONE is just logged.
                            if(previousBondState == BluetoothDevice.BOND_BONDING){
                                emitter.onError(BelnovelBluetoothException(BluetoothError.PairingFailure))
                            }
                        }
                        else
                            -> {
                            // Any other state, including the ERROR default when the extra is
                            // missing, fails pairing.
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
