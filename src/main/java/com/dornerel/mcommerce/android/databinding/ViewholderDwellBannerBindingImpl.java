/*
 * Binds a view-holder layout whose root ConstraintLayout holds a main banner and two sub banners,
 * each included as its own child binding, plus a ComposeView. setModel and setListener store their
 * value, set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock, hands each banner item and the listener down to the children, and
 * sets the main banner's visibility flag from the model's banner count. It then flushes the
 * children's pending bindings. Invalidation, pending-binding checks and the lifecycle owner are
 * also forwarded to the three children.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderDwellBannerBindingImpl extends ViewholderDwellBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six slots match the bindings array that mapBindings fills. Slot 0, the root,
        // includes the main banner layout into slot 2. Slot 1, the LinearLayoutCompat, includes
        // the two sub banner layouts into slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"dwell_banner_main"},
            new int[] {2},
            new int[] {com.dornerel.mcommerce.android.R.layout.dwell_banner_main});
        sIncludes.setIncludes(1, 
            new String[] {"dwell_banner_sub_one", "dwell_banner_sub_two"},
            new int[] {3, 4},
            new int[] {com.dornerel.mcommerce.android.R.layout.dwell_banner_sub_one,
                com.dornerel.mcommerce.android.R.layout.dwell_banner_sub_two});
        // The ComposeView is found by its view id rather than by a binding tag, and lands in slot
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_header_compose_view, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderDwellBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderDwellBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observed fields, matching the three child bindings handled
        // by cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.DwellBannerMainBinding) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.DwellBannerSubOneBinding) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.DwellBannerSubTwoBinding) bindings[4]
            , (ComposeView) bindings[5]
            );
        this.layoutDwellBanner.setTag(null);
        setContainedBinding(this.layoutDwellBannerMain);
        setContainedBinding(this.layoutDwellBannerSubOne);
        setContainedBinding(this.layoutDwellBannerSubTwo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to root so it can be found from the view later; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Assigning it replaces the all-ones initial value,
                // and it passes both the 0x28 and the 0x30 masks, so the model block and the
                // listener block both run.
                mDirtyFlags = 0x20L;
        }
        layoutDwellBannerMain.invalidateAll();
        layoutDwellBannerSubOne.invalidateAll();
        layoutDwellBannerSubTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first. Any child with pending work also makes
            // this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDwellBannerMain.hasPendingBindings()) {
            return true;
        }
        if (layoutDwellBannerSubOne.hasPendingBindings()) {
            return true;
        }
        if (layoutDwellBannerSubTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The two ids are the variable ids this layout declares. Any other id changes nothing and
        // returns false, telling the caller the variable is not part of this layout.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData Model) {
        // The field is written before the bit is set, so a rebind caused by the bit reads the new
        // model. 0x8 is caught by the 0x28 mask, as the listener's 0x10 is by 0x30.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutDwellBannerMain.setLifecycleOwner(lifecycleOwner);
        layoutDwellBannerSubOne.setLifecycleOwner(lifecycleOwner);
        layoutDwellBannerSubTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 map to the sub-two, sub-one and main child bindings. Any other
        // id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDwellBannerSubTwo((com.dornerel.mcommerce.android.databinding.DwellBannerSubTwoBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDwellBannerSubOne((com.dornerel.mcommerce.android.databinding.DwellBannerSubOneBinding) object, fieldId);
            case 2 :
                return onChangeLayoutDwellBannerMain((com.dornerel.mcommerce.android.databinding.DwellBannerMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDwellBannerSubTwo(com.dornerel.mcommerce.android.databinding.DwellBannerSubTwoBinding LayoutDwellBannerSubTwo, int fieldId) {
        // Only fieldId 0 sets a bit and returns true. The bit keeps hasPendingBindings true until
        // executeBindings clears it.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDwellBannerSubOne(com.dornerel.mcommerce.android.databinding.DwellBannerSubOneBinding LayoutDwellBannerSubOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDwellBannerMain(com.dornerel.mcommerce.android.databinding.DwellBannerMainBinding LayoutDwellBannerMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setter that runs during the rest of
        // this method sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean modelVisibilityDwellBannerLayout = false;
        com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem modelDwellMainBanner = null;
        com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem modelDwellSubBanner2 = null;
        com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem modelDwellSubBanner1 = null;
        java.lang.Integer modelBanners = null;

        if ((dirtyFlags & 0x28L) != 0) {



                // With a null model every item and modelBanners stay null; safeUnbox turns null
                // into 0, so the flag is false. Only a count of exactly 3 gives true; for example,
                // 2 or 4 give false.
                if (model != null) {
                    // read model.dwellMainBanner
                    modelDwellMainBanner = model.getDwellMainBanner();
                    // read model.dwellSubBanner2
                    modelDwellSubBanner2 = model.getDwellSubBanner2();
                    // read model.dwellSubBanner1
                    modelDwellSubBanner1 = model.getDwellSubBanner1();
                    // read model.banners
                    modelBanners = model.getBanners();
                }


            // read ViewDataBinding.safeUnbox(model.banners) == 3
            modelVisibilityDwellBannerLayout = androidx.databinding.ViewDataBinding.safeUnbox(modelBanners) == 3;
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Only the main banner's root gets the visibility flag. Each child receives its own
            // item, which may be null.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutDwellBannerMain.getRoot(), modelVisibilityDwellBannerLayout);
            this.layoutDwellBannerMain.setModel(modelDwellMainBanner);
            this.layoutDwellBannerSubOne.setModel(modelDwellSubBanner1);
            this.layoutDwellBannerSubTwo.setModel(modelDwellSubBanner2);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.layoutDwellBannerMain.setListener(listener);
            this.layoutDwellBannerSubOne.setListener(listener);
            this.layoutDwellBannerSubTwo.setListener(listener);
        }
        // Runs each child's pending bindings now, so the values just passed down reach their views
        // in this same pass.
        executeBindingsOn(layoutDwellBannerMain);
        executeBindingsOn(layoutDwellBannerSubOne);
        executeBindingsOn(layoutDwellBannerSubTwo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
