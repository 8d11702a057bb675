/*
 * Concrete binding for the priority banner image: it makes the image clickable only when the
 * model's CTA link type is non-empty and not "none", and it routes clicks to the listener together
 * with the current model. Setters record which variable changed as a bit in mDirtyFlags and
 * request a rebind. executeBindings then copies and clears those flags under the lock and
 * recomputes clickability only when the model bit or the initial-pass bit is set. Clicks arrive
 * through one OnClickListener created in the constructor, which calls back into
 * _internalCallbackOnClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class PriorityBannerImageLayoutBindingImpl extends PriorityBannerImageLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public PriorityBannerImageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // One slot is mapped because the only view is the image, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PriorityBannerImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[0]
        );
        this.aemPriorityBannerImage.setTag(null);
        setRootTag(root);
        // The click callback is created before invalidateAll so it exists before any binding pass
        // hands it to the image; source id 1 identifies it.
        mCallback18 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the initial-pass flag and lies inside the 0x5 mask, so the first
            // executeBindings computes clickability even if setModel was never called.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 975 and 905 are the ids this binding also uses in notifyPropertyChanged for model and
        // listener; any other id returns false.
        if (975 == variableId) {
            setModel((AEMZoneUiModel) variable);
        } else if (905 == variableId) {
            setListener((OnClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 lies in the 0x5 mask, so a new model recomputes clickability on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x2 lies outside the 0x5 mask, so a new listener does not reapply the click
            // setup; the callback reads mListener at click time, so the new listener is still
            // used.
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
        synchronized (this) {
            // Copying and clearing the flags inside the lock means a setter that runs during this
            // pass sets fresh bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AEMZoneUiModel model = mModel;
        String modelCtaLinkType = null;
        boolean modelCtaLinkTypeIsNull = false;
        boolean modelCtaLinkTypeNotEmpty = false;
        boolean modelCtaLinkTypeNotNone = false;
        boolean bannerClickable = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null model is handled like a null link type.
            if (model != null) {
                modelCtaLinkType = model.getCtaLinkType();
            }
            modelCtaLinkTypeIsNull = modelCtaLinkType == null;
            if (modelCtaLinkTypeIsNull) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // a missing link type counts as empty
            String modelCtaLinkTypeOrEmpty = modelCtaLinkTypeIsNull ? "" : modelCtaLinkType;
            // Example: a null link type becomes "", so modelCtaLinkTypeNotEmpty is false and flag
            // 0x8 is set; "web" gives true and sets flag 0x10.
            modelCtaLinkTypeNotEmpty = !(modelCtaLinkTypeOrEmpty != null ? modelCtaLinkTypeOrEmpty.isEmpty() : false);
            if (modelCtaLinkTypeNotEmpty) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        // Runs only for a non-empty link type; equalsIgnoreCase means "NONE" and "None" also count
        // as none.
        if ((dirtyFlags & 0x10L) != 0) {
            modelCtaLinkTypeNotNone = !(modelCtaLinkType != null ? modelCtaLinkType.equalsIgnoreCase("none") : false);
        }
        // Example: "url" is non-empty and not none, giving true; "none" gives false; an empty type
        // gives false without the none check.
        if ((dirtyFlags & 0x5L) != 0) {
            // clickable only when the link type is set and not "none"
            bannerClickable = modelCtaLinkTypeNotEmpty ? modelCtaLinkTypeNotNone : false;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // ViewBindingAdapter.setOnClick attaches the shared callback and sets the image
            // clickable or not according to bannerClickable.
            ViewBindingAdapter.setOnClick(this.aemPriorityBannerImage, mCallback18, bannerClickable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads model and listener at click time, so the click reports the latest model; with no
        // listener the click does nothing, and sourceId is not checked.
        AEMZoneUiModel model = mModel;
        OnClick listener = mListener;
        if (listener != null) {
            listener.onClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): model.ctaLinkType is empty
        flag 4 (0x10L): model.ctaLinkType is not empty
        flag 5 (0x20L): model.ctaLinkType is not null
        flag 6 (0x40L): model.ctaLinkType is null
    flag mapping end*/
    private final View.OnClickListener mCallback18;
}
