/*
 * Implements the free-form item card binding. Each setter records its change as a bit in
 * mDirtyFlags and requests a rebind: 0x1 for the model, 0x2 for the listener, 0x4 for the
 * position, and 0x8 for a full invalidation. executeBindings reads the model to fill accessibility
 * descriptions, the name text, alpha values and the checkbox image, and it attaches the click
 * callbacks only on a full invalidation. Clicks come back through _internalCallbackOnClick with a
 * source id, and the handler reads the current listener, position and model at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderMyProductListFfItemCardNewBindingImpl extends ViewholderMyProductListFfItemCardNewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_my_products_list_item_underlay, 6);
        sViewsWithIds.put(R.id.cv_my_products_list_item_overlay, 7);
        sViewsWithIds.put(R.id.checkBox_layout, 8);
    }
    /**
     * Each callback forwards its click to _internalCallbackOnClick with its own source id: 1 is
     * the remove text, 2 the checkbox image, 3 the edit icon and 4 the swap text, as wired in
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback201;
    @Nullable
    private final android.view.View.OnClickListener mCallback202;
    @Nullable
    private final android.view.View.OnClickListener mCallback203;
    @Nullable
    private final android.view.View.OnClickListener mCallback204;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8 before any
     * binding pass can run.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderMyProductListFfItemCardNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views by slot; the private constructor
        // then casts each slot to the field it fills, for example slot 0 to the slide-to-reveal
        // root and slot 8 to the checkbox layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewholderMyProductListFfItemCardNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Once mapping has found the views by their tags, those tags are cleared so the views
        // carry none; setRootTag then associates this binding with the root view.
        this.ivEdit.setTag(null);
        this.slideToRefreshLayoutForDeleteProduct.setTag(null);
        this.tvItemName.setTag(null);
        this.tvRemoveMyListItemCard.setTag(null);
        this.tvSwap.setTag(null);
        this.viewItemCardChecker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback201 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback202 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback203 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback204 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly 0x8 rather than OR-ing bits in, because 0x8 alone passes both
                // the 0x9 test for model-driven views and the 0x8 test for listeners.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener and position bits that bind no
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // stores nothing and returns false, so the caller learns that this layout has no such
        // variable.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.MyListItemUiModel) variable);
        }
        else if (258 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListItemUiModel UiModel) {
        // The field is written before its bit is set, so a pass that sees bit 0x1 also sees the
        // new model.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    /**
     * Only bit 0x2 is set and no view reads the listener during a pass; the callbacks fetch it on
     * each click, so a new listener takes effect at the next click.
     */
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    /**
     * Like the listener, the position is read only when a click happens; bit 0x4 does not by
     * itself cause any view update.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding tracks no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.MyListItemUiModel uiModel = mUiModel;
        int viewItemCardCheckerDrawableUiModel = 0;
        java.lang.String uiModelQuantity = null;
        java.lang.Integer uiModelIsSelected = null;
        int boxInt = 0;
        java.lang.String uiModelItemName = null;
        java.lang.Integer uiModelIsSelected2 = null;
        boolean boolUiModelQuantity = false;
        boolean uiModelItemNameNull = false;
        boolean boolUiModelIsSelected2Int1 = false;
        java.lang.String viewItemCardCheckerResourcesGetStringViewItemCardCheckerUiModelIsSelected0P0R3Cheki = null;

        // Runs on a model change (0x1) or a full invalidation (0x8). With a null model the reads
        // stay at their defaults: null quantity, null isSelected, null name and drawable 0.
        if ((dirtyFlags & 0x9L) != 0) {



                if (uiModel != null) {
                    // read uiModel.quantity
                    uiModelQuantity = uiModel.getQuantity();
                    // read uiModel.isSelected
                    uiModelIsSelected = uiModel.isSelected();
                    // read uiModel.itemName
                    uiModelItemName = uiModel.getItemName();
                    // read uiModel.myProductListCheckBoxDrawable()
                    viewItemCardCheckerDrawableUiModel = uiModel.myProductListCheckBoxDrawable();
                    // read uiModel.isSelected
                    uiModelIsSelected2 = uiModel.isSelected();
                }


                // read uiModel.quantity != null
                boolUiModelQuantity = (uiModelQuantity) != (null);
            // read ViewDataBinding.safeUnbox(uiModel.isSelected)
            boxInt = androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsSelected);

                // read uiModel.itemName == null
                uiModelItemNameNull = (uiModelItemName) == (null);
            // Bit 0x80 marks a quantity that is present and gates the toString step further down;
            // 0x40 marks its absence.
            if((dirtyFlags & 0x9L) != 0) {
                if(boolUiModelQuantity) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(uiModelItemNameNull) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
            }

                // read ViewDataBinding.safeUnbox(uiModel.isSelected) != 1
                boolUiModelIsSelected2Int1 = (boxInt) != (1);
            // safeUnbox turns a null isSelected into 0. Only a value of exactly 1 picks
            // uncheck_item_announced; 0, null, or another value such as 2 picks
            // check_item_announced.
            if((dirtyFlags & 0x9L) != 0) {
                if(boolUiModelIsSelected2Int1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read ViewDataBinding.safeUnbox(uiModel.isSelected) != 1 ? R.string.check_item_announced : R.string.uncheck_item_announced
                viewItemCardCheckerResourcesGetStringViewItemCardCheckerUiModelIsSelected0P0R3Cheki = (boolUiModelIsSelected2Int1) ? (viewItemCardChecker.getResources().getString(R.string.check_item_announced)) : (viewItemCardChecker.getResources().getString(R.string.uncheck_item_announced));
        }

        java.lang.String tvRemoveMyListItemCardResourcesGetStringTestRemoveViewStringTvRemoveMyListItemCard = null;
        java.lang.String ivEditResourcesGetStringTestEditViewStringIvEdit = null;
        java.lang.String tvRemoveMyListItemCardResourcesGetStringViewRemoveGetS = null;
        java.lang.String ivEditResourcesGetStringViewEditGetString = null;
        java.lang.String viewIvEditResourcesGetStringViewQuantityHeaderTxtIvEditResourcesGetStringViewEditGet = null;
        java.lang.String viewIvEditResourcesGetStringViewQuantityHeaderTxtIvEditResourcesGetStringViewEditGet2 = null;
        java.lang.String viewIvEditResourcesGetStringViewQuantityHeaderTxtIvEditResourcesGetStringViewEditGet3 = null;

        // Builds the remove text's description as the remove string plus the item name. A null
        // name is replaced by the empty_str resource, and the same replacement applies to the edit
        // icon text.
        if ((dirtyFlags & 0x9L) != 0) {



                // read uiModel.itemName == null ? tvRemoveMyListItemCard.getResources().getString(R.string.empty_str) : uiModel.itemName
                tvRemoveMyListItemCardResourcesGetStringTestRemoveViewStringTvRemoveMyListItemCard = ((uiModelItemNameNull)) ? (tvRemoveMyListItemCard.getResources().getString(R.string.empty_str)) : (uiModelItemName);
                // read uiModel.itemName == null ? ivEdit.getResources().getString(R.string.empty_str) : uiModel.itemName
                ivEditResourcesGetStringTestEditViewStringIvEdit = ((uiModelItemNameNull)) ? (ivEdit.getResources().getString(R.string.empty_str)) : (uiModelItemName);

                // read ivEdit.getResources().getString(R.string.edit) + item name
                ivEditResourcesGetStringViewEditGetString = ivEdit.getResources().getString(R.string.edit) + ivEditResourcesGetStringTestEditViewStringIvEdit;
                // read tvRemoveMyListItemCard.getResources().getString(R.string.remove) + item name
                tvRemoveMyListItemCardResourcesGetStringViewRemoveGetS = tvRemoveMyListItemCard.getResources().getString(R.string.remove) + tvRemoveMyListItemCardResourcesGetStringTestRemoveViewStringTvRemoveMyListItemCard;

                if (ivEditResourcesGetStringViewEditGetString != null) {
                    // read edit text + item name + ivEdit.getResources().getString(R.string.quantity_header_txt)
                    viewIvEditResourcesGetStringViewQuantityHeaderTxtIvEditResourcesGetStringViewEditGet = ivEditResourcesGetStringViewEditGetString + ivEdit.getResources().getString(R.string.quantity_header_txt);
                }
        }
        // Bit 0x80 can only be set in the same pass that read the model, so the quantity converted
        // here is the one just read.
        if ((dirtyFlags & 0x80L) != 0) {



                // read uiModel.quantity != null ? uiModel.quantity.toString() : null
                viewIvEditResourcesGetStringViewQuantityHeaderTxtIvEditResourcesGetStringViewEditGet2 = ((uiModelQuantity != null) ? (uiModelQuantity.toString()) : (null));
        }
        // For example, name "Milk" and quantity "2" give the edit icon the edit string, then
        // "Milk", then quantity_header_txt, then "2". With a null quantity, the quantity_one
        // string takes the place of "2".
        if ((dirtyFlags & 0x9L) != 0) {



                // a missing quantity is announced as one
                if (!boolUiModelQuantity) {
                    viewIvEditResourcesGetStringViewQuantityHeaderTxtIvEditResourcesGetStringViewEditGet2 = ivEdit.getResources().getString(R.string.quantity_one);
                }
                if (viewIvEditResourcesGetStringViewQuantityHeaderTxtIvEditResourcesGetStringViewEditGet != null) {
                    viewIvEditResourcesGetStringViewQuantityHeaderTxtIvEditResourcesGetStringViewEditGet3 = viewIvEditResourcesGetStringViewQuantityHeaderTxtIvEditResourcesGetStringViewEditGet + viewIvEditResourcesGetStringViewQuantityHeaderTxtIvEditResourcesGetStringViewEditGet2;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Content descriptions are applied only when the build SDK level is at least 4; the
            // alpha, text, image and announcement calls below run regardless.
            if (getBuildSdkInt() >= 4) {
                this.ivEdit.setContentDescription(viewIvEditResourcesGetStringViewQuantityHeaderTxtIvEditResourcesGetStringViewEditGet3);
                this.tvRemoveMyListItemCard.setContentDescription(tvRemoveMyListItemCardResourcesGetStringViewRemoveGetS);
            }
            // The name text and the checkbox both take their alpha from isSelected. The checkbox
            // image comes from myProductListCheckBoxDrawable, so with a null model the adapters
            // receive null and a drawable id of 0.
            com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.tvItemName, uiModelIsSelected2);
            com.gg.uma.databinding.DataBindingAdapter.setTextForProductListFreeFormItemWithQty(this.tvItemName, uiModel);
            com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.viewItemCardChecker, uiModelIsSelected2);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.viewItemCardChecker, viewItemCardCheckerDrawableUiModel);
            com.gg.uma.databinding.DataBindingAdapter.addCheckboxAnnouncement(this.viewItemCardChecker, true, viewItemCardCheckerResourcesGetStringViewItemCardCheckerUiModelIsSelected0P0R3Cheki);
        }
        // Listeners are attached only on a full invalidation, which happens at construction or
        // when invalidateAll is called again; setting the listener or position variables never
        // reattaches them.
        if ((dirtyFlags & 0x8L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ivEdit, mCallback203);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivEdit, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveMyListItemCard, mCallback201);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveMyListItemCard, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvSwap, mCallback204);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSwap, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvSwap, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.viewItemCardChecker, mCallback202);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case first copies the listener, position and model into locals, so the null check
        // and the call use the same listener. A click with no listener set is dropped. The source
        // ids map to event names as follows: 1 delete, 2 update from the checkbox, 3 item card
        // from the edit icon, 4 swap.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                // position
                java.lang.Integer position = mPosition;
                // uiModel
                com.gg.uma.feature.mylist.MyListItemUiModel uiModel = mUiModel;



                clickListenerJavaLangObjectNull = (clickListener) != (null);

                if (clickListenerJavaLangObjectNull) {{
                    clickListener.onClick(uiModel, position, "MY_LIST_CARD_DELETE_CLICKED", callbackArg_0);
                }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                // position
                java.lang.Integer position = mPosition;
                // uiModel
                com.gg.uma.feature.mylist.MyListItemUiModel uiModel = mUiModel;



                clickListenerJavaLangObjectNull = (clickListener) != (null);

                if (clickListenerJavaLangObjectNull) {{
                    clickListener.onClick(uiModel, position, "MY_LIST_CARD_UPDATE_CLICKED", callbackArg_0);
                }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                // position
                java.lang.Integer position = mPosition;
                // uiModel
                com.gg.uma.feature.mylist.MyListItemUiModel uiModel = mUiModel;



                clickListenerJavaLangObjectNull = (clickListener) != (null);

                if (clickListenerJavaLangObjectNull) {{
                    clickListener.onClick(uiModel, position, "MY_LIST_FREE_FORM_ITEM_SWAP_CLICKED", callbackArg_0);
                }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                // position
                java.lang.Integer position = mPosition;
                // uiModel
                com.gg.uma.feature.mylist.MyListItemUiModel uiModel = mUiModel;



                clickListenerJavaLangObjectNull = (clickListener) != (null);

                if (clickListenerJavaLangObjectNull) {{
                    clickListener.onClick(uiModel, position, "MY_LIST_ITEM_CARD_CLICKED", callbackArg_0);
                }
                }
                break;
            }
        }
    }
}
