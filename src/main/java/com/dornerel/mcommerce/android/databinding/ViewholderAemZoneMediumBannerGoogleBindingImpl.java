/*
 * Writes an AEMZoneUiModel into the medium banner views and sends card clicks to an OnClick
 * listener. Each setter stores its value, sets a bit in mDirtyFlags (0x1 for listener, 0x2 for
 * model) and requests a rebind. executeBindings later snapshots and clears the bits, then writes
 * texts, colors, visibility and the banner image whenever bit 0x2 or 0x4 is set. Bit 0x4 comes
 * only from invalidateAll and also attaches the single click callback and underlines the CTA text.
 * Clicks reach _internalCallbackOnClick, which reads the listener and model current at that
 * moment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderAemZoneMediumBannerGoogleBindingImpl extends ViewholderAemZoneMediumBannerGoogleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only labels is listed because it is found by id and has no bound value; slot 9 is where
        // mapBindings stores it, after the tagged views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labels, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * The one click callback, built with this object as its Listener and source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback290;

    public ViewholderAemZoneMediumBannerGoogleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 10 covers slots 0 to 9: the nine tagged views plus labels from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneMediumBannerGoogleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is tracked. Each cast relies on its
        // slot holding that view type, for example slot 1 for the CardView and slot 8 for the
        // ShimmerContainer.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags that mapBindings read to locate each bound view, so the views no longer
        // carry binding markers.
        this.cvMediumBannerGoogle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mdCtaText.setTag(null);
        this.mdDescription.setTag(null);
        this.mdLinearLayout.setTag(null);
        this.mdTitle.setTag(null);
        this.shimmerView.setTag(null);
        this.sponsoredLabel.setTag(null);
        // Marks the root so that a later bind on it returns this same binding object.
        setRootTag(root);
        // listeners
        mCallback290 = new OnClickListener(this, 1);
        // Runs after the field initializer, so mDirtyFlags goes from all ones to exactly 0x4
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x4 lies inside the 0x6 mask, a full invalidate
                // rewrites every model-derived value from the current mAemZoneUiModel and also
                // reapplies the click listener and underline.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setListener, even though no view
            // depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 905 and 61 are the same ids the setters pass to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, and a value of the wrong type fails at the cast.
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
        // Bit 0x1 lies outside the 0x6 mask in executeBindings, so a new listener changes no view
        // and is only read when a click arrives.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setAemZoneUiModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel AemZoneUiModel) {
        // Bit 0x2 triggers the full model pass; a null model is accepted and leads to the fallback
        // colors and null texts.
        this.mAemZoneUiModel = AemZoneUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer aemZoneUiModelFontColor = null;
        boolean aemZoneUiModelIsSponsoredBanner = false;
        boolean aemZoneUiModelShowShimmer = false;
        java.lang.String aemZoneUiModelGetBannerImage = null;
        java.lang.Integer aemZoneUiModelBackgroundColor = null;
        java.lang.CharSequence aemZoneUiModelTitleFromHTML = null;
        java.lang.CharSequence aemZoneUiModelSubTextFromHTML = null;
        java.lang.CharSequence aemZoneUiModelCTATextFromHTML = null;
        java.lang.String aemZoneUiModelMediumBannerContentDescription = null;
        java.lang.String aemZoneUiModelMediumBannerCTATextContentDescription = null;
        // Read once into a local so the whole pass uses one model even if setAemZoneUiModel runs
        // meanwhile.
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemZoneUiModel = mAemZoneUiModel;
        boolean aemZoneUiModelFontColorNotNull = false;
        boolean aemZoneUiModelBackgroundColorNotNull = false;
        boolean aemZoneUiModelShowShimmerNot = false;
        java.lang.Integer mdCtaTextTextColor = null;
        java.lang.Integer mdLinearLayoutBackgroundColor = null;
        int mdTitleTextColorSafeUnbox = 0;
        int mdCtaTextTextColorSafeUnbox = 0;
        int mdDescriptionTextColorSafeUnbox = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model every value keeps its default: texts, content descriptions and
                // image URL stay null, and showShimmer and isSponsoredBanner stay false.
                if (aemZoneUiModel != null) {
                    // read aemZoneUiModel.fontColor
                    aemZoneUiModelFontColor = aemZoneUiModel.getFontColor();
                    // read aemZoneUiModel.showShimmer
                    aemZoneUiModelShowShimmer = aemZoneUiModel.getShowShimmer();
                    // read aemZoneUiModel.bannerImage
                    aemZoneUiModelGetBannerImage = aemZoneUiModel.getBannerImage();
                    // read aemZoneUiModel.backgroundColor
                    aemZoneUiModelBackgroundColor = aemZoneUiModel.getBackgroundColor();
                    // read aemZoneUiModel.titleFromHTML
                    aemZoneUiModelTitleFromHTML = aemZoneUiModel.getTitleFromHTML();
                    // read aemZoneUiModel.isSponsoredBanner
                    aemZoneUiModelIsSponsoredBanner = aemZoneUiModel.isSponsoredBanner();
                    // read aemZoneUiModel.mediumBannerContentDescription()
                    aemZoneUiModelMediumBannerContentDescription = aemZoneUiModel.mediumBannerContentDescription();
                    // read aemZoneUiModel.subTextFromHTML
                    aemZoneUiModelSubTextFromHTML = aemZoneUiModel.getSubTextFromHTML();
                    // read aemZoneUiModel.CTATextFromHTML
                    aemZoneUiModelCTATextFromHTML = aemZoneUiModel.getCTATextFromHTML();
                    // read aemZoneUiModel.mediumBannerCTATextContentDescription()
                    aemZoneUiModelMediumBannerCTATextContentDescription = aemZoneUiModel.mediumBannerCTATextContentDescription();
                }

            // read aemZoneUiModel.fontColor != null
            aemZoneUiModelFontColorNotNull = (aemZoneUiModelFontColor) != (null);
            // read !aemZoneUiModel.showShimmer
            aemZoneUiModelShowShimmerNot = !aemZoneUiModelShowShimmer;
            // read aemZoneUiModel.backgroundColor != null
            aemZoneUiModelBackgroundColorNotNull = (aemZoneUiModelBackgroundColor) != (null);

            if((dirtyFlags & 0x6L) != 0) {
                if(aemZoneUiModelFontColorNotNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(aemZoneUiModelBackgroundColorNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // read (aemZoneUiModel.fontColor != null) ? aemZoneUiModel.fontColor.intValue : @color/uma_primary_2
            java.lang.Integer mdTitleTextColor = ((aemZoneUiModelFontColorNotNull) ? (aemZoneUiModelFontColor.intValue()) : (getColorFromResource(mdTitle, R.color.uma_primary_2)));
            mdCtaTextTextColor = ((aemZoneUiModelFontColorNotNull) ? (aemZoneUiModelFontColor.intValue()) : (getColorFromResource(mdCtaText, R.color.uma_primary_2)));
            // read (aemZoneUiModel.backgroundColor != null) ? aemZoneUiModel.backgroundColor.intValue : @color/uma_primary_1
            mdLinearLayoutBackgroundColor = ((aemZoneUiModelBackgroundColorNotNull) ? (aemZoneUiModelBackgroundColor.intValue()) : (getColorFromResource(mdLinearLayout, R.color.uma_primary_1)));
            java.lang.Integer mdDescriptionTextColor = ((aemZoneUiModelFontColorNotNull) ? (aemZoneUiModelFontColor.intValue()) : (getColorFromResource(mdDescription, R.color.uma_primary_2)));
            // Both branches above yield a value, so these never receive null here; safeUnbox would
            // turn null into 0.
            mdTitleTextColorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(mdTitleTextColor);
            mdCtaTextTextColorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(mdCtaTextTextColor);
            mdDescriptionTextColorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(mdDescriptionTextColor);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Content descriptions are written only on SDK 4 or later; the card takes
            // mediumBannerContentDescription, and the CTA takes the model's separate CTA
            // description.
            if (getBuildSdkInt() >= 4) {

                    cvMediumBannerGoogle.setContentDescription(aemZoneUiModelMediumBannerContentDescription);
                    mdCtaText.setContentDescription(aemZoneUiModelMediumBannerCTATextContentDescription);
            }
            // Card and shimmer get opposite flags. When showShimmer is true, the shimmer gets true
            // and the card false; when it is false or the model is null, the reverse holds.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.cvMediumBannerGoogle, aemZoneUiModelShowShimmerNot);
            // The banner image view is reached only through this private field; its URL is null
            // when the model is null.
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.mboundView2, aemZoneUiModelGetBannerImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mdCtaText, aemZoneUiModelCTATextFromHTML);
            this.mdCtaText.setTextColor(mdCtaTextTextColorSafeUnbox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mdDescription, aemZoneUiModelSubTextFromHTML);
            this.mdDescription.setTextColor(mdDescriptionTextColorSafeUnbox);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mdLinearLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(mdLinearLayoutBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mdTitle, aemZoneUiModelTitleFromHTML);
            this.mdTitle.setTextColor(mdTitleTextColorSafeUnbox);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.shimmerView, aemZoneUiModelShowShimmer);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.sponsoredLabel, aemZoneUiModelIsSponsoredBanner);

            // setBackgroundTintList exists only from API 21, so on older devices the CTA
            // background gets no tint from fontColor.
            if (getBuildSdkInt() >= 21) {
                this.mdCtaText.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mdCtaTextTextColor));
            }
        }
        // Only invalidateAll sets 0x4, so the click listener and underline are applied on the
        // first pass and on later full invalidates, not on each model change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Attaches mCallback290 to the card through the instrumentation library's
            // click-listener hook rather than calling setOnClickListener directly.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.cvMediumBannerGoogle, mCallback290);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.mdCtaText, true);
        }
    }

    /**
     * sourceId is not checked because mCallback290, with id 1, is the only callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // aemZoneUiModel
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemZoneUiModel = mAemZoneUiModel;
        // listener != null
        boolean listenerNotNull = false;

        // A null listener turns the click into a no-op; the model handed to onClick may itself be
        // null.
        listenerNotNull = (listener) != (null);
        if (listenerNotNull) {
            listener.onClick(callbackArg_0, aemZoneUiModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
