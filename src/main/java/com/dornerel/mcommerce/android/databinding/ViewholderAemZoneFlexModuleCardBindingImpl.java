/*
 * Binds one card: the title and subtitle text and their visibility, an image chosen from the
 * model's background image and an image type, whole-card visibility, clickability and a click
 * callback. Each setter sets one dirty bit. executeBindings reads the bits once and skips every
 * block whose inputs did not change. It sets extra bits to record which isVisible branch was
 * taken, so the model's showTitle and showSubtitle are only called when the card is visible. The
 * click handler is attached once and reads the current listener and model at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

public class ViewholderAemZoneFlexModuleCardBindingImpl extends ViewholderAemZoneFlexModuleCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback560;

    public ViewholderAemZoneFlexModuleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneFlexModuleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the card observes no fields, which is why onFieldChange
        // always returns false. Slot 3 is the title and slot 4 the subtitle, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.clFlexModuleCard.setTag(null);
        this.cvImg.setTag(null);
        this.ivImg.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback560 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone stands for a full refresh. Every block in executeBindings tests a
                // mask that includes it, except the show-method read, which depends on bits set
                // earlier in the same pass.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; each matched id is the one its setter
        // passes to notifyPropertyChanged.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (751 == variableId) {
            setImageType((java.lang.String) variable);
        }
        else if (365 == variableId) {
            setDataModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (843 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(com.gg.uma.base.listener.OnClick Listener) {
        // The listener bit is never tested in executeBindings, because the click callback reads
        // mListener directly, so a new listener takes effect on the next click.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setImageType(java.lang.String ImageType) {
        // The image type bit 0x2 feeds only the image load, so changing it alone leaves the text,
        // visibility and clickability as they are.
        this.mImageType = ImageType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(751);
        super.requestRebind();
    }
    public void setDataModel(com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }
    public void setIsVisible(java.lang.Boolean IsVisible) {
        // A null value is stored as is and later unboxed to false, which hides the card.
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(843);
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
            // Taking and clearing the bits under the lock keeps any setter call made during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageType = mImageType;
        java.lang.String dataModelFlexModuleCardContentDescription = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel dataModel = mDataModel;
        java.lang.Boolean isVisible = mIsVisible;
        boolean isVisibleUnboxed = false;
        boolean ctaLinkTypeNotNone = false;
        java.lang.String dataModelCtaLinkType = null;
        java.lang.String dataModelBackgroundImage = null;
        java.lang.String dataModelTitle = null;
        java.lang.String dataModelSubTitle = null;
        boolean dataModelSubTitleNotEmpty = false;
        boolean dataModelTitleNotEmpty = false;
        boolean dataModelShowTitle = false;
        boolean dataModelShowSubtitle = false;
        boolean titleVisible = false;
        boolean subTitleVisible = false;
        java.lang.String subTitleContentDescription = null;
        java.lang.String titleContentDescription = null;

        // 0x16 covers image type, model and full refresh. The inner 0x14 block reads the model's
        // text fields only when the model or everything changed, so an image-type change alone
        // skips them.
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (dataModel != null) {
                    // read dataModel.title
                    dataModelTitle = dataModel.getTitle();
                    // read dataModel.ctaLinkType
                    dataModelCtaLinkType = dataModel.getCtaLinkType();
                    // read dataModel.subTitle
                    dataModelSubTitle = dataModel.getSubTitle();
                    // read dataModel.flexModuleCardContentDescription()
                    dataModelFlexModuleCardContentDescription = dataModel.flexModuleCardContentDescription();
                }
                // read dataModel.title!=null
                dataModelTitleNotEmpty = dataModelTitle!=null;
                // read dataModel.subTitle!=null
                dataModelSubTitleNotEmpty = dataModelSubTitle!=null;
                if((dirtyFlags & 0x14L) != 0) {
                    if(dataModelTitleNotEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(dataModelSubTitleNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // the card is clickable unless its CTA link type is "none"
                ctaLinkTypeNotNone = !(dataModelCtaLinkType != null ? dataModelCtaLinkType.equalsIgnoreCase("none") : false);
            }
            // The background image is read under 0x16 so that the image adapter, which needs both
            // URL and type, also gets the current URL when only the image type changed.
            if (dataModel != null) {
                // read dataModel.backgroundImage
                dataModelBackgroundImage = dataModel.getBackgroundImage();
            }
        }
        // safeUnbox turns a null isVisible into false. A visible card adds 0x40 and 0x400, and a
        // hidden one adds 0x20 and 0x200; these bits steer the show-method reads below.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read isVisible
                isVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
            if((dirtyFlags & 0x1cL) != 0) {
                if(isVisibleUnboxed) {
                        dirtyFlags |= 0x440L;
                }
                else {
                        dirtyFlags |= 0x220L;
                }
            }
        }
        // A null title or subtitle becomes an empty content description, while setText below still
        // receives the null value.
        if ((dirtyFlags & 0x14L) != 0) {
                // read dataModel.subTitle!=null?dataModel.subTitle:""
                subTitleContentDescription = ((dataModelSubTitleNotEmpty) ? (dataModelSubTitle) : (""));
                // read dataModel.title!=null?dataModel.title:""
                titleContentDescription = ((dataModelTitleNotEmpty) ? (dataModelTitle) : (""));
        }
        // For example, isVisible true with a model adds 0x440, so both show methods are called.
        // When the card is hidden, 0x440 is clear, both values stay false and the model is never
        // asked.
        if ((dirtyFlags & 0x440L) != 0) {
                // read dataModel.showTitle()
                dataModelShowTitle = ((dirtyFlags & 0x40L) != 0 && dataModel != null) ? dataModel.showTitle() : false;
                // read dataModel.showSubtitle()
                dataModelShowSubtitle = ((dirtyFlags & 0x400L) != 0 && dataModel != null) ? dataModel.showSubtitle() : false;
        }
        // Title and subtitle show only when the card is visible and the model allows it; a null
        // model yields false for both.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read isVisible?dataModel.showTitle():false
                titleVisible = ((isVisibleUnboxed) ? (dataModelShowTitle) : (false));
                // read isVisible?dataModel.showSubtitle():false
                subTitleVisible = ((isVisibleUnboxed) ? (dataModelShowSubtitle) : (false));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The callback is attached only under a full refresh, which the constructor triggers,
            // so later model or listener changes never reattach it.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.clFlexModuleCard, mCallback560);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // ctaLinkTypeNotNone is true when the model or its link type is null, so such cards
            // stay clickable; "none" in any letter case makes the card unclickable.
            this.clFlexModuleCard.setClickable(ctaLinkTypeNotNone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, dataModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataModelTitle);
            // Content descriptions are set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.clFlexModuleCard.setContentDescription(dataModelFlexModuleCardContentDescription);
                this.tvSubTitle.setContentDescription(subTitleContentDescription);
                this.tvTitle.setContentDescription(titleContentDescription);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The container, the image card and the image follow isVisible alone, while the text
            // views use the combined values below.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.clFlexModuleCard, isVisibleUnboxed);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.cvImg, isVisibleUnboxed);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivImg, isVisibleUnboxed);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Reloads the image when the model, the image type or everything changed; with a null
            // model the URL passed is null.
            com.gg.uma.databinding.DataBindingAdapter.setAEMFlexModuleCardImageFromUrl(this.ivImg, dataModelBackgroundImage, imageType);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvSubTitle, subTitleVisible);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvTitle, titleVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // dataModel
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel dataModel = mDataModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Reads mListener and mDataModel at click time. A null listener makes the click do
        // nothing, and a null model is passed through as is. The source id is not checked, since
        // this class creates only one callback.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0, dataModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): imageType
        flag 2 (0x4L): dataModel
        flag 3 (0x8L): isVisible
        flag 4 (0x10L): null
        flag 5 (0x20L): isVisible false (title)
        flag 6 (0x40L): isVisible true (title)
        flag 7 (0x80L): dataModel.subTitle==null
        flag 8 (0x100L): dataModel.subTitle!=null
        flag 9 (0x200L): isVisible false (subtitle)
        flag 10 (0x400L): isVisible true (subtitle)
        flag 11 (0x800L): dataModel.title==null
        flag 12 (0x1000L): dataModel.title!=null
    flag mapping end*/
}
