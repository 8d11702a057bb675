package com.dornerel.mcommerce.android.nwhandler;

/**
 * Callback that a network handler reports its error to; the typed delegates
 * (NWHandlerBaseNetworkModule.Delegate and SuspendedDelegate) add the success callback.
 */
public interface ExternalNWDelegate {
    void onError(NetworkError error);
}
