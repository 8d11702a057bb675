/*
 * Concrete binding for the force-update layout. It copies the model's image URL, title, subtitle
 * and call-to-action text into the views, and applies fixed accessibility settings to the back
 * arrow and title. A long of dirty bits records what changed: setModel and invalidateAll set bits
 * and request a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views those bits cover. Bit 0x1 stands for the model and 0x2 for a full refresh, as the
 * mapping at the end records.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;

public class FragmentAppForceUpdateBindingImpl extends FragmentAppForceUpdateBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAppForceUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 6 covers indices 0 to 5: the root layout at 0 and the five bound views at 1
        // to 5. sViewsWithIds is null, so no view is looked up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAppForceUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            );
        // Clears the tags mapBindings used to find each bound view, leaving them free for other
        // use.
        this.ivBackArrow.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.updateYourAppBtn.setTag(null);
        setRootTag(root);
        // Forces the first pass; invalidateAll replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. No data is lost, because
                // 0x2 also passes the 0x3 test that re-reads the model.
                mDirtyFlags = 0x2L;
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
        // Only the model variable's id is recognised; any other id returns false and changes
        // nothing.
        if (970 == variableId) {
            setModel((com.gg.uma.common.model.AppForceUpdateUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.common.model.AppForceUpdateUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // A new model marks only 0x1. The next pass re-applies the four image and text values
            // but skips the 0x2-only accessibility calls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(970);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is held as a plain field with no observable registration. Later changes inside
        // the model object reach the views only when setModel is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a setModel arriving during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelCtaLink = null;
        java.lang.String modelImageUrl = null;
        com.gg.uma.common.model.AppForceUpdateUiModel model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelSubTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four strings stay null, so the views are bound with null
                // text and a null image URL.
                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.ctaLink
                    modelCtaLink = model.getCtaLink();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subTitle
                    modelSubTitle = model.getSubTitle();
                }
        }
        // Runs only on a full refresh, which after construction means the first pass. Flags 0x2
        // give 0x2 & 0x2 != 0, while a later setModel gives 0x1 & 0x2 == 0 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

                    CustomBindingAdaptersKt.addButtonAnnouncement(this.ivBackArrow, true);
                    CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                    com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivLogo, modelImageUrl);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, modelSubTitle);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
                    // The button's label is taken from ctaLink.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateYourAppBtn, modelCtaLink);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
