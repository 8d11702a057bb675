/*
 * Fills a swipeable My List card from a MyListItemUiModel and turns taps on its four controls into
 * OnClick calls. setUiModel, setClickListener and setPosition each store a value, set bit 0x1, 0x2
 * or 0x4 of mDirtyFlags under the lock and request a rebind. executeBindings copies and clears the
 * bits, derives strings and the checkbox drawable, and writes only to the views the bits call for.
 * Only a model change (0x1) or a full rebind (0x8) alters what is shown; _internalCallbackOnClick
 * reads the listener and position at tap time. The click listeners are attached in the full-rebind
 * pass that construction or invalidateAll schedules.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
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
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class ViewholderMyProductListFfItemCardBindingImpl extends ViewholderMyProductListFfItemCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are mapped to fixed array slots 6 to 9,
        // after the six tagged views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_my_products_list_item_underlay, 6);
        sViewsWithIds.put(R.id.cv_my_products_list_item_overlay, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
    }
    // listeners
    private final View.OnClickListener mCallback596;
    private final View.OnClickListener mCallback597;
    private final View.OnClickListener mCallback598;
    private final View.OnClickListener mCallback599;

    public ViewholderMyProductListFfItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: six views found by their layout tags and four found by id. Slot 0 holds the
        // UMASlideToRevealLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderMyProductListFfItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (Guideline) bindings[8]
            , (AppCompatImageView) bindings[3]
            , (UMASlideToRevealLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (View) bindings[9]
            , (AppCompatImageView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the six bound views.
        this.ivEdit.setTag(null);
        this.slideToRefreshLayoutForDeleteProduct.setTag(null);
        this.tvItemName.setTag(null);
        this.tvRemoveMyListItemCard.setTag(null);
        this.tvSwap.setTag(null);
        this.viewItemCardChecker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback596 = new OnClickListener(this, 1);
        // Each listener forwards to _internalCallbackOnClick with its source id. Going by where
        // they are attached below, 1 is the remove text, 2 the checker image, 3 the edit icon and
        // 4 the swap text.
        mCallback597 = new OnClickListener(this, 2);
        mCallback598 = new OnClickListener(this, 3);
        mCallback599 = new OnClickListener(this, 4);
        // Runs after the listeners exist, because the full-rebind pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8 alone. Every update block tests 0x8 or 0x9, or
                // bits derived from 0x9, so nothing is skipped.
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
        // Any id other than these three returns false, so the caller knows the variable is not
        // part of this layout.
        if (1826 == variableId) {
            setUiModel((MyListItemUiModel) variable);
        }
        else if (258 == variableId) {
            setClickListener((OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable MyListItemUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No update block tests bit 0x2, so a new listener changes no view. The attached
            // callbacks read mClickListener when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // As with the listener, bit 0x4 drives no view update; the position is used only by
            // the click callbacks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        MyListItemUiModel uiModel = mUiModel;
        String uiModelItemName = null;
        String uiModelGetQuantity = null;
        Integer uiModelIsSelected = null;
        int checkBoxDrawable = 0;
        boolean hasQuantity = false;
        boolean itemNameIsNull = false;
        boolean isSelected = false;
        String checkboxAnnouncement = null;

        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter that runs during this pass
            // sets its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 means the model changed or a full rebind is due. A null uiModel leaves the name,
        // quantity and isSelected null and the drawable 0, so the name falls back to empty_str,
        // the quantity to quantity_one, and the card counts as unselected.
        if ((dirtyFlags & 0x9L) != 0) {
                Integer uiModelIsSelected1 = null;

                if (uiModel != null) {
                    // read uiModel.quantity
                    uiModelGetQuantity = uiModel.getQuantity();
                    // read uiModel.isSelected
                    uiModelIsSelected1 = uiModel.isSelected();
                    // read uiModel.itemName
                    uiModelItemName = uiModel.getItemName();
                    // read uiModel.myProductListCheckBoxDrawable()
                    checkBoxDrawable = uiModel.myProductListCheckBoxDrawable();
                    // read uiModel.isSelected
                    uiModelIsSelected = uiModel.isSelected();
                }

                // read quantity != null
                hasQuantity = uiModelGetQuantity != null;
                // safeUnbox turns a null isSelected into 0, so only a value of exactly 1 counts as
                // selected; for example, 2 or null both take the unselected branch.
                int selectedValue = ViewDataBinding.safeUnbox(uiModelIsSelected1);
                // read uiModel.itemName == null
                itemNameIsNull = uiModelItemName == null;
            if((dirtyFlags & 0x9L) != 0) {
                // Bit 0x80 records that the quantity is non-null and 0x40 that it is null. 0x80
                // later decides whether quantityText takes the model's quantity.
                if(hasQuantity) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemNameIsNull) {
                        dirtyFlags |= 0x820L;
                }
                else {
                        dirtyFlags |= 0x410L;
                }
            }
            if((dirtyFlags & 0xc000L) != 0) {
                if(itemNameIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                boolean notSelected = selectedValue != 1;
                isSelected = selectedValue == 1;
            if((dirtyFlags & 0x9L) != 0) {
                if(notSelected) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // 0x8000 marks a selected card and 0x4000 an unselected one. The checker
                // description block below runs when either bit is set and builds the matching
                // text.
                if(isSelected) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                Resources viewItemCardCheckerResources;
                int announcementRes;
                // An unselected card gets the check_item_announced string and a selected one gets
                // uncheck_item_announced. Both are read from the checker view's resources.
                if (notSelected) {
                    viewItemCardCheckerResources = viewItemCardChecker.getResources();
                    announcementRes = R.string.check_item_announced;
                }
                else {
                    viewItemCardCheckerResources = viewItemCardChecker.getResources();
                    announcementRes = R.string.uncheck_item_announced;
                }
                checkboxAnnouncement = viewItemCardCheckerResources.getString(announcementRes);
            // batch finished
        }

        if ((dirtyFlags & 0x510L) != 0 && uiModel != null) {
            // read uiModel.itemName
            uiModelItemName = uiModel.getItemName();
        }

        // Takes the model's quantity only when bit 0x80 says it is non-null. Otherwise
        // quantityText starts null, and the block below substitutes quantity_one.
        String quantityText = (dirtyFlags & 0x80L) != 0 && uiModelGetQuantity != null ? uiModelGetQuantity.toString() : null;
        String ivEditContentDescription;
        String tvRemoveContentDescription;
        // The edit description joins, in order, the edit string, the item name, the quantity
        // header and the quantity. For example, a name Milk with quantity 2 gives the edit text,
        // then Milk, then the header, then 2. A null name contributes empty_str and a null
        // quantity contributes quantity_one. The remove description is the remove string followed
        // by the name.
        if ((dirtyFlags & 0x9L) != 0) {
                String editItemName = itemNameIsNull ? ivEdit.getResources().getString(R.string.empty_str) : uiModelItemName;
                if (!hasQuantity) {
                    // read android.content.res.Resources.getString(R.string.quantity_one)
                    quantityText = ivEdit.getResources().getString(R.string.quantity_one);
                }
                String removeItemName = itemNameIsNull ? tvRemoveMyListItemCard.getResources().getString(R.string.empty_str) : uiModelItemName;
                String editPrefix = ivEdit.getResources().getString(R.string.edit).concat(editItemName);
                tvRemoveContentDescription = tvRemoveMyListItemCard.getResources().getString(R.string.remove).concat(removeItemName);
                String editWithHeader = editPrefix != null ? editPrefix.concat(ivEdit.getResources().getString(R.string.quantity_header_txt)) : null;
                ivEditContentDescription = editWithHeader != null ? editWithHeader.concat(quantityText) : null;
        }
        else {
                ivEditContentDescription = null;
                tvRemoveContentDescription = null;
        }

        String checkedContentDescription;
        String checkerContentDescription;
        // Builds the checker text for whichever selection bit is set. On a full rebind with
        // isSelected 1, only 0x8000 is set, so only the checked text is built.
        if ((dirtyFlags & 0xc000L) != 0) {
                String checkerItemName = itemNameIsNull ? viewItemCardChecker.getResources().getString(R.string.empty_str) : uiModelItemName;
                checkedContentDescription = (dirtyFlags & 0x8000L) != 0
                        ? viewItemCardChecker.getResources().getString(R.string.checked_item_content_description).concat(checkerItemName)
                        : null;
                checkerContentDescription = (dirtyFlags & 0x4000L) != 0
                        ? viewItemCardChecker.getResources().getString(R.string.unchecked_item_content_description).concat(checkerItemName)
                        : null;
        }
        else {
                checkerContentDescription = null;
                checkedContentDescription = null;
        }
        // A selected card takes the checked text. An unselected one keeps the unchecked text built
        // above.
        if ((dirtyFlags & 0x9L) != 0) {
            if (isSelected) {
                checkerContentDescription = checkedContentDescription;
            }
        }
        else {
            checkerContentDescription = null;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

                // Only a full rebind attaches the listeners, the underline and the button
                // announcements. The callbacks read the fields at tap time, so they need no
                // reattaching when the model, listener or position changes.
                InstrumentationCallbacks.setOnClickListenerCalled(this.ivEdit, mCallback598);
                CustomBindingAdaptersKt.addButtonAnnouncement(this.ivEdit, true);
                InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveMyListItemCard, mCallback596);
                CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveMyListItemCard, true);
                CustomBindingAdapters.setUnderline(this.tvSwap, true);
                InstrumentationCallbacks.setOnClickListenerCalled(this.tvSwap, mCallback599);
                CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSwap, true);
                InstrumentationCallbacks.setOnClickListenerCalled(this.viewItemCardChecker, mCallback597);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

                if(getBuildSdkInt() >= 4) {
                    this.ivEdit.setContentDescription(ivEditContentDescription);
                    this.tvRemoveMyListItemCard.setContentDescription(tvRemoveContentDescription);
                    this.viewItemCardChecker.setContentDescription(checkerContentDescription);
                }
                // The alpha and the checkbox drawable follow the raw isSelected value and the
                // model's drawable id. A null uiModel passes null and 0 to these adapters.
                DataBindingAdapter.setMyListItemAlpha(this.tvItemName, uiModelIsSelected);
                DataBindingAdapter.setTextForProductListFreeFormItem(this.tvItemName, uiModel);
                DataBindingAdapter.setMyListItemAlpha(this.viewItemCardChecker, uiModelIsSelected);
                CustomBindingAdaptersKt.loadImage(this.viewItemCardChecker, checkBoxDrawable);
                DataBindingAdapter.addCheckboxAnnouncement(this.viewItemCardChecker, true, checkboxAnnouncement);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads the listener, position and model as they are at tap time and passes
        // them, with an event string, to OnClick.onClick. A tap does nothing while no listener is
        // set.
        switch(sourceId) {
            // Tap on the remove text, reported as a card delete.
            case 1: {
                OnClick clickListener = this.mClickListener;
                Integer position = this.mPosition;
                MyListItemUiModel uiModel = this.mUiModel;

                if (clickListener != null) {
                    clickListener.onClick(uiModel, position.intValue(), "MY_LIST_CARD_DELETE_CLICKED", callbackArg_0);
                }
                break;
            }
            // Tap on the checker image, reported as a card update.
            case 2: {
                OnClick clickListener = this.mClickListener;
                Integer position = this.mPosition;
                MyListItemUiModel uiModel = this.mUiModel;

                if (clickListener != null) {
                    clickListener.onClick(uiModel, position.intValue(), "MY_LIST_CARD_UPDATE_CLICKED", callbackArg_0);
                }
                break;
            }
            // Tap on the edit icon, reported as an item card click.
            case 3: {
                OnClick clickListener = this.mClickListener;
                Integer position = this.mPosition;
                MyListItemUiModel uiModel = this.mUiModel;

                if (clickListener != null) {
                    clickListener.onClick(uiModel, position.intValue(), "MY_LIST_ITEM_CARD_CLICKED", callbackArg_0);
                }
                break;
            }
            // Tap on the swap text, reported as a free-form item swap.
            case 4: {
                OnClick clickListener = this.mClickListener;
                Integer position = this.mPosition;
                MyListItemUiModel uiModel = this.mUiModel;

                if (clickListener != null) {
                    clickListener.onClick(uiModel, position.intValue(), "MY_LIST_FREE_FORM_ITEM_SWAP_CLICKED", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): position
        flag 3 (0x8L): full rebind
        higher flags record which branch of each conditional expression is taken
    flag mapping end*/
}
