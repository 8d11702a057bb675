/*
 * Binds one household-member row. The superclass holds the view references and the row's five
 * variables. Each setter records which variable changed in a bit set, and executeBindings later
 * pushes the UI model's name, initial, radio state and status styling onto the views. Three click
 * callbacks, numbered 1 to 3, are built once in the constructor, attached on the first full
 * rebind, and route taps back through _internalCallbackOnClick to the listener variable. Dirty
 * bits are read and written only under the object's lock, and one executeBindings pass consumes
 * every pending bit at once.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the click-callback listener interface so each of the three row callbacks reports its
 * source id (1, 2 or 3) to a single dispatch method.
 */
public class ItemHouseholdMemberViewBindingImpl extends ItemHouseholdMemberViewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without binding expressions that still need a field are listed here. The two
        // ids map to slots 7 and 8 of the nine-slot array that mapBindings fills, and the
        // constructor casts them into the underlay and overlay fields.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.household_item_underlay, 7);
        sViewsWithIds.put(R.id.household_member_overlay, 8);
    }
    /**
     * Starts with every bit set, so a pending check made before construction finishes reports work
     * to do. The constructor's invalidateAll call then narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The callbacks are created once and never replaced. The number passed to each becomes the
     * sourceId in _internalCallbackOnClick: 1 for the remove control, 2 for the row root and 3 for
     * the status text, as wired in executeBindings.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback409;
    @NonNull
    private final android.view.View.OnClickListener mCallback407;
    @NonNull
    private final android.view.View.OnClickListener mCallback408;

    public ItemHouseholdMemberViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills nine slots: indices 0 to 6 come from
        // tagged views and 7 and 8 from sViewsWithIds. The private constructor then casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHouseholdMemberViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observable fields because no variable here is watched for
        // property changes. The cast order must match the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tag each bound view carried for mapBindings. setRootTag then gives the root
        // its own tag, so the binding can be found from the view.
        this.clRootHouseholdMember.setTag(null);
        this.householdItemLayout.setTag(null);
        this.rbHhMember.setTag(null);
        this.removeHouseholdMember.setTag(null);
        this.tvItemName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback409 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback407 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback408 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, because the first executeBindings pass attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone covers everything: executeBindings
                // tests 0x30 for the model-driven views and 0x20 for the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidation has flagged a bit that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the binding variable id. An unrecognised id changes nothing and returns
        // false, so the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (902 == variableId) {
            // Each cast throws ClassCastException if the object's type does not match the id.
            setListPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (432 == variableId) {
            setDisableClickAction((java.lang.String) variable);
        }
        else if (257 == variableId) {
            setClickItem((java.lang.String) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.household.model.HouseholdMemberUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListPosition(@Nullable java.lang.Integer ListPosition) {
        this.mListPosition = ListPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(902);
        // Schedules executeBindings. Several setter calls before it runs are all seen in the one
        // pass through their accumulated bits.
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setDisableClickAction(@Nullable java.lang.String DisableClickAction) {
        this.mDisableClickAction = DisableClickAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(432);
        super.requestRebind();
    }
    @Override
    public void setClickItem(@Nullable java.lang.String ClickItem) {
        this.mClickItem = ClickItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.household.model.HouseholdMemberUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a count of 0), so there is
        // never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a setter that runs during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer listPosition = mListPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String disableClickAction = mDisableClickAction;
        java.lang.String clickItem = mClickItem;
        com.gg.uma.feature.household.model.HouseholdMemberUiModel uiModel = mUiModel;

        // These defaults apply when uiModel is null: radio unchecked, empty texts, no status
        // background or end drawable, and the medium_banner_text_color text colour.
        boolean uiModelHhMemberRadioButtonChecked = false;
        java.lang.String uiModelStatus = null;
        java.lang.String uiModelFirstName = null;
        java.lang.String uiModelFirstChar = null;
        boolean uiModelUpdateColor = false;
        boolean uiModelShowRectangleBackground = false;
        boolean uiModelShowInfoIcon = false;
        android.graphics.drawable.Drawable tvStatusAndroidDrawableBackgroundAndroidxAppcompatContentResAppCompatResourcesGetDrawableTvStatusGetContextBgRoundCornerRectangleHousehold = null;
        android.graphics.drawable.Drawable tvStatusAndroidDrawableHouseholdInfoAndroidxAppcompatContentResAppCompatResourcesGetDrawableTvStatusGetContextHouseholdInfoTvStatusAndroidDrawableDrawableNull = null;
        int tvStatusTextColorRes = 0;
        int tvStatusTextColor = 0;


        // 0x30 is uiModel (0x10) plus full invalidation (0x20), so either one re-reads the model.
        if ((dirtyFlags & 0x30L) != 0) {

                if (uiModel != null) {
                    // read uiModel.showInfoIcon
                    uiModelShowInfoIcon = uiModel.getShowInfoIcon();
                    // read uiModel.status
                    uiModelStatus = uiModel.getStatus();
                    // read uiModel.showRectangleBackground
                    uiModelShowRectangleBackground = uiModel.getShowRectangleBackground();
                    // read uiModel.hhMemberRadioButtonChecked
                    uiModelHhMemberRadioButtonChecked = uiModel.isHhMemberRadioButtonChecked();
                    // read uiModel.firstChar
                    uiModelFirstChar = uiModel.getFirstChar();
                    // read uiModel.updateColor
                    uiModelUpdateColor = uiModel.getUpdateColor();
                    // read uiModel.firstName
                    uiModelFirstName = uiModel.getFirstName();
                }
            // Each of these three blocks records in dirtyFlags which side of a conditional
            // resource was chosen, using the paired bits named in the flag mapping at the end of
            // the class.
            if((dirtyFlags & 0x30L) != 0) {
                // read uiModel.showInfoIcon ? @drawable/household_info : null
                if(uiModelShowInfoIcon) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                // read uiModel.showRectangleBackground ? @drawable/bg_round_corner_rectangle_household : null
                if(uiModelShowRectangleBackground) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                // read uiModel.updateColor ? @color/pdp_redesign_view_all : @color/medium_banner_text_color
                if(uiModelUpdateColor) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read uiModel.showInfoIcon ? (context).getDrawable(@drawable/household_info) : null
            tvStatusAndroidDrawableHouseholdInfoAndroidxAppcompatContentResAppCompatResourcesGetDrawableTvStatusGetContextHouseholdInfoTvStatusAndroidDrawableDrawableNull = (uiModelShowInfoIcon) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvStatus.getContext(), R.drawable.household_info) : null;
            // read uiModel.showRectangleBackground ? (context).getDrawable(@drawable/bg_round_corner_rectangle_household) : null
            tvStatusAndroidDrawableBackgroundAndroidxAppcompatContentResAppCompatResourcesGetDrawableTvStatusGetContextBgRoundCornerRectangleHousehold = (uiModelShowRectangleBackground) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvStatus.getContext(), R.drawable.bg_round_corner_rectangle_household) : null;
            // read uiModel.updateColor ? @color/pdp_redesign_view_all : @color/medium_banner_text_color
            tvStatusTextColorRes = ((uiModelUpdateColor) ? R.color.pdp_redesign_view_all : R.color.medium_banner_text_color);
            // Turns the chosen colour resource id into a colour value using tvStatus's context.
            // For example, updateColor false picks medium_banner_text_color.
            tvStatusTextColor = getColorFromResource(tvStatus, tvStatusTextColorRes);
        }
        // Only a full invalidation attaches the listeners, since the callback objects never
        // change. A later setListener needs no re-attachment because each callback reads mListener
        // when tapped.
        if ((dirtyFlags & 0x20L) != 0) {
            // Each callback is handed to the instrumentation runtime's click-listener hook
            // together with its view, instead of calling setOnClickListener directly.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.clRootHouseholdMember, mCallback408);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.removeHouseholdMember, mCallback407);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvStatus, mCallback409);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbHhMember, uiModelHhMemberRadioButtonChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, uiModelFirstChar);
            // A null drawable from the conditionals clears the background or end drawable, so
            // turning showRectangleBackground or showInfoIcon off removes what an earlier bind
            // set. For example, showInfoIcon true puts household_info at the end of the status
            // text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvStatus, tvStatusAndroidDrawableBackgroundAndroidxAppcompatContentResAppCompatResourcesGetDrawableTvStatusGetContextBgRoundCornerRectangleHousehold);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvStatus, tvStatusAndroidDrawableHouseholdInfoAndroidxAppcompatContentResAppCompatResourcesGetDrawableTvStatusGetContextHouseholdInfoTvStatusAndroidDrawableDrawableNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, uiModelStatus);
            // Set on every model rebind, so a reused row shows the colour for the current model
            // rather than the one from an earlier bind.
            this.tvStatus.setTextColor(tvStatusTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, uiModelFirstName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case first copies the fields into locals, so a setter running concurrently cannot
        // change the listener between the null check and the call. With no listener the tap is
        // ignored; a null uiModel or position is passed through unchanged.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listPosition
                java.lang.Integer listPosition = mListPosition;
                // clickItem
                java.lang.String clickItem = mClickItem;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // uiModel
                com.gg.uma.feature.household.model.HouseholdMemberUiModel uiModel = mUiModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // The remove control passes clickItem as the action string.
                    listener.onClick(uiModel, listPosition, clickItem, callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listPosition
                java.lang.Integer listPosition = mListPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // disableClickAction
                java.lang.String disableClickAction = mDisableClickAction;
                // uiModel
                com.gg.uma.feature.household.model.HouseholdMemberUiModel uiModel = mUiModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // A row-root tap reaches the same four-argument onClick as the remove control,
                    // differing only in the string passed (disableClickAction) and the view
                    // argument.
                    listener.onClick(uiModel, listPosition, disableClickAction, callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // uiModel
                com.gg.uma.feature.household.model.HouseholdMemberUiModel uiModel = mUiModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // The status text uses the two-argument onClick overload, with the view first
                    // and no position or action string.
                    listener.onClick(callbackArg_0, uiModel);
                }
                break;
            }
        }
    }
/* flag mapping
        flag 0 (0x1L): listPosition
        flag 1 (0x2L): listener
        flag 2 (0x4L): disableClickAction
        flag 3 (0x8L): clickItem
        flag 4 (0x10L): uiModel
        flag 5 (0x20L): null
        flag 6 (0x40L): uiModel.showRectangleBackground ? @drawable/bg_round_corner_rectangle_household : null
        flag 7 (0x80L): uiModel.showRectangleBackground ? @drawable/bg_round_corner_rectangle_household : null
        flag 8 (0x100L): uiModel.showInfoIcon ? @drawable/household_info : null
        flag 9 (0x200L): uiModel.showInfoIcon ? @drawable/household_info : null
        flag 10 (0x400L): uiModel.updateColor ? @color/pdp_redesign_view_all : @color/medium_banner_text_color
        flag 11 (0x800L): uiModel.updateColor ? @color/pdp_redesign_view_all : @color/medium_banner_text_color
flag mapping end*/
}
