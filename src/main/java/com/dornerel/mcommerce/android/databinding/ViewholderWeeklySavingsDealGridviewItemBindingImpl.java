/*
 * Implements the weekly savings deal grid card binding. It fills seventeen view references, copies
 * a DealWeeklySavingUiData model's text, prices, image and list state onto them, and routes clicks
 * on four views to one OnClick listener. The setters for model, position and listener store their
 * value, set a dirty bit and request a rebind. executeBindings later takes and clears those bits
 * under a lock and runs only the blocks whose mask they hit. Click wiring and the fixed styling of
 * the offer details link are done only on a full invalidation, while a model change refreshes the
 * content.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderWeeklySavingsDealGridviewItemBindingImpl extends ViewholderWeeklySavingsDealGridviewItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Views that are reached only by id, with no binding expressions, get indices 10 through 16.
     * Tagged views fill indices 0 through 9, which together make the 17 slots that mapBindings
     * fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all_coupon_item_root_layout, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.barrier_dealprice, 12);
        sViewsWithIds.put(R.id.offer_link_layout, 13);
        sViewsWithIds.put(R.id.dot_view, 14);
        sViewsWithIds.put(R.id.btn_view_eligible_item_layout, 15);
        sViewsWithIds.put(R.id.buttonLayout, 16);
    }
    /**
     * There are four click handlers, one per clickable view. Each gets the source id that
     * _internalCallbackOnClick switches on: 446 has 1 for the card, 447 has 2 for the offer link,
     * 448 has 3 for the eligible items button, and 449 has 4 for add to list.
     */
    private final android.view.View.OnClickListener mCallback447;
    private final android.view.View.OnClickListener mCallback449;
    private final android.view.View.OnClickListener mCallback446;
    private final android.view.View.OnClickListener mCallback448;

    public ViewholderWeeklySavingsDealGridviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest index used, 16 for buttonLayout, so every slot the
        // constructor reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewholderWeeklySavingsDealGridviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and slot 0 is the one that onFieldChange routes to
        // onChangeViewModel. Index 0, the CardView, is the root.
        super(bindingComponent, root, 1
            , (android.widget.ToggleButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Tags are cleared only on the ten views that were found through binding tags; the id-only
        // views are not touched.
        this.addToList.setTag(null);
        this.btnViewEligibleItem.setTag(null);
        this.dealsCardviewItems.setTag(null);
        this.ivDealImage.setTag(null);
        this.offerDetailsLink.setTag(null);
        this.offerExpiryDate.setTag(null);
        this.tvDealDescription.setTag(null);
        this.tvDealName.setTag(null);
        this.tvDealPrice.setTag(null);
        this.tvDealPriceStrike.setTag(null);
        setRootTag(root);
        // listeners
        mCallback447 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback449 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback446 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback448 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because it is in both masks, 0x12 and 0x10, so a full
                // invalidation refreshes content and rewires clicks.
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
        // Any other id returns false. Each id must match the one that its setter passes to
        // notifyPropertyChanged.
        boolean variableSet = true;
        // variable ids from the generated BR class
        if (975 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setWeeklySavingItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is in mask 0x12, so a new model refreshes every content view but does not
            // reattach click handlers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4, like 0x8 for the listener below, falls in no mask, so a change of position
            // or listener alters no view; both are read only at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setWeeklySavingItemClickListener(@Nullable com.gg.uma.base.listener.OnClick WeeklySavingItemClickListener) {
        this.mWeeklySavingItemClickListener = WeeklySavingItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is tracked, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change of the whole object. It sets bit 0x1 and returns true so
        // the base class schedules a rebind; any other field id is ignored.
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
        // Copying and clearing in one locked step lets a setter that runs during this pass keep
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData model = mModel;
        java.lang.Integer position = mPosition;
        boolean modelIsAddedToListViewVariable = false;
        java.lang.String modelFormattedExpirationDate = null;
        com.gg.uma.base.listener.OnClick weeklySavingItemClickListener = mWeeklySavingItemClickListener;
        java.lang.String modelForUDescription = null;
        java.lang.String modelName = null;
        java.lang.String modelRegularPrice = null;
        java.lang.Boolean modelIsAddedToList = null;
        java.lang.String modelEcomDescription = null;
        java.lang.String modelImageId = null;
        java.lang.String modelAccessibilityTextForExpiryDate = null;

        // Mask 0x12 means a model change (0x2) or a full invalidation (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
            // With a null model every value stays null, and safeUnbox below turns a null
            // isAddedToList into false. A non-null model with a null isAddedToList also gives
            // false.
            if (model != null) {
                // read model.formattedExpirationDate()
                modelFormattedExpirationDate = model.formattedExpirationDate();
                // read model.forUDescription
                modelForUDescription = model.getForUDescription();
                // read model.name
                modelName = model.getName();
                // read model.isAddedToList
                modelIsAddedToList = model.isAddedToList();
                // read model.ecomDescription
                modelEcomDescription = model.getEcomDescription();
                // read model.imageId
                modelImageId = model.getImageId();
                // read model.regularPrice
                modelRegularPrice = model.getRegularPrice();
                // read model.accessibilityTextForExpiryDate()
                modelAccessibilityTextForExpiryDate = model.accessibilityTextForExpiryDate();
            }


                // read ViewDataBinding.safeUnbox(model.isAddedToList)
                modelIsAddedToListViewVariable = ViewDataBinding.safeUnbox(modelIsAddedToList);
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // These run only on a full invalidation (0x10), since the handlers never change.
            // addToList is wired through setClickWithDebouncer, unlike the other three views,
            // which go through InstrumentationCallbacks.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.addToList, this.mCallback449);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled( this.btnViewEligibleItem, mCallback448);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled( this.dealsCardviewItems, mCallback446);
            // The offer details link is set up once here: it is announced as a button and
            // underlined, both with a fixed true, and gets its click handler between those two
            // calls.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.offerDetailsLink, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled( this.offerDetailsLink, mCallback447);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.offerDetailsLink, true);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // setChecked gets the unboxed value, so a missing list state shows the toggle
            // unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.addToList, modelIsAddedToListViewVariable);
            // The image is loaded from imageId, which is passed as the url argument even when it
            // is null.
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivDealImage, modelImageId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerExpiryDate, modelFormattedExpirationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealDescription, modelEcomDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealName, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealPrice, modelForUDescription);
            // The same regularPrice string is set as the text and then passed with true to
            // setRegularPriceStrikeThrough.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealPriceStrike, modelRegularPrice);
            com.gg.uma.databinding.DataBindingAdapter.setRegularPriceStrikeThrough(this.tvDealPriceStrike, true, modelRegularPrice);
            // Content descriptions are set only when the build SDK int is at least 4. addToList is
            // described by the deal name, and the expiry date by its accessibility text rather
            // than its shown text.
            if (getBuildSdkInt() >= 4) {
                this.addToList.setContentDescription(modelName);
                this.offerExpiryDate.setContentDescription(modelAccessibilityTextForExpiryDate);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1, 2 and 3 (card, offer link, eligible items button) send the same action string,
        // and only case 4, add to list, differs. An id with no case does nothing.
        switch(sourceId) {
            // Each case reads model, position and listener at click time, so a click sees values
            // set since the last rebind. A null listener drops the click, while model and position
            // may be null.
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData model = mModel;
                // position
                java.lang.Integer position = mPosition;
                // weeklySavingItemClickListener != null
                boolean weeklySavingItemClickListenerJavaLangObjectNull = false;
                // weeklySavingItemClickListener
                com.gg.uma.base.listener.OnClick weeklySavingItemClickListener = mWeeklySavingItemClickListener;



                weeklySavingItemClickListenerJavaLangObjectNull = (weeklySavingItemClickListener) != (null);
                if (weeklySavingItemClickListenerJavaLangObjectNull) {


                    weeklySavingItemClickListener.onClick(model, position, "OFFER_CARD_DETAILS_FROM_GRID", callbackArg_0);
                }
                break;
            }
            // The add to list click passes the model, not the toggle's own checked state. The
            // model's isAddedToList sets that state again on the next model rebind.
            case 4: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData model = mModel;
                // position
                java.lang.Integer position = mPosition;
                // weeklySavingItemClickListener != null
                boolean weeklySavingItemClickListenerJavaLangObjectNull = false;
                // weeklySavingItemClickListener
                com.gg.uma.base.listener.OnClick weeklySavingItemClickListener = mWeeklySavingItemClickListener;



                weeklySavingItemClickListenerJavaLangObjectNull = (weeklySavingItemClickListener) != (null);
                if (weeklySavingItemClickListenerJavaLangObjectNull) {


                    weeklySavingItemClickListener.onClick(model, position, "ADD_TO_LIST", callbackArg_0);
                }
                break;
            }
            // The card root click sends the same action as the offer link.
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData model = mModel;
                // position
                java.lang.Integer position = mPosition;
                // weeklySavingItemClickListener != null
                boolean weeklySavingItemClickListenerJavaLangObjectNull = false;
                // weeklySavingItemClickListener
                com.gg.uma.base.listener.OnClick weeklySavingItemClickListener = mWeeklySavingItemClickListener;



                weeklySavingItemClickListenerJavaLangObjectNull = (weeklySavingItemClickListener) != (null);
                if (weeklySavingItemClickListenerJavaLangObjectNull) {


                    weeklySavingItemClickListener.onClick(model, position, "OFFER_CARD_DETAILS_FROM_GRID", callbackArg_0);
                }
                break;
            }
            // The eligible items button click also sends the card's action string.
            case 3: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData model = mModel;
                // position
                java.lang.Integer position = mPosition;
                // weeklySavingItemClickListener != null
                boolean weeklySavingItemClickListenerJavaLangObjectNull = false;
                // weeklySavingItemClickListener
                com.gg.uma.base.listener.OnClick weeklySavingItemClickListener = mWeeklySavingItemClickListener;



                weeklySavingItemClickListenerJavaLangObjectNull = (weeklySavingItemClickListener) != (null);
                if (weeklySavingItemClickListenerJavaLangObjectNull) {


                    weeklySavingItemClickListener.onClick(model, position, "OFFER_CARD_DETAILS_FROM_GRID", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): position
        flag 3 (0x8L): weeklySavingItemClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
