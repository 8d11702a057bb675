/*
 * Implements the updated build-list item binding. It takes four views from the layout and tracks
 * changes to the ui model and listener in a bitmask. On rebind it writes the image, title and
 * description into the views and sets a combined title-and-description content description on the
 * ConstraintLayout. Setters store the value, set a bit and request a rebind. executeBindings
 * copies and clears the mask and updates only the views covered by the set bits. The bit meanings
 * are swapped relative to ItemProductBuildListBindingImpl: here 0x1 is the ui model and 0x2 the
 * listener, while 0x4 still marks a full invalidate.
 */
package com.dornerel.mcommerce.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ItemProductBuildListUpdatedBindingImpl extends ItemProductBuildListUpdatedBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Click handler for the ConstraintLayout, attached during a full invalidate. It is created
     * once with source id 1, which the callback does not use.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback349;

    public ItemProductBuildListUpdatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 4-slot bindings array is cast by index: 0 is the ConstraintLayout, 1 the image, 3
        // the description and 2 the title, in the order the parent constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProductBuildListUpdatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.clDwellBannerMain.setTag(null);
        this.ivInspireBuildList.setTag(null);
        this.tvInspireBuildListCtaDesc.setTag(null);
        this.tvInspireBuildListCtaTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback349 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mask with 0x4, so the first rebind runs both the content
        // block and the click and announcement setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Handles the same ids as the other build-list binding, checked in the opposite order. An
        // id matching neither leaves both variables untouched and returns false.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.model.InspireBuildListUiModel) variable);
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
    public void setUiModel(@Nullable com.gg.uma.feature.mylist.model.InspireBuildListUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask, so the next pass refreshes the image, both texts
            // and the content description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 falls in neither tested mask, so this rebind changes no view. The click
            // callback reads the new listener when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means bits set by a setter during this pass
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer uiModelImage = null;
        java.lang.String uiModelDescription = null;
        java.lang.String uiModelTitleConcatDescription = null;
        java.lang.String uiModelTitle = null;
        com.gg.uma.feature.mylist.model.InspireBuildListUiModel uiModel = mUiModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {

                if (uiModel != null) {
                    // read uiModel.image
                    uiModelImage = uiModel.getImage();
                    // read uiModel.description
                    uiModelDescription = uiModel.getDescription();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                }

                // When the title is null, the concatenation is skipped and the content description
                // stays null. The parts are joined with no separator, so title "Lists" and
                // description "Start here" give "ListsStart here".
                if (uiModelTitle != null) {
                    // content description is the title followed by the description
                    uiModelTitleConcatDescription = uiModelTitle.concat(uiModelDescription);
                }
        }
        // Example: the constructor leaves 0x4, and 0x4 & 0x5 is 0x4, so this block and the setup
        // block both run. setUiModel on its own gives 0x1 and runs only this block. setListener on
        // its own gives 0x2 and runs neither.
        if ((dirtyFlags & 0x5L) != 0) {

            // setContentDescription is called only when getBuildSdkInt() reports at least 4. The
            // value passed is null whenever there is no title.
            if(getBuildSdkInt() >= 4) {
                this.clDwellBannerMain.setContentDescription(uiModelTitleConcatDescription);
            }
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.ivInspireBuildList, uiModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInspireBuildListCtaDesc, uiModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInspireBuildListCtaTitle, uiModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Passes the ConstraintLayout and mCallback349 to
            // InstrumentationCallbacks.setOnClickListenerCalled and applies the button
            // announcement to the same layout. Neither step repeats on ordinary variable changes.
            InstrumentationCallbacks.setOnClickListenerCalled(this.clDwellBannerMain, mCallback349);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clDwellBannerMain, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // uiModel
        com.gg.uma.feature.mylist.model.InspireBuildListUiModel uiModel = mUiModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // Nothing happens without a listener. Otherwise the listener receives the clicked view and
        // the current ui model, which may be null.
        if (listenerJavaLangObjectNull) {

            listener.onClick(callbackArg_0, uiModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
