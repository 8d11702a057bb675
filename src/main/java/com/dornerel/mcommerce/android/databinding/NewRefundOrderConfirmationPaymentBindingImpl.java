/*
 * Fills the refund payment summary from one RefundOrderConfirmationPaymentUiModel. mapBindings
 * collects 18 views into an array, the constructor hands them to the base class, and setModel or
 * invalidateAll set a dirty bit and request a rebind. executeBindings then reads every model
 * getter in one pass, formats the total and the order number through string resources, and writes
 * all texts, one content description, and the visibility of the divider and four groups. Both
 * dirty bits lead to the same mask 0x3, so any model change rewrites every view, not only those
 * whose values changed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class NewRefundOrderConfirmationPaymentBindingImpl extends NewRefundOrderConfirmationPaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are registered here by id with a fixed
        // slot; the four labels take slots 14 to 17, after the tagged views in slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ccHolderNameLabelText, 14);
        sViewsWithIds.put(R.id.coaLabelText, 15);
        sViewsWithIds.put(R.id.snapLabelText, 16);
        sViewsWithIds.put(R.id.ebtLabelText, 17);
    }
    /**
     * The root ConstraintLayout is kept only so its tag can be cleared; no expression binds to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewRefundOrderConfirmationPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: 14 tagged views in slots 0 to 13 plus the four labels found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NewRefundOrderConfirmationPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parameter order of the base constructor; for example,
        // bindings[5] is ccAmountText and bindings[14] is ccHolderNameLabelText.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Only tagged views have their tags cleared; the four labels at slots 14 to 17 were found
        // by id and are left as they are.
        this.ccAmountText.setTag(null);
        this.ccHolderNameValueText.setTag(null);
        this.ccNumberText.setTag(null);
        this.coaValueText.setTag(null);
        this.dividerLine.setTag(null);
        this.ebtValueText.setTag(null);
        this.group10.setTag(null);
        this.group7.setTag(null);
        this.group8.setTag(null);
        this.group9.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderNumberText.setTag(null);
        this.refundTotalAmountText.setTag(null);
        this.snapValueText.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass binds even with no model set; with a null model every text is
        // set to null and every visibility call gets false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone meets the 0x3 mask, so a full refresh runs the whole bind pass.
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
        // 975 is the only variable id this layout accepts; any other id returns false and leaves
        // the binding unchanged.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.refundorderconfirmation.uimodel.RefundOrderConfirmationPaymentUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.refundorderconfirmation.uimodel.RefundOrderConfirmationPaymentUiModel Model) {
        // A null model is accepted; the next pass then writes null texts and passes false to every
        // visibility call.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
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
            // Copying and clearing under the lock keeps a concurrent setModel from being lost: it
            // sets its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.refundorderconfirmation.uimodel.RefundOrderConfirmationPaymentUiModel model = mModel;
        java.lang.String modelTotalAmountAndroidResourcesGetStringRRefundOrderConfirmationTotalAmountModelTotalAmount = null;
        java.lang.String modelCoaAmount = null;
        java.lang.String modelOrderNumberAndroidResourcesGetStringRStringMissingItemsOrderNumberModelOrderNumber = null;
        java.lang.String modelCcAmount = null;
        java.lang.String modelCcHolderName = null;
        java.lang.String modelCcType = null;
        java.lang.String modelSnapAmount = null;
        java.lang.String modelEbtAmount = null;
        java.lang.String modelOrderNumber = null;
        boolean modelCcApplied = false;
        boolean modelCoaApplied = false;
        boolean modelSnapApplied = false;
        boolean modelEbtApplied = false;
        java.lang.String modelOrderNumberContentDesc = null;

        // Either bit reaches this block, so a new model and a full invalidate both reread every
        // getter.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and every applied flag stays false.
                if (model != null) {
                    // read model.totalAmount
                    modelTotalAmountAndroidResourcesGetStringRRefundOrderConfirmationTotalAmountModelTotalAmount = model.getTotalAmount();
                    // read model.coaAmount
                    modelCoaAmount = model.getCoaAmount();
                    // read model.orderNumber
                    modelOrderNumber = model.getOrderNumber();
                    // read model.ccAmount
                    modelCcAmount = model.getCcAmount();
                    // read model.ccHolderName
                    modelCcHolderName = model.getCcHolderName();
                    // read model.ccType
                    modelCcType = model.getCcType();
                    // read model.snapAmount
                    modelSnapAmount = model.getSnapAmount();
                    // read model.ebtAmount
                    modelEbtAmount = model.getEbtAmount();
                    // read model.orderNumberContentDesc
                    modelOrderNumberContentDesc = model.getOrderNumberContentDesc();
                    // read model.ccApplied
                    modelCcApplied = model.getCcApplied();
                    // read model.coaApplied
                    modelCoaApplied = model.getCoaApplied();
                    // read model.snapApplied
                    modelSnapApplied = model.getSnapApplied();
                    // read model.ebtApplied
                    modelEbtApplied = model.getEbtApplied();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelCoaApplied) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read android.resources.getString(R.string.refund_order_confirmation_total_amount, model.totalAmount)
                modelTotalAmountAndroidResourcesGetStringRRefundOrderConfirmationTotalAmountModelTotalAmount = refundTotalAmountText.getResources().getString(R.string.refund_order_confirmation_total_amount, modelTotalAmountAndroidResourcesGetStringRRefundOrderConfirmationTotalAmountModelTotalAmount);
                // read android.resources.getString(R.string.missing_items_order_number, model.orderNumber)
                modelOrderNumberAndroidResourcesGetStringRStringMissingItemsOrderNumberModelOrderNumber = orderNumberText.getResources().getString(R.string.missing_items_order_number, modelOrderNumber);
        }
        // The divider shows when either card or COA is applied. For example, ccApplied false and
        // coaApplied true give true, and both false give false.
        boolean androidxDatabindingViewDataBindingSafeUnboxModelCcApplied0 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxModelCcApplied0 = modelCcApplied ? true : modelCoaApplied;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All of these writes share the single 0x3 mask, so every view is refreshed together
            // on each pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ccAmountText, modelCcAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ccHolderNameValueText, modelCcHolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ccNumberText, modelCcType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coaValueText, modelCoaAmount);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dividerLine, androidxDatabindingViewDataBindingSafeUnboxModelCcApplied0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ebtValueText, modelEbtAmount);
            // Each applied flag reaches setVisibility unchanged: group10 follows EBT, group7 COA,
            // group8 card and group9 SNAP.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.group10, modelEbtApplied);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.group7, modelCoaApplied);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.group8, modelCcApplied);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.group9, modelSnapApplied);
            // orderNumberText shows the missing_items_order_number string formatted with the order
            // number, not the raw number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberText, modelOrderNumberAndroidResourcesGetStringRStringMissingItemsOrderNumberModelOrderNumber);
            // The total variable first holds the raw totalAmount and is then overwritten with the
            // refund_order_confirmation_total_amount string formatted with it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundTotalAmountText, modelTotalAmountAndroidResourcesGetStringRRefundOrderConfirmationTotalAmountModelTotalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snapValueText, modelSnapAmount);
            // The content description is written only when the build SDK level is at least 4;
            // otherwise orderNumberText keeps the description it already had.
            if(getBuildSdkInt() >= 4) {
                this.orderNumberText.setContentDescription(modelOrderNumberContentDesc);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
