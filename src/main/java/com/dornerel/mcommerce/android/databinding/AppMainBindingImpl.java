/*
 * Wires the app_main layout, whose root is the drawer and which includes the app bar layout as a
 * nested binding. The nested binding is registered as observed local field 0, so a change in it
 * marks this binding dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to the nested binding, which keeps the two in step.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class AppMainBindingImpl extends AppMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the drawer root, 1 is the included app bar binding, and 2 is the
        // slider list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Under the view at slot 0, the include tagged app_bar_main goes into slot 1 as an
        // R.layout.app_bar_main binding. So bindings[1] holds a binding object, not a view.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_sliderMenu, 2);
    }

    public AppMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the nested app bar binding, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (com.dornerel.mcommerce.android.databinding.AppBarMainBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Links the nested binding so its changes reach onFieldChange and it rebinds along with
        // this binding.
        setContainedBinding(this.appBarMain);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag. 0x1 is kept for changes reported by the nested
                // binding.
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation on to the nested binding, so it also redoes its work on the next
        // pass.
        appBarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too. Without this check,
        // executePendingBindings could skip it.
        if (appBarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the nested binding, so any LiveData it observes follows the same
        // lifecycle.
        appBarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarMain((com.dornerel.mcommerce.android.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarMain(com.dornerel.mcommerce.android.databinding.AppBarMainBinding AppBarMain, int fieldId) {
        // fieldId 0 is the all-properties id, so the nested binding reported a full change. Every
        // other field id is ignored.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no views of its own to update; it only runs the nested binding's
        // pending bindings.
        executeBindingsOn(appBarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarMain
        flag 1 (0x2L): null
        flag mapping end*/
}
