/*
 * Fills one item row from its OrderItemsOosNoSubsUiModel and routes three click targets to an
 * OnClickAction listener. Each setter stores its input, sets a bit in mDirtyFlags and requests a
 * rebind. Later, executeBindings takes and clears those bits under the object lock, reads the
 * model once, derives visibility, alpha, padding and accessibility text, and pushes them into the
 * views. The three click targets share one OnClickListener callback class, which reports back
 * through _internalCallbackOnClick with source ids 1 to 3. The constructor must finish with
 * invalidateAll, so that the first pass applies every value and also the one-time click and
 * announcement setup.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener interface so that each OnClickListener built in the constructor
 * can call _internalCallbackOnClick with the id it was given.
 */
public class LayoutOrderDetailsOosNoSubItemBindingImpl extends LayoutOrderDetailsOosNoSubItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only guideline75 is found by id, at slot 10; mapBindings fills slots 0 to 9 from the
        // views' binding tags, which is why it is given 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline75, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener is attached to one click target in the one-time block of executeBindings; the
     * three differ only in the source id passed when they are built.
     */
    private final android.view.View.OnClickListener mCallback279;
    private final android.view.View.OnClickListener mCallback278;
    private final android.view.View.OnClickListener mCallback280;

    public LayoutOrderDetailsOosNoSubItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array whose slot indices match the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutOrderDetailsOosNoSubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single case in
        // onFieldChange; bindings[0] is the root ConstraintLayout and is kept here as mboundView0
        // instead of being passed up.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that mapBindings used to locate each view, now that each view is held in
        // a field.
        this.bottomLine.setTag(null);
        this.imageButtonTwoWayChat.setTag(null);
        this.itemImageView.setTag(null);
        this.itemNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quantityTextView.setTag(null);
        this.textTwoWayChat.setTag(null);
        this.viewProductClick.setTag(null);
        this.viewProductClickAppCompact.setTag(null);
        this.viewTwoWayChatClick.setTag(null);
        // Stores this binding on the root view, which is how a later bind or lookup on that root
        // finds it again.
        setRootTag(root);
        // listeners
        mCallback279 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Source ids 1, 2 and 3 are the case labels in _internalCallbackOnClick.
        mCallback278 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback280 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Runs last, so that every field executeBindings uses is already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit the one-time block checks, and it is also part of the 0xa mask,
                // so a full invalidation reapplies all model state and reinstalls click handling;
                // it replaces the all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from a view model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 975, 905 and 1888 are the only ids this binding accepts, each routed to its setter; any
        // other id returns false, so the caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClickAction) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is the model bit; combined with the invalidate-all bit 0x8 it makes the 0xa mask
            // that gates every model-driven view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        // Only schedules a rebind; the views change when executeBindings next runs, not inside
        // this call.
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener) {
        // No mask in executeBindings contains the listener bit 0x4, because the click callbacks
        // read mListener when a click arrives; a new listener therefore takes effect on the next
        // click without any redraw.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Stores the reference only: it sets no dirty bit and requests no rebind, so calling it
        // leaves the views unchanged.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot; any other id returns false, which tells the
        // base class that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty, by setting bit 0x1; any other field id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags together under the lock means a setter that runs during
        // this pass sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImageUrl = null;
        com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel model = mModel;
        java.lang.String modelDisplayQuantityForContentDescription = null;
        java.lang.Boolean modelIsLastItem = null;
        java.lang.String modelDisplayQuantity = null;
        float modelShowTwoWayChatIconPaddingTop = 0.0f;
        java.lang.String modelItemDescription = null;
        boolean modelIsMinimalPDPEnabledNot = false;
        float modelShouldFadeTextFloat07FloatF10 = 0.0f;
        boolean viewDataBindingSafeUnboxModelIsLastItemNot = false;
        java.lang.String modelContentDescriptionClick = null;
        boolean booleanValueModelShowTwoWayChatIcon = false;
        java.lang.String modelContentDescriptionForMinimalPDPClick = null;
        boolean modelIsMinimalPDPEnabled = false;
        boolean modelShouldFadeText = false;
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        float modelShouldFadeTextFloat05FloatF10 = 0.0f;

        // The model is read only when bit 0x2 or bit 0x8 is set; otherwise every local keeps its
        // default, and the 0xa block below is skipped as well.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null model every read is skipped. Tracing through: the chat icon, the
                // chat text and the chat click target get false, padding becomes padding_8, every
                // alpha is 1.0, viewProductClickAppCompact gets true, and bottomLine gets true
                // because a null isLastItem unboxes to false.
                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.displayQuantityForContentDescription
                    modelDisplayQuantityForContentDescription = model.getDisplayQuantityForContentDescription();
                    // read model.isMinimalPDPEnabled
                    modelIsMinimalPDPEnabled = model.isMinimalPDPEnabled();
                    // read model.itemDescription
                    modelItemDescription = model.getItemDescription();
                    // read model.contentDescriptionClick
                    modelContentDescriptionClick = model.getContentDescriptionClick();
                    // read model.contentDescriptionForMinimalPDPClick
                    modelContentDescriptionForMinimalPDPClick = model.getContentDescriptionForMinimalPDPClick();
                    // read model.shouldFadeText
                    modelShouldFadeText = model.shouldFadeText();
                    // read model.displayQuantity
                    modelDisplayQuantity = model.getDisplayQuantity();
                    // read model.showTwoWayChatIcon
                    booleanValueModelShowTwoWayChatIcon = model.showTwoWayChatIcon();
                    // read model.isLastItem
                    modelIsLastItem = model.isLastItem();
                }
                // shouldFadeText sets two alpha values: when true, the image gets 0.5 and the name
                // and quantity get 0.7; when false, all three get 1.0.
                if((dirtyFlags & 0xaL) != 0) {
                    if(modelShouldFadeText) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10L;
                    }
                }
                // showTwoWayChatIcon picks the root's top padding: the padding_12 dimension when
                // true and padding_8 when false, both read from the root's resources.
                if((dirtyFlags & 0xaL) != 0) {
                    if(booleanValueModelShowTwoWayChatIcon) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read !model.isMinimalPDPEnabled
                modelIsMinimalPDPEnabledNot = !modelIsMinimalPDPEnabled;
                // read model.shouldFadeText ? 0.5f : 1.0f
                modelShouldFadeTextFloat05FloatF10 = ((modelShouldFadeText) ? (0.5f) : (1.0f));
                // read model.shouldFadeText ? 0.7f : 1.0f
                modelShouldFadeTextFloat07FloatF10 = ((modelShouldFadeText) ? (0.7f) : (1.0f));
                // read model.showTwoWayChatIcon ? @dimen/padding_12 : @dimen/padding_8
                modelShowTwoWayChatIconPaddingTop = ((booleanValueModelShowTwoWayChatIcon) ? (mboundView0.getResources().getDimension(R.dimen.padding_12)) : (mboundView0.getResources().getDimension(R.dimen.padding_8)));
                // read !ViewDataBinding.safeUnbox(model.isLastItem)
                viewDataBindingSafeUnboxModelIsLastItemNot = !ViewDataBinding.safeUnbox(modelIsLastItem);
        }
        // All values are applied together, so a change to any single model property reapplies
        // every one of them; viewProductClick gets isMinimalPDPEnabled and
        // viewProductClickAppCompact gets its negation, so exactly one of the two product targets
        // receives true.
        if ((0xaL & dirtyFlags) != 0) {

            // bottomLine receives the negation of isLastItem, so it gets false only on a row whose
            // isLastItem is true.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.bottomLine, viewDataBindingSafeUnboxModelIsLastItemNot);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageButtonTwoWayChat, booleanValueModelShowTwoWayChatIcon);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.itemImageView, modelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameTextView, modelItemDescription);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, modelShowTwoWayChatIconPaddingTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityTextView, modelDisplayQuantity);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textTwoWayChat, booleanValueModelShowTwoWayChatIcon);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewProductClick, modelIsMinimalPDPEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewProductClickAppCompact, modelIsMinimalPDPEnabledNot);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewTwoWayChatClick, booleanValueModelShowTwoWayChatIcon);
            // setAlpha needs API level 11 and setContentDescription needs level 4; both are
            // compared with the level returned by getBuildSdkInt.
            if(getBuildSdkInt() >= 11) {

                this.itemImageView.setAlpha(modelShouldFadeTextFloat05FloatF10);
                this.itemNameTextView.setAlpha(modelShouldFadeTextFloat07FloatF10);
                this.quantityTextView.setAlpha(modelShouldFadeTextFloat07FloatF10);
            }
            if(getBuildSdkInt() >= 4) {

                this.itemNameTextView.setContentDescription(modelItemDescription);
                // The quantity is announced from a separate accessibility string rather than from
                // the displayed quantity text.
                this.quantityTextView.setContentDescription(modelDisplayQuantityForContentDescription);
                this.viewProductClick.setContentDescription(modelContentDescriptionForMinimalPDPClick);
                this.viewProductClickAppCompact.setContentDescription(modelContentDescriptionClick);
            }
        }
        // Runs only on a full invalidation, normally once after construction: it sets ellipsizing
        // on the name, marks the three click targets for button announcement and wires each target
        // through setClickWithDebouncer to its callback.
        if ((dirtyFlags & 0x8L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setEllipsizeOrderDetails(this.itemNameTextView, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewProductClick, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewProductClick, this.mCallback278);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewProductClickAppCompact, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewProductClickAppCompact, this.mCallback279);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewTwoWayChatClick, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewTwoWayChatClick, this.mCallback280);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mModel and mListener at click time and forwards the model with a fixed
        // action string; a null listener drops the click, while a null model is passed on
        // unchanged.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel model = mModel;
                // listener
                com.gg.uma.base.listener.OnClickAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Source id 1 comes from viewProductClick, the target that receives true when
                    // isMinimalPDPEnabled is true.
                    listener.onClickAction((model), ("ITEM_DETAILS_PRODUCT_CLICK"));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel model = mModel;
                // listener
                com.gg.uma.base.listener.OnClickAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Source id 2 comes from viewProductClickAppCompact, the target that receives
                    // true when isMinimalPDPEnabled is false.
                    listener.onClickAction((model), ("ITEM_DETAILS_PRODUCT_CLICK_APP_COMPACT"));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel model = mModel;
                // listener
                com.gg.uma.base.listener.OnClickAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Source id 3 comes from viewTwoWayChatClick, whose visibility follows the
                    // same showTwoWayChatIcon flag as the chat icon and text.
                    listener.onClickAction((model), ("ITEM_DETAILS_TWO_WAY_CHAT"));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
