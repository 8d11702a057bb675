/*
 * Binds twelve nullable header variables to the views of a header layout. Each setter stores its
 * value, sets one dirty bit and requests a rebind. executeBindings later takes and clears the
 * dirty mask under the lock, then pushes only the affected visibilities, texts and content
 * descriptions to the views. Bits 0x1 to 0x800 track one variable each and 0x1000 marks a full
 * invalidation, so every mask that tests a variable bit also includes 0x1000. Higher bits are set
 * only on a local copy during one pass, to record which way a boolean went. Null Booleans count as
 * false, and empty title strings are replaced with default string resources.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.BR;
import com.dornerel.coreui.R;

/**
 * The superclass receives 27 mapped views: slots 0 to 14 are views driven by expressions, and
 * slots 15 to 26 are the id-only views listed in sViewsWithIds.
 */
public class CoreUiWalledGardenHeaderBindingImpl extends CoreUiWalledGardenHeaderBinding {

    /**
     * A null value means the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 15 to 26 of the bindings array, so mapBindings can find views that
     * have an id but no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_wg_banner, 15);
        sViewsWithIds.put(R.id.bg_view_search_cart, 16);
        sViewsWithIds.put(R.id.img_search, 17);
        sViewsWithIds.put(R.id.img_cart, 18);
        sViewsWithIds.put(R.id.tv_cart_count, 19);
        sViewsWithIds.put(R.id.tv_wg_title, 20);
        sViewsWithIds.put(R.id.tv_wg_subtitle, 21);
        sViewsWithIds.put(R.id.vertical_divider, 22);
        sViewsWithIds.put(R.id.tv_shipping_title, 23);
        sViewsWithIds.put(R.id.tv_shipping_desc, 24);
        sViewsWithIds.put(R.id.tv_shipping_date_label, 25);
        sViewsWithIds.put(R.id.tv_shipping_timing, 26);
    }

    /**
     * The initial -1L has every bit set, but the constructor's call to invalidateAll replaces it
     * with 0x1000 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public CoreUiWalledGardenHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 is the size of the bindings array, which covers slots 0 to 26 referenced below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private CoreUiWalledGardenHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields watched by this binding, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            );
        // Each of the fifteen views in slots 0 to 14 has its tag cleared once mapBindings has
        // located it.
        this.clWgMtoShippingContainer.setTag(null);
        this.imgClose.setTag(null);
        this.imgWgLogo.setTag(null);
        this.mtoShippingGuideline1.setTag(null);
        this.mtoShippingGuideline2.setTag(null);
        this.parentWg.setTag(null);
        this.tvMtoShippingCloseMsg.setTag(null);
        this.tvMtoShippingCloseTitle.setTag(null);
        this.tvMtoShippingTitle1.setTag(null);
        this.tvMtoShippingTitle2.setTag(null);
        this.tvMtoShippingTitle3.setTag(null);
        this.tvWgDesc.setTag(null);
        this.viewDivider1.setTag(null);
        this.viewDivider2.setTag(null);
        this.wgShippingContainer.setTag(null);
        setRootTag(root);
        // Marks every variable as dirty so that the first executeBindings pass writes every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x1000 alone already passes every mask in
                // executeBindings.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a leftover branch bit, counts as pending; executeBindings
            // resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id not used by this layout; a value of the wrong type fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.isShowMtoShippingContainer == variableId) {
            setIsShowMtoShippingContainer((java.lang.Boolean) variable);
        }
        else if (BR.isMtoShippingOpen == variableId) {
            setIsMtoShippingOpen((java.lang.Boolean) variable);
        }
        else if (BR.mtoShippingCloseTitle == variableId) {
            setMtoShippingCloseTitle((java.lang.String) variable);
        }
        else if (BR.isShowLogoImg == variableId) {
            setIsShowLogoImg((java.lang.Boolean) variable);
        }
        else if (BR.isShowWgShippingContainer == variableId) {
            setIsShowWgShippingContainer((java.lang.Boolean) variable);
        }
        else if (BR.orderOnAppTitles == variableId) {
            setOrderOnAppTitles((java.lang.String) variable);
        }
        else if (BR.mtoShippingCloseMsg == variableId) {
            setMtoShippingCloseMsg((java.lang.String) variable);
        }
        else if (BR.isShowBackNavigationIcon == variableId) {
            setIsShowBackNavigationIcon((java.lang.Boolean) variable);
        }
        else if (BR.payInStoreTitles == variableId) {
            setPayInStoreTitles((java.lang.String) variable);
        }
        else if (BR.isShowWgDescription == variableId) {
            setIsShowWgDescription((java.lang.Boolean) variable);
        }
        else if (BR.isDepartmentDetailsAvailable == variableId) {
            setIsDepartmentDetailsAvailable((java.lang.Boolean) variable);
        }
        else if (BR.pickUpAtDeliTitles == variableId) {
            setPickUpAtDeliTitles((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowMtoShippingContainer(@Nullable java.lang.Boolean IsShowMtoShippingContainer) {
        // Every setter follows the same order: store the field, OR in its own bit under the lock,
        // notify observers, then request a rebind. Bit 0x1 feeds both shipping containers.
        this.mIsShowMtoShippingContainer = IsShowMtoShippingContainer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isShowMtoShippingContainer);
        super.requestRebind();
    }
    @Override
    public void setIsMtoShippingOpen(@Nullable java.lang.Boolean IsMtoShippingOpen) {
        // Bit 0x2 drives the close title and message visibility, and together with the department
        // flag it drives the row of three titles.
        this.mIsMtoShippingOpen = IsMtoShippingOpen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isMtoShippingOpen);
        super.requestRebind();
    }
    @Override
    public void setMtoShippingCloseTitle(@Nullable java.lang.String MtoShippingCloseTitle) {
        this.mMtoShippingCloseTitle = MtoShippingCloseTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mtoShippingCloseTitle);
        super.requestRebind();
    }
    @Override
    public void setIsShowLogoImg(@Nullable java.lang.Boolean IsShowLogoImg) {
        // Bit 0x8 controls only the logo visibility.
        this.mIsShowLogoImg = IsShowLogoImg;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowLogoImg);
        super.requestRebind();
    }
    @Override
    public void setIsShowWgShippingContainer(@Nullable java.lang.Boolean IsShowWgShippingContainer) {
        // Bit 0x10 is part of masks 0x1011 and 0x1411, because both container visibilities depend
        // on this flag.
        this.mIsShowWgShippingContainer = IsShowWgShippingContainer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isShowWgShippingContainer);
        super.requestRebind();
    }
    @Override
    public void setOrderOnAppTitles(@Nullable java.lang.String OrderOnAppTitles) {
        this.mOrderOnAppTitles = OrderOnAppTitles;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.orderOnAppTitles);
        super.requestRebind();
    }
    @Override
    public void setMtoShippingCloseMsg(@Nullable java.lang.String MtoShippingCloseMsg) {
        this.mMtoShippingCloseMsg = MtoShippingCloseMsg;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mtoShippingCloseMsg);
        super.requestRebind();
    }
    @Override
    public void setIsShowBackNavigationIcon(@Nullable java.lang.Boolean IsShowBackNavigationIcon) {
        // Bit 0x80 selects the close button's content description.
        this.mIsShowBackNavigationIcon = IsShowBackNavigationIcon;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isShowBackNavigationIcon);
        super.requestRebind();
    }
    @Override
    public void setPayInStoreTitles(@Nullable java.lang.String PayInStoreTitles) {
        this.mPayInStoreTitles = PayInStoreTitles;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.payInStoreTitles);
        super.requestRebind();
    }
    @Override
    public void setIsShowWgDescription(@Nullable java.lang.Boolean IsShowWgDescription) {
        this.mIsShowWgDescription = IsShowWgDescription;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.isShowWgDescription);
        super.requestRebind();
    }
    @Override
    public void setIsDepartmentDetailsAvailable(@Nullable java.lang.Boolean IsDepartmentDetailsAvailable) {
        // Bit 0x400 is part of masks 0x1411 and 0x1402, so it affects both the MTO container and
        // the title row.
        this.mIsDepartmentDetailsAvailable = IsDepartmentDetailsAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.isDepartmentDetailsAvailable);
        super.requestRebind();
    }
    @Override
    public void setPickUpAtDeliTitles(@Nullable java.lang.String PickUpAtDeliTitles) {
        this.mPickUpAtDeliTitles = PickUpAtDeliTitles;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.pickUpAtDeliTitles);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a setter called during this pass sets
        // its bit again and requests a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowMtoShippingContainer = mIsShowMtoShippingContainer;
        java.lang.Boolean isMtoShippingOpen = mIsMtoShippingOpen;
        java.lang.String mtoShippingCloseTitle = mMtoShippingCloseTitle;
        java.lang.Boolean isShowLogoImg = mIsShowLogoImg;
        java.lang.Boolean isShowWgShippingContainer = mIsShowWgShippingContainer;
        java.lang.String orderOnAppTitles = mOrderOnAppTitles;
        java.lang.String mtoShippingCloseMsg = mMtoShippingCloseMsg;
        java.lang.Boolean isShowBackNavigationIcon = mIsShowBackNavigationIcon;
        java.lang.String payInStoreTitles = mPayInStoreTitles;
        java.lang.Boolean isShowWgDescription = mIsShowWgDescription;
        java.lang.Boolean isDepartmentDetailsAvailable = mIsDepartmentDetailsAvailable;
        java.lang.String pickUpAtDeliTitles = mPickUpAtDeliTitles;
        // These defaults remain only when their block is skipped, and the view writes at the end
        // use the same masks, so a default is never pushed to a view.
        int clWgMtoShippingContainerVisibility = 0;
        boolean isShowMtoShippingContainerBoolean = false;
        boolean notShowMtoShippingContainer = false;
        boolean isMtoShippingOpenBoolean = false;
        int mtoShippingCloseVisibility = 0;
        int imgWgLogoVisibility = 0;
        boolean hasOrderOnAppTitles = false;
        java.lang.String imgCloseContentDescription = null;
        boolean hasPayInStoreTitles = false;
        int tvWgDescVisibility = 0;
        boolean notDepartmentDetailsAvailable = false;
        boolean hasPickUpAtDeliTitles = false;
        boolean isShowWgShippingContainerBoolean = false;
        boolean departmentOrMtoShippingContainer = false;
        int wgShippingContainerVisibility = 0;
        int mtoShippingTitlesVisibility = 0;
        boolean showMtoShippingContainer = false;

        // The negated flag is computed when either 0x1 or 0x10 is dirty, because the WG shipping
        // container's visibility depends on both.
        if ((dirtyFlags & 0x1011L) != 0) {
            isShowMtoShippingContainerBoolean = ViewDataBinding.safeUnbox(isShowMtoShippingContainer);
            notShowMtoShippingContainer = !isShowMtoShippingContainerBoolean;
            if((dirtyFlags & 0x1011L) != 0) {
                if(notShowMtoShippingContainer) {
                        // This branch bit makes the pass read isShowWgShippingContainer further
                        // down, only when the MTO container is not shown.
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }

        if ((dirtyFlags & 0x1002L) != 0) {
            isMtoShippingOpenBoolean = ViewDataBinding.safeUnbox(isMtoShippingOpen);
            if((dirtyFlags & 0x1002L) != 0) {
                if(isMtoShippingOpenBoolean) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // the close title and message are hidden while MTO shipping is open
            mtoShippingCloseVisibility = (isMtoShippingOpenBoolean) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x1008L) != 0) {
            boolean isShowLogoImgBoolean = ViewDataBinding.safeUnbox(isShowLogoImg);
            if((dirtyFlags & 0x1008L) != 0) {
                // safeUnbox turns a null Boolean into false, so a null logo flag hides the logo
                // (GONE).
                dirtyFlags |= (isShowLogoImgBoolean) ? 0x10000000L : 0x8000000L;
            }
            imgWgLogoVisibility = (isShowLogoImgBoolean) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x1020L) != 0) {
            // Only an empty string counts as missing. For example, "" yields false and is replaced
            // by the default string later, while null yields true and is passed through as null.
            hasOrderOnAppTitles = !(orderOnAppTitles != null ? orderOnAppTitles.isEmpty() : false);
            if((dirtyFlags & 0x1020L) != 0) {
                dirtyFlags |= (hasOrderOnAppTitles) ? 0x400000L : 0x200000L;
            }
        }

        if ((dirtyFlags & 0x1080L) != 0) {
            boolean isShowBackNavigationIconBoolean = ViewDataBinding.safeUnbox(isShowBackNavigationIcon);
            if((dirtyFlags & 0x1080L) != 0) {
                dirtyFlags |= (isShowBackNavigationIconBoolean) ? 0x1000000L : 0x800000L;
            }
            // A true back-navigation flag describes the button as back; false or null describes it
            // as close.
            imgCloseContentDescription = (isShowBackNavigationIconBoolean) ? imgClose.getResources().getString(R.string.wg_contdesc_back) : imgClose.getResources().getString(R.string.wg_contdesc_close);
        }

        if ((dirtyFlags & 0x1100L) != 0) {
            hasPayInStoreTitles = !(payInStoreTitles != null ? payInStoreTitles.isEmpty() : false);
            if((dirtyFlags & 0x1100L) != 0) {
                dirtyFlags |= (hasPayInStoreTitles) ? 0x10000000000L : 0x8000000000L;
            }
        }

        if ((dirtyFlags & 0x1200L) != 0) {
            boolean isShowWgDescriptionBoolean = ViewDataBinding.safeUnbox(isShowWgDescription);
            if((dirtyFlags & 0x1200L) != 0) {
                dirtyFlags |= (isShowWgDescriptionBoolean) ? 0x400000000L : 0x200000000L;
            }
            // INVISIBLE rather than GONE, so the description keeps its layout space while hidden.
            tvWgDescVisibility = (isShowWgDescriptionBoolean) ? View.VISIBLE : View.INVISIBLE;
        }

        // Mask 0x1413 covers every input of the two derived results below: the MTO container needs
        // 0x1, 0x10 and 0x400, and the title row needs 0x2 and 0x400.
        if ((dirtyFlags & 0x1413L) != 0) {
            notDepartmentDetailsAvailable = !ViewDataBinding.safeUnbox(isDepartmentDetailsAvailable);
            if((dirtyFlags & 0x1411L) != 0) {
                if(notDepartmentDetailsAvailable) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        // Marks that department details are available, so the pass must read
                        // isShowMtoShippingContainer, which the block at the top skips when only
                        // 0x400 changed.
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x1402L) != 0) {
                if(notDepartmentDetailsAvailable) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        // Likewise marks that isMtoShippingOpen must be read, because the 0x1002
                        // block is skipped when only 0x400 is dirty.
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }

        if ((dirtyFlags & 0x1800L) != 0) {
            hasPickUpAtDeliTitles = !(pickUpAtDeliTitles != null ? pickUpAtDeliTitles.isEmpty() : false);
            if((dirtyFlags & 0x1800L) != 0) {
                dirtyFlags |= (hasPickUpAtDeliTitles) ? 0x10000L : 0x8000L;
            }
        }

        // empty titles fall back to the default header strings
        if ((dirtyFlags & 0x1800L) != 0) {
            if(!hasPickUpAtDeliTitles) {
                    pickUpAtDeliTitles = tvMtoShippingTitle2.getResources().getString(R.string.mto_header_pick_up_at_deli);
            }
        }
        else {
            // When pick-up titles are not dirty the local is cleared, and the write to the second
            // title is skipped under the same mask.
            pickUpAtDeliTitles = null;
        }

        // Reads the flag here for passes where only the department or WG flag changed and the
        // 0x1011 block did not run.
        if ((dirtyFlags & 0x2000L) != 0) {
            isShowMtoShippingContainerBoolean = ViewDataBinding.safeUnbox(isShowMtoShippingContainer);
        }

        if ((dirtyFlags & 0x2000000000L) != 0) {
            isMtoShippingOpenBoolean = ViewDataBinding.safeUnbox(isMtoShippingOpen);
            if((dirtyFlags & 0x1002L) != 0) {
                if(isMtoShippingOpenBoolean) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }

        if ((dirtyFlags & 0x1020L) != 0) {
            if(!hasOrderOnAppTitles) {
                    orderOnAppTitles = tvMtoShippingTitle1.getResources().getString(R.string.mto_header_order_on_app);
            }
        }
        else {
            orderOnAppTitles = null;
        }

        if ((dirtyFlags & 0x100000000L) != 0) {
            isShowWgShippingContainerBoolean = ViewDataBinding.safeUnbox(isShowWgShippingContainer);
        }

        if ((dirtyFlags & 0x1100L) != 0) {
            if(!hasPayInStoreTitles) {
                    payInStoreTitles = tvMtoShippingTitle3.getResources().getString(R.string.mto_header_pay_in_store);
            }
        }
        else {
            payInStoreTitles = null;
        }

        if ((dirtyFlags & 0x1411L) != 0) {
            // Evaluates to true when department details are missing, and otherwise to the MTO
            // container flag. For example, details=true and showMto=false give false.
            departmentOrMtoShippingContainer = (notDepartmentDetailsAvailable) ? true : isShowMtoShippingContainerBoolean;
            if((dirtyFlags & 0x1411L) != 0) {
                if(departmentOrMtoShippingContainer) {
                        // 0x40000 makes the pass read the WG flag below; 0x20000 leaves the MTO
                        // container hidden without reading it.
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        if ((dirtyFlags & 0x1011L) != 0) {
            // When the MTO container is shown, the WG container is forced hidden. For example,
            // showMto=false and showWg=true give VISIBLE, while showMto=true with any WG flag
            // gives GONE.
            if(!notShowMtoShippingContainer) {
                    isShowWgShippingContainerBoolean = false;
            }
            if((dirtyFlags & 0x1011L) != 0) {
                dirtyFlags |= (isShowWgShippingContainerBoolean) ? 0x100000L : 0x80000L;
            }
            wgShippingContainerVisibility = (isShowWgShippingContainerBoolean) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x1402L) != 0) {
            // Missing department details force the title row visible whatever isMtoShippingOpen
            // holds. For example, details=false and open=null give VISIBLE, while details=true and
            // open=false give GONE.
            if(notDepartmentDetailsAvailable) {
                    isMtoShippingOpenBoolean = true;
            }
            if((dirtyFlags & 0x1402L) != 0) {
                dirtyFlags |= (isMtoShippingOpenBoolean) ? 0x1000000000L : 0x800000000L;
            }
            mtoShippingTitlesVisibility = (isMtoShippingOpenBoolean) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x40000L) != 0) {
            // The MTO container is hidden whenever the WG container flag is true, so the two
            // containers are never visible together.
            showMtoShippingContainer = !ViewDataBinding.safeUnbox(isShowWgShippingContainer);
        }

        if ((dirtyFlags & 0x1411L) != 0) {
            // Final rule: the MTO container is VISIBLE only if (details missing or showMto) and
            // not showWg. For example, details=true, showMto=true and showWg=null give VISIBLE.
            if(!departmentOrMtoShippingContainer) {
                    showMtoShippingContainer = false;
            }
            if((dirtyFlags & 0x1411L) != 0) {
                dirtyFlags |= (showMtoShippingContainer) ? 0x40000000L : 0x20000000L;
            }
            clWgMtoShippingContainerVisibility = (showMtoShippingContainer) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x1411L) != 0) {
            this.clWgMtoShippingContainer.setVisibility(clWgMtoShippingContainerVisibility);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // Content descriptions are applied only when getBuildSdkInt() is at least 4; otherwise
            // the text alone is set.
            if(getBuildSdkInt() >= 4) {
                    this.imgClose.setContentDescription(imgCloseContentDescription);
            }
        }
        if ((dirtyFlags & 0x1008L) != 0) {
                this.imgWgLogo.setVisibility(imgWgLogoVisibility);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
                // Both guidelines, the three titles and both dividers share one visibility, so the
                // title row shows or hides as a unit.
                this.mtoShippingGuideline1.setVisibility(mtoShippingTitlesVisibility);
                this.mtoShippingGuideline2.setVisibility(mtoShippingTitlesVisibility);
                this.tvMtoShippingTitle1.setVisibility(mtoShippingTitlesVisibility);
                this.tvMtoShippingTitle2.setVisibility(mtoShippingTitlesVisibility);
                this.tvMtoShippingTitle3.setVisibility(mtoShippingTitlesVisibility);
                this.viewDivider1.setVisibility(mtoShippingTitlesVisibility);
                this.viewDivider2.setVisibility(mtoShippingTitlesVisibility);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            // The close message is written as given, with no default; a null value goes to the
            // adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMtoShippingCloseMsg, mtoShippingCloseMsg);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // Title and message share one visibility, computed from isMtoShippingOpen alone.
            this.tvMtoShippingCloseMsg.setVisibility(mtoShippingCloseVisibility);
            this.tvMtoShippingCloseTitle.setVisibility(mtoShippingCloseVisibility);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMtoShippingCloseTitle, mtoShippingCloseTitle);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // The same resolved string, either the caller's value or the default resource, serves
            // as both text and content description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMtoShippingTitle1, orderOnAppTitles);
            if(getBuildSdkInt() >= 4) {
                    this.tvMtoShippingTitle1.setContentDescription(orderOnAppTitles);
            }
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMtoShippingTitle2, pickUpAtDeliTitles);
            if(getBuildSdkInt() >= 4) {
                    this.tvMtoShippingTitle2.setContentDescription(pickUpAtDeliTitles);
            }
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMtoShippingTitle3, payInStoreTitles);
            if(getBuildSdkInt() >= 4) {
                    this.tvMtoShippingTitle3.setContentDescription(payInStoreTitles);
            }
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // The 0x1200 mask fires only for the description flag or a full invalidation.
            this.tvWgDesc.setVisibility(tvWgDescVisibility);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            // Runs under the same 0x1011 mask that produced the value, so a skipped block never
            // writes the GONE default.
            this.wgShippingContainer.setVisibility(wgShippingContainerVisibility);
        }
    }
}
