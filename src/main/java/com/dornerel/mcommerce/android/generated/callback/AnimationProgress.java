/*
 * Adapts StepperView progress callbacks to a shared Listener: each instance stores a listener and
 * an int source id, and onChange forwards the value tagged with that id.
 */
package com.dornerel.mcommerce.android.generated.callback;

import com.dornerel.coreui.customviews.StepperView;

public final class AnimationProgress implements StepperView.AnimationProgress {
    final Listener mListener; final int mSourceId;
    public AnimationProgress(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onChange(float value) {
        mListener._internalCallbackOnChange(mSourceId , value);
    }

    public interface Listener {
        void _internalCallbackOnChange(int sourceId , float progress);
    }
}
