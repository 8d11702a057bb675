/*
 * Binds an AEM zone banner model and a click listener onto a six-view banner layout: a container
 * with a background color, an image, a title, a sponsored label and a shimmer placeholder. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings later takes the
 * bits under the instance lock and pushes the model values into the views, using resource colors
 * when the model gives none. Clicks on the container go through a generated callback to
 * _internalCallbackOnClick, which passes the clicked view and the current model to the listener
 * read at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneUltraSkinnyBannerGoogleOldBindingImpl extends ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings gets no included-layout or id-to-index tables for this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback157;

    public ViewholderAemZoneUltraSkinnyBannerGoogleOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the six views (indices 0 to 5) from the root; bindings[0] is the root FrameLayout
        // and indices 1 to 5 go to the superclass fields in the order passed below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneUltraSkinnyBannerGoogleOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked, and onFieldChange
        // returns false for every change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The tags were only needed to locate views during mapBindings, so each is reset to null;
        // setRootTag then ties this binding to the root view.
        this.cvUltraSkinnyBannerGoogle.setTag(null);
        this.imgBanner.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mdTitle.setTag(null);
        this.shimmerView.setTag(null);
        this.sponsoredLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback157 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // The click callback must exist before this call, because the first executeBindings
        // attaches mCallback157 under the 0x4 bit; invalidateAll replaces the field's all-ones
        // start value with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit: executeBindings reapplies every model-driven view
                // (mask 0x6) and reattaches the click listener (0x4 alone); plain assignment also
                // drops any pending 0x1 or 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone listener change (0x1) that
            // executeBindings applies to no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 905 and 61 route to the two typed setters; any other id returns false to say this
        // binding has no such variable, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (61 == variableId) {
            setAemZoneUiModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // The listener is pushed into no view; _internalCallbackOnClick reads mListener at click
        // time, so a new listener works on the next click even before a rebind.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setAemZoneUiModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel AemZoneUiModel) {
        // Bit 0x2 makes the next executeBindings reread every model property; a null model is
        // allowed and leaves the defaults in place there.
        this.mAemZoneUiModel = AemZoneUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock so that a setter running during this bind
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Integer aemZoneUiModelFontColor = null;
        boolean aemZoneUiModelShowShimmer = false;
        boolean aemZoneUiModelShowShimmerNot = false;
        java.lang.String aemZoneUiModelBannerImage = null;
        java.lang.Integer aemZoneUiModelBackgroundColor = null;
        java.lang.CharSequence aemZoneUiModelTitleFromHTML = null;
        boolean aemZoneUiModelIsSponsoredBanner = false;
        java.lang.String aemZoneUiModelContentDescription = null;
        boolean aemZoneUiModelFontColorNotNull = false;
        boolean aemZoneUiModelBackgroundColorNotZero = false;
        int titleTextColor = 0;
        java.lang.Integer bannerBackgroundColor = null;
        // Read once into a local so that every view in this pass comes from the same model even if
        // the setter runs meanwhile.
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemZoneUiModel = mAemZoneUiModel;

        // With a null model the defaults hold: font color null, background null and shimmer false,
        // so title and background take resource colors, the container shows and the shimmer hides.
        if ((dirtyFlags & 0x6L) != 0) {
                if (aemZoneUiModel != null) {
                    // read aemZoneUiModel.fontColor
                    aemZoneUiModelFontColor = aemZoneUiModel.getFontColor();
                    // read aemZoneUiModel.showShimmer
                    aemZoneUiModelShowShimmer = aemZoneUiModel.getShowShimmer();
                    // read aemZoneUiModel.bannerImage
                    aemZoneUiModelBannerImage = aemZoneUiModel.getBannerImage();
                    // read aemZoneUiModel.backgroundColor
                    aemZoneUiModelBackgroundColor = aemZoneUiModel.getBackgroundColor();
                    // read aemZoneUiModel.titleFromHTML
                    aemZoneUiModelTitleFromHTML = aemZoneUiModel.getTitleFromHTML();
                    // read aemZoneUiModel.isSponsoredBanner
                    aemZoneUiModelIsSponsoredBanner = aemZoneUiModel.isSponsoredBanner();
                    // read aemZoneUiModel.mediumBannerContentDescription
                    aemZoneUiModelContentDescription = aemZoneUiModel.mediumBannerContentDescription();
                }

                // read aemZoneUiModel.fontColor != null
                aemZoneUiModelFontColorNotNull = aemZoneUiModelFontColor != null;
                // read !aemZoneUiModel.showShimmer
                aemZoneUiModelShowShimmerNot = !aemZoneUiModelShowShimmer;
                // read androidx.databinding.ViewDataBinding.safeUnbox(aemZoneUiModel.backgroundColor)
                int safeUnboxAemZoneUiModelBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(aemZoneUiModelBackgroundColor);
                if ((dirtyFlags & 0x6L) != 0) {
                    // 0x10 records that the model's font color is used and 0x8 that the resource
                    // color is.
                    if (aemZoneUiModelFontColorNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(aemZoneUiModel.backgroundColor) != 0
                aemZoneUiModelBackgroundColorNotZero = safeUnboxAemZoneUiModelBackgroundColor != 0;
                // safeUnbox turns a null background into 0, so a null background and an explicit 0
                // both take the white branch.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (aemZoneUiModelBackgroundColorNotZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // title color falls back to uma_primary_2 when the model has no font color
                java.lang.Integer titleColor = aemZoneUiModelFontColorNotNull ? aemZoneUiModelFontColor.intValue() : getColorFromResource(this.mdTitle, R.color.uma_primary_2);
                // background falls back to white when the model's background color is missing or zero
                bannerBackgroundColor = aemZoneUiModelBackgroundColorNotZero ? aemZoneUiModelBackgroundColor.intValue() : getColorFromResource(this.cvUltraSkinnyBannerGoogle, R.color.white);
                titleTextColor = androidx.databinding.ViewDataBinding.safeUnbox(titleColor);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The content description is set only when the build SDK is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.cvUltraSkinnyBannerGoogle.setContentDescription(aemZoneUiModelContentDescription);
            }

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cvUltraSkinnyBannerGoogle, androidx.databinding.adapters.Converters.convertColorToDrawable(bannerBackgroundColor));
            // The container and the shimmer get opposite flags from showShimmer, so a shimmering
            // model hides the banner and shows the placeholder.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.cvUltraSkinnyBannerGoogle, aemZoneUiModelShowShimmerNot);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imgBanner, aemZoneUiModelBannerImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mdTitle, aemZoneUiModelTitleFromHTML);
            this.mdTitle.setTextColor(titleTextColor);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.shimmerView, aemZoneUiModelShowShimmer);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sponsoredLabel, aemZoneUiModelIsSponsoredBanner);
        }
        // Only a full invalidate, such as the constructor's, reattaches the click listener; model
        // or listener changes alone do not.
        if ((dirtyFlags & 0x4L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.cvUltraSkinnyBannerGoogle, mCallback157);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // aemZoneUiModel
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemZoneUiModel = mAemZoneUiModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // A click with no listener set is dropped; the model passed on may be null if none was
        // bound, and sourceId is not checked because mCallback157 (id 1) is the only callback.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0, aemZoneUiModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
