/*
 * Concrete binding for a how-it-works list row: it fills a logo image and two text views from a
 * HowItWorksDetail and marks the subtitle for a header announcement. setGamemodel sets bit 0x2 and
 * requests a rebind. executeBindings reads copy, imageDefault and headline only when that bit or
 * the full-invalidate bit 0x10 is set. Position, listener and viewmodel are only kept in their
 * fields, while local field slot 0 tracks the viewmodel as an observable, whose changes set bit
 * 0x1.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FaHowItWorksDynamicListItemBindingImpl extends FaHowItWorksDynamicListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FaHowItWorksDynamicListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order: 0 is the root, 1 the logo, 2 the subtitle and 3 the string text, so slot 3
        // becomes faHowItWorksString1 and slot 2 becomes faHowItWorksSubtitle1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FaHowItWorksDynamicListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed viewmodel, which matches case
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.faForuLogo.setTag(null);
        this.faHowItWorksString1.setTag(null);
        this.faHowItWorksSubtitle1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is inside mask 0x12, so a full invalidate rebinds all three views and
                // also runs the header-announcement block that checks 0x10 alone.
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
        if (695 == variableId) {
            setGamemodel((com.gg.uma.feature.episodicgames.model.HowItWorksDetail) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGamemodel(@Nullable com.gg.uma.feature.episodicgames.model.HowItWorksDetail Gamemodel) {
        this.mGamemodel = Gamemodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(695);
        super.requestRebind();
    }
    /**
     * The value is stored without setting a dirty bit or requesting a rebind, and executeBindings
     * never reads it.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    /**
     * Like setPosition, this only stores the field.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel Viewmodel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to report a change; any other field id is
        // ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so bits that setters add during the
            // pass survive for the next one.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.episodicgames.model.HowItWorksDetail gamemodel = mGamemodel;
        java.lang.String gamemodelCopy = null;
        java.lang.String gamemodelImageDefault = null;
        java.lang.String gamemodelHeadline = null;

        if ((dirtyFlags & 0x12L) != 0) {

                // When gamemodel is null, the three strings stay null and null is still passed to
                // the image and text adapters below.
                if (gamemodel != null) {
                    // read gamemodel.copy
                    gamemodelCopy = gamemodel.getCopy();
                    // read gamemodel.imageDefault
                    gamemodelImageDefault = gamemodel.getImageDefault();
                    // read gamemodel.headline
                    gamemodelHeadline = gamemodel.getHeadline();
                }
        }
        // For example, after setGamemodel alone dirtyFlags is 0x2; 0x2 & 0x12 is nonzero, so this
        // block runs, while 0x2 & 0x10 is zero, so the announcement below does not run again.
        if ((dirtyFlags & 0x12L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.faForuLogo, gamemodelImageDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faHowItWorksString1, gamemodelCopy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faHowItWorksSubtitle1, gamemodelHeadline);
        }
        // Only invalidateAll sets 0x10, so this block runs after construction or after a later
        // invalidateAll call.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.faHowItWorksSubtitle1, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): gamemodel
        flag 4 (0x10L): null
    flag mapping end*/
}
