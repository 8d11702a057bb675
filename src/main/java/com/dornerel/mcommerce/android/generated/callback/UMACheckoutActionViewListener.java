package com.dornerel.mcommerce.android.generated.callback;

/**
 * Routes the apply of a checkout action view (the entered promo code or credit amount) to a shared
 * Listener, tagged with the id of its source; the data binding compiler's callback for a lambda
 * given to the view's listener.
 */
public final class UMACheckoutActionViewListener implements com.gg.uma.feature.checkout.UMACheckoutActionView.UMACheckoutActionViewListener {
    final Listener mListener;
    final int mSourceId;
    public UMACheckoutActionViewListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void doAction(java.lang.String callbackArg_0) {
        mListener._internalCallbackDoAction(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackDoAction(int sourceId , java.lang.String callbackArg_0);
    }
}
