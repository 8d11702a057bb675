/*
 * Binds an AEMZoneUiModel and a visibility flag to a disclaimer label inside a LinearLayout for
 * large banners. Each setter marks its own bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears those bits under the lock, then updates only the views
 * whose inputs changed. Taps are handled on the whole container rather than the label. They go
 * through mCallback191 to _internalCallbackOnClick, which passes the view and the model's
 * disclaimer sub-model to the current listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LabelLayoutLargeBannerBindingImpl extends LabelLayoutLargeBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 is the model, 0x2 isVisible, 0x4 the listener and 0x8 a full rebind. Starting at
     * -1 keeps every bit set until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback191;

    public LabelLayoutLargeBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 1 becomes disclaimerLargeBannerLabel and index 0 becomes the
        // labelsLargeBanner container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LabelLayoutLargeBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.disclaimerLargeBannerLabel.setTag(null);
        this.labelsLargeBanner.setTag(null);
        setRootTag(root);
        mCallback191 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops the individual bits, which is harmless because 0x8 matches
                // every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR ids: 975 = model, 843 = isVisible, 905 = listener
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        } else if (843 == variableId) {
            // A null value throws NullPointerException when it is unboxed, and a non-Boolean value
            // throws ClassCastException.
            setIsVisible((boolean) variable);
        } else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            // Only the 0xa mask checks this bit, so a visibility change updates the label's
            // visibility and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(843);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, so no view changes here. The new listener
            // is picked up at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter that runs
            // mid-pass leaves a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDisclaimerUiModelImageAltText = null;
        boolean modelIsDisclaimerBannerClickable = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        java.lang.String modelDisclaimerUiModelCtaText = null;
        // The fields are copied once, so every view in this pass sees the same values.
        boolean isVisible = mIsVisible;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelDisclaimerUiModel = null;

        // 0x9 is the model bit (0x1) or the full-rebind bit (0x8). A null model or a null
        // disclaimer sub-model leaves the text and content description null and clickable false.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.disclaimerUiModel
                    modelDisclaimerUiModel = model.getDisclaimerUiModel();
                    // read model.isDisclaimerBannerClickable()
                    modelIsDisclaimerBannerClickable = model.isDisclaimerBannerClickable();
                }


                if (modelDisclaimerUiModel != null) {
                    // read model.disclaimerUiModel.imageAltText
                    modelDisclaimerUiModelImageAltText = modelDisclaimerUiModel.getImageAltText();
                    // read model.disclaimerUiModel.ctaText
                    modelDisclaimerUiModelCtaText = modelDisclaimerUiModel.getCtaText();
                }
        }
        // 0xa is the isVisible bit (0x2) or the full-rebind bit (0x8). For example, if only
        // setIsVisible was called, the flags are 0x2, which matches here but not 0x9, so only
        // visibility is updated.
        if ((dirtyFlags & 0xaL) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.disclaimerLargeBannerLabel, isVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The content description is set only when getBuildSdkInt reports at least 4.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.disclaimerLargeBannerLabel.setContentDescription(modelDisclaimerUiModelImageAltText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclaimerLargeBannerLabel, modelDisclaimerUiModelCtaText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.disclaimerLargeBannerLabel, modelIsDisclaimerBannerClickable);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.disclaimerLargeBannerLabel, modelIsDisclaimerBannerClickable);
            // Attached to the container, so the whole row takes the tap when the banner is
            // clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.labelsLargeBanner, mCallback191, modelIsDisclaimerBannerClickable);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // model.disclaimerUiModel
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelDisclaimerUiModel = null;


        // Both listener and model must be present, or the tap is dropped. sourceId is ignored
        // because mCallback191 is the only callback.
        if (listener != null && model != null) {



            modelDisclaimerUiModel = model.getDisclaimerUiModel();

            listener.onClick(callbackArg_0, modelDisclaimerUiModel);
        }
    }
}
