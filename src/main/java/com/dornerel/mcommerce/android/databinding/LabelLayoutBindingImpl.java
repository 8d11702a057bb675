/*
 * Binds an AEMZoneUiModel to a row of four views: a disclaimer text, a separator and a sponsored
 * label inside a ConstraintLayout. Each setter records which input changed as a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the same lock and
 * pushes the model values into the views. Taps on the disclaimer go through mCallback316 to
 * _internalCallbackOnClick, which reads the listener and model when the tap happens rather than
 * when the views were bound.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LabelLayoutBindingImpl extends LabelLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 means the model changed, 0x2 the listener changed and 0x4 a full rebind. Starting
     * at -1 keeps every bit set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback316;

    public LabelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views into an array by index, and the private
        // constructor passes them to the base class in its parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LabelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The tags are cleared once the views have been mapped into the array.
        this.disclaimerLabel.setTag(null);
        this.labelSeparator.setTag(null);
        this.labels.setTag(null);
        this.sponsoredLabel.setTag(null);
        setRootTag(root);
        // Built once and reused on every binding pass; executeBindings only decides whether the
        // disclaimer is clickable with it.
        mCallback316 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to bind every view even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so any pending model or listener bit is folded into the
        // full-rebind bit.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the listener-only bit 0x2 that executeBindings
        // does not act on.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id other than the two handled here leaves the state unchanged and returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // BR ids: 975 = model, 905 = listener
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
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
            // The lock guards the flags against executeBindings, which reads and clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 alone does not match the 0x5 mask in executeBindings, so a new listener
            // changes no view. It takes effect because taps read mListener when they happen.
            mDirtyFlags |= 0x2L;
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
            // The snapshot and clear happen together under the lock, so a setter that runs during
            // a pass marks a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDisclaimerUiModelImageAltText = null;
        boolean modelShowDisclaimerLabel = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        boolean modelIsDisclaimerBannerClickable = false;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelDisclaimerUiModelCtaText = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelDisclaimerUiModel = null;
        boolean modelIsLargeBanner = false;
        boolean modelShowDisclaimerLabelInUpperRightCorner = false;
        boolean modelShowSponsoredLabel = false;
        boolean showLabelSeparator = false;

        // 0x5 is the model bit (0x1) or the full-rebind bit (0x4). With a null model every flag
        // stays false and both strings stay null, so the labels are hidden and the text and
        // content description are cleared.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.disclaimerUiModel
                    modelDisclaimerUiModel = model.getDisclaimerUiModel();
                    // read model.isDisclaimerBannerClickable()
                    modelIsDisclaimerBannerClickable = model.isDisclaimerBannerClickable();
                    // read model.showDisclaimerLabelInUpperRightCorner()
                    modelShowDisclaimerLabelInUpperRightCorner = model.showDisclaimerLabelInUpperRightCorner();
                    // read model.showSponsoredLabel()
                    modelShowSponsoredLabel = model.showSponsoredLabel();
                    // read model.showDisclaimerLabel()
                    modelShowDisclaimerLabel = model.showDisclaimerLabel();
                    // read model.isLargeBanner()
                    modelIsLargeBanner = model.isLargeBanner();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(modelShowSponsoredLabel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // A null disclaimer sub-model leaves the text and alt text null even when the zone
                // model is set.
                if (modelDisclaimerUiModel != null) {
                    // read model.disclaimerUiModel.imageAltText
                    modelDisclaimerUiModelImageAltText = modelDisclaimerUiModel.getImageAltText();
                    // read model.disclaimerUiModel.ctaText
                    modelDisclaimerUiModelCtaText = modelDisclaimerUiModel.getCtaText();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // True only when both labels show. Sponsored true and disclaimer true gives true;
            // sponsored false gives false whatever the disclaimer flag is.
            showLabelSeparator = !modelShowSponsoredLabel?false:modelShowDisclaimerLabel;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclaimerLabel, modelDisclaimerUiModelCtaText);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.disclaimerLabel, modelIsDisclaimerBannerClickable);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.disclaimerLabel, modelIsDisclaimerBannerClickable);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.disclaimerLabel, modelShowDisclaimerLabel);
            // The third argument is false for the disclaimer and true for the separator and the
            // sponsored label, so the adapter can style them apart.
            com.gg.uma.databinding.DataBindingAdapter.setUpperRightDisclaimerTextStyle(this.disclaimerLabel, modelShowDisclaimerLabelInUpperRightCorner, false, modelIsLargeBanner);
            // The callback is passed on every pass; the clickable flag decides whether the
            // disclaimer responds to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.disclaimerLabel, mCallback316, modelIsDisclaimerBannerClickable);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.labelSeparator, showLabelSeparator);
            com.gg.uma.databinding.DataBindingAdapter.setUpperRightDisclaimerTextStyle(this.labelSeparator, modelShowDisclaimerLabelInUpperRightCorner, true, modelIsLargeBanner);
            com.gg.uma.databinding.DataBindingAdapter.setDisclaimerLabelPositionUpperRightCorner(this.labels, modelShowDisclaimerLabelInUpperRightCorner, modelIsLargeBanner);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.sponsoredLabel, modelShowSponsoredLabel);
            com.gg.uma.databinding.DataBindingAdapter.setUpperRightDisclaimerTextStyle(this.sponsoredLabel, modelShowDisclaimerLabelInUpperRightCorner, true, modelIsLargeBanner);

            // setContentDescription runs only when getBuildSdkInt reports at least 4.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.disclaimerLabel.setContentDescription(modelDisclaimerUiModelImageAltText);
            }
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




        // A tap with no listener or no model does nothing. sourceId is not checked, because
        // mCallback316 is the only callback here. The sub-model is read at tap time, so the
        // listener gets the current value, which may be null.
        if (listener != null && model != null) {




            modelDisclaimerUiModel = model.getDisclaimerUiModel();

            listener.onClick(callbackArg_0, modelDisclaimerUiModel);
        }
    }
}
