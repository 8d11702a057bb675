/*
 * Binds a MyListScanOcrUiModel to a list row that holds an editable name field and a delete icon.
 * setItem stores the model, sets bit 0x1 of mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later copies and clears those bits, then updates only the views the bits
 * call for. Bit 0x4 marks a full rebind, which also applies the fixed text color, the icon tint
 * and the button announcement.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.feature.mylist.MyListScanOcrUiModel;
import com.gg.uma.feature.mylist.utils.MyListPDSColorUtils;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;

public class ViewholderMyListScanOcrPreviewItemBindingImpl extends ViewholderMyListScanOcrPreviewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewholderMyListScanOcrPreviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the three tagged views into an array: index 0 is the root
        // ConstraintLayout, 1 the name field and 2 the delete icon, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderMyListScanOcrPreviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (AppCompatEditText) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.clItem.setTag(null);
        this.ivDelete.setTag(null);
        this.tvItemName.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings pass also applies the colors and
        // the delete icon setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every update block tests the full-rebind bit
                // 0x4, so other pending bits would add nothing.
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
        // Any id other than these two returns false, which tells the caller that this layout has
        // no such variable.
        if (850 == variableId) {
            setItem((MyListScanOcrUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MyListScanOcrUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(850);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the position: it sets no dirty bit and requests no rebind, and no binding
        // expression here reads it.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemName = null;
        MyListScanOcrUiModel item = this.mItem;
        int colorOutlinePrimary = 0;
        int colorForegroundNeutralHigh = 0;

        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter that runs during this pass
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 means the item changed or a full rebind is due. For example, after only setItem
        // dirtyFlags is 0x1: 0x1 & 0x5 is 1, so the name is reapplied, while 0x1 & 0x4 is 0, so
        // the colors are left alone. A null item leaves itemName null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // read MyListPDSColorUtils.colorOutlinePrimary
                colorOutlinePrimary = MyListPDSColorUtils.colorOutlinePrimary;
                // read MyListPDSColorUtils.colorForegroundNeutralHigh
                colorForegroundNeutralHigh = MyListPDSColorUtils.colorForegroundNeutralHigh;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.ivDelete, true);
            this.tvItemName.setTextColor(colorForegroundNeutralHigh);
            // setImageTintList exists on ImageView only from API 21, so older builds set no tint.
            if(getBuildSdkInt() >= 21) {
                this.ivDelete.setImageTintList(Converters.convertColorToColorStateList(colorOutlinePrimary));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvItemName, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
