/*
 * Binds a weekly coupon item layout of three views to a WeeklyCouponUiData model, an Integer
 * position and an OnClick listener. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits under a lock and updates
 * only the views whose inputs changed. The model drives the coupon image, the visibility of
 * viewTop and the root's content description, which is picked from one of two string resources by
 * isActive. Position and listener change no view: they are read only when the root is clicked, in
 * _internalCallbackOnClick, which passes them with the model to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;

public class ViewholderWeeklyCouponNewBindingImpl extends ViewholderWeeklyCouponNewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null because the layout has no included layouts and no views that are
     * reached only by id, so mapBindings finds all three views through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Click handler for the root view, created once in the constructor and attached in
     * executeBindings only on a full invalidation.
     */
    private final android.view.View.OnClickListener mCallback709;

    public ViewholderWeeklyCouponNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views from the root's tagged views, and the private
        // constructor then picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderWeeklyCouponNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // can always return false. Index 0 is the root itself, stored as crWeeklyCouponIcon.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
        );
        // The tags that mapBindings used are cleared here, and setRootTag then ties the root view
        // back to this binding so the binding can be looked up from it.
        this.couponImage.setTag(null);
        this.crWeeklyCouponIcon.setTag(null);
        this.viewTop.setTag(null);
        setRootTag(root);
        // Source id 1 is the value that _internalCallbackOnClick receives when this handler fires;
        // the handler there ignores it because only one view is clickable.
        mCallback709 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Must come last, after the views and the callback exist, so that the first
        // executeBindings sees flag 0x8 and does a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x8 alone is enough: every block mask in
                // executeBindings (0x9 and 0x8) includes it, so the next pass rebinds the image,
                // the visibility, the description and the click handler.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so pending work means only that some dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller learns this layout has no such variable. Each id
        // must match the one its setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        // variable ids from the generated BR class
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData Model) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also sees the
        // new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x2, like 0x4 for the listener below, falls in no mask in executeBindings, so a new
        // value changes no view and is only read on a click.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copying and zeroing the flags in one locked step means that a setter running during this
        // pass keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetImageUrlCouponImage = null;
        com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String formatJavaLangStringCrWeeklyCouponIconResourcesGetStringRStringShowCouponForSModelGetName = null;
        java.lang.String modelImageUrl = null;
        java.lang.String modelName = null;
        boolean modelIsActive = false;
        java.lang.String formatJavaLangStringCrWeeklyCouponIconResourcesGetStringRStringShowingCouponForSModelGetName = null;
        java.lang.String modelIsActiveCrWeeklyCouponIconGetResourcesGetStringRStringShowingCouponForSModelGetNameCrWeeklyCouponIconGetResourcesGetStringRStringShowCouponForSModelGetName = null;

        // Mask 0x9 means a model change (0x1) or a full invalidation (0x8). With a null model,
        // imageUrl stays null and isActive stays false.
        if ((dirtyFlags & 0x9L) != 0) {
            if (model != null) {
                // read model.imageUrl
                modelImageUrl = model.getImageUrl();
                // read model.isActive
                modelIsActive = model.isActive();
            }


            if((dirtyFlags & 0x9L) != 0) {
                // Bits 0x10 and 0x20 live only in this local copy and choose which string gets
                // formatted. Example: an active model gives 0x1 | 0x20 = 0x21, so the 0x30 block
                // formats only showing_coupon_for_s; an inactive one gives 0x11 and formats only
                // show_coupon_for_s.
                if(modelIsActive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read OfferImageDimension.THUMBNAIL.getImageUrl(model.imageUrl)
                modelGetImageUrlCouponImage = com.gg.uma.base.OfferImageDimension.THUMBNAIL.getImageUrl(modelImageUrl);
        }
        // This block is reached only after the 0x9 block above, since nothing else sets 0x10 or
        // 0x20.
        if ((dirtyFlags & 0x30L) != 0) {

                if(model != null) {
                    // read model.name
                    modelName = model.getName();
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    // read String.format(crWeeklyCouponIcon.getResources().getString(R.string.showing_coupon_for_s), model.getName())
                    formatJavaLangStringCrWeeklyCouponIconResourcesGetStringRStringShowingCouponForSModelGetName = String.format(crWeeklyCouponIcon.getResources().getString(R.string.showing_coupon_for_s), modelName);
                }
                if ((dirtyFlags & 0x10L) != 0) {
                    // read String.format(crWeeklyCouponIcon.getResources().getString(R.string.show_coupon_for_s), model.getName())
                    formatJavaLangStringCrWeeklyCouponIconResourcesGetStringRStringShowCouponForSModelGetName = String.format(crWeeklyCouponIcon.getResources().getString(R.string.show_coupon_for_s), modelName);
                }
        }

        // Only one of the two strings was formatted, so this ternary must test the same isActive
        // value that set the bit.
        if ((dirtyFlags & 0x9L) != 0) {
                // read model.isActive ? R.string.showing_coupon_for_s : R.string.show_coupon_for_s, formatted with model.name
                modelIsActiveCrWeeklyCouponIconGetResourcesGetStringRStringShowingCouponForSModelGetNameCrWeeklyCouponIconGetResourcesGetStringRStringShowCouponForSModelGetName = ((modelIsActive) ? (formatJavaLangStringCrWeeklyCouponIconResourcesGetStringRStringShowingCouponForSModelGetName) : (formatJavaLangStringCrWeeklyCouponIconResourcesGetStringRStringShowCouponForSModelGetName));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            DataBindingAdapter.bindImageFromUrl(this.couponImage, modelGetImageUrlCouponImage);
            DataBindingAdapter.isVisible(this.viewTop, modelIsActive);
            // The content description is set only when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.crWeeklyCouponIcon.setContentDescription(modelIsActiveCrWeeklyCouponIconGetResourcesGetStringRStringShowingCouponForSModelGetNameCrWeeklyCouponIconGetResourcesGetStringRStringShowCouponForSModelGetName);
            }
        }
        // The handler is attached only on a full invalidation, not on every model change, because
        // mCallback709 never changes after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled( this.crWeeklyCouponIcon, mCallback709);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(model, position, "coupon_selected", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): model.isActive is false, uses R.string.show_coupon_for_s
        flag 5 (0x20L): model.isActive is true, uses R.string.showing_coupon_for_s
    flag mapping end*/
}
