/*
 * Binds one category row. The CategoryUiModel fills the title text, shows the check image when the
 * model is checked and builds the row's content description, while a click on the root passes the
 * current model, position and clickListener to OnClick. Each setter stores its variable, sets its
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the instance lock and updates only the views whose inputs changed. Position and
 * clickListener drive no view, so they are read only when a click arrives.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the click Listener interface so that the OnClickListener built in the constructor
 * calls back into _internalCallbackOnClick with source id 1.
 */
@SuppressWarnings("unchecked")
public class ViewholderCategoryItemBindingImpl extends ViewholderCategoryItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The separator is the only view with an id but no expression, so it takes slot 3 of the
        // array that mapBindings fills. The root takes slot 0, the title slot 1 and the check
        // image slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ViewholderCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers slots 0 to 3; mapBindings walks the inflated tree once and returns the
        // views indexed by those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCategoryItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8 so the first executeBindings wires the click listener and the announcement
        // and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing them, and 0x8 alone is enough, because
                // each branch in executeBindings tests a mask that contains 0x8 or is set from
                // inside such a branch.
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
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored.
        boolean variableSet = true;
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (976 == variableId) {
            setModelData((com.gg.uma.feature.mylist.model.CategoryUiModel) variable);
        }
        else if (258 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x1 is tested by no branch of executeBindings, so the rebind this requests redraws
     * nothing. The position is used only when a click arrives.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setModelData(@Nullable com.gg.uma.feature.mylist.model.CategoryUiModel ModelData) {
        this.mModelData = ModelData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(976);
        super.requestRebind();
    }
    /**
     * Like the position, the listener sets a flag (0x4) that no branch tests; it is read only
     * inside the click callback.
     */
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.gg.uma.feature.mylist.model.CategoryUiModel modelData = mModelData;
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        java.lang.String modelDataGetHeader = null;
        boolean modelDataGetChecked = false;
        java.lang.String contentDescription = null;
        java.lang.String stringValueOfModelDataGetHeaderR0RgetStringRIdSelected = null;
        java.lang.String stringValueOfModelDataGetHeaderNStringValueOfModelDataGetHeaderR0RgetStringRIdButton = null;

        // Mask 0xa means modelData changed (0x2) or a full invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null model the header stays null and checked stays false, so the
                // unchecked branch is chosen.
                if (modelData != null) {
                    // read modelData.header
                    modelDataGetHeader = modelData.getHeader();
                    // read modelData.checked
                    modelDataGetChecked = modelData.getChecked();
                }


                // Exactly one of 0x10 and 0x20 is set, so only the description that will be used
                // is built. For example, a checked model with header "Milk" yields "Milk", a
                // newline and the selected string.
                if((dirtyFlags & 0xaL) != 0) {
                    if(modelDataGetChecked) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // read modelData.header + @string/button
                stringValueOfModelDataGetHeaderNStringValueOfModelDataGetHeaderR0RgetStringRIdButton = (modelDataGetHeader) + ((mboundView0.getResources().getString(R.string.button)));
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read modelData.header + "\n" + @string/selected
                stringValueOfModelDataGetHeaderR0RgetStringRIdSelected = ((modelDataGetHeader) + ("\n")) + ((mboundView0.getResources().getString(R.string.selected)));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read modelData.checked ? modelData.header + "\n" + @string/selected : modelData.header + @string/button
                contentDescription = ((modelDataGetChecked) ? (stringValueOfModelDataGetHeaderR0RgetStringRIdSelected) : (stringValueOfModelDataGetHeaderNStringValueOfModelDataGetHeaderR0RgetStringRIdButton));
        }
        // Runs only on a full invalidate, because the click listener and the announcement text
        // depend on no variable and are set once.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback);
            DataBindingAdapter.addListSelectionAnnouncement(this.mboundView0, this.mboundView0.getResources().getString(R.string.select));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Content descriptions exist only from API level 4, so this guard skips them on older
            // builds.
            if (getBuildSdkInt() >= 4) {
                mboundView0.setContentDescription(contentDescription);
            }
            // The check image's visibility follows modelData.checked, the same value that picked
            // the description above.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView2, modelDataGetChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryItemTitle, modelDataGetHeader);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = null;
        // clickListener
        com.gg.uma.base.listener.OnClick clickListener = null;
        // modelData
        com.gg.uma.feature.mylist.model.CategoryUiModel modelData = null;



        // read position
        position = mPosition;
        // read clickListener
        clickListener = mClickListener;
        // read modelData
        modelData = mModelData;


        // Condition: clickListener != null
        if (clickListener != null) {
            // Trigger event callback
            clickListener.onClick(modelData, androidx.databinding.ViewDataBinding.safeUnbox(position), "MY_LIST_CATEGORY_CLICKED", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): modelData
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): modelData.checked is false
        flag 5 (0x20L): modelData.checked is true
    flag mapping end*/
}
