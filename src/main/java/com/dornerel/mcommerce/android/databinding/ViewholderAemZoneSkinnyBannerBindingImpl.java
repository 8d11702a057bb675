/*
 * Binds an AEMZoneUiModel, an OnClick listener and a carousel flag onto the skinny banner layout's
 * views and its included label layout. Each setter stores its value, sets one dirty bit (listener
 * 0x1, model 0x2, carousel mode 0x4; invalidateAll uses 0x8) and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. Taps on the banner go through a click callback that hands the view and the current
 * model to the listener. The included label binding receives the model and listener, and is
 * rebound, invalidated and given the lifecycle owner together with this one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.gg.uma.feature.zones.viewholder.AEMZoneMediumBannerViewHolderKt;
import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneSkinnyBannerBindingImpl extends ViewholderAemZoneSkinnyBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included label_layout: it sits inside the view at binding index 2, and its
     * binding lands at index 8 of the 11-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag: guideline goes to slot 9 and dpcat_cv to slot
     * 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"label_layout"},
            new int[] {8},
            new int[] {com.dornerel.mcommerce.android.R.layout.label_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.guideline, 9);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.dpcat_cv, 10);
    }
    // variables
    @Nullable
    private final com.dornerel.mcommerce.android.databinding.LabelLayoutBinding mboundView2;
    /**
     * Click callback with source id 1; executeBindings sets it on skinnyBanner, and it routes taps
     * to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback694;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewholderAemZoneSkinnyBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an 11-entry array indexed by the slots
        // declared in sIncludes and sViewsWithIds; the private constructor reads views out of it
        // by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneSkinnyBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags of the bound views once mapBindings has located them.
        this.container.setTag(null);
        this.flSkinnyBanner.setTag(null);
        this.ivAemCardBgImage.setTag(null);
        this.ivAemCardBlurImage.setTag(null);
        this.mboundView2 = (com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) bindings[8];
        // Registers the label binding as a child of this binding, so its rebinds are driven from
        // here.
        setContainedBinding(this.mboundView2);
        this.skinnyBanner.setTag(null);
        this.textPlate.setTag(null);
        this.tvAemCardHeader1.setTag(null);
        this.tvAemCardSubHeader1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback694 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x8 alone is enough, because every mask tested in
                // executeBindings (0xe, 0xa, 0x9) contains it.
                mDirtyFlags = 0x8L;
        }
        // The included label binding keeps its own dirty state, so it must be invalidated
        // separately.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either this binding has dirty bits or the included label binding does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the numeric variable ids to typed setters; an unknown id returns false, and a value
        // of the wrong type for a known id fails the cast with ClassCastException.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1664 == variableId) {
            setSkinnyBannerModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (178 == variableId) {
            setCarouselMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // The field is assigned outside the lock; only the dirty bit update is synchronized.
        this.mListener = Listener;
        synchronized(this) {
            // A listener change dirties only bit 0x1, which misses the 0xe and 0xa masks, so the
            // only binding step it reaches is mboundView2.setListener (mask 0x9).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setSkinnyBannerModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel SkinnyBannerModel) {
        this.mSkinnyBannerModel = SkinnyBannerModel;
        synchronized(this) {
            // Example: after only this call dirtyFlags is 0x2, which passes the 0xe and 0xa masks
            // but not 0x9, so all model-driven views are rebound while the label's listener is
            // left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1664);
        super.requestRebind();
    }
    public void setCarouselMode(@Nullable java.lang.Boolean CarouselMode) {
        this.mCarouselMode = CarouselMode;
        synchronized(this) {
            // Carousel mode (0x4) is inside 0xe but not 0xa, so it refreshes the image and content
            // description only, not texts, colors or click state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included label layout observes the same lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them in one locked step, so a setter called during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass uses one consistent set of inputs.
        OnClick listener = mListener;
        AEMZoneUiModel skinnyBannerModel = mSkinnyBannerModel;
        java.lang.Boolean carouselMode = mCarouselMode;
        java.lang.String skinnyBannerModelCtaLinkType = null;
        java.lang.CharSequence skinnyBannerModelSkinnyBannerTitle = null;
        java.lang.CharSequence skinnyBannerModelSkinnyBannerSubTitle = null;
        java.lang.Boolean skinnyBannerModelTransparent = null;
        java.lang.Integer skinnyBannerModelBackgroundColor = null;
        java.lang.Integer skinnyBannerModelFontColor = null;
        boolean skinnyBannerModelHasTitleSupSubTags = false;
        boolean skinnyBannerModelHasSubTitleSupSubTags = false;
        boolean ctaLinkTypeNone = false;
        boolean clickable = false;
        int titleGravity = 0;
        int subTitleGravity = 0;
        boolean titleFocusable = false;
        boolean subTitleFocusable = false;
        boolean hasBackgroundColor = false;
        boolean hasFontColor = false;
        boolean transparent = false;
        java.lang.String skinnyBannerModelBannerImage = null;
        boolean skinnyBannerModelSkinnyBanner = false;
        boolean skinnyBannerModelBlur = false;
        java.lang.String skinnyBannerModelDisplayTextPlate = null;
        boolean carouselModeUnboxed = false;
        boolean notCarouselMode = false;
        java.lang.String skinnyBannerModelMediumBannerContentDescription = null;
        java.lang.String contentDescription = null;
        int headerTextColor = 0;
        int subHeaderTextColor = 0;
        int textPlateBackgroundColor = 0;
        int blurImageBackground = 0;
        int textPlateTint = 0;

        // Bits above 0x8 are only set locally in this pass to record the outcome of each condition
        // (for example, 0x40 means not transparent and 0x8000 means not in carousel mode); later
        // steps test them to decide which values to read.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // With a null model, every model-derived value keeps its default: null texts, no
                // tags, not transparent and no colors. As a result clickable ends up true and the
                // uma_primary_1 and uma_primary_2 resource colors are used.
                if (skinnyBannerModel != null) {
                    skinnyBannerModelCtaLinkType = skinnyBannerModel.getCtaLinkType();
                    skinnyBannerModelHasSubTitleSupSubTags = skinnyBannerModel.hasSubTitleSupSubTags();
                    skinnyBannerModelSkinnyBannerSubTitle = skinnyBannerModel.skinnyBannerSubTitle();
                    skinnyBannerModelHasTitleSupSubTags = skinnyBannerModel.hasTitleSupSubTags();
                    skinnyBannerModelSkinnyBannerTitle = skinnyBannerModel.skinnyBannerTitle();
                    skinnyBannerModelTransparent = skinnyBannerModel.getTransparent();
                    skinnyBannerModelBackgroundColor = skinnyBannerModel.getBackgroundColor();
                    skinnyBannerModelFontColor = skinnyBannerModel.getFontColor();
                }
                if ((dirtyFlags & 0xaL) != 0) {
                        if(skinnyBannerModelHasSubTitleSupSubTags) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                        if(skinnyBannerModelHasTitleSupSubTags) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                }
                // a banner whose CTA link type is "none" is not clickable
                ctaLinkTypeNone = skinnyBannerModelCtaLinkType != null ? skinnyBannerModelCtaLinkType.equalsIgnoreCase("none") : false;
                // Example: a subtitle with superscript or subscript tags is centered vertically,
                // otherwise it is pinned to the top; the title uses bottom instead of top in the
                // untagged case.
                subTitleGravity = skinnyBannerModelHasSubTitleSupSubTags ? Gravity.CENTER_VERTICAL : Gravity.TOP;
                // Header and subheader are focusable only when their text is present, so focus
                // skips a missing one.
                subTitleFocusable = skinnyBannerModelSkinnyBannerSubTitle != null;
                titleGravity = skinnyBannerModelHasTitleSupSubTags ? Gravity.CENTER_VERTICAL : Gravity.BOTTOM;
                titleFocusable = skinnyBannerModelSkinnyBannerTitle != null;
                // safeUnbox turns a null Boolean into false, so a model without a transparent
                // value is treated as opaque.
                transparent = ViewDataBinding.safeUnbox(skinnyBannerModelTransparent);
                hasBackgroundColor = skinnyBannerModelBackgroundColor != null;
                hasFontColor = skinnyBannerModelFontColor != null;
                if ((dirtyFlags & 0x40L) != 0) {
                        if(hasBackgroundColor) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                        if(hasBackgroundColor) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                        if(hasFontColor) {
                                dirtyFlags |= 0xa00L;
                        }
                        else {
                                dirtyFlags |= 0x500L;
                        }
                }
                // Matching ignores case, so "NONE" also disables clicks, while a null link type
                // leaves the banner clickable.
                clickable = !ctaLinkTypeNone;
                if ((dirtyFlags & 0xaL) != 0) {
                        if(transparent) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
            }
            // These values are read whenever the model or carousel mode changes, because the image
            // binding at the end depends on both.
            if (skinnyBannerModel != null) {
                skinnyBannerModelBannerImage = skinnyBannerModel.getBannerImage();
                skinnyBannerModelSkinnyBanner = skinnyBannerModel.isSkinnyBanner();
                skinnyBannerModelBlur = skinnyBannerModel.getBlur();
                skinnyBannerModelDisplayTextPlate = skinnyBannerModel.getDisplayTextPlate();
            }
            // A null carousel flag unboxes to false, so the banner is treated as not in carousel
            // mode.
            carouselModeUnboxed = ViewDataBinding.safeUnbox(carouselMode);
            notCarouselMode = !carouselModeUnboxed;
            if ((dirtyFlags & 0xeL) != 0) {
                if(notCarouselMode) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2a000L) != 0) {
            // The background color is re-read from the model when a background-color bit was
            // recorded, and the content description is read only when 0x8000 marks that carousel
            // mode is off.
            if ((dirtyFlags & 0x22000L) != 0 && skinnyBannerModel != null) {
                skinnyBannerModelBackgroundColor = skinnyBannerModel.getBackgroundColor();
            }
            if ((dirtyFlags & 0x8000L) != 0 && skinnyBannerModel != null) {
                skinnyBannerModelMediumBannerContentDescription = skinnyBannerModel.mediumBannerContentDescription();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // read skinnyBannerModelFontColor != null ? skinnyBannerModelFontColor : @color/uma_primary_2
            subHeaderTextColor = hasFontColor ? skinnyBannerModelFontColor.intValue() : getColorFromResource(tvAemCardSubHeader1, R.color.uma_primary_2);
            // read skinnyBannerModelFontColor != null ? skinnyBannerModelFontColor : @color/uma_primary_2
            headerTextColor = hasFontColor ? skinnyBannerModelFontColor.intValue() : getColorFromResource(tvAemCardHeader1, R.color.uma_primary_2);
        }
        // Only computed when the banner is not transparent; for a transparent banner the tint
        // below uses the transparent color, and this value stays 0.
        if ((dirtyFlags & 0x40L) != 0) {
            // read skinnyBannerModelBackgroundColor != null ? skinnyBannerModelBackgroundColor : @color/uma_primary_1
            textPlateBackgroundColor = hasBackgroundColor ? skinnyBannerModelBackgroundColor.intValue() : getColorFromResource(textPlate, R.color.uma_primary_1);
        }
        // Example: in carousel mode the description becomes "", otherwise it is the model's
        // description, or null when the model is null.
        if ((dirtyFlags & 0xeL) != 0) {
            // the content description is only set outside carousel mode
            contentDescription = notCarouselMode ? skinnyBannerModelMediumBannerContentDescription : "";
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read skinnyBannerModelBackgroundColor != null ? skinnyBannerModelBackgroundColor : @color/uma_primary_1
            blurImageBackground = hasBackgroundColor ? skinnyBannerModelBackgroundColor.intValue() : getColorFromResource(ivAemCardBlurImage, R.color.uma_primary_1);
            // read Transparent ? @color/bg_transparent_color : textPlateBackgroundColor
            textPlateTint = transparent ? getColorFromResource(textPlate, R.color.bg_transparent_color) : textPlateBackgroundColor;
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // The image helper receives the background and blur views together with the blur,
            // text-plate, skinny and carousel flags, and runs on any model or carousel change.
            AEMZoneMediumBannerViewHolderKt.setImageUrl(this.ivAemCardBgImage, skinnyBannerModelBannerImage, this.ivAemCardBlurImage, skinnyBannerModelBlur, skinnyBannerModelDisplayTextPlate, skinnyBannerModelSkinnyBanner, false, carouselModeUnboxed);
            if(getBuildSdkInt() >= 4) {
                this.skinnyBanner.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                ViewBindingAdapter.setBackground(this.ivAemCardBlurImage, Converters.convertColorToDrawable(blurImageBackground));
                // The label binding gets the same model; it applies it when executeBindingsOn runs
                // at the end.
                this.mboundView2.setModel(skinnyBannerModel);
                // The callback is always attached here; the clickable flag derived from the CTA
                // link type decides whether the banner takes taps.
                ViewBindingAdapter.setOnClick(this.skinnyBanner, mCallback694, clickable);
                this.tvAemCardHeader1.setGravity(titleGravity);
                this.tvAemCardHeader1.setFocusable(titleFocusable);
                TextViewBindingAdapter.setText(this.tvAemCardHeader1, skinnyBannerModelSkinnyBannerTitle);
                this.tvAemCardHeader1.setTextColor(headerTextColor);
                this.tvAemCardSubHeader1.setFocusable(subTitleFocusable);
                this.tvAemCardSubHeader1.setGravity(subTitleGravity);
                TextViewBindingAdapter.setText(this.tvAemCardSubHeader1, skinnyBannerModelSkinnyBannerSubTitle);
                this.tvAemCardSubHeader1.setTextColor(subHeaderTextColor);
            // setBackgroundTintList needs API 21, so the plate tint is applied only on such
            // builds.
            if(getBuildSdkInt() >= 21) {
                this.textPlate.setBackgroundTintList(Converters.convertColorToColorStateList(textPlateTint));
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The label layout's listener is updated only on a listener change or a full
            // invalidation.
            this.mboundView2.setListener(listener);
        }
        // Runs any pending bindings of the included label layout right after this one, so both
        // update in the same pass.
        executeBindingsOn(mboundView2);
    }

    /**
     * Called through mCallback694 on a tap; sourceId is the callback's id, 1 here.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick listener = mListener;
        // Reads the listener and model at tap time, so the listener gets the current model even if
        // no rebind has run since it was set.
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel skinnyBannerModel = mSkinnyBannerModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set, the tap is ignored.
        if (listenerJavaLangObjectNull) {

            listener.onClick(callbackArg_0, skinnyBannerModel);
        }
    }
}
