/*
 * Keeps the item-count bar of a list screen in step with a MyListViewModel. setViewmodel and the
 * view model's change callbacks set bits in mDirtyFlags, requestRebind schedules executeBindings,
 * and executeBindings then calls only the getters whose bits are set and writes the results into
 * the four views. Bit 0x1 stands for the whole view model, bits 0x2 to 0x20 stand for single
 * property ids reported through onChangeViewmodel, and bit 0x40 stands for a full refresh from
 * invalidateAll. The send-to-list button's visibility depends on the view-map state as well as on
 * its own getter, so the view-map branch also decides whether getListToCartButtonVisibility is
 * read. All reads and writes of the flags happen inside synchronized(this).
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class LayoutMyProductListItemCountBindingImpl extends LayoutMyProductListItemCountBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from the start; the
     * constructor's invalidateAll then replaces this value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public LayoutMyProductListItemCountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds the 4 tagged views of the layout and passes them as an array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMyProductListItemCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds the view model. Array indexes
        // follow the layout's binding order, not the parameter order: the navigate-to-map view is
        // index 3 and send-to-list is index 2.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view.
        this.clProductListItemCount.setTag(null);
        this.tvItemCount.setTag(null);
        this.tvNavigateToStoreMap.setTag(null);
        this.tvSendToList.setTag(null);
        setRootTag(root);
        // Schedules the first full pass before any view model is set. With a null view model, that
        // pass passes false to DataBindingAdapter.isVisible for the count bar and for
        // send-to-list, and it sets the map button to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of OR-ing it in. Bit 0x40 is in every mask that
                // executeBindings tests, so this bit alone makes every view be rewritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1892 is the only variable id this binding accepts; any other id is ignored and reported
        // as false.
        if (1892 == variableId) {
            setViewmodel((MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(MyListViewModel Viewmodel) {
        // Moves the observer from any previous view model to this one in slot 0. Later property
        // changes from it then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new view model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's own viewmodel property that it changed.
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so a change from any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(MyListViewModel Viewmodel, int fieldId) {
        // Field id 0 signals that all properties changed, so it marks the whole view model, as
        // setViewmodel does.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1512) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1452) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1887) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 904) {
            // Bit 0x10 is in mask 0x59 but not in 0x49. A change under 904 therefore recomputes
            // send-to-list visibility without restyling the map button.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Returning false for an unknown id tells the caller that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them under the lock. A change that arrives during
            // this pass then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyListViewModel viewmodel = this.mViewmodel;
        String viewmodelShoppingListItemCountText = null;
        boolean viewmodelShowCountAggregateToolBar = false;
        boolean viewmodelEnableListToCartButton = false;
        String sendToListContentDescription = null;
        int sendToListTextColor = 0;
        Drawable sendToListBackground = null;
        Boolean viewmodelViewMapButtonState = null;
        boolean viewMapButtonStateNull = false;
        Drawable navigateToStoreMapBackground = null;
        int navigateToStoreMapColor = 0;
        String navigateToStoreMapContentDescription = null;
        int navigateToStoreMapVisibility = 0;
        boolean viewmodelListToCartButtonVisibility = false;
        boolean sendToListVisible = false;

        // Mask 0x7f covers bits 0x1 to 0x40. When none of them is set, no getter is called and no
        // view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x45 combines the full-refresh bit, the view model bit and the 0x4 property
            // bit.
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewmodel != null) {
                    viewmodelShoppingListItemCountText = viewmodel.getShoppingListItemCountText();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewmodel != null) {
                    viewmodelEnableListToCartButton = viewmodel.getEnableListToCartButton();
                }

                if(viewmodelEnableListToCartButton) {
                        dirtyFlags |= 0x44100L;
                }
                else {
                        dirtyFlags |= 0x22080L;
                }

                // Builds the spoken label from the send_to_list string plus a suffix; for an
                // enabled button the suffix is " Button".
                sendToListContentDescription = tvSendToList.getResources().getString(R.string.send_to_list)
                        + (viewmodelEnableListToCartButton ? " Button" : " Button disabled");
                sendToListTextColor = (viewmodelEnableListToCartButton) ? getColorFromResource(tvSendToList, R.color.uma_primary_1) : getColorFromResource(tvSendToList, R.color.uma_coreui_new_border_color);
                sendToListBackground = (viewmodelEnableListToCartButton) ? AppCompatResources.getDrawable(tvSendToList.getContext(), R.drawable.bg_button_primary_color_border) : AppCompatResources.getDrawable(tvSendToList.getContext(), R.drawable.bg_popular_pick_btn_border);
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (viewmodel != null) {
                    viewmodelShowCountAggregateToolBar = viewmodel.getShowCountAggregateToolBar();
                }
            }
            if ((dirtyFlags & 0x59L) != 0) {
                if (viewmodel != null) {
                    viewmodelViewMapButtonState = viewmodel.getViewMapButtonState();
                }

                if ((dirtyFlags & 0x49L) != 0) {
                    // safeUnbox turns a null state into false, so a missing state styles the map
                    // button as disabled here; the separate null check below decides whether the
                    // button is visible.
                    boolean viewMapButtonEnabled = ViewDataBinding.safeUnbox(viewmodelViewMapButtonState);

                    if(viewMapButtonEnabled) {
                            dirtyFlags |= 0x501000L;
                    }
                    else {
                            dirtyFlags |= 0x280800L;
                    }

                    navigateToStoreMapBackground = (viewMapButtonEnabled) ? AppCompatResources.getDrawable(tvNavigateToStoreMap.getContext(), R.drawable.bg_button_primary_color_border) : AppCompatResources.getDrawable(tvNavigateToStoreMap.getContext(), R.drawable.bg_popular_pick_btn_border);
                    navigateToStoreMapColor = (viewMapButtonEnabled) ? getColorFromResource(tvNavigateToStoreMap, R.color.uma_primary_1) : getColorFromResource(tvNavigateToStoreMap, R.color.uma_coreui_new_border_color);
                    navigateToStoreMapContentDescription = (viewMapButtonEnabled) ? tvNavigateToStoreMap.getResources().getString(R.string.view_on_map_description_enabled) : tvNavigateToStoreMap.getResources().getString(R.string.view_on_map_description_disabled);
                }

                // A null state also covers a null view model, because in that case the getter is
                // never called.
                viewMapButtonStateNull = viewmodelViewMapButtonState == null;
                if((dirtyFlags & 0x59L) != 0) {
                    if(viewMapButtonStateNull) {
                            // Bit 0x400 tells the block after this branch to read
                            // getListToCartButtonVisibility. It is set only when the view-map
                            // state is null, because that is the only case where the result is
                            // used.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(viewMapButtonStateNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    // For example, a view model returning Boolean.FALSE shows the map button
                    // styled as disabled, while one returning null hides the button.
                    navigateToStoreMapVisibility = (viewMapButtonStateNull) ? View.GONE : View.VISIBLE;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewmodel != null) {
                viewmodelListToCartButtonVisibility = viewmodel.getListToCartButtonVisibility();
            }
        }
        // The send-to-list button can only show while the view-map state is unset
        if ((dirtyFlags & 0x59L) != 0) {
            // If the view model is null, the visibility read above is skipped and the value stays
            // false, so false is passed on.
            sendToListVisible = (viewMapButtonStateNull) ? viewmodelListToCartButtonVisibility : false;
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The whole bar follows getShowCountAggregateToolBar, and the value stays false when
            // the view model is null.
            DataBindingAdapter.isVisible(this.clProductListItemCount, viewmodelShowCountAggregateToolBar);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.tvItemCount, viewmodelShoppingListItemCountText);
            // setContentDescription exists only from API level 4, so older builds get only the
            // text.
            if(getBuildSdkInt() >= 4) {
                tvItemCount.setContentDescription(viewmodelShoppingListItemCountText);
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            ViewBindingAdapter.setBackground(this.tvNavigateToStoreMap, navigateToStoreMapBackground);
            this.tvNavigateToStoreMap.setTextColor(navigateToStoreMapColor);
            this.tvNavigateToStoreMap.setVisibility(navigateToStoreMapVisibility);
            // The drawable tint uses the same color as the text, so the icon and the label change
            // state together.
            CustomBindingAdaptersKt.setDrawableTint(this.tvNavigateToStoreMap, navigateToStoreMapColor);
            if(getBuildSdkInt() >= 4) {
                this.tvNavigateToStoreMap.setContentDescription(navigateToStoreMapContentDescription);
            }
        }
        if ((dirtyFlags & 0x59L) != 0) {
            DataBindingAdapter.isVisible(this.tvSendToList, sendToListVisible);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Clickability, text color and background all follow the same flag, so a disabled
            // button is not clickable and shows the border color and border background.
            this.tvSendToList.setClickable(viewmodelEnableListToCartButton);
            this.tvSendToList.setTextColor(sendToListTextColor);
            ViewBindingAdapter.setBackground(this.tvSendToList, sendToListBackground);
            if(getBuildSdkInt() >= 4) {
                tvSendToList.setContentDescription(sendToListContentDescription);
            }
        }
    }
}
