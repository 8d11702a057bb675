/*
 * Turns a View click into a call on a shared Listener, passing the sourceId fixed at construction
 * so that one listener can tell its views apart. Each click first runs the SDK's pre-click hook
 * from ViewSwazzledHooks.
 */
package com.android.safeway.receipts.generated.callback;

import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(View view) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , View callbackArg_0);
    }
}
