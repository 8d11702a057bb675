/*
 * Implements the carousel binding by tracking three dirty bits: 0x1 for the model, 0x2 for the
 * listener and 0x4 for a full refresh. It owns a nested see-all binding built from an included
 * layout. Invalidation, pending checks and lifecycle owner are all passed down to that nested
 * binding. On a rebind, executeBindings takes the bits and pushes model values into the salutation
 * views. It pushes the model, title and listener into the see-all binding, then runs the see-all
 * binding's own pending work.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderDealsHomeCarouselNewBindingImpl extends ViewholderDealsHomeCarouselNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; the view in slot 1 includes the see-all layout, whose binding is
        // placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {5},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_see_all});
        sViewsWithIds = new SparseIntArray();
        // Carousel and header image have no binding tag, so they are found by id in slots 7 and 6.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_for_u_header, 6);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cv_dashboard_deals, 7);
    }
    // views
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ViewholderDealsHomeCarouselNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 7, creating the nested see-all binding along the way.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderDealsHomeCarouselNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes clCarouselLayout; slot 1 is the salutation container that
        // holds the include.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.clCarouselLayout.setTag(null);
        this.mboundView1 = (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[5];
        // Registers the see-all binding as a child so it follows this binding's lifecycle and
        // rebinding.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        // mboundView2 is kept only to receive the salutation content description.
        this.mboundView2.setTag(null);
        this.salutationHeader.setTag(null);
        this.tvSalutationHeader.setTag(null);
        this.tvSalutationNoDeal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x4 still passes every mask in executeBindings (0x5 and
                // 0x6), so a full refresh updates all views.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too; otherwise its own views would keep stale values.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1827 and 905 are the ids the two setters notify with; an unknown id returns false and
        // sets nothing.
        if (1827 == variableId) {
            setUicarouselmodel((com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUicarouselmodel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel Uicarouselmodel) {
        this.mUicarouselmodel = Uicarouselmodel;
        synchronized(this) {
            // Only 0x1 is set, so the next pass rewrites texts and the see-all model but leaves
            // the listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1827);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only 0x2 is set: flags 0x2 give 0x2 & 0x6 != 0, so the listener is forwarded, but
            // 0x2 & 0x5 = 0, so no text is touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the nested binding so its LiveData-backed expressions, if any,
        // observe the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so a setter during this pass schedules another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Variable
        com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel uicarouselmodel = mUicarouselmodel;
        java.lang.String uicarouselmodelTitle = null;
        // Variable
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String uicarouselmodelSalutationContentDescription = null;
        java.lang.String uicarouselmodelNumberOfDeals = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model all three strings stay null, so the salutation texts and
                // content description are cleared.
                if (uicarouselmodel != null) {
                    // read uicarouselmodel.title
                    uicarouselmodelTitle = uicarouselmodel.getTitle();
                    // read uicarouselmodel.numberOfDeals
                    uicarouselmodelNumberOfDeals = uicarouselmodel.getNumberOfDeals();
                    // read uicarouselmodel.salutationContentDescription
                    uicarouselmodelSalutationContentDescription = uicarouselmodel.getSalutationContentDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 means the listener is forwarded when it changes or on a full refresh.
            this.mboundView1.setListener(listener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setModel(uicarouselmodel);
            // The same title feeds both the see-all header and the salutation header.
            this.mboundView1.setTitle(uicarouselmodelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalutationHeader, uicarouselmodelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalutationNoDeal, uicarouselmodelNumberOfDeals);
            // The content description call is guarded by the build SDK level.
            if(getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(uicarouselmodelSalutationContentDescription);
            }
        }
        // Runs the nested binding's pending bindings in this same pass, after its new values are
        // set.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uicarouselmodel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
