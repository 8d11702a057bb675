package com.dornerel.mcommerce.android.nwhandler;

/**
 * The success callback of NWHandlerBaseNetworkModule.Delegate. It is declared in Java so that its response has a
 * platform type: the delegates of the app take it as nullable or not, as each expects, and the handlers may hand on null.
 */
public interface ResponseDelegate<R> extends ExternalNWDelegate {
    void onSuccess(R response);
}
