/*
 * Binds the benefits carousel's title text from the model and marks the title as a heading. Of the
 * three variables, only setModel sets a dirty bit (0x1) and requests a rebind. setPosition and
 * setItemClickListener only store their values. executeBindings uses mask 0x9 (model or first
 * pass) to refresh the title, and 0x8 alone for the heading announcement. A model change therefore
 * updates the text without applying the announcement again. The carousel view is exposed as a
 * field but not bound here.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.uimodel.MoreFPBenefitsCarouselUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class ViewholderMoreFpBenefitsCarouselBindingImpl extends ViewholderMoreFpBenefitsCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the carousel is found by id, into slot 2; the root and title come from binding
        // tags.
        sViewsWithIds.put(R.id.cvFreshPassBenefitsCarousel, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderMoreFpBenefitsCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, one for each index from 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderMoreFpBenefitsCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewFPBenefits.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the constant-bindings bit, and it falls inside both masks, so this pass
                // sets the title and also applies the announcement.
                mDirtyFlags = 0x8L;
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
        // Ids 975, 1201 and 851 go to model, position and listener. Any other id returns false, so
        // the caller knows the variable was not handled.
        if (975 == variableId) {
            setModel((MoreFPBenefitsCarouselUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MoreFPBenefitsCarouselUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of variable 975 that the model changed before the rebind is scheduled.
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Sets no dirty bit and schedules no rebind; bits 0x2 and 0x4 are never set anywhere in
        // this class.
        this.mPosition = Position;
    }
    @Override
    public void setItemClickListener(@Nullable OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        com.gg.uma.feature.member.uimodel.MoreFPBenefitsCarouselUiModel model = mModel;

        // Example: after setModel alone, dirty is 0x1. 0x1 & 0x9 is nonzero, so the title updates;
        // 0x1 & 0x8 is zero, so the announcement is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model, modelTitle stays null and setText clears the title.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFPBenefits, modelTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewFPBenefits, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
