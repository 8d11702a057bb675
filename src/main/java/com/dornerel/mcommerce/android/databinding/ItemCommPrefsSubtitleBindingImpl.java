/*
 * Binds a CommPrefSubtitleUiModel to a single text view inside a RelativeLayout. The title becomes
 * the text and the description the content description. The isFirstSubtitle flag chooses the top
 * margin between the padding_0 and padding_24 dimensions. setUiModel sets bit 0x1, invalidateAll
 * sets 0x2, and both call requestRebind. executeBindings takes and clears the bits under the lock
 * and rewrites everything when either bit is present.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class ItemCommPrefsSubtitleBindingImpl extends ItemCommPrefsSubtitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemCommPrefsSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: index 0 is the root RelativeLayout and index 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCommPrefsSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        // Tags that mapBindings read are cleared once both views are stored.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits. 0x2 & 0x3 = 0x2, so the pass after construction
                // writes margin, text and description.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means the view still shows stale values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. Any other id returns false, and an object of the wrong type
        // throws ClassCastException.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.CommPrefSubtitleUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.CommPrefSubtitleUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // 0x1 & 0x3 = 0x1, so a new model rewrites all three view properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields: changes inside the model after assignment do not refresh the view.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps bits set by a concurrent setUiModel for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float androidxDatabindingViewDataBindingSafeUnboxUiModelIsFirstSubtitleViewMboundView1ResourcesGetDimensionUiModelIsFirstSubtitle0padding24UiModelIsFirstSubtitle = 0f;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUiModelTitle = null;
        com.gg.uma.feature.newmember.model.CommPrefSubtitleUiModel uiModel = mUiModel;
        boolean uiModelIsFirstSubtitle = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUiModelDescription = null;

        // Either bit in 0x3 triggers the reads and the margin choice.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, isFirstSubtitle stays false. The margin then comes from
                // padding_24, and the text and description are null.
                if (uiModel != null) {
                    // read uiModel.isFirstSubtitle
                    uiModelIsFirstSubtitle = uiModel.isFirstSubtitle();
                    // read uiModel.title
                    androidxDatabindingViewDataBindingSafeUnboxUiModelTitle = uiModel.getTitle();
                    // read uiModel.description
                    androidxDatabindingViewDataBindingSafeUnboxUiModelDescription = uiModel.getDescription();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(uiModelIsFirstSubtitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read uiModel.isFirstSubtitle ? @dimen/padding_0 : @dimen/padding_24
                androidxDatabindingViewDataBindingSafeUnboxUiModelIsFirstSubtitleViewMboundView1ResourcesGetDimensionUiModelIsFirstSubtitle0padding24UiModelIsFirstSubtitle = uiModelIsFirstSubtitle ? mboundView1.getResources().getDimension(R.dimen.padding_0) : mboundView1.getResources().getDimension(R.dimen.padding_24);
        }
        // The margin was resolved through the text view's own Resources with getDimension, so it
        // arrives as pixels in a float.
        if ((dirtyFlags & 0x3L) != 0) {

            // setTopMargin runs before setText, and it receives the pixel value chosen above.
            CustomBindingAdapters.setTopMargin(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxUiModelIsFirstSubtitleViewMboundView1ResourcesGetDimensionUiModelIsFirstSubtitle0padding24UiModelIsFirstSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxUiModelTitle);
            // The content description is set only when the build SDK level is at least 4. A null
            // model passes a null description.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxUiModelDescription);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
        flag 2 (0x4L): uiModel.isFirstSubtitle ? @dimen/padding_0 : @dimen/padding_24
        flag 3 (0x8L): uiModel.isFirstSubtitle ? @dimen/padding_0 : @dimen/padding_24
    flag mapping end*/
}
