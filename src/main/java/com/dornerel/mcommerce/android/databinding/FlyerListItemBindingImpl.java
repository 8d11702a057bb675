/*
 * Fills a flyer list card with the model's date text, preview image and title, and sends card
 * clicks to the flip item listener. Setters store a variable, set a dirty bit and request a
 * rebind. executeBindings takes and clears the bits under a lock, then writes only the affected
 * views. The click callback reads the current model and listener when it fires, so it works
 * without a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FlyerListItemBindingImpl extends FlyerListItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes, and Details has an id but no bound expression, so it is mapped to
        // slot 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Details, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and attached to the item card only during a
     * full invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback228;

    /**
     * Bit 0x1 is the model, 0x2 the listener and 0x4 a full invalidate; -1 marks everything dirty
     * at the start.
     */
    private long mDirtyFlags = -1L;
    public FlyerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 are the bound views and 5 is Details.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FlyerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.ExpiresInTxt.setTag(null);
        this.FlyerPreview.setTag(null);
        this.FlyerTitle.setTag(null);
        this.item.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback228 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the 0x4 and the 0x5 checks, so the next pass redoes the
                // click setup and every model value.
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
        // 975 and 2 match the ids used in notifyPropertyChanged; any other id returns false and
        // changes nothing.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel) variable);
        }
        else if (2 == variableId) {
            setFlipItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setFlipItemClickListener(@Nullable com.gg.uma.base.listener.OnClick FlipItemClickListener) {
        this.mFlipItemClickListener = FlipItemClickListener;
        synchronized(this) {
            // Bit 0x2 falls under none of the masks in executeBindings, so a new listener updates
            // no views; clicks pick it up from the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so setters called during the pass
            // queue up for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel model = mModel;
        com.gg.uma.base.listener.OnClick flipItemClickListener = mFlipItemClickListener;
        java.lang.String modelDateValidStr = null;
        java.lang.String modelFlyerURL = null;
        java.lang.String modelTitle = null;

        // 0x5 means the model changed or a full invalidate; with a null model all three values
        // stay null and the views receive null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.dateValidStr
                    modelDateValidStr = model.getDateValidStr();
                    // read model.flyerURL
                    modelFlyerURL = model.getFlyerURL();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Registers mCallback228 for clicks on the item card through InstrumentationCallbacks,
            // and only on a full invalidate.
            InstrumentationCallbacks.setOnClickListenerCalled(this.item, mCallback228);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ExpiresInTxt, modelDateValidStr);
            com.gg.uma.databinding.DataBindingAdapter.bindFenrolorImageFromUrl(this.FlyerPreview, modelFlyerURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.FlyerTitle, modelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel model = mModel;
        // flipItemClickListener
        com.gg.uma.base.listener.OnClick flipItemClickListener = mFlipItemClickListener;



        // With no listener the click is dropped; otherwise it gets the model (possibly null), 0,
        // the "Weekly Ad" label and the clicked view.
        if (flipItemClickListener != null) {
            flipItemClickListener.onClick(model, 0, "Weekly Ad", callbackArg_0);
        }
    }
}
