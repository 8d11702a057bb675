/*
 * Binds the medium banner views to an AEMZoneUiModel, an OnClick listener and a carousel flag by
 * way of a dirty-bit mask. Each setter stores its value, ORs in its own bit (model 0x2, listener
 * 0x4, carousel 0x8) and requests a rebind. invalidateAll sets 0x10, which every mask tested below
 * includes, and a change in the included label binding sets 0x1. executeBindings takes and clears
 * the mask under the lock, reads the model once, derives colours, click state and texts, writes
 * only the views whose mask bits are set, and then flushes the label binding. Card clicks go
 * through mCallback0 to _internalCallbackOnClick, which forwards them to the listener together
 * with the current model.
 */
package com.dornerel.mcommerce.android.databinding;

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

public class ViewholderAemZoneMediumBannerBindingImpl extends ViewholderAemZoneMediumBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Fifteen binding slots; the label_layout include sits inside the view in slot 2 (container),
     * and its binding fills slot 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, 
            new String[] {"label_layout"},
            new int[] {11},
            new int[] { R.layout.label_layout});
        // Views that have ids but no expressions get slots 12 to 14, so mapBindings can still hand
        // them to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.price_bug_cv, 13);
        sViewsWithIds.put(R.id.dpcat_cv, 14);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * A single listener reused across every rebind; the 1 given to it comes back as sourceId in
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback0;

    public ViewholderAemZoneMediumBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 15-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneMediumBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the label binding, which
        // setContainedBinding registers below and onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.container.setTag(null);
        this.cvMediumBanner.setTag(null);
        this.flMediumBanner.setTag(null);
        this.ivAemCardBgImage.setTag(null);
        this.ivAemCardBlurImage.setTag(null);
        setContainedBinding(this.labelMediumBanner);
        this.textPlate.setTag(null);
        this.tvAemCardHeader.setTag(null);
        this.tvAemCardHeaderBottom.setTag(null);
        this.tvAemCardOpenApp.setTag(null);
        this.tvAemCardSubHeader.setTag(null);
        this.tvAemCardSubHeaderBottom.setTag(null);
        // Links the root view to this binding so the library can find it again from that view.
        setRootTag(root);
        mCallback0 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings pass write every view, not only those touched by later
        // setters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x10 alone is enough because the masks 0x1a, 0x12 and
                // 0x14 all contain it.
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, so its views are also fully rebound.
        labelMediumBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own mask is non-zero or the label binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (labelMediumBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout; a value of the wrong type throws ClassCastException at the cast.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (773 == variableId) {
            setIsCarouselMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is what makes the model-dependent blocks guarded by 0x12 and 0x1a run on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setIsCarouselMode(@Nullable java.lang.Boolean IsCarouselMode) {
        this.mIsCarouselMode = IsCarouselMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(773);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The label binding needs the same owner to observe any lifecycle-aware data it uses.
        labelMediumBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only local field, the label binding registered in the
                // constructor.
                return onChangeLabelMediumBanner((com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabelMediumBanner(com.dornerel.mcommerce.android.databinding.LabelLayoutBinding LabelMediumBanner, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind; the unconditional label
            // flush at the end of executeBindings then runs its bindings.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask inside the lock means a setter called during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AEMZoneUiModel model = mModel;
        OnClick listener = mListener;
        java.lang.Boolean isCarouselMode = mIsCarouselMode;
        java.lang.Integer blurBackgroundColor = null;
        int textPlateTint = 0;
        java.lang.Integer fontColor = null;
        java.lang.Integer backgroundColor = null;
        boolean hasFontColor = false;
        boolean hasBackgroundColor = false;
        boolean isTransparent = false;
        boolean enableClick = false;
        java.lang.String bannerImage = null;
        boolean notCarousel = false;
        boolean isCarousel = false;
        java.lang.CharSequence ctaTextFromHTML = null;
        boolean largeBanner = false;
        java.lang.String displayTextPlate = null;
        boolean blur = false;
        java.lang.CharSequence titleFromHTML = null;
        java.lang.CharSequence subTextFromHTML = null;
        java.lang.String ctaContentDescription = null;
        boolean hasTitle = false;
        boolean hasSubText = false;

        // 0x1a is 0x10 | 0x8 | 0x2, so full invalidation, a carousel change or a model change. If
        // only setListener ran, the mask is 0x4 and this whole block is skipped.
        if ((dirtyFlags & 0x1aL) != 0) {
            // 0x12 means only a model change or full invalidation; a carousel-only change leaves
            // these model values unread.
            if ((dirtyFlags & 0x12L) != 0) {
                java.lang.Boolean transparent = null;
                java.lang.String ctaLinkType = null;
                if (model != null) {
                    transparent = model.getTransparent();
                    fontColor = model.getFontColor();
                    ctaLinkType = model.getCtaLinkType();
                    ctaContentDescription = model.mediumBannerCTATextContentDescription();
                    ctaTextFromHTML = model.getCTATextFromHTML();
                    titleFromHTML = model.getTitleFromHTML();
                    backgroundColor = model.getBackgroundColor();
                    subTextFromHTML = model.getSubTextFromHTML();
                }
                // safeUnbox turns a null flag into false, so a model without the value is treated
                // as not transparent.
                isTransparent = ViewDataBinding.safeUnbox(transparent);
                hasFontColor = fontColor != null;
                hasTitle = titleFromHTML != null;
                hasBackgroundColor = backgroundColor != null;
                hasSubText = subTextFromHTML != null;
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= hasFontColor ? 0x101540L : 0x80aa0L;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    // Bit 0x10000 (colour present) is one of the bits that later sends the code to
                    // re-read backgroundColor.
                    dirtyFlags |= hasBackgroundColor ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x200000L) != 0) {
                    dirtyFlags |= hasBackgroundColor ? 0x40000L : 0x20000L;
                }
                // A null link type counts as not "none", so the card stays clickable; "NONE" in
                // any case disables the click.
                boolean ctaLinkNone = ctaLinkType != null ? ctaLinkType.equalsIgnoreCase("none") : false;
                // the card is only clickable when the CTA has a link
                enableClick = !ctaLinkNone;
                if ((dirtyFlags & 0x12L) != 0) {
                    // Transparent sets 0x400000; otherwise 0x200000 is set, which alone enables
                    // the textPlateColor computation further down.
                    if (isTransparent) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            // Read outside the 0x12 block because the image adapter also depends on isCarousel, so
            // a carousel-only change needs these values again.
            if (model != null) {
                displayTextPlate = model.getDisplayTextPlate();
                blur = model.getBlur();
                largeBanner = model.isLargeBanner();
                bannerImage = model.getBannerImage();
            }
            // A null carousel flag unboxes to false, so it sets 0x4000 and the card description is
            // fetched.
            isCarousel = ViewDataBinding.safeUnbox(isCarouselMode);
            notCarousel = !isCarousel;
            if ((dirtyFlags & 0x1aL) != 0) {
                if (notCarousel) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        String cardContentDescription = null;
        if ((dirtyFlags & 0x54000L) != 0) {
            // Bit 0x4000 is set only when not in carousel mode, so the model's description is
            // requested only when it will be used.
            if ((dirtyFlags & 0x4000L) != 0 && model != null) {
                cardContentDescription = model.mediumBannerContentDescription();
            }
            if ((dirtyFlags & 0x50000L) != 0 && model != null) {
                backgroundColor = model.getBackgroundColor();
            }
        }
        int subHeaderColor = 0;
        int subHeaderBottomColor = 0;
        int openAppColor = 0;
        int headerColor = 0;
        int headerBottomColor = 0;
        java.lang.Integer openAppColorValue = null;
        if ((dirtyFlags & 0x12L) != 0) {
            // Each fallback is resolved against its own view. For example, fontColor null gives
            // uma_primary_2 on all five texts, while a non-null fontColor gives that one value to
            // all five.
            java.lang.Integer subHeaderColorValue = hasFontColor ? fontColor.intValue() : getColorFromResource(tvAemCardSubHeader, R.color.uma_primary_2);
            java.lang.Integer subHeaderBottomColorValue = hasFontColor ? fontColor.intValue() : getColorFromResource(tvAemCardSubHeaderBottom, R.color.uma_primary_2);
            openAppColorValue = hasFontColor ? fontColor.intValue() : getColorFromResource(tvAemCardOpenApp, R.color.uma_primary_2);
            java.lang.Integer headerColorValue = hasFontColor ? fontColor.intValue() : getColorFromResource(tvAemCardHeader, R.color.uma_primary_2);
            java.lang.Integer headerBottomColorValue = hasFontColor ? fontColor.intValue() : getColorFromResource(tvAemCardHeaderBottom, R.color.uma_primary_2);
            subHeaderColor = ViewDataBinding.safeUnbox(subHeaderColorValue);
            subHeaderBottomColor = ViewDataBinding.safeUnbox(subHeaderBottomColorValue);
            openAppColor = ViewDataBinding.safeUnbox(openAppColorValue);
            headerColor = ViewDataBinding.safeUnbox(headerColorValue);
            headerBottomColor = ViewDataBinding.safeUnbox(headerBottomColorValue);
        }
        String filteredDescription = null;
        if ((dirtyFlags & 0x1aL) != 0) {
            // in carousel mode the card itself gets no content description
            filteredDescription = isCarousel ? "" : cardContentDescription;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The blur view's background is the model's background colour, or uma_primary_1 when
            // the model has none.
            blurBackgroundColor = hasBackgroundColor ? backgroundColor.intValue() : getColorFromResource(ivAemCardBlurImage, R.color.uma_primary_1);
        }
        int textPlateColor = 0;
        if ((dirtyFlags & 0x200000L) != 0) {
            // Reached only when the model is not transparent (0x200000), because the transparent
            // case below never uses this value.
            textPlateColor = ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(hasBackgroundColor ? backgroundColor.intValue() : getColorFromResource(textPlate, R.color.uma_primary_1)));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: transparent false and backgroundColor null gives a uma_primary_1 tint;
            // transparent true always gives bg_transparent_color.
            textPlateTint = isTransparent ? getColorFromResource(textPlate, R.color.bg_transparent_color) : textPlateColor;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Each SDK check gates its setter on the running platform level.
            if(getBuildSdkInt() >= 4) {
                this.cvMediumBanner.setContentDescription(filteredDescription);
            }
            // A single adapter call gets the image URL, the blur view and flag, the text plate
            // text, the large-banner and carousel flags, and a literal false, so any of these
            // changing re-runs the whole image setup.
            AEMZoneMediumBannerViewHolderKt.setImageUrl(this.ivAemCardBgImage, bannerImage, this.ivAemCardBlurImage, blur, displayTextPlate, false, largeBanner, isCarousel);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Installs mCallback0 and sets clickability from enableClick, so a "none" link leaves
            // the card unclickable.
            ViewBindingAdapter.setOnClick(this.cvMediumBanner, mCallback0, enableClick);
            ViewBindingAdapter.setBackground(this.ivAemCardBlurImage, Converters.convertColorToDrawable(blurBackgroundColor));
            // The label layout is bound to the same model as the banner.
            this.labelMediumBanner.setModel(model);
            // Header and sub-header views take focus only when their text exists, so focus skips
            // empty texts.
            this.tvAemCardHeader.setFocusable(hasTitle);
            TextViewBindingAdapter.setText(this.tvAemCardHeader, titleFromHTML);
            this.tvAemCardHeader.setTextColor(headerColor);
            this.tvAemCardHeaderBottom.setFocusable(hasTitle);
            TextViewBindingAdapter.setText(this.tvAemCardHeaderBottom, titleFromHTML);
            this.tvAemCardHeaderBottom.setTextColor(headerBottomColor);
            TextViewBindingAdapter.setText(this.tvAemCardOpenApp, ctaTextFromHTML);
            this.tvAemCardOpenApp.setTextColor(openAppColor);
            this.tvAemCardSubHeader.setFocusable(hasSubText);
            TextViewBindingAdapter.setText(this.tvAemCardSubHeader, subTextFromHTML);
            this.tvAemCardSubHeader.setTextColor(subHeaderColor);
            this.tvAemCardSubHeaderBottom.setFocusable(hasSubText);
            TextViewBindingAdapter.setText(this.tvAemCardSubHeaderBottom, subTextFromHTML);
            this.tvAemCardSubHeaderBottom.setTextColor(subHeaderBottomColor);
            // Tint lists need API 21; on older platforms the text plate and CTA keep the tint from
            // their layout.
            if(getBuildSdkInt() >= 21) {
                this.textPlate.setBackgroundTintList(Converters.convertColorToColorStateList(textPlateTint));
                this.tvAemCardOpenApp.setBackgroundTintList(Converters.convertColorToColorStateList(openAppColorValue));
            }
            if(getBuildSdkInt() >= 4) {
                this.tvAemCardOpenApp.setContentDescription(ctaContentDescription);
            }
        }
        // 0x14 is a listener change or full invalidation; the listener goes to the label, while
        // the card's click reads it at click time.
        if ((dirtyFlags & 0x14L) != 0) {
            this.labelMediumBanner.setListener(listener);
        }
        // Runs on every pass so the label binding's own pending changes are applied along with
        // this binding's.
        executeBindingsOn(labelMediumBanner);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Model and listener are read when the click happens, so a later setModel or setListener
        // takes effect without a rebind; a null listener makes the click do nothing.
        AEMZoneUiModel model = mModel;
        OnClick listener = mListener;
        if (listener != null) {
            listener.onClick(callbackArg_0, model);
        }
    }
}
