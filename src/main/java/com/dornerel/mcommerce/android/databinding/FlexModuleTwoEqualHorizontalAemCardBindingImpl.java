/*
 * Binds a card layout to an AEMZoneUiModel and an OnClick listener, including a nested
 * label_layout binding. Setters store a variable, set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under a lock and writes only the affected values
 * into the views. The model sets the card and text colors, the image URL, the title line count and
 * whether the card or the shimmer is shown, with resource colors as fallbacks. Card clicks go
 * through a callback with source id 1 to _internalCallbackOnClick, which passes the view and the
 * current model to the listener if one is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FlexModuleTwoEqualHorizontalAemCardBindingImpl extends FlexModuleTwoEqualHorizontalAemCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table holds 9 binding slots, and slot 2 (the text plate container) hosts the
        // label_layout include, which lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"label_layout"},
            new int[] {7},
            new int[] {com.dornerel.mcommerce.android.R.layout.label_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has an id but no bound expression, so it is registered here to land in
        // slot 8 of the bindings array.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.gl_text_plate, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.dornerel.mcommerce.android.databinding.LabelLayoutBinding mboundView2;
    /**
     * Created once in the constructor with source id 1 and attached to the card only during a full
     * invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    /**
     * Bit 0x1 is the listener, 0x2 the data model and 0x4 a full invalidate, and executeBindings
     * adds higher bits for its branches; starting at -1 marks everything dirty.
     */
    private long mDirtyFlags = -1L;
    public FlexModuleTwoEqualHorizontalAemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-slot array, indexed as in sIncludes and
        // sViewsWithIds, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FlexModuleTwoEqualHorizontalAemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clearing the tags that were used to find the views keeps them from being mapped again.
        this.clTextPlate.setTag(null);
        this.cvAemCard.setTag(null);
        this.ivCardImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) bindings[7];
        // Registering the include ties it to this binding so it follows the same rebinds.
        setContainedBinding(this.mboundView2);
        this.shimmerView.setTag(null);
        this.tvCtaText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first pass applies the fixed click and underline setup as well as
        // every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed, because 0x4 falls inside every mask tested later (0x4, 0x5,
                // 0x6), so it alone forces a full pass.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so it rebinds together with this card.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included label layout counts as pending work here.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 905 and 365 are the same ids the setters pass to notifyPropertyChanged; any other id
        // leaves both fields as they are and returns false.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (365 == variableId) {
            setDataModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Views are not touched here; the new listener is applied on the next executeBindings
        // pass.
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setDataModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setter called during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel dataModel = mDataModel;
        java.lang.String dataModelCtaText = null;
        java.lang.String dataModelBackgroundImage = null;
        java.lang.String dataModelBannerImage = null;
        boolean dataModelIsSponsoredBanner = false;
        int cvAemCardCardBackgroundColor = 0;
        int tvCtaTextIntDataModelFontColorDataModelFontColorRootAndroidColorUma_primary_2 = 0;
        boolean dataModelFontColorIsNull = false;
        boolean dataModelFontColorIsNotNull = false;
        java.lang.Integer dataModelBackgroundColor = null;
        int dataModelIsSponsoredBanner3Integer2 = 0;
        java.lang.Integer dataModelFontColor = null;
        boolean dataModelShowShimmer = false;
        boolean dataModelBackgroundColorIsNull = false;
        boolean dataModelBackgroundImageIsNull = false;
        boolean dataModelShowShimmerInverted = false;
        java.lang.CharSequence dataModelTitleFromHTML = null;
        java.lang.String backgroundImageOrBannerImage = null;
        java.lang.String cardImageUrl = null;
        int tvTitleIntDataModelFontColorDataModelFontColorRootAndroidColorUma_primary_2 = 0;

        // 0x6 means the model changed or a full invalidate; with a null model every value stays at
        // its default (null or false), so the shimmer is hidden and the card shown.
        if ((dirtyFlags & 0x6L) != 0) {

                if (dataModel != null) {
                    dataModelCtaText = dataModel.getCtaText();
                    dataModelTitleFromHTML = dataModel.getTitleFromHTML();
                    dataModelIsSponsoredBanner = dataModel.isSponsoredBanner();
                    dataModelBackgroundColor = dataModel.getBackgroundColor();
                    dataModelShowShimmer = dataModel.getShowShimmer();
                    dataModelFontColor = dataModel.getFontColor();
                }
            // sponsored banners read the banner image (0x10), others the background image (0x8)
            if((dirtyFlags & 0x6L) != 0) {
                if(dataModelIsSponsoredBanner) {
                        dirtyFlags |= 0x110L;
                }
                else {
                        dirtyFlags |= 0x88L;
                }
            }

                // A sponsored banner lets the title use 3 lines; any other card gets 2.
                dataModelIsSponsoredBanner3Integer2 = dataModelIsSponsoredBanner ? 3 : 2;
                dataModelBackgroundColorIsNull = dataModelBackgroundColor == null;
                dataModelShowShimmerInverted = !dataModelShowShimmer;
                dataModelFontColorIsNull = dataModelFontColor == null;
                dataModelFontColorIsNotNull = dataModelFontColor != null;
            // Bit 0x40 marks a null background color and 0x20 a set one, chosen before the colors
            // are worked out below.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataModelBackgroundColorIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataModelFontColorIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataModelFontColorIsNotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // For example, a null background color gives the white resource, while a model
                // color of 0xFF112233 is used as is.
                cvAemCardCardBackgroundColor = dataModelBackgroundColorIsNull ? getColorFromResource(this.cvAemCard, com.dornerel.mcommerce.android.R.color.white) : dataModelBackgroundColor.intValue();
                tvTitleIntDataModelFontColorDataModelFontColorRootAndroidColorUma_primary_2 = dataModelFontColorIsNull ? getColorFromResource(this.tvTitle, com.dornerel.mcommerce.android.R.color.uma_primary_2) : dataModelFontColor.intValue();
                // A null font color falls back to uma_primary_2 for both the CTA and the title
                // text.
                tvCtaTextIntDataModelFontColorDataModelFontColorRootAndroidColorUma_primary_2 = safeUnbox(dataModelFontColorIsNotNull ? dataModelFontColor.intValue() : getColorFromResource(this.tvCtaText, com.dornerel.mcommerce.android.R.color.uma_primary_2));
        }
        // 0x18 holds only the image bits chosen in the 0x6 block above, so images are read only
        // when the model changed or after a full invalidate.
        if ((dirtyFlags & 0x18L) != 0) {

            if ((dirtyFlags & 0x10L) != 0) {
                if (dataModel != null) {
                    dataModelBannerImage = dataModel.getBannerImage();
                }
            }
            if ((dirtyFlags & 0x8L) != 0) {
                if (dataModel != null) {
                    dataModelBackgroundImage = dataModel.getBackgroundImage();
                }

                // A null model also leaves this null, which sends the flow to the banner image
                // fallback.
                dataModelBackgroundImageIsNull = dataModelBackgroundImage == null;
                // a missing background image falls back to the banner image (0x400)
                if((dirtyFlags & 0x8L) != 0) {
                    if(dataModelBackgroundImageIsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // Bit 0x400 is set only for a non-sponsored card with no background image, so the banner
        // image is read for the fallback.
        if ((dirtyFlags & 0x400L) != 0) {
                if (dataModel != null) {
                    dataModelBannerImage = dataModel.getBannerImage();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                backgroundImageOrBannerImage = dataModelBackgroundImageIsNull ? dataModelBannerImage : dataModelBackgroundImage;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Traced: a sponsored card uses the banner image; a non-sponsored card with
                // background "a" uses "a"; a non-sponsored card with no background uses the banner
                // image.
                cardImageUrl = dataModelIsSponsoredBanner ? dataModelBannerImage : backgroundImageOrBannerImage;
        }
        // Runs only on a full invalidate, because neither the debounced click nor the underline
        // depends on a variable.
        if ((dirtyFlags & 0x4L) != 0) {
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.cvAemCard, mCallback57);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvCtaText, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.cvAemCard.setCardBackgroundColor(cvAemCardCardBackgroundColor);
            // The card is visible only when the shimmer is off, and the shimmer only when it is
            // on, so exactly one of them shows.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.cvAemCard, dataModelShowShimmerInverted);
            com.gg.uma.databinding.DataBindingAdapter.setAEMFlexModuleTwoEqualHorizontalAEMCardImageFromUrl(this.ivCardImage, cardImageUrl, dataModelIsSponsoredBanner);
            // The included label layout receives the same model and rebinds from it.
            this.mboundView2.setModel(dataModel);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.shimmerView, dataModelShowShimmer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCtaText, dataModelCtaText);
            this.tvCtaText.setTextColor(tvCtaTextIntDataModelFontColorDataModelFontColorRootAndroidColorUma_primary_2);
            this.tvTitle.setMaxLines(dataModelIsSponsoredBanner3Integer2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataModelTitleFromHTML);
            this.tvTitle.setTextColor(tvTitleIntDataModelFontColorDataModelFontColorRootAndroidColorUma_primary_2);
        }
        // 0x5 means the listener changed or a full invalidate; only the include needs the listener
        // pushed, because the card callback reads mListener when clicked.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setListener(listener);
        }
        // Runs the include's pending bindings in this same pass so both stay in step.
        executeBindingsOn(mboundView2);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dataModel
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel dataModel = mDataModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The listener is copied to a local first, so the null check and the call use the same
        // reference; the model may still be null and is passed as is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(callbackArg_0, dataModel);
        }
    }

}
