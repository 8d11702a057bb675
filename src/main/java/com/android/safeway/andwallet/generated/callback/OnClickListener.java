/*
 * Forwards each click on a View to a shared Listener together with the sourceId fixed at
 * construction, so one Listener can tell several clickable views apart.
 */
package com.android.safeway.andwallet.generated.callback;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The hook call runs before the listener sees the click.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, callbackArg_0);
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }


    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
