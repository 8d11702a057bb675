/*
 * Binds the eligible-items CTA row. The shopping-list flag picks which of two header variants is
 * visible, and the model's expanded state sets the accessibility text of two arrow icons. On a
 * full refresh the arrow and title are tinted from a shared colour constant. Setting the flag or
 * the model stores the value, sets a dirty bit and requests a rebind, and executeBindings touches
 * only the views its bits cover. Position and click listener are stored but set no dirty bit and
 * are not read while binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderEligibleItemsCtaItemBindingImpl extends ViewholderEligibleItemsCtaItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. These four views are found by id into slots 7 to 10;
        // slots 0 to 6 come from tagged views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.eligibleItemsRecyclerView, 8);
        sViewsWithIds.put(R.id.eligible_Items_pc_compose_view, 9);
        sViewsWithIds.put(R.id.separator, 10);
    }

    public ViewholderEligibleItemsCtaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: seven tagged views plus the four looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewholderEligibleItemsCtaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields, which is why onFieldChange just returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Each tagged view, slots 0 to 6, has its binding tag cleared once mapped.
        this.eligibleItems.setTag(null);
        this.icDown.setTag(null);
        this.llEligibleItems.setTag(null);
        this.llIcDown.setTag(null);
        this.llTvCategoryItemTitle.setTag(null);
        this.newEligibleItemsLayout.setTag(null);
        this.tvCategoryItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and the only mask that applies the colour constant.
                // Tint and text colour are therefore set on the first bind and after
                // invalidateAll, not on flag or model changes.
                mDirtyFlags = 0x10L;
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
        // Matches the four declared variable ids. An unknown id changes nothing and returns false.
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (788 == variableId) {
            setIsForShoppingList((java.lang.Boolean) variable);
        }
        else if (976 == variableId) {
            setModelData((com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel) variable);
        }
        else if (258 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsForShoppingList(@Nullable Boolean IsForShoppingList) {
        // 0x2 is the shopping-list bit, caught by the 0x12 mask in executeBindings.
        this.mIsForShoppingList = IsForShoppingList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(788);
        super.requestRebind();
    }
    @Override
    public void setModelData(@Nullable MyListDealsWithEligibleItemsUiModel ModelData) {
        // 0x4 is the model bit, caught by the 0x14 mask in executeBindings.
        this.mModelData = ModelData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(976);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value: with no dirty bit and no requestRebind, changing it alone
        // triggers no rebind.
        this.mPosition = Position;
    }
    @Override
    public void setClickListener(@Nullable OnClick ClickListener) {
        // Same as setPosition: stored only, with no rebind.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called mid-bind schedules a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isForShoppingList = mIsForShoppingList;
        com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel modelData = mModelData;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsForShoppingList = false;
        int isForShoppingListViewGONEViewVISIBLE = 0;
        int isForShoppingListViewVISIBLEViewGONE = 0;
        boolean modelDataExpanded = false;
        java.lang.String icDownContentDescription = null;
        java.lang.String llIcDownContentDescription = null;
        int intComGgUmaFeatureMylistUtilsMyListPDSColorUtilsColorForegroundPrimary = 0;

        if ((dirtyFlags & 0x12L) != 0) {

                // read ViewDataBinding.safeUnbox(isForShoppingList)
                androidxDatabindingViewDataBindingSafeUnboxIsForShoppingList = androidx.databinding.ViewDataBinding.safeUnbox(isForShoppingList);
            // These bits record which side of the ternaries below was taken. They live only in
            // this local copy, and nothing later in the method reads them.
            if((dirtyFlags & 0x12L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsForShoppingList) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }

                // read isForShoppingList ? View.GONE : View.VISIBLE
                isForShoppingListViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsForShoppingList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isForShoppingList ? View.VISIBLE : View.GONE
                isForShoppingListViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsForShoppingList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {


                // A null model leaves expanded false, so both icons get the collapsed text.
                if (modelData != null) {
                    // read modelData.expanded
                    modelDataExpanded = modelData.getExpanded();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(modelDataExpanded) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read (modelData.expanded ? @string/expanded_button : @string/collapsed_button) + "\n" + @string/double_tap_active
                icDownContentDescription = ((modelDataExpanded) ? (this.icDown.getResources().getString(R.string.expanded_button)) : (this.icDown.getResources().getString(R.string.collapsed_button))) + "\n" + this.icDown.getResources().getString(R.string.double_tap_active);
                llIcDownContentDescription = ((modelDataExpanded) ? (this.llIcDown.getResources().getString(R.string.expanded_button)) : (this.llIcDown.getResources().getString(R.string.collapsed_button))) + "\n" + this.llIcDown.getResources().getString(R.string.double_tap_active);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // read com.gg.uma.feature.mylist.utils.MyListPDSColorUtils.colorForegroundPrimary
                intComGgUmaFeatureMylistUtilsMyListPDSColorUtilsColorForegroundPrimary = com.gg.uma.feature.mylist.utils.MyListPDSColorUtils.colorForegroundPrimary;
        }
        // The descriptions are applied only when the build SDK level is at least 4.
        if ((dirtyFlags & 0x14L) != 0 && getBuildSdkInt() >= 4) {

            this.icDown.setContentDescription(icDownContentDescription);
            this.llIcDown.setContentDescription(llIcDownContentDescription);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.icDown.setVisibility(isForShoppingListViewGONEViewVISIBLE);
            this.llEligibleItems.setVisibility(isForShoppingListViewVISIBLEViewGONE);
            this.newEligibleItemsLayout.setVisibility(isForShoppingListViewVISIBLEViewGONE);
            this.tvCategoryItemTitle.setVisibility(isForShoppingListViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Image tint is applied only on SDK 21 or later, while the title colour below is set
            // at any level.
            if (getBuildSdkInt() >= 21) {

                // Wraps the single colour int in a ColorStateList, as setImageTintList requires.
                this.llIcDown.setImageTintList(Converters.convertColorToColorStateList(intComGgUmaFeatureMylistUtilsMyListPDSColorUtilsColorForegroundPrimary));
            }
            this.llTvCategoryItemTitle.setTextColor(intComGgUmaFeatureMylistUtilsMyListPDSColorUtilsColorForegroundPrimary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
