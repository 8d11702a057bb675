/*
 * Implements the explore item binding by tracking which variables changed in a bit mask and
 * applying only the affected view updates in executeBindings. Each setter stores its value, sets
 * its bit and asks for a rebind; executeBindings takes and clears the mask, reads the model's
 * image, label flag and name, and builds a content description from position and size. The root
 * container carries one click callback, attached on the first pass only. That callback reads the
 * current listener and model at click time, so later setListener or setModel calls take effect
 * without re-attaching anything.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel;

public class ViewholderBrowseExploreSectionItemBindingImpl extends ViewholderBrowseExploreSectionItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id; all four views come from
        // binding tags, which the constructor clears afterwards.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback688;

    public ViewholderBrowseExploreSectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 the root ConstraintLayout, 1 the image, 2 the name text,
        // 3 the new label. That is why bindings[3] is passed second, as newLabel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderBrowseExploreSectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivExploreItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newLabel.setTag(null);
        this.textExploreItemName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback688 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones initial mask with 0x10, so the first pass binds every view
        // and attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is set nowhere else. It falls inside both the 0x11 and 0x1b masks, so a
                // full invalidate rebinds everything, and it also gates the one-time click setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 listener bit that changes no view, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and leaves all state unchanged. A value of the wrong type
        // for a known id fails the cast with ClassCastException.
        if (975 == variableId) {
            setModel((HaloItemUiModel) variable);
        }
        else if (902 == variableId) {
            setListPosition((Integer) variable);
        }
        else if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else if (903 == variableId) {
            setListSize((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable HaloItemUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // requestRebind schedules the pass instead of running it, so several setters called in
            // a row set their bits and share one executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setListPosition(@Nullable Integer ListPosition) {
        this.mListPosition = ListPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(902);
        super.requestRebind();
    }
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setListSize(@Nullable Integer ListSize) {
        this.mListSize = ListSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(903);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable here is an observable field, so there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter that runs during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImage = null;
        boolean modelNewLabel = false;
        java.lang.Integer listPosition = mListPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel model = mModel;
        java.lang.Integer listSize = mListSize;
        java.lang.String modelName = null;
        java.lang.String contentDescriptionWithListSizeForDiscoverMoreModelLabelPlaceHolder = null;
        int safeUnboxListPosition = 0;
        int safeUnboxListSize = 0;

        // 0x1b combines model (0x1), listPosition (0x2), listSize (0x8) and the invalidate bit
        // (0x10); the listener (0x4) is left out because it is only read at click time. A null
        // position or size unboxes to 0, so with no position and a size of 5 the description comes
        // from contentDescriptionWithListSizeForDiscoverMore(0, 5).
        if ((dirtyFlags & 0x1bL) != 0) {

                // The image, label flag and name depend only on the model, so a position or size
                // change alone skips these reads.
                if ((dirtyFlags & 0x11L) != 0) {
                    // With a null model, the image and name stay null, the label flag stays false,
                    // and the description is null.
                    if (model != null) {
                        // read model.newLabel
                        modelNewLabel = model.getNewLabel();
                        // read model.getHaloImage(false)
                        modelImage = model.getHaloImage(false);
                        // read model.name
                        modelName = model.getName();
                    }
                }

                // read safeUnbox(listPosition)
                safeUnboxListPosition = ViewDataBinding.safeUnbox(listPosition);
                // read safeUnbox(listSize)
                safeUnboxListSize = ViewDataBinding.safeUnbox(listSize);

                // read model.contentDescriptionWithListSizeForDiscoverMore(safeUnbox(listPosition), safeUnbox(listSize))
                contentDescriptionWithListSizeForDiscoverMoreModelLabelPlaceHolder = ((model != null) ? model.contentDescriptionWithListSizeForDiscoverMore(safeUnboxListPosition, safeUnboxListSize) : null);
        }
        // Mask 0x11 covers a model change or a full invalidate.
        if ((dirtyFlags & 0x11L) != 0) {

            // The string from getHaloImage(false) goes to bindImageFromUrl, including when it is
            // null.
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivExploreItem, modelImage);
            // isVisible receives the boolean, so the label's visibility follows
            // model.getNewLabel().
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.newLabel, modelNewLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textExploreItemName, modelName);
        }
        // The description is reapplied whenever the model, the position or the size changes,
        // because it depends on all three.
        if ((dirtyFlags & 0x1bL) != 0) {
            // The root's content description is set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(contentDescriptionWithListSizeForDiscoverMoreModelLabelPlaceHolder);
            }
        }
        // Only bit 0x10 reaches here, so the callback is attached on the first pass and after
        // invalidateAll, never on an ordinary setter change.
        if ((dirtyFlags & 0x10L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback688);
        }
    }
    // callback impl methods
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;

        // A click that arrives before any listener is set does nothing.
        if (listener != null) {

            // The model is passed as it stands at click time and may be null.
            listener.onClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listPosition
        flag 2 (0x4L): listener
        flag 3 (0x8L): listSize
        flag 4 (0x10L): null
    flag mapping end*/
}
