/*
 * Binds a carousel model's title to the header text and applies fixed accessibility and tint
 * settings to the see-all text. Setters record changed inputs as bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object lock and updates only
 * the views those bits affect. Bit 0x2 marks a new carousel model, and bit 0x4 marks the one-time
 * constant pass that invalidateAll sets.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderMkpProductItemCarouselBindingImpl extends ViewholderMkpProductItemCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get their slot in the bindings array here; the
        // expression-bound text views take slots 1 and 2, and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mkp_salutation_header, 3);
        sViewsWithIds.put(R.id.mkp_products_item_rv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderMkpProductItemCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of five slots, matching the indices 0 to 4 read
        // by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderMkpProductItemCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mkpTvSalutationHeader.setTag(null);
        this.mkpTvSeeAll.setTag(null);
        setRootTag(root);
        // Marks the constant pass dirty so the first executeBindings fills the title and styles
        // the see-all text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so earlier bits are dropped; the 0x4 bit alone still
                // covers the title because executeBindings tests it with mask 0x6.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false, so the caller learns the variable is not part of this
        // layout; a value of the wrong type fails at the cast.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1827 == variableId) {
            setUicarouselmodel((com.gg.uma.feature.marketplace.uimodel.MkpProductCarouselItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Only stores the listener; no dirty bit is set and no rebind is requested, so assigning
        // it alone changes no view.
        this.mListener = Listener;
    }

    public void setUicarouselmodel(@Nullable com.gg.uma.feature.marketplace.uimodel.MkpProductCarouselItemUiModel Uicarouselmodel) {
        this.mUicarouselmodel = Uicarouselmodel;
        synchronized(this) {
            // ORs the bit in, so a pending 0x4 constant pass is kept alongside the model change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1827);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock lets a setter that runs during the rest of this method
            // leave its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String carouselModelCarouselTitle = null;
        com.gg.uma.feature.marketplace.uimodel.MkpProductCarouselItemUiModel uicarouselmodel = mUicarouselmodel;

        // Example: after setUicarouselmodel alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so
        // the title is read; a null model leaves the title null, and the header text is set to
        // null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (uicarouselmodel != null) {
                    // read uicarouselmodel.carouselTitle
                    carouselModelCarouselTitle = uicarouselmodel.getCarouselTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpTvSalutationHeader, carouselModelCarouselTitle);
        }
        // Runs only on the 0x4 pass: with flags 0x2 the mask gives zero, so the announcement and
        // tint are not reapplied on each model change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mkpTvSeeAll, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setDrawableTint(this.mkpTvSeeAll, getColorFromResource(this.mkpTvSeeAll, R.color.uma_primary_1));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the local field count of 0, so field changes
        // never mark anything dirty.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): uicarouselmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
