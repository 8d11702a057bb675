/*
 * Concrete binding for the verification-failed layout, with a header and an info view included as
 * child bindings. It observes the header, the info view and the view model at local field ids 0, 1
 * and 2, and records changes as bits in mDirtyFlags. executeBindings reads the subtitle and button
 * text when their bits are set, writes the title's content description on a full refresh, then
 * runs both child bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each act on
 * both children as well, so parent and children stay in step.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.mcommerce.android.R;

public class FragmentMergeAccountVerificationFailedBindingImpl extends FragmentMergeAccountVerificationFailedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: the root (slot 0) includes the header at slot 5, and the content
        // layout (slot 1) includes the info view at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"merge_account_header"},
            new int[] {5},
            new int[] {R.layout.merge_account_header});
        sIncludes.setIncludes(1, 
            new String[] {"merge_account_info_view"},
            new int[] {6},
            new int[] {R.layout.merge_account_info_view});
        // Views found only by id fill slots 7 to 9; they have no binding tags, so the constructor
        // clears tags only on slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.merge_account_scroll_layout, 7);
        sViewsWithIds.put(R.id.ma_image, 8);
        sViewsWithIds.put(R.id.ma_failed_account_customer_care, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public FragmentMergeAccountVerificationFailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMergeAccountVerificationFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 covers the header (0), the info view (1) and the view model
        // (2).
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.dornerel.mcommerce.android.databinding.MergeAccountInfoViewBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding) bindings[5]
            , (android.widget.ScrollView) bindings[7]
            );
        // Registers the included binding as a child of this one.
        setContainedBinding(this.maFailedAccountInfoView);
        this.maFailedSubTitle.setTag(null);
        this.maFailedTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.mergeAccountContinueButton.setTag(null);
        setContainedBinding(this.mergeAccountHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and the masks 0x2c, 0x34 and 0x20 all contain it, so every view
                // this class writes is refreshed; the children are invalidated directly on the
                // next lines.
                mDirtyFlags = 0x20L;
        }
        mergeAccountHeader.invalidateAll();
        maFailedAccountInfoView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding's own bits are set or if either child has pending
        // bindings.
        if (mergeAccountHeader.hasPendingBindings()) {
            return true;
        }
        if (maFailedAccountInfoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountVerificationFailedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountVerificationFailedViewModel Viewmodel) {
        // Observes the new view model at local field 2, which matches case 2 in onFieldChange.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 2 is in masks 0x2c and 0x34 but not in 0x20, so a new view model rereads the
            // subtitle and button text but leaves the title description alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded so the included bindings observe against the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mergeAccountHeader.setLifecycleOwner(lifecycleOwner);
        maFailedAccountInfoView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMergeAccountHeader((com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding) object, fieldId);
            case 1 :
                return onChangeMaFailedAccountInfoView((com.dornerel.mcommerce.android.databinding.MergeAccountInfoViewBinding) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountVerificationFailedViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks for a rebind; the header itself is then run by executeBindingsOn at the
     * end of executeBindings.
     */
    private boolean onChangeMergeAccountHeader(com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding MergeAccountHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMaFailedAccountInfoView(com.dornerel.mcommerce.android.databinding.MergeAccountInfoViewBinding MaFailedAccountInfoView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 dirties both view model properties, while 590 and 589 each set one bit per the
     * flag mapping. Example: fieldId 589 sets 0x10, which only the 0x34 mask matches, so only the
     * button text is reread.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountVerificationFailedViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 590) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 589) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so changes that arrive during this pass
        // trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelGetFailedSubTitle = null;
        com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountVerificationFailedViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelGetFailedButtonText = null;

        // 0x3c covers bits 2 to 5, which are every reason to read from the view model.
        if ((dirtyFlags & 0x3cL) != 0) {


            if ((dirtyFlags & 0x2cL) != 0) {

                // A null view model leaves both strings null, and they are still written below.
                if (viewmodel != null) {
                    // read viewmodel.getFailedSubTitle()
                    viewmodelGetFailedSubTitle = viewmodel.getFailedSubTitle();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getFailedButtonText()
                    viewmodelGetFailedButtonText = viewmodel.getFailedButtonText();
                }
            }
        }
        // The subtitle string serves as both the content description and the text.
        if ((dirtyFlags & 0x2cL) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.maFailedSubTitle.setContentDescription(viewmodelGetFailedSubTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maFailedSubTitle, viewmodelGetFailedSubTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only flag 5 gates this, so the description is rebuilt after invalidateAll and never
            // because of view model changes; it joins the two string resources in that order.
            if (getBuildSdkInt() >= 4) {
                this.maFailedTitle.setContentDescription(this.maFailedTitle.getResources().getString(R.string.single_account_verification_failed_title).concat(this.maFailedTitle.getResources().getString(R.string.heading_text)));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // setText is given the button, since AppCompatButton is a TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mergeAccountContinueButton, viewmodelGetFailedButtonText);
        }
        // Both children run after this binding's own views on each pass, including pending changes
        // of their own.
        executeBindingsOn(mergeAccountHeader);
        executeBindingsOn(maFailedAccountInfoView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mergeAccountHeader
        flag 1 (0x2L): maFailedAccountInfoView
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): viewmodel.failedSubTitle
        flag 4 (0x10L): viewmodel.failedButtonText
        flag 5 (0x20L): null
    flag mapping end*/
}
