/*
 * Binds one logo image view to seven nullable variables: two paddings, two flags that choose
 * between them, a content description, and a logo given as a resource id and a URL. Each setter
 * stores its value, ORs one bit into mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits in one locked step and updates only the view
 * properties whose inputs changed. While it runs, it adds branch bits 0x100 to 0x8000 to its local
 * copy to record which side of each condition was taken, so later blocks skip values the chosen
 * branch does not need.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LogoImageViewBindingImpl extends LogoImageViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LogoImageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one bound view (count 1); index 0 is the image view handed to the
        // parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LogoImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        this.ivGenericLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, yet every block in executeBindings tests a mask that
                // contains it (0x8f, 0x90, 0x80 and 0xe0). One pass therefore rewrites padding,
                // accessibility, background and logo. Assigning rather than OR-ing also replaces
                // the all-ones start value of the field.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any input bit or the full-refresh bit is still waiting for
            // executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // An id that matches none of the seven branches leaves the binding untouched and
            // returns false. A value of the wrong boxed type fails its cast with
            // ClassCastException, while null passes through.
            if (100 == variableId) {
                setBannerPadding((Float) variable);
            }
            else if (812 == variableId) {
                setIsMPBasket((Boolean) variable);
            }
            else if (982 == variableId) {
                setMpPadding((Float) variable);
            }
            else if (847 == variableId) {
                setIsWineOrder((Boolean) variable);
            }
            else if (750 == variableId) {
                setImageDescription((String) variable);
            }
            else if (111 == variableId) {
                setBasketLogo((Integer) variable);
            }
            else if (112 == variableId) {
                setBasketLogoUrl((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBannerPadding(@Nullable Float BannerPadding) {
        // Every setter keeps the same order: store the field, set its own dirty bit under the
        // lock, notify observers of that property id, then schedule a rebind. The bit must be set
        // before the rebind runs, or executeBindings would find nothing to update.
        this.mBannerPadding = BannerPadding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setIsMPBasket(@Nullable Boolean IsMPBasket) {
        this.mIsMPBasket = IsMPBasket;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(812);
        super.requestRebind();
    }
    @Override
    public void setMpPadding(@Nullable Float MpPadding) {
        this.mMpPadding = MpPadding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(982);
        super.requestRebind();
    }
    @Override
    public void setIsWineOrder(@Nullable Boolean IsWineOrder) {
        this.mIsWineOrder = IsWineOrder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(847);
        super.requestRebind();
    }
    @Override
    public void setImageDescription(@Nullable String ImageDescription) {
        this.mImageDescription = ImageDescription;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(750);
        super.requestRebind();
    }
    @Override
    public void setBasketLogo(@Nullable Integer BasketLogo) {
        this.mBasketLogo = BasketLogo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setBasketLogoUrl(@Nullable String BasketLogoUrl) {
        this.mBasketLogoUrl = BasketLogoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the variables is an observable field, so there is nothing to react to and no
        // rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        java.lang.Float bannerPadding = mBannerPadding;
        java.lang.Boolean isMPBasket = mIsMPBasket;
        java.lang.Float mpPadding = mMpPadding;
        java.lang.Boolean isWineOrder = mIsWineOrder;
        java.lang.String imageDescription = mImageDescription;
        java.lang.Integer basketLogo = mBasketLogo;
        java.lang.String basketLogoUrl = mBasketLogoUrl;

        float mpBasketPadding = 0f;
        float bannerPadding_safeUnbox = 0f;
        java.lang.String imageDescriptionAndroidString = null;
        int imageDescriptionAndroidString0_1 = 0;
        boolean imageDescriptionNotNull = false;
        boolean isMPBasketSafeUnbox = false;
        boolean isWineOrderAndroidBooleanFalse = false;
        float isWineOrderGetDimenIvGenericLogoAndroidStringDimenPadding_01;
         // Any padding input or a full refresh (mask 0x8f) re-decides the padding. isMPBasket is
         // unboxed with null taken as false; bit 0x2000 marks the true branch and 0x1000 the false
         // branch, and only the false branch needs isWineOrder.
         if ((dirtyFlags & 0x8fL) != 0) {

             isMPBasketSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isMPBasket);
            if((dirtyFlags & 0x8fL) != 0) {
                if(isMPBasketSafeUnbox) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
         }
         if ((dirtyFlags & 0x90L) != 0) {

             // Bits 0x200/0x100 and 0x4000/0x8000 record the same null test twice. The
             // accessibility value is chosen at the end of this block: YES when a description
             // exists, NO when it is null.
             imageDescriptionNotNull = (imageDescription) != (null);
             if((dirtyFlags & 0x90L) != 0) {
                 if(imageDescriptionNotNull) {
                         dirtyFlags |= 0x200L;
                }
                 else {
                         dirtyFlags |= 0x100L;
                }
             }
             if((dirtyFlags & 0x90L) != 0) {
                 if(imageDescription == null) {
                         dirtyFlags |= 0x8000L;
                }
                 else {
                         dirtyFlags |= 0x4000L;
                }
             }
         if (imageDescriptionNotNull) {
             imageDescriptionAndroidString0_1 = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
         }
         else {
             imageDescriptionAndroidString0_1 = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
         }
         }
         if ((dirtyFlags & 0x1000L) != 0) {

             // Reached only when isMPBasket was false. A null isWineOrder unboxes to false and
             // sets 0x400, the only case in which bannerPadding is read.
             isWineOrderAndroidBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isWineOrder);
            if((dirtyFlags & 0x1000L) != 0) {
                if(isWineOrderAndroidBooleanFalse) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
         }
         if ((dirtyFlags & 0x90L) != 0) {

                    // A null description reaches the view as an empty string. Example:
                    // setImageDescription(null) gives content description "" and importance NO.
                    if (imageDescriptionNotNull) {
                        imageDescriptionAndroidString = imageDescription;
                    }
                    else {
                        imageDescriptionAndroidString = "";
                    }
         }
         else {
                imageDescriptionAndroidString = null;
         }
         if ((dirtyFlags & 0x400L) != 0) {

                // bannerPadding is unboxed with null taken as 0f, so a missing banner padding
                // yields no padding.
                bannerPadding_safeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(bannerPadding);
         }
         if ((dirtyFlags & 0x1000L) != 0) {

                // Worked case: with isMPBasket false, isWineOrder true uses the padding_0
                // dimension resource in pixels, and isWineOrder false uses bannerPadding. When
                // isMPBasket was true, control falls to the else branch with 0f, which the next
                // block ignores.
                if(isWineOrderAndroidBooleanFalse) {
                    isWineOrderGetDimenIvGenericLogoAndroidStringDimenPadding_01 = this.ivGenericLogo.getResources().getDimension(R.dimen.padding_0);
                }
                else {
                    isWineOrderGetDimenIvGenericLogoAndroidStringDimenPadding_01 = bannerPadding_safeUnbox;
                }
         }
         else {
                isWineOrderGetDimenIvGenericLogoAndroidStringDimenPadding_01 = bannerPadding_safeUnbox;
         }
        if ((dirtyFlags & 0x8fL) != 0) {

            // Example: isMPBasket true with mpPadding 12f applies 12f. isMPBasket false,
            // isWineOrder false and bannerPadding 8f applies 8f. A null mpPadding on an MP basket
            // unboxes to 0f.
            mpBasketPadding = isMPBasketSafeUnbox ? androidx.databinding.ViewDataBinding.safeUnbox(mpPadding) : isWineOrderGetDimenIvGenericLogoAndroidStringDimenPadding_01;
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.ivGenericLogo, mpBasketPadding);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Each call is gated on the platform level where its method first exists;
            // setImportantForAccessibility needs 16.
            if(getBuildSdkInt() >= 16) { this.ivGenericLogo.setImportantForAccessibility(imageDescriptionAndroidString0_1); }
            if(getBuildSdkInt() >= 4) { this.ivGenericLogo.setContentDescription(imageDescriptionAndroidString); }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The rounded background never changes, so it is set only on a full refresh (bit
            // 0x80).
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivGenericLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivGenericLogo.getContext(), R.drawable.bg_orderconfimation_banner_rounded_corner));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // A change to either logo input, or a full refresh, re-runs the image adapter with
            // both the URL and the resource id. Which of the two is shown is decided inside
            // bindHomeAisleImage.
            com.gg.uma.databinding.DataBindingAdapter.bindHomeAisleImage(this.ivGenericLogo, basketLogoUrl, basketLogo);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerPadding
        flag 1 (0x2L): isMPBasket
        flag 2 (0x4L): mpPadding
        flag 3 (0x8L): isWineOrder
        flag 4 (0x10L): imageDescription
        flag 5 (0x20L): basketLogo
        flag 6 (0x40L): basketLogoUrl
        flag 7 (0x80L): null
        flag 8 (0x100L): imageDescription == null ? View.IMPORTANT_FOR_ACCESSIBILITY_NO
        flag 9 (0x200L): imageDescription != null ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
        flag 10 (0x400L): isWineOrder false: bannerPadding
        flag 11 (0x800L): isWineOrder true: padding_0
        flag 12 (0x1000L): isMPBasket false
        flag 13 (0x2000L): isMPBasket true
        flag 14 (0x4000L): imageDescription != null
        flag 15 (0x8000L): imageDescription == null
    flag mapping end*/
}
