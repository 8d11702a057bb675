/*
 * Binds one My List item card to its views: a UMASlideToRevealLayout root holding an overlay, an
 * edit label, a title, a remove label and a checkbox image. The setters store the position, UI
 * model and click listener and set bits in mDirtyFlags. executeBindings later consumes those bits.
 * It rebuilds the title, alpha, checkbox drawable and accessibility strings only when the model
 * changes or everything is invalidated, and it attaches click listeners only on a full invalidate.
 * Taps route through _internalCallbackOnClick, which reads the current fields at tap time and
 * passes an action string to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.mylist.MyListItemUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the four click listeners built in the constructor call
 * back into this binding, each carrying its own source id.
 */
public class ViewholderMyListItemCardBindingImpl extends ViewholderMyListItemCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the underlay is looked up by view id, and it lands in slot 6 of the bindings array;
        // the other six views fill slots 0 to 5 from their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_my_list_item_underlay, 6);
    }
    // listeners
    @NonNull
    private final View.OnClickListener mCallback324;
    @NonNull
    private final View.OnClickListener mCallback326;
    @NonNull
    private final View.OnClickListener mCallback325;
    @NonNull
    private final View.OnClickListener mCallback327;

    public ViewholderMyListItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array from the inflated root, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderMyListItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (FrameLayout) bindings[3]
            , (UMASlideToRevealLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[4]
            );
        // Clears the tags used during mapping; the root instead receives the binding's own tag so
        // the binding can be found from its view.
        this.cvMyListItemOverlay.setTag(null);
        this.slideToRefreshLayout.setTag(null);
        this.tvEditMyListItemCard.setTag(null);
        this.tvItemCardTitle.setTag(null);
        this.tvRemoveMyListItemCard.setTag(null);
        this.viewItemCardChecker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback324 = new OnClickListener(this, 1);
        // Source ids pair each listener with a view in executeBindings: 1 is the remove label, 2
        // the edit label, 3 the overlay and 4 the checkbox; _internalCallbackOnClick switches on
        // this id.
        mCallback326 = new OnClickListener(this, 3);
        mCallback325 = new OnClickListener(this, 2);
        mCallback327 = new OnClickListener(this, 4);
        // Must come after the listeners are built, because the 0x8 bit it sets makes the first
        // executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and replaces whatever was pending, including the
                // all-ones starting value; it alone rebuilds everything because each view block
                // also tests it, since 0xa includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit reports pending work, even a position or listener bit that changes
                // no view.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that this binding has no such variable.
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1826 == variableId) {
            setUiModel((MyListItemUiModel) variable);
        }
        else if (258 == variableId) {
            setClickListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x1 is tested by no block in executeBindings, so no view changes here; the click
            // callbacks read mPosition when tapped, so the new value still takes effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable MyListItemUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // 0x2 falls inside the 0xa mask, so a new model rebuilds the title, alpha, drawable
            // and accessibility text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Like the position, 0x4 updates no view, because the listener is read only when a
            // click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is told of zero local fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Position = mPosition;
        MyListItemUiModel UiModel = mUiModel;
        OnClick ClickListener = mClickListener;
        java.lang.String checkItemAnnounced = null;
        java.lang.String uncheckItemAnnounced = null;
        java.lang.String checkedItemContentDescription = null;
        java.lang.String uncheckedItemContentDescription = null;
        java.lang.String checkboxAnnouncement = null;
        java.lang.String checkerContentDescription = null;
        int uiModelCheckBoxDrawable = 0;
        java.lang.Integer uiModelIsSelectedForFlags = null;
        java.lang.Integer uiModelIsSelected = null;
        boolean uiModelSelected = false;
        boolean uiModelNotSelected = false;
        // Defaults to the empty string so a missing model or name adds nothing to the resource
        // text it is appended to.
        java.lang.String uiModelGetItemName = "";

        if ((dirtyFlags & 0xaL) != 0) {
            // With a null model the drawable stays 0 and isSelected stays null, which safeUnbox
            // turns into 0, so the item counts as not selected.
            if(UiModel != null) {
                // read uiModel.checkBoxDrawable()
                uiModelCheckBoxDrawable = UiModel.checkBoxDrawable();
                // read uiModel.isSelected
                uiModelIsSelectedForFlags = UiModel.isSelected();
                uiModelIsSelected = UiModel.isSelected();
            }
            // read (uiModel.isSelected) == 1
            uiModelSelected = (ViewDataBinding.safeUnbox(uiModelIsSelectedForFlags)) == (1);
            // Only an isSelected value of 1 counts as selected. If it returns 1, bits 0x40 and
            // 0x20 are set below, which builds the uncheck announcement and the checked
            // description. A 0 or null sets 0x80 and 0x10 instead.
            uiModelNotSelected = !uiModelSelected;

            // announcement: offer to check an unselected item, to uncheck a selected one
            if(uiModelNotSelected) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // content description reflects the current state
            if(uiModelSelected) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // The derived bits 0x10 to 0x80 are set only in the block above, so strings are built only
        // on a model change or full rebind, and only the two that match the current state.
        if ((dirtyFlags & 0xf0L) != 0) {
                if(UiModel != null && UiModel.getItemName() != null) {
                    // read uiModel.itemName
                    uiModelGetItemName = UiModel.getItemName();
                }

                if((dirtyFlags & 0x80L) != 0) {
                    // Each string is a resource prefix with the item name appended directly, with
                    // no separator added here.
                    checkItemAnnounced = viewItemCardChecker.getResources().getString(R.string.check_item_announced).concat(uiModelGetItemName);
                }
                if((dirtyFlags & 0x40L) != 0) {
                    uncheckItemAnnounced = viewItemCardChecker.getResources().getString(R.string.uncheck_item_announced).concat(uiModelGetItemName);
                }
                if((dirtyFlags & 0x20L) != 0) {
                    checkedItemContentDescription = viewItemCardChecker.getResources().getString(R.string.checked_item_content_description).concat(uiModelGetItemName);
                }
                if((dirtyFlags & 0x10L) != 0) {
                    uncheckedItemContentDescription = viewItemCardChecker.getResources().getString(R.string.unchecked_item_content_description).concat(uiModelGetItemName);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Both choices reuse the state test that set the derived bits, so the string picked is
            // always one that was built.
            checkboxAnnouncement = (uiModelNotSelected) ? (checkItemAnnounced) : (uncheckItemAnnounced);
            checkerContentDescription = (uiModelSelected) ? (checkedItemContentDescription) : (uncheckedItemContentDescription);
        }
        // Runs only on a full invalidate, such as the constructor's, so listeners and button
        // announcements are attached once rather than on every model change.
        if ((dirtyFlags & 0x8L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.cvMyListItemOverlay, mCallback326);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvEditMyListItemCard, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvEditMyListItemCard, mCallback325);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvItemCardTitle, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveMyListItemCard, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveMyListItemCard, mCallback324);
            InstrumentationCallbacks.setOnClickListenerCalled(this.viewItemCardChecker, mCallback327);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // These adapters receive the whole model, or the raw Integer selection, which is null
            // when no model is set.
            DataBindingAdapter.setTextForItem(this.tvItemCardTitle, UiModel);
            DataBindingAdapter.setContentDescriptionForListItem(this.tvItemCardTitle, UiModel);
            DataBindingAdapter.setMyListItemAlpha(this.tvItemCardTitle, uiModelIsSelected);
            CustomBindingAdaptersKt.loadImage(this.viewItemCardChecker, uiModelCheckBoxDrawable);
            DataBindingAdapter.setMyListItemAlpha(this.viewItemCardChecker, uiModelIsSelected);
            DataBindingAdapter.addCheckboxAnnouncement(this.viewItemCardChecker, true, checkboxAnnouncement);
            // The checkbox content description is set directly on the view, behind the SDK level
            // check.
            if(getBuildSdkInt() >= 4) {
                this.viewItemCardChecker.setContentDescription(checkerContentDescription);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mClickListener, mPosition and mUiModel at tap time, does nothing when no
        // listener is set, and passes a null position as 0.
        switch(sourceId) {
            // Remove label: reports the delete action.
            case 1: {
                // mClickListener != null
                boolean mClickListenerJavaLangObjectNull = false;
                // mClickListener
                OnClick mClickListener = this.mClickListener;
                // mPosition
                java.lang.Integer mPosition = this.mPosition;
                // mUiModel
                MyListItemUiModel mUiModel = this.mUiModel;


                mClickListenerJavaLangObjectNull = (mClickListener) != (null);
                if (mClickListenerJavaLangObjectNull) {



                    // mClickListener.onClick(mUiModel, mPosition, "MY_LIST_CARD_DELETE_CLICKED", callbackArg_0)
                    mClickListener.onClick(mUiModel, ViewDataBinding.safeUnbox(mPosition), "MY_LIST_CARD_DELETE_CLICKED", callbackArg_0);
                }
                break;
            }
            // Edit label: it reports the same card-clicked action as the overlay in case 3.
            case 2: {
                // mClickListener != null
                boolean mClickListenerJavaLangObjectNull = false;
                // mClickListener
                OnClick mClickListener = this.mClickListener;
                // mPosition
                java.lang.Integer mPosition = this.mPosition;
                // mUiModel
                MyListItemUiModel mUiModel = this.mUiModel;


                mClickListenerJavaLangObjectNull = (mClickListener) != (null);
                if (mClickListenerJavaLangObjectNull) {



                    // mClickListener.onClick(mUiModel, mPosition, "MY_LIST_ITEM_CARD_CLICKED", callbackArg_0)
                    mClickListener.onClick(mUiModel, ViewDataBinding.safeUnbox(mPosition), "MY_LIST_ITEM_CARD_CLICKED", callbackArg_0);
                }
                break;
            }
            case 3: {
                // mClickListener != null
                boolean mClickListenerJavaLangObjectNull = false;
                // mClickListener
                OnClick mClickListener = this.mClickListener;
                // mPosition
                java.lang.Integer mPosition = this.mPosition;
                // mUiModel
                MyListItemUiModel mUiModel = this.mUiModel;


                mClickListenerJavaLangObjectNull = (mClickListener) != (null);
                if (mClickListenerJavaLangObjectNull) {



                    // mClickListener.onClick(mUiModel, mPosition, "MY_LIST_ITEM_CARD_CLICKED", callbackArg_0)
                    mClickListener.onClick(mUiModel, ViewDataBinding.safeUnbox(mPosition), "MY_LIST_ITEM_CARD_CLICKED", callbackArg_0);
                }
                break;
            }
            // Checkbox: reports the update action with the current model and position.
            case 4: {
                // mClickListener != null
                boolean mClickListenerJavaLangObjectNull = false;
                // mClickListener
                OnClick mClickListener = this.mClickListener;
                // mPosition
                java.lang.Integer mPosition = this.mPosition;
                // mUiModel
                MyListItemUiModel mUiModel = this.mUiModel;


                mClickListenerJavaLangObjectNull = (mClickListener) != (null);
                if (mClickListenerJavaLangObjectNull) {



                    // mClickListener.onClick(mUiModel, mPosition, "MY_LIST_CARD_UPDATE_CLICKED", callbackArg_0)
                    mClickListener.onClick(mUiModel, ViewDataBinding.safeUnbox(mPosition), "MY_LIST_CARD_UPDATE_CLICKED", callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
