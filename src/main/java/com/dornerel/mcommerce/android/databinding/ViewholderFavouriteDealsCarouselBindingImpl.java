/*
 * Drives the favourite-deals carousel row. It maps the inflated views, records in a bit mask which
 * inputs changed, and on each binding pass copies the zoomed deal's name, description, price,
 * expiry, image and clip state into the views. A nested see-all header binding gets the same model
 * and listener and is flushed at the end of every pass. Two click callbacks, one for the large
 * card and one for the clip button, pass the zoomed deal, the position and an action label to the
 * listener. Setters only set bits and schedule work; executeBindings reads and clears the bits and
 * applies only the groups they select.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Receives clicks from both callback objects built in the constructor and tells them apart by the
 * source id given to each.
 */
public class ViewholderFavouriteDealsCarouselBindingImpl extends ViewholderFavouriteDealsCarouselBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Thirteen binding slots in all. The see-all layout is included inside slot 1 (headerLayout),
     * and its binding is stored in slot 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {9},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_see_all});
        // Slots 10 to 12 carry no expressions, so they are found by view id rather than by binding
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_salutation_header, 10);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.bottom_container, 11);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rv_favorite_deals, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included see-all layout. It has to be invalidated, checked, given the
     * lifecycle owner and executed together with this binding, which the overrides below do.
     */
    @Nullable
    private final com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding mboundView1;
    /**
     * Click handlers created once and reused; source id 1 serves the large card and id 2 the clip
     * button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    // State
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 13-entry array indexed by slot; the private
     * constructor then casts each entry to its view type.
     */
    public ViewholderFavouriteDealsCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from parameter order. For example, bottomContainer comes from slot 11 and
     * btnClipDeal from slot 8, matching the slot tables above.
     */
    private ViewholderFavouriteDealsCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.dornerel.coreui.customviews.ClipButtonV2) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // mapBindings has already used these binding tags to find the views, so clearing them
        // frees each view's tag for other use.
        this.btnClipDeal.setTag(null);
        this.clLargeCard.setTag(null);
        this.headerLayout.setTag(null);
        this.ivRedeemedRewardImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[9];
        // Makes the included binding a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.mboundView1);
        this.tvRedeemedRewardDesc.setTag(null);
        this.tvRedeemedRewardExpiry.setTag(null);
        this.tvRedeemedRewardName.setTag(null);
        this.tvRedeemedRewardPrice.setTag(null);
        // Stores this binding on the root view, so a later bind on that view finds the existing
        // binding.
        setRootTag(root);
        // listeners
        mCallback11 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first pass fills every view and wires the clicks.
        invalidateAll();
    }

    /**
     * Bits: 0x1 model, 0x2 position, 0x4 listener, 0x8 full refresh; 0x10 and 0x20 are set only
     * inside executeBindings. Assigning 0x8 instead of OR-ing is enough, because every group mask
     * that reacts to a full refresh contains 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included header keeps its own flags, so it must be invalidated separately or it
        // would keep stale values.
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included header still has changes to
     * apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable id 975 to setModel, 1201 to setPosition and 905 to setListener. Any other id
     * returns false so the caller knows the variable is not declared here. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel) variable);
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

    /**
     * The field is stored before bit 0x1 is set under the lock, so any pass that snapshots the
     * flags also sees the new model. requestRebind only schedules executeBindings; it does not run
     * it here.
     */
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches none of the group masks, so a position change triggers a pass that updates
     * no view. The value is read only when a click is handled.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls only in mask 0xc, so the pass updates just the header's listener. The two
     * click callbacks read mListener at click time.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the included header observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered (local field count 0), so every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a setter called during the pass sets fresh
     * bits and causes another pass instead of being lost. The fields are copied into locals for
     * the same reason.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelZoomedDealImageUrlgetUrl = null;
        java.lang.Boolean modelZoomedDealIsClipped = null;
        java.lang.String modelZoomedDealPriceUnit = null;
        java.lang.String tvRedeemedRewardExpiryAndroidStringDealRewardExpireModelZoomedDealExpiry = null;
        java.lang.String modelZoomedDealDescription = null;
        java.lang.String modelZoomedDealName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelZoomedDealIsClipped = false;
        java.lang.String modelZoomedDealExpiry = null;
        com.gg.uma.feature.deals.uimodel.DealUiModel modelZoomedDeal = null;

        // Model group, entered on bit 0x1 or a full refresh. A null model or a null zoomedDeal
        // leaves every derived string null, and safeUnbox turns the missing clip flag into false.
        if ((dirtyFlags & 0x9L) != 0) {


                if (model != null) {
                    // read model.zoomedDeal
                    modelZoomedDeal = model.getZoomedDeal();
                }


                if (modelZoomedDeal != null) {
                    // read model.zoomedDeal.imageUrl
                    modelZoomedDealImageUrlgetUrl = modelZoomedDeal.getImageUrl();
                    // read model.zoomedDeal.isClipped
                    modelZoomedDealIsClipped = modelZoomedDeal.isClipped();
                    // read model.zoomedDeal.priceUnit
                    modelZoomedDealPriceUnit = modelZoomedDeal.getPriceUnit();
                    // read model.zoomedDeal.description
                    modelZoomedDealDescription = modelZoomedDeal.getDescription();
                    // read model.zoomedDeal.name
                    modelZoomedDealName = modelZoomedDeal.getName();
                    // read model.zoomedDeal.expiry
                    modelZoomedDealExpiry = modelZoomedDeal.getExpiry();
                }
            // read OfferImageDimension.DETAILS.getImageUrl(model.zoomedDeal.imageUrl)
            modelZoomedDealImageUrlgetUrl = com.gg.uma.base.OfferImageDimension.DETAILS.getImageUrl(modelZoomedDealImageUrlgetUrl);
            // read androidx.databinding.ViewDataBinding.safeUnbox(model.zoomedDeal.isClipped)
            androidxDatabindingViewDataBindingSafeUnboxModelZoomedDealIsClipped = androidx.databinding.ViewDataBinding.safeUnbox(modelZoomedDealIsClipped);
            // read tvRedeemedRewardExpiry.getResources().getString(R.string.deal_reward_expire)
            tvRedeemedRewardExpiryAndroidStringDealRewardExpireModelZoomedDealExpiry = tvRedeemedRewardExpiry.getResources().getString(R.string.deal_reward_expire);

            // read String.format(tvRedeemedRewardExpiry.getResources().getString(R.string.deal_reward_expire), model.zoomedDeal.expiry)
            tvRedeemedRewardExpiryAndroidStringDealRewardExpireModelZoomedDealExpiry = java.lang.String.format(tvRedeemedRewardExpiryAndroidStringDealRewardExpireModelZoomedDealExpiry, modelZoomedDealExpiry);
            // Chooses which clip label to build: a clipped deal sets 0x20 for deal_added,
            // otherwise 0x10 for clip_deal_for_s. These bits exist only in the local copy.
            // Example: setModel on a bound row with a clipped deal gives 0x1 | 0x20 = 0x21, so
            // only the deal_added string is read and formatted.
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelZoomedDealIsClipped) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        java.lang.String btnClipDealAndroidStringClipDealForSModelZoomedDealName = null;
        java.lang.String btnClipDealAndroidStringDealAddedModelZoomedDealName = null;
        java.lang.String modelZoomedDealName_1 = null;
        // At most one of the two label branches runs per pass, so the unused resource is never
        // read or formatted.
        if ((dirtyFlags & 0x10L) != 0) {

                // read btnClipDeal.getResources().getString(R.string.clip_deal_for_s)
                btnClipDealAndroidStringClipDealForSModelZoomedDealName = btnClipDeal.getResources().getString(R.string.clip_deal_for_s);

                // read String.format(btnClipDeal.getResources().getString(R.string.clip_deal_for_s), model.zoomedDeal.name)
                btnClipDealAndroidStringClipDealForSModelZoomedDealName = java.lang.String.format(btnClipDealAndroidStringClipDealForSModelZoomedDealName, modelZoomedDealName);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read btnClipDeal.getResources().getString(R.string.deal_added)
                btnClipDealAndroidStringDealAddedModelZoomedDealName = btnClipDeal.getResources().getString(R.string.deal_added);

                // read String.format(btnClipDeal.getResources().getString(R.string.deal_added), model.zoomedDeal.name)
                btnClipDealAndroidStringDealAddedModelZoomedDealName = java.lang.String.format(btnClipDealAndroidStringDealAddedModelZoomedDealName, modelZoomedDealName);
        }
        // The chosen label becomes only the clip button's content description; its visible text
        // comes from setButtonText in the full-refresh group.
        if ((dirtyFlags & 0x9L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.zoomedDeal.isClipped) ? btnClipDeal.getResources().getString(R.string.deal_added) : btnClipDeal.getResources().getString(R.string.clip_deal_for_s)
                modelZoomedDealName_1 = ((androidxDatabindingViewDataBindingSafeUnboxModelZoomedDealIsClipped) ? (btnClipDealAndroidStringDealAddedModelZoomedDealName) : (btnClipDealAndroidStringClipDealForSModelZoomedDealName));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Content descriptions are set only when the build SDK check passes, while the texts
            // and image below are applied either way.
            if (getBuildSdkInt() >= 4) {
                this.btnClipDeal.setContentDescription(modelZoomedDealName_1);
                this.tvRedeemedRewardDesc.setContentDescription(modelZoomedDealDescription);
                this.tvRedeemedRewardName.setContentDescription(modelZoomedDealName);
                this.tvRedeemedRewardPrice.setContentDescription(modelZoomedDealPriceUnit);
            }
            // A missing deal passes false here, so the button gets the unclipped state.
            this.btnClipDeal.setClipped(androidxDatabindingViewDataBindingSafeUnboxModelZoomedDealIsClipped);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivRedeemedRewardImage, modelZoomedDealImageUrlgetUrl);
            // The header gets the whole carousel model, not just the zoomed deal.
            this.mboundView1.setModel(model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedRewardDesc, modelZoomedDealDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedRewardExpiry, tvRedeemedRewardExpiryAndroidStringDealRewardExpireModelZoomedDealExpiry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedRewardName, modelZoomedDealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedRewardPrice, modelZoomedDealPriceUnit);
        }
        // Full-refresh group: these texts and click hookups depend on no input, so they run only
        // on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            // The clip button and the large card get their callbacks through different helpers,
            // but both use the handler objects built once in the constructor.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnClipDeal, this.mCallback12);
            this.btnClipDeal.setAddedItemText(btnClipDeal.getResources().getString(R.string.clip_added));
            this.btnClipDeal.setEligibleProductsText(btnClipDeal.getResources().getString(R.string.offers_details));
            this.btnClipDeal.setButtonText(btnClipDeal.getResources().getString(R.string.clip_deal_txt));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnClipDeal, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.clLargeCard, this.mCallback11);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clLargeCard, true);
            this.mboundView1.setTitle(getRoot().getResources().getString(R.string.save_on_your_favorites));
        }
        // Mask 0xc updates the header's listener on a listener change or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setListener((com.gg.uma.base.listener.OnClick) listener);
        }
        // Runs the header's pending bindings now, so header and row are updated in the same pass.
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the large card and 2 is the clip button; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel model = mModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // position
                java.lang.Integer position = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                // Nothing fires unless both listener and model are set; the zoomed deal passed on
                // may itself be null.
                if (listenerJavaLangObjectNull && (model) != (null)) {


                    // Card clicks carry the fixed label OFFER_CARD_DETAILS, while clip clicks use
                    // a string resource instead.
                    listener.onClick((java.lang.Object)(model.getZoomedDeal()), (int)(((int) position)), ("OFFER_CARD_DETAILS"), callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel model = mModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // position
                java.lang.Integer position = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull && (model) != (null)) {


                    // The clip_deal label is looked up in resources on every click, not cached
                    // from a binding pass.
                    listener.onClick((java.lang.Object)(model.getZoomedDeal()), (int)(((int) position)), (btnClipDeal.getResources().getString(R.string.clip_deal)), callbackArg_0);
                }
                break;
            }
        }
    }
}
