/*
 * Binds a no-redeemed-rewards card: a model supplies the title, subtitle disclaimer, CTA text and
 * logo URL, while a position and a listener are held for the CTA click. Setters store a variable,
 * set its dirty bit and request a rebind. executeBindings takes and clears the bits under the lock
 * and refreshes the views only when the model or a full invalidate is marked. No observable is
 * registered, so edits inside an unchanged model appear only after setModel or invalidateAll. A
 * CTA click forwards the current model, position, a fixed "GOT_IT" value and the clicked view to
 * the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("ALL")
public class LayoutNoRedeemedRewardsBindingImpl extends LayoutNoRedeemedRewardsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback708;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects five views in the order the private constructor casts them: 0 root, 1
     * logo, 2 title, 3 subtitle, 4 CTA button.
     */
    public LayoutNoRedeemedRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutNoRedeemedRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ctaButton.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback708 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets only 0x8, so the first pass fills all views, attaches mCallback708 (source id 1)
        // and turns on the title's header announcement.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits are 0x1 model, 0x2 position, 0x4 listener and 0x8 full invalidate. Assigning
            // drops any pending bits, but 0x8 alone already selects every view update.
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
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false without changing anything.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.wallet.model.NoRedeemedRewardsUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.wallet.model.NoRedeemedRewardsUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // No mask tests bit 0x2, because position is only read when the CTA is clicked.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x4 is likewise in no mask: the click handler reads mListener at click time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change event maps to a dirty bit.
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.wallet.model.NoRedeemedRewardsUiModel model = mModel;
        java.lang.Integer position = mPosition;
        java.lang.String modelImageUrl = null;
        java.lang.String modelTitle = null;
        java.lang.String modelCtaLink = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelDisclaimer = null;

        // 0x9 is the model (0x1) or a full invalidate (0x8). A null model leaves all four values
        // null, and they are still passed to the views.
        if ((dirtyFlags & 0x9L) != 0) {
            if (model != null) {
                // read model.imageUrl
                modelImageUrl = model.getImageUrl();
                // read model.title
                modelTitle = model.getTitle();
                // read model.ctaLink
                modelCtaLink = model.getCtaLink();
                // read model.disclaimer
                modelDisclaimer = model.getDisclaimer();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctaButton, modelCtaLink);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivLogo, modelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, modelDisclaimer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
        // Applied only on full invalidation: the callback object is final and the header flag is
        // the constant true, so one application is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ctaButton, mCallback708);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean javaLangObjectNullListener = false;
        // model
        com.gg.uma.feature.wallet.model.NoRedeemedRewardsUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;

        // All three values are read at click time, so the latest setModel, setPosition and
        // setListener apply without a rebind. With no listener the click does nothing, and
        // position may be null.
        javaLangObjectNullListener = (listener) != (null);
        if(javaLangObjectNullListener) {
            listener.onClick(model, position, ("GOT_IT"), callbackArg_0);
        }
    }
}
