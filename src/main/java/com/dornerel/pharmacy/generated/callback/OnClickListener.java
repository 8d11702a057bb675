/*
 * Forwards a view click, tagged with the source id given at construction, to a Listener after
 * first calling a pre-click hook.
 */
package com.dornerel.pharmacy.generated.callback;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int source) {
        mListener = listener;
        mSourceId = source;
    }
    @Override
    public void onClick(android.view.View v) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        // The same Listener can own several callbacks and tell them apart by mSourceId.
        mListener._internalCallbackOnClick(mSourceId , v);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
