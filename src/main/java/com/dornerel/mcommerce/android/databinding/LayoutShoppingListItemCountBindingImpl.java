/*
 * Turns a ShoppingListHeaderUiModel into the item count row: the count text, a view-on-map action
 * and a send-to-list action. setUiModel sets dirty bit 0x1 and invalidateAll sets 0x2. Either one
 * makes the next executeBindings read the count text, map button state and list-to-cart enable
 * flag, plus the list-to-cart visibility flag only when the map state is null. It then applies
 * text, colors, backgrounds, visibility, clickability and content descriptions in one pass. No
 * observable fields are tracked, so only those two calls trigger a refresh.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutShoppingListItemCountBindingImpl extends LayoutShoppingListItemCountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutShoppingListItemCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: 0 the root ConstraintLayout, 1 the item count text, 2 the
        // send-to-list text and 3 the view-on-map text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutShoppingListItemCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. Slots 3 and 2 are passed in that order because the parent
        // constructor takes the map text before the send-to-list text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.clProductListItemCount.setTag(null);
        this.tvItemCount.setTag(null);
        this.tvNavigateToStoreMap.setTag(null);
        this.tvSendToList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value with the
                // invalidation bit.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1826 is the id of the uiModel variable
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no case to handle, so every change report is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every value in this pass comes from the same
        // instance.
        com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel uiModel = mUiModel;
        java.lang.String uiModelShoppingListItemCountText = null;
        java.lang.Boolean uiModelViewMapButtonState = null;
        boolean uiModelViewMapButtonStateNull = false;
        boolean uiModelViewMapButtonStateBooleanUnbox = false;
        boolean uiModelEnableListToCartButton = false;
        boolean uiModelListToCartButtonVisibility = false;
        boolean tvSendToListVisible = false;
        int tvNavigateToStoreMapVisibility = 0;
        int tvNavigateToStoreMapTextColor = 0;
        int tvSendToListTextColor = 0;
        android.graphics.drawable.Drawable tvNavigateToStoreMapBackground = null;
        android.graphics.drawable.Drawable tvSendToListBackground = null;
        java.lang.String tvNavigateToStoreMapDescription = null;
        java.lang.String tvSendToListDescription = null;

        // Mask 0x3 means a new model or a full invalidation. With a null model the reads are
        // skipped, so the count text stays null, the map state null and the list-to-cart flag
        // false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (uiModel != null) {
                    // read uiModel.viewMapButtonState
                    uiModelViewMapButtonState = uiModel.getViewMapButtonState();
                    // read uiModel.enableListToCartButton
                    uiModelEnableListToCartButton = uiModel.getEnableListToCartButton();
                    // read uiModel.shoppingListItemCountText
                    uiModelShoppingListItemCountText = uiModel.getShoppingListItemCountText();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (uiModelEnableListToCartButton) {
                        dirtyFlags |= 0x200a0L;
                }
                else {
                        dirtyFlags |= 0x10050L;
                }
            }

            // read uiModel.viewMapButtonState == null
            uiModelViewMapButtonStateNull = (uiModelViewMapButtonState) == (null);
            // read uiModel.viewMapButtonState
            uiModelViewMapButtonStateBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(uiModelViewMapButtonState);

                // read context = tvSendToList.getContext()
                android.content.Context tvSendToListContext = tvSendToList.getContext();
            // read uiModel.enableListToCartButton ? bg_button_primary_color_border : bg_popular_pick_btn_border
            tvSendToListBackground = ((uiModelEnableListToCartButton) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSendToListContext, R.drawable.bg_button_primary_color_border)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSendToListContext, R.drawable.bg_popular_pick_btn_border)));
            // read uiModel.enableListToCartButton ? uma_primary_1 : uma_coreui_new_border_color
            tvSendToListTextColor = ((uiModelEnableListToCartButton) ? (getColorFromResource(tvSendToList, R.color.uma_primary_1)) : (getColorFromResource(tvSendToList, R.color.uma_coreui_new_border_color)));
            // Appends a plain suffix to the send_to_list string, for example " Button disabled"
            // when list-to-cart is off, giving the spoken label of that action.
            tvSendToListDescription = tvSendToList.getResources().getString(R.string.send_to_list) + ((uiModelEnableListToCartButton) ? (" Button") : (" Button disabled"));
            if ((dirtyFlags & 0x3L) != 0) {
                if (uiModelViewMapButtonStateNull) {
                        // 0x2008L includes bit 0x8, which the block further down tests before
                        // reading listToCartButtonVisibility; 0x1004L does not.
                        dirtyFlags |= 0x2008L;
                }
                else {
                        dirtyFlags |= 0x1004L;
                }
            }

            // read uiModel.viewMapButtonState == null ? View.GONE : View.VISIBLE
            tvNavigateToStoreMapVisibility = ((uiModelViewMapButtonStateNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null state into false, so a null state gets the disabled
                // color, background and description, even though that view is then GONE.
                if (uiModelViewMapButtonStateBooleanUnbox) {
                        dirtyFlags |= 0x8a00L;
                }
                else {
                        dirtyFlags |= 0x4500L;
                }
            }

                    // read uiModel.viewMapButtonState ? uma_primary_1 : uma_coreui_new_border_color
                    tvNavigateToStoreMapTextColor = getColorFromResource(tvNavigateToStoreMap, (uiModelViewMapButtonStateBooleanUnbox) ? (R.color.uma_primary_1) : (R.color.uma_coreui_new_border_color));
                    // read uiModel.viewMapButtonState ? bg_button_primary_color_border : bg_popular_pick_btn_border
                    tvNavigateToStoreMapBackground = ((uiModelViewMapButtonStateBooleanUnbox) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvNavigateToStoreMap.getContext(), R.drawable.bg_button_primary_color_border)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvNavigateToStoreMap.getContext(), R.drawable.bg_popular_pick_btn_border)));
                    // read uiModel.viewMapButtonState ? view_on_map_description_enabled : view_on_map_description_disabled
                    tvNavigateToStoreMapDescription = tvNavigateToStoreMap.getResources().getString((uiModelViewMapButtonStateBooleanUnbox) ? (R.string.view_on_map_description_enabled) : (R.string.view_on_map_description_disabled));
        }

        // 0x8L is only set when uiModel.viewMapButtonState is null
        if ((dirtyFlags & 0x8L) != 0) {

                // With a null model the visibility flag stays false.
                if (uiModel != null) {
                    // read uiModel.listToCartButtonVisibility
                    uiModelListToCartButtonVisibility = uiModel.getListToCartButtonVisibility();
                }
        }
        // Send-to-list shows only when the map state is null and the model asks for it. A null
        // state with visibility true gives true, while a TRUE or FALSE state gives false whatever
        // the flag says.
        if ((dirtyFlags & 0x3L) != 0) {

                // read uiModel.viewMapButtonState == null ? uiModel.listToCartButtonVisibility : false
                tvSendToListVisible = ((uiModelViewMapButtonStateNull) ? (uiModelListToCartButtonVisibility) : (false));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCount, uiModelShoppingListItemCountText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvNavigateToStoreMap, tvNavigateToStoreMapBackground);
            // Map text color is the primary color for a TRUE state and the border color for FALSE
            // or null.
            this.tvNavigateToStoreMap.setTextColor(tvNavigateToStoreMapTextColor);
            this.tvNavigateToStoreMap.setVisibility(tvNavigateToStoreMapVisibility);
            // The tint adapter receives the same color as the map text, so icon and label follow
            // one state.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setDrawableTint(this.tvNavigateToStoreMap, tvNavigateToStoreMapTextColor);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvSendToList, tvSendToListVisible);
            // Clickability follows the enable flag alone, independently of the visibility passed
            // above.
            this.tvSendToList.setClickable(uiModelEnableListToCartButton);
            this.tvSendToList.setTextColor(tvSendToListTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSendToList, tvSendToListBackground);
            // Content descriptions are set only when this build SDK check passes; the count text
            // doubles as its own description.
            if(getBuildSdkInt() >= 4) {
                this.tvItemCount.setContentDescription(uiModelShoppingListItemCountText);
                this.tvNavigateToStoreMap.setContentDescription(tvNavigateToStoreMapDescription);
                this.tvSendToList.setContentDescription(tvSendToListDescription);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
