/*
 * Binds a hero canvas banner view holder layout to a zone UI model and a click listener. It writes
 * title, body, CTA text, colors, image and visibility onto the views and forwards the model and
 * listener into an included label layout. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock
 * and refreshes only the views tied to them. CTA clicks come back through
 * _internalCallbackOnClick, which hands the current model to the current listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemHeroCanvasItemBindingImpl extends ViewholderAemHeroCanvasItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    // listener
    private final android.view.View.OnClickListener mCallback;
    // property field tracking
    private long mDirtyFlags = -1L;

    static {
        // Ten binding slots in all; the label_layout include sits inside the view in slot 1 and
        // its binding is stored in slot 8, which the constructor casts to LabelLayoutBinding.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"label_layout"},
            new int[] {8},
            new int[] {R.layout.label_layout});
        sViewsWithIds = new SparseIntArray();
        // The divider guideline has no bound expressions, so it is located by its id alone and
        // stored in slot 9.
        sViewsWithIds.put(R.id.heroCarouselBannerDivider, 9);
    }

    public ViewholderAemHeroCanvasItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderAemHeroCanvasItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, id 0, which is the included label
        // binding (see onFieldChange).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.clHeroCanvasBanner.setTag(null);
        this.heroCarouselBannerBody.setTag(null);
        this.heroCarouselBannerTitle.setTag(null);
        this.heroCarouselCTAButton.setTag(null);
        // Registers the included label binding as a child of this one; its pending work then runs
        // through executeBindingsOn at the end of each pass.
        setContainedBinding(this.includeLabels);
        this.ivHeroCarouselBannerImage.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.shimmerView.setTag(null);
        this.textPlate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Starts the first full bind; without it the views stay empty until some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full refresh and is part of every mask tested in executeBindings
                // (0xa, 0xc, 0x8), so all bindings run; assigning instead of OR-ing drops earlier
                // bits that those masks already cover.
                mDirtyFlags = 0x8L;
        }
        includeLabels.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending when any own bit is set or the included label binding still has
            // unbound changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLabels.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the same ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false so the caller learns the variable does not belong to this layout.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Model is bit 0x2, part of mask 0xa, which reruns every model-driven binding
            // including the labels' model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Listener is bit 0x4, part of mask 0xc, which only forwards it to the labels; the CTA
            // callback reads mListener at click time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLabels.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included label binding; no other field is observed.
                return onChangeIncludeLabels((com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLabels(com.dornerel.mcommerce.android.databinding.LabelLayoutBinding IncludeLabels, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1 and returns true; the child's own
        // updates are carried out by executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the same lock means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Integer fontColor = null;
        java.lang.Integer bgColor = null;
        java.lang.CharSequence subText = null;
        java.lang.String bannerImage = null;
        java.lang.String ctaText = null;
        java.lang.CharSequence title = null;
        java.lang.Boolean transparent = null;
        boolean safeTransparent = false;
        boolean modelIsVisibleToShimmer = false;
        boolean modelShowSponsorBanner = false;
        boolean isFontColorAvailable = false;
        int ctaColor = 0;
        boolean modelShowCTAText = false;
        int titleColor = 0;
        boolean modelIsVisibleToUser = false;
        boolean isBgColorAvailable = false;
        int bodyColor = 0;
        int opaqueTextPlateColor = 0;
        int textPlateColor = 0;

        // Mask 0xa is model or full refresh; with a null model all reads keep their defaults, so
        // texts are null, the shimmer is hidden, the content shown and both colors fall back to
        // resources.
        if ((dirtyFlags & 0xaL) != 0) {


                if (model != null) {
                    // read model.showCtaText()
                    modelShowCTAText = model.showCtaText();
                    // read model.getTitleFromHTML()
                    title = model.getTitleFromHTML();
                    // read model.getTransparent()
                    transparent = model.getTransparent();
                    // read model.getBannerImage()
                    bannerImage = model.getBannerImage();
                    // read model.getSubTextFromHTML()
                    subText = model.getSubTextFromHTML();
                    // read model.getFontColor()
                    fontColor = model.getFontColor();
                    // read model.getCtaText()
                    ctaText = model.getCtaText();
                    // read model.isSponsoredBanner()
                    modelShowSponsorBanner = model.isSponsoredBanner();
                    // read model.getShowShimmer()
                    modelIsVisibleToShimmer = model.getShowShimmer();
                }


                // read ViewDataBinding.safeUnbox(model.getTransparent())
                safeTransparent = ViewDataBinding.safeUnbox(transparent);
                // read model.getFontColor() != null
                isFontColorAvailable = (fontColor) != (null);
                // read !model.getShowShimmer()
                modelIsVisibleToUser = !modelIsVisibleToShimmer;
                // The added bits only record, in this local copy, which font branch applies: a
                // font color adds 0x20, 0x80 and 0x200, its absence 0x10, 0x40 and 0x100.
                if((dirtyFlags & 0xaL) != 0) {
                    if(isFontColorAvailable) {
                            dirtyFlags |= 0x2a0L;
                    }
                    else {
                            dirtyFlags |= 0x150L;
                    }
                }
                // Transparent adds 0x2000; opaque adds 0x1000, which alone enables the
                // background-color read below, so getBackgroundColor is not called for a
                // transparent banner.
                if((dirtyFlags & 0xaL) != 0) {
                    if(safeTransparent) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }

        // Worked case: a model with transparent false and a background color ends with both 0x1000
        // and 0x800 set, and the text plate later takes that background color.
        if ((dirtyFlags & 0x1000L) != 0) {


                // read model.getBackgroundColor()
                if (model != null) {
                    bgColor = model.getBackgroundColor();
                }


                // read model.getBackgroundColor() != null
                isBgColorAvailable = (bgColor) != (null);
                if((dirtyFlags & 0x1000L) != 0) {
                    if(isBgColorAvailable) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // text colors fall back to uma_primary_2 when no font color is given
            if (isFontColorAvailable) {
                    // One font color drives CTA, title and body alike; intValue is only reached
                    // after the null check passed.
                    ctaColor = fontColor.intValue();
                    titleColor = fontColor.intValue();
                    bodyColor = fontColor.intValue();
            }
            else {
                    ctaColor = getColorFromResource(heroCarouselCTAButton, R.color.uma_primary_2);
                    titleColor = getColorFromResource(heroCarouselBannerTitle, R.color.uma_primary_2);
                    bodyColor = getColorFromResource(heroCarouselBannerBody, R.color.uma_primary_2);
            }
        }

        if ((dirtyFlags & 0x1000L) != 0) {

            // the text plate falls back to uma_primary_1 when no background color is given
            if (isBgColorAvailable) {
                    opaqueTextPlateColor = bgColor.intValue();
            } else {
                    opaqueTextPlateColor = getColorFromResource(textPlate, R.color.uma_primary_1);
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // Transparency wins over any background color: a transparent model tints the plate
            // with bg_transparent_color, otherwise the opaque choice from above is used.
            if (safeTransparent) {
                    textPlateColor = getColorFromResource(textPlate, R.color.bg_transparent_color);
            }
            else {
                    textPlateColor = opaqueTextPlateColor;
            }
        }
        // batch finished

        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.clHeroCanvasBanner, modelIsVisibleToUser);
            // The CTA button is shown only when the model says its CTA text should show; its text
            // is set either way.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.heroCarouselCTAButton, modelShowCTAText);
            includeLabels.setModel(model);
            com.gg.uma.feature.dashboard.home.viewholder.AEMHeroCanvasItemViewHolderKt.setHeroCanvasCarouselImageFromUrl(this.ivHeroCarouselBannerImage, bannerImage, modelShowSponsorBanner);
            // Shimmer and banner content receive opposite values of the same shimmer flag.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.shimmerView, modelIsVisibleToShimmer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heroCarouselBannerBody, subText);
            this.heroCarouselBannerBody.setTextColor(bodyColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heroCarouselBannerTitle, title);
            this.heroCarouselBannerTitle.setTextColor(titleColor);
            this.heroCarouselCTAButton.setTextColor(ctaColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heroCarouselCTAButton, ctaText);
            // setBackgroundTintList exists only from API 21, so older devices keep the plate's
            // default background.
            if (getBuildSdkInt() >= 21) {
                // api target 21

                this.textPlate.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textPlateColor));
            }
        }
        // Bit 0x8 comes only from invalidateAll, so the role description, header announcement and
        // debounced click listener are applied per full refresh, not on each model change.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.setRoleDescriptionForViewpage(this.clHeroCanvasBanner, clHeroCanvasBanner.getResources().getString(R.string.button_description));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.heroCarouselBannerTitle, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.heroCarouselCTAButton, mCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            includeLabels.setListener(listener);
        }
        // Runs the label binding's pending work after its model and listener were handed over, so
        // it renders in this same pass.
        executeBindingsOn(includeLabels);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Model and listener are read at click time, so the click reports whatever model is bound
        // now; with no listener the click does nothing.
        if (listener != null) {
            listener.onClick(callbackArg_0, model);
        }
    }

}
