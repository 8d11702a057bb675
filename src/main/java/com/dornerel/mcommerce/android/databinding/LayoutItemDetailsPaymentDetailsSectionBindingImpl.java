/*
 * Binds one row of payment details on the item details screen to a PaymentMethodDetailsModel. The
 * constructor finds the layout's views, and setModel or invalidateAll raise bits in mDirtyFlags
 * and ask for a rebind. executeBindings then takes those bits and pushes the model's text into the
 * value views. Whether the row is the last item picks the background, the bottom padding and
 * whether the separator shows. The flag word is read and cleared only under the instance lock, so
 * a change made during a pass schedules a new pass instead of being lost.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutItemDetailsPaymentDetailsSectionBindingImpl extends LayoutItemDetailsPaymentDetailsSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have no binding expression, so they carry no binding tag; this table tells
        // mapBindings to place them by resource id in slots 8 to 13 of the 14-slot bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewPaymentTypeTitle, 8);
        sViewsWithIds.put(R.id.textViewPaymentAmountTitle, 9);
        sViewsWithIds.put(R.id.textViewPaymentBalanceTitle, 10);
        sViewsWithIds.put(R.id.textViewPaymentCardNumberTitle, 11);
        sViewsWithIds.put(R.id.textViewPaymentAuthDateTitle, 12);
        sViewsWithIds.put(R.id.textViewPaymentAuthTimeTitle, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View separatorView;

    public LayoutItemDetailsPaymentDetailsSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 7 from the views' binding tags and slots 8 to 13 from
        // sViewsWithIds, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutItemDetailsPaymentDetailsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameter order: each title view
        // comes before its value view, and the card type value (slot 1) is last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find a bound view, so the view
        // keeps no leftover tag.
        this.rootLayout.setTag(null);
        this.separatorView = (android.view.View) bindings[7];
        this.separatorView.setTag(null);
        this.textViewPaymentAmountTitleValue.setTag(null);
        this.textViewPaymentAuthDateTitleValue.setTag(null);
        this.textViewPaymentAuthTimeTitleValue.setTag(null);
        this.textViewPaymentBalanceTitleValue.setTag(null);
        this.textViewPaymentCardNumberTitleValue.setTag(null);
        this.textViewPaymentTypeTitleValue.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings runs with the 0x2 bit set and fills every view even if
        // no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything". Assigning it, rather than OR-ing it, also
                // drops any bits already set, because a full pass covers them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 bit left by the constructor before
            // the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 975 belongs to this layout. Any other id returns false, so a caller
        // setting variables generically can tell the id was not taken.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.itemdetails.model.PaymentMethodDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.itemdetails.model.PaymentMethodDetailsModel Model) {
        // The field is written before the flag is raised under the lock, so a pass started by
        // requestRebind sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so there is nothing to match and every change
        // notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing the flags inside the lock lets setModel raise new bits while
            // this pass runs, which triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model, all texts stay null and isLastItem stays false. The row then gets the
        // not-last look: the top_bottom background, a visible separator and padding_8.
        com.gg.uma.feature.itemdetails.model.PaymentMethodDetailsModel model = mModel;
        boolean modelIsLastItem = false;
        java.lang.String modelAuthTime = null;
        java.lang.String modelBalance = null;
        java.lang.String modelMaskedCardNumber = null;
        boolean modelSeparatorVisible = false;
        java.lang.String modelAuthDate = null;
        java.lang.String modelAmount = null;
        android.graphics.drawable.Drawable rootLayoutAndroidDrawableBgFullBorderBottomBottomLessRoundedCornerRootLayoutAndroidDrawableBgFullBorderTopBottomLessRoundedCornerInt0 = null;
        float modelIsLastItemRootLayoutResourcesGetDimensionRootLayoutDimenPadding8 = 0f;
        java.lang.String modelCardType = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.isLastItem()
                    modelIsLastItem = model.isLastItem();
                    // read model.authTime
                    modelAuthTime = model.getAuthTime();
                    // read model.balance
                    modelBalance = model.getBalance();
                    // read model.maskedCardNumber
                    modelMaskedCardNumber = model.getMaskedCardNumber();
                    // read model.authDate
                    modelAuthDate = model.getAuthDate();
                    // read model.amount
                    modelAmount = model.getAmount();
                    // read model.cardType
                    modelCardType = model.getCardType();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelIsLastItem) {
                            dirtyFlags |= 0x28L;
                    }
                    else {
                            dirtyFlags |= 0x14L;
                    }
                }
                    // read model.isLastItem() ? @drawable/bg_full_border_top_less_rounded_corner : @drawable/bg_full_border_top_bottom_less_rounded_corner
                    rootLayoutAndroidDrawableBgFullBorderBottomBottomLessRoundedCornerRootLayoutAndroidDrawableBgFullBorderTopBottomLessRoundedCornerInt0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), modelIsLastItem ? R.drawable.bg_full_border_top_less_rounded_corner : R.drawable.bg_full_border_top_bottom_less_rounded_corner);
                    // read !model.isLastItem()
                    modelSeparatorVisible = !modelIsLastItem;
                    // read model.isLastItem() ? @dimen/padding_16 : @dimen/padding_8
                    modelIsLastItemRootLayoutResourcesGetDimensionRootLayoutDimenPadding8 = modelIsLastItem ? rootLayout.getResources().getDimension(R.dimen.padding_16) : rootLayout.getResources().getDimension(R.dimen.padding_8);
        }
        // Both a model change (0x1) and a full invalidate (0x2) rewrite every view, because each
        // one depends only on the model.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidDrawableBgFullBorderBottomBottomLessRoundedCornerRootLayoutAndroidDrawableBgFullBorderTopBottomLessRoundedCornerInt0);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rootLayout, modelIsLastItemRootLayoutResourcesGetDimensionRootLayoutDimenPadding8);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.separatorView, modelSeparatorVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPaymentAmountTitleValue, modelAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPaymentAuthDateTitleValue, modelAuthDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPaymentAuthTimeTitleValue, modelAuthTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPaymentBalanceTitleValue, modelBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPaymentCardNumberTitleValue, modelMaskedCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPaymentTypeTitleValue, modelCardType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
