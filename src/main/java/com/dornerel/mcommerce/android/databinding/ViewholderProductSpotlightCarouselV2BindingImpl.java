/*
 * Binds the header of a V2 spotlight carousel item. From a SpotlightUiModel's banner it loads the
 * logo image, shows the headline copy and picks a sponsored label that names the brand when there
 * is one. Setters mark bits in mDirtyFlags and request a rebind, and executeBindings takes and
 * clears those bits before deriving and setting the view values. Header taps travel through
 * mCallback1 into _internalCallbackOnClick, which passes the tapped view and the current model to
 * the listener. The root ConstraintLayout is held privately in mboundView0, since the base class
 * exposes no field for it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderProductSpotlightCarouselV2BindingImpl extends ViewholderProductSpotlightCarouselV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 are found by id, and slots 0 to 4 are the views carrying layout tags. The
        // guideline, the RecyclerView and the divider get no values bound here.
        sViewsWithIds.put(R.id.guideline_center, 5);
        sViewsWithIds.put(R.id.rv_spotlight_products, 6);
        sViewsWithIds.put(R.id.bottomDivider, 7);
    }
    // 0x1 model, 0x2 listener, 0x4 initial bind, 0x8/0x10 logo set/missing, 0x20/0x40 no brand/brand
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and installed on the header by each pass flagged 0x4. It
     * relays header taps to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewholderProductSpotlightCarouselV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, index 0 to 7: the seven base-class views plus mboundView0 at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderProductSpotlightCarouselV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the base constructor's parameter order, not index order: divider from
        // 7, guideline 5, image 2, header layout 1, RecyclerView 6, header text 3 and sponsored
        // label 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.imgProductHeader.setTag(null);
        this.lytSpotlightHeader.setTag(null);
        // The base class keeps no field for slot 0, so it is held here so its tag can be reset
        // like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProductHeader.setTag(null);
        this.tvSponsoredLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // The first pass, flagged here, wires mCallback1 to the header, so mCallback1 must already
        // be assigned at this point.
        invalidateAll();
    }

    /**
     * Sets exactly 0x4, which falls inside the 0x5 mask. An invalidation therefore rebinds the
     * banner, derives the sponsored text again and reinstalls the header setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * A listener change alone leaves 0x2 set, which still counts as pending.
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
     * Id 975 casts to SpotlightUiModel and calls setModel, and id 905 casts to OnClick and calls
     * setListener. Any other id returns false and changes nothing.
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
     * The model is stored before 0x1 is flagged, so any pass that sees the flag reads the new
     * model.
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
     * Bit 0x2 drives no branch in executeBindings. The listener is picked up at tap time instead.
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
     * The flags are copied and zeroed under the lock, so a setter running during this pass sets
     * fresh bits for a later pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.spotlight.ui.SpotlightUiModel Model = mModel;
        java.lang.String ModelBannerBrand = null;
        java.lang.String ModelBannerHeadlineCopy = null;
        java.lang.String ModelBannerLogoImage = null;
        boolean ModelBannerBrandIsEmptyBooleanFalseModelBannerBrandJavaLangStringNull = false;
        boolean ModelBannerBrandIsEmptyBooleanFalse = false;
        boolean ModelBannerBrandJavaLangStringNull = false;
        java.lang.String stringFormatSponsoredByModelBannerBrand = null;
        com.gg.uma.feature.spotlight.ui.SpotlightBanner ModelBanner = null;
        java.lang.String stringSponsored = null;
        boolean modelBannerLogoImageNull = false;
        com.gg.uma.base.listener.OnClick Listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model or a null banner leaves brand, headline and logo null. The headline
                // text is then null, the logo becomes an empty string, and the label falls back to
                // the plain sponsored string.
                if (Model != null) {
                    // read model.banner
                    ModelBanner = Model.getBanner();
                }


                if (ModelBanner != null) {
                    // read model.banner.headlineCopy
                    ModelBannerHeadlineCopy = ModelBanner.getHeadlineCopy();
                    // read model.banner.brand
                    ModelBannerBrand = ModelBanner.getBrand();
                    // read model.banner.logoImage
                    ModelBannerLogoImage = ModelBanner.getLogoImage();
                }


                // read model.banner.brand.isEmpty()
                ModelBannerBrandIsEmptyBooleanFalse = (ModelBannerBrand != null) ? ModelBannerBrand.isEmpty() : false;


                // read model.banner.brand != null
                ModelBannerBrandJavaLangStringNull = (ModelBannerBrand) != (null);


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


                // read model.banner.brand != null && !model.banner.brand.isEmpty()
                ModelBannerBrandIsEmptyBooleanFalseModelBannerBrandJavaLangStringNull = (ModelBannerBrandIsEmptyBooleanFalse) ? false : ModelBannerBrandJavaLangStringNull;
            // The brand counts as present only if it is non-null and not empty. A brand such as
            // abc sets 0x40. An empty brand (isEmpty true) or a null brand (isEmpty read as false,
            // but the non-null test false) both set 0x20.
            if((dirtyFlags & 0x5L) != 0) {
                if(ModelBannerBrandIsEmptyBooleanFalseModelBannerBrandJavaLangStringNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }


            // 0x40 is set only inside the 0x5 block above, so the brand is formatted only on model
            // or first passes and only when it is present. The format comes from
            // R.string.sponsored_by through the label's resources, with the brand as its only
            // argument.
            if ((dirtyFlags & 0x40L) != 0) {

                // read @string/sponsored_by
                stringFormatSponsoredByModelBannerBrand = java.lang.String.format(tvSponsoredLabel.getResources().getString(R.string.sponsored_by), ModelBannerBrand);
            }

        if ((dirtyFlags & 0x5L) != 0) {

                // read model.banner.logoImage == null ? "" : model.banner.logoImage
                ModelBannerLogoImage = ((modelBannerLogoImageNull) ? ("") : (ModelBannerLogoImage));
        }
        // With no usable brand the plain R.string.sponsored text is chosen. Otherwise the text
        // formatted in the 0x40 step is used.
        if ((dirtyFlags & 0x5L) != 0) {

                // read brand missing or empty ? @string/sponsored : String.format(@string/sponsored_by, model.banner.brand)
                stringSponsored = ((!ModelBannerBrandIsEmptyBooleanFalseModelBannerBrandJavaLangStringNull) ? (tvSponsoredLabel.getResources().getString(R.string.sponsored)) : (stringFormatSponsoredByModelBannerBrand));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imgProductHeader, ModelBannerLogoImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductHeader, ModelBannerHeadlineCopy);
            // All three views are set together on every 0x5 pass, so a model change refreshes the
            // logo, the headline and the label at once.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSponsoredLabel, stringSponsored);
        }
        // Runs only after construction or invalidateAll, never on a plain model or listener
        // change.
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



        // A null listener makes the tap do nothing. Otherwise the listener gets the tapped view
        // and the model current at the tap, which may be null. sourceId is not consulted, since id
        // 1 is the only callback here.
        listenerJavaLangObjectNull = (Listener) != (null);
        if (listenerJavaLangObjectNull) {




            Listener.onClick(callbackArg_0, Model);
        }
    }

    /**
     * The binding was built with zero local fields, so no observed field can change, and returning
     * false requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
