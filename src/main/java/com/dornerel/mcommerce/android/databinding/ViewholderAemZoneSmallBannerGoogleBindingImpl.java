/*
 * Binds a zone UI model and a click listener to a small banner card. Each setter records a change
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * reads the model once and pushes its text, image, colors, visibility and placement-based margin
 * and radius into the views. Bit 0x1 marks the listener, 0x2 the model and 0x4 a full
 * invalidation. Views are rewritten only when 0x2 or 0x4 is set, because the listener is read at
 * click time, where _internalCallbackOnClick hands it the current model and the clicked view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class ViewholderAemZoneSmallBannerGoogleBindingImpl extends ViewholderAemZoneSmallBannerGoogleBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no extra id table, mapBindings gets null for both and collects
     * only the views the layout marks for binding.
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
    /**
     * The root frame and the inner constraint layout have no field in the base class, so they are
     * held here; mboundView2 is the one that receives the background color.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Single click callback with source id 1; clicks on the card reach _internalCallbackOnClick of
     * this binding through it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback182;
    /**
     * Starts with every bit set so the binding counts as pending from the start; the constructor's
     * invalidateAll then replaces it with the single full-rebind bit 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderAemZoneSmallBannerGoogleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of bound views, matching bindings[0] through bindings[7] in the
        // private constructor; index 0 is the root frame and index 2 the inner constraint layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneSmallBannerGoogleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so no model property is watched and the model is re-read
        // only when it is set again or everything is invalidated.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tag each bound view carried from the layout once the view has been mapped.
        this.clSmallBannerGoogle.setTag(null);
        this.imgBanner.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mdCtaText.setTag(null);
        this.mdTitle.setTag(null);
        this.shimmerView.setTag(null);
        this.sponsoredLabel.setTag(null);
        // Tags the root with this binding so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback182 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings sees 0x4 and installs the click listener and
        // underline after mCallback182 exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters, hasPendingBindings and executeBindings all touch mDirtyFlags under this lock,
        // so bits set from another thread are not lost.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the listener bit 0x1 that changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave the binding unchanged; a value of the wrong type for
        // a known id fails the cast with ClassCastException.
        if (900 == variableId) {
            setListener((OnClick) variable);
        }
        else if (67 == variableId) {
            setAemZoneUiModel((AEMZoneUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 alone falls outside the 0x6 mask that executeBindings checks, so setting
            // only the listener rewrites no view; the new listener is used on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(900);
        super.requestRebind();
    }
    @Override
    public void setAemZoneUiModel(@Nullable AEMZoneUiModel AemZoneUiModel) {
        this.mAemZoneUiModel = AemZoneUiModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass re-reads every model property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock before any view work, so a setter called
        // during the pass marks work for the following pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClick listener = mListener;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemZoneUiModel = mAemZoneUiModel;
        java.lang.Integer aemZoneUiModelFontColor = null;
        boolean aemZoneUiModelShowShimmer = false;
        java.lang.String aemZoneUiModelBannerImage = null;
        java.lang.Integer aemZoneUiModelBackgroundColor = null;
        java.lang.CharSequence aemZoneUiModelTitle = null;
        boolean aemZoneUiModelIsSponsoredBanner = false;
        java.lang.String aemZoneUiModelPlacement = null;
        java.lang.CharSequence aemZoneUiModelCTAText = null;
        java.lang.String aemZoneUiModelMediumBannerCTATextContentDescription = null;
        boolean aemZoneUiModelFontColorIsNotNull = false;
        boolean aemZoneUiModelShowShimmerNot = false;
        boolean aemZoneUiModelBackgroundColorIsNotNull = false;
        boolean placementIsAppmidb1 = false;
        float bannerMargin = 0;
        float bannerRadius = 0;
        int mdTitleTextColor = 0;
        int mdCtaTextTextColor = 0;
        java.lang.Integer mboundView2BackgroundColor = null;

        // With a null model every value keeps its default: no text, image or custom color, shimmer
        // hidden, card shown, not sponsored, and a null placement, so the appmidb1 comparison
        // comes out false.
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
                    // read aemZoneUiModel.getTitleFromHTML()
                    aemZoneUiModelTitle = aemZoneUiModel.getTitleFromHTML();
                    // read aemZoneUiModel.isSponsoredBanner()
                    aemZoneUiModelIsSponsoredBanner = aemZoneUiModel.isSponsoredBanner();
                    // read aemZoneUiModel.placement
                    aemZoneUiModelPlacement = aemZoneUiModel.getPlacement();
                    // read aemZoneUiModel.getCTATextFromHTML()
                    aemZoneUiModelCTAText = aemZoneUiModel.getCTATextFromHTML();
                    // read aemZoneUiModel.mediumBannerCTATextContentDescription()
                    aemZoneUiModelMediumBannerCTATextContentDescription = aemZoneUiModel.mediumBannerCTATextContentDescription();
                }


                // read aemZoneUiModel.fontColor != null
                aemZoneUiModelFontColorIsNotNull = (aemZoneUiModelFontColor) != (null);
                // read !aemZoneUiModel.showShimmer
                aemZoneUiModelShowShimmerNot = !aemZoneUiModelShowShimmer;
                // read aemZoneUiModel.backgroundColor != null
                aemZoneUiModelBackgroundColorIsNotNull = (aemZoneUiModelBackgroundColor) != (null);
                // read clSmallBannerGoogle.getResources().getString(R.string.appmidb1) equals aemZoneUiModel.placement
                placementIsAppmidb1 = clSmallBannerGoogle.getResources().getString(R.string.appmidb1).equals(aemZoneUiModelPlacement);
            if((dirtyFlags & 0x6L) != 0) {
                if(aemZoneUiModelFontColorIsNotNull) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }
                if((dirtyFlags & 0x6L) != 0) {
                    if(aemZoneUiModelBackgroundColorIsNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(placementIsAppmidb1) {
                            dirtyFlags |= 0x410L;
                    }
                    else {
                            dirtyFlags |= 0x208L;
                    }
                }
            android.content.res.Resources clSmallBannerGoogleGetResources = clSmallBannerGoogle.getResources();
            // Example: a placement equal to the appmidb1 string gives a 16 dp margin on all four
            // sides and the aisle carousel corner radius; any other placement, null included,
            // gives 0 dp for both. equals is called on the resource string, so a null placement
            // simply compares false.
            bannerMargin = (placementIsAppmidb1) ? (clSmallBannerGoogleGetResources.getDimension(R.dimen.dimen_16_dp)) : (clSmallBannerGoogleGetResources.getDimension(R.dimen.dimen_0_dp));
            bannerRadius = (placementIsAppmidb1) ? (clSmallBannerGoogle.getResources().getDimension(R.dimen.aisle_carousel_item_radius)) : (clSmallBannerGoogle.getResources().getDimension(R.dimen.dimen_0_dp));
        }
        // A non-null font color is used for both title and CTA text; otherwise each falls back to
        // uma_primary_2, resolved against its own view. The background falls back to uma_primary_1
        // in the same way, so a null fontColor with a set backgroundColor gives uma_primary_2 text
        // on the model's background.
        if ((dirtyFlags & 0x6L) != 0) {

            // read aemZoneUiModel.fontColor != null ? aemZoneUiModel.fontColor : R.color.uma_primary_2
            java.lang.Integer mdTitleColor = (aemZoneUiModelFontColorIsNotNull) ? (aemZoneUiModelFontColor.intValue()) : (getColorFromResource(mdTitle, R.color.uma_primary_2));
            // read aemZoneUiModel.fontColor != null ? aemZoneUiModel.fontColor : R.color.uma_primary_2
            java.lang.Integer mdCtaTextColor = (aemZoneUiModelFontColorIsNotNull) ? (aemZoneUiModelFontColor.intValue()) : (getColorFromResource(mdCtaText, R.color.uma_primary_2));
            // read aemZoneUiModel.backgroundColor != null ? aemZoneUiModel.backgroundColor : R.color.uma_primary_1
            mboundView2BackgroundColor = (aemZoneUiModelBackgroundColorIsNotNull) ? (aemZoneUiModelBackgroundColor.intValue()) : (getColorFromResource(mboundView2, R.color.uma_primary_1));

                // safeUnbox maps a null Integer to 0, but both ternaries above always produce a
                // value here.
                mdTitleTextColor = ViewDataBinding.safeUnbox(mdTitleColor);
                mdCtaTextTextColor = ViewDataBinding.safeUnbox(mdCtaTextColor);
        }
        // Only a full invalidation sets 0x4, so the click listener and the CTA underline are
        // installed once, not on each model change; the listener is registered through
        // InstrumentationCallbacks.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.clSmallBannerGoogle, mCallback182);
            CustomBindingAdapters.setUnderline(this.mdCtaText, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.clSmallBannerGoogle.setRadius(bannerRadius);
            // The card shows only when showShimmer is false and the shimmer view below only when
            // it is true, so exactly one of the two is visible.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.clSmallBannerGoogle, aemZoneUiModelShowShimmerNot);
            com.gg.uma.databinding.DataBindingAdapter.setLayoutMarginHorizontal(this.clSmallBannerGoogle, bannerMargin);
            com.gg.uma.databinding.DataBindingAdapter.setLayoutMarginVertical(this.clSmallBannerGoogle, bannerMargin);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imgBanner, aemZoneUiModelBannerImage);
            // convertColorToDrawable turns the color int into a drawable for the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2BackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mdCtaText, aemZoneUiModelCTAText);
            this.mdCtaText.setTextColor(mdCtaTextTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mdTitle, aemZoneUiModelTitle);
            this.mdTitle.setTextColor(mdTitleTextColor);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.shimmerView, aemZoneUiModelShowShimmer);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sponsoredLabel, aemZoneUiModelIsSponsoredBanner);
            // The content description is set only when the build SDK level reported by the binding
            // is at least 4.
            if (getBuildSdkInt() >= 4) {

                    this.mdCtaText.setContentDescription(aemZoneUiModelMediumBannerCTATextContentDescription);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // aemZoneUiModel
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemZoneUiModel = mAemZoneUiModel;
        // listener
        OnClick Listener = mListener;
        // listener != null
        boolean listenerIsNotNull = false;
        // listener != null
        listenerIsNotNull = (Listener) != (null);
        // Model and listener are read when the click happens, so the latest setter values apply
        // even before a rebind; without a listener the click is dropped, and a null model is
        // passed on as null.
        if (listenerIsNotNull) {






            Listener.onClick(callbackArg_0, aemZoneUiModel);
        }
    }
}
