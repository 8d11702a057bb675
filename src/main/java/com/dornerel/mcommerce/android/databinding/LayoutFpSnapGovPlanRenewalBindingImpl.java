/*
 * Keeps one text view of the renewal layout in step with an FPBaseViewModel. The text shows the
 * view model's fpGovVerificationText, and the content description joins two string resources with
 * FPUtils.getPriceCardSubTextAda of that text. setViewmodel and whole-object notifications set bit
 * 0x1, invalidateAll sets 0x2, and executeBindings recomputes both values when either bit is
 * present.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel;
import com.dornerel.mcommerce.android.R;

public class LayoutFpSnapGovPlanRenewalBindingImpl extends LayoutFpSnapGovPlanRenewalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // The icon has no bound expression, so it is found by id at slot 2 and is not among the
        // views whose tags are cleared below.
        sViewsWithIds.put(R.id.iv_monthly_credit_icon, 2);
    }
    /**
     * Pending work as bits: 0x1 view model replaced or changed as a whole, 0x2 full refresh.
     */
    private long mDirtyFlags = -1L;

    public LayoutFpSnapGovPlanRenewalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutFpSnapGovPlanRenewalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the view model is observed.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.clLayout.setTag(null);
        this.fpSnapGovRenewTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1892 == variableId) {
            setViewmodel((FPBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable FPBaseViewModel viewmodel) {
        // Moves the observation to the new view model so its notifications arrive at onFieldChange
        // with local id 0.
        updateRegistration(0, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((FPBaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is acted on. Notifications for single properties return false and leave the
     * text unchanged until the whole object is reported changed or the view model is replaced.
     */
    private boolean onChangeViewmodel(FPBaseViewModel Viewmodel, int fieldId) {
        // whole view model changed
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
        // Snapshot and clear under the lock; a change that arrives during the pass sets a new bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fp.viewmodel.FPBaseViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelFpGovVerificationText = null;
        java.lang.String fpUtilsGetPriceCardSubTextAdaViewmodelFpGovVerificationText = null;
        java.lang.String fpSnapGovRenewTxtContentDescription = null;

        // Example: setViewmodel(vm) sets 0x1, and 0x1 & 0x3 is non-zero, so vm's text is read once
        // and both the description and the text are written in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the text stays null, and that null is still passed to
                // getPriceCardSubTextAda.
                if (viewmodel != null) {
                    // read viewmodel.fpGovVerificationText
                    viewmodelFpGovVerificationText = viewmodel.getFpGovVerificationText();
                }


                // read com.gg.uma.util.FPUtils.getPriceCardSubTextAda(viewmodel.fpGovVerificationText)
                fpUtilsGetPriceCardSubTextAdaViewmodelFpGovVerificationText = com.gg.uma.util.FPUtils.getPriceCardSubTextAda(viewmodelFpGovVerificationText);
                // read (fpSnapGovRenewTxt.getResources().getString(R.string.congrats)) + (fpSnapGovRenewTxt.getResources().getString(R.string.emptyString)) + (com.gg.uma.util.FPUtils.getPriceCardSubTextAda(viewmodel.fpGovVerificationText))
                fpSnapGovRenewTxtContentDescription = (fpSnapGovRenewTxt.getResources().getString(R.string.congrats)) + (fpSnapGovRenewTxt.getResources().getString(R.string.emptyString)) + (fpUtilsGetPriceCardSubTextAdaViewmodelFpGovVerificationText);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setContentDescription is available from API level 4.
            if (getBuildSdkInt() >= 4) {
                this.fpSnapGovRenewTxt.setContentDescription(fpSnapGovRenewTxtContentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fpSnapGovRenewTxt, viewmodelFpGovVerificationText);
        }
    }
}
