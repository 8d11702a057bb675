/*
 * Binds the header of a spotlight carousel item: a SpotlightUiModel supplies the banner logo URL
 * and header text, and an OnClick listener receives taps on the header. Setters record what
 * changed in mDirtyFlags under the object's lock and then request a rebind. executeBindings later
 * takes and clears those flags and pushes the model values into the image and text views. Taps
 * arrive through mCallback1, which calls back into _internalCallbackOnClick, where the listener
 * and model are read at the moment of the tap. The constructor ends with invalidateAll, so the
 * first pass binds the model and also installs the header click setup.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderProductSpotlightCarouselBindingImpl extends ViewholderProductSpotlightCarouselBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by layout tag, and each id maps to its slot in
        // the bindings array: the product RecyclerView to slot 4 and the sponsored label to slot
        // 5. Neither of them gets a value bound here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_spotlight_products, 4);
        sViewsWithIds.put(R.id.sponsored_label, 5);
    }
    // 0x1 model, 0x2 listener, 0x4 initial bind
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewholderProductSpotlightCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5, one for each view handed to the
        // superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderProductSpotlightCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched. The slots are cast
        // in the order of the superclass constructor's parameters, so slot 0 is the root
        // RelativeLayout and slot 4 is the RecyclerView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Slots 0 to 3 are located through tags in the layout rather than through sViewsWithIds,
        // and those tags are reset once the views are held in fields.
        this.imgProductHeader.setTag(null);
        this.lytSpotlightContainer.setTag(null);
        this.lytSpotlightHeader.setTag(null);
        this.tvProductHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // mCallback1 is already assigned when the first pass, flagged here, hands it to the
        // header.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x4 rather than OR-ing. executeBindings counts 0x4 inside its 0x5
     * mask, so an invalidation also rebinds the model values and reruns the one-time header setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including 0x2 left by a listener change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 975 routes to setModel and 905 to setListener, with the object cast to that type, so an
     * object of the wrong type throws ClassCastException. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.spotlight.ui.SpotlightUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before 0x1 is flagged, so a pass that sees the flag reads the new model.
     * requestRebind then schedules executeBindings.
     */
    @Override
    public void setModel(@Nullable com.gg.uma.feature.spotlight.ui.SpotlightUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives no branch in executeBindings. A new listener takes effect because
     * _internalCallbackOnClick reads mListener on each tap.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    /**
     * The flags are copied and zeroed inside the lock, so a setter that runs during this pass sets
     * fresh bits and gets a later pass of its own instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.spotlight.ui.SpotlightUiModel Model = mModel;
        java.lang.String ModelBannerLogoImage = null;
        com.gg.uma.feature.spotlight.ui.SpotlightBanner ModelBanner = null;
        android.text.SpannableStringBuilder ModelBannerHeader = null;
        com.gg.uma.base.listener.OnClick Listener = mListener;
        java.lang.Boolean modelBannerLogoImageNull = false;

        // 0x5 means a model change (0x1) or the first pass (0x4). A null model or a null banner
        // leaves both header and logo null. For example, a banner whose logoImage is null makes
        // modelBannerLogoImageNull true, and the image then receives an empty string.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Model != null) {
                    // read model.bannerHeader
                    ModelBannerHeader = Model.getBannerHeader();
                    // read model.banner
                    ModelBanner = Model.getBanner();
                }


                if (ModelBanner != null) {
                    // read model.banner.logoImage
                    ModelBannerLogoImage = ModelBanner.getLogoImage();
                }


                // read model.banner.logoImage == null
                modelBannerLogoImageNull = (ModelBannerLogoImage) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelBannerLogoImageNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {

                // read model.banner.logoImage == null ? "" : model.banner.logoImage
                ModelBannerLogoImage = ((modelBannerLogoImageNull) ? ("") : (ModelBannerLogoImage));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imgProductHeader, ModelBannerLogoImage);
            // The header is a SpannableStringBuilder, so its spans reach the TextView as they are,
            // and a null header is passed through unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductHeader, ModelBannerHeader);
        }
        // Runs only on passes flagged 0x4, that is after construction or invalidateAll, and never
        // on a plain model or listener change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.lytSpotlightHeader, mCallback1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvProductHeader, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.spotlight.ui.SpotlightUiModel Model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick Listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the tap do nothing. Otherwise the listener receives the tapped
        // view and the model current at tap time, which may be null.
        listenerJavaLangObjectNull = (Listener) != (null);
        if (listenerJavaLangObjectNull) {




            // sourceId is not consulted, since mCallback1 with id 1 is the only callback created
            // here.
            Listener.onClick(callbackArg_0, Model);
        }
    }

    /**
     * With no local fields registered, no observed field can report a change, so false tells the
     * binding that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
