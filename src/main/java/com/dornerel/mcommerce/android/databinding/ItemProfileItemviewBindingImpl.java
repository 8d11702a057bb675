/*
 * Binds one profile row layout to a ProfileItemUiModel, an OnClick listener and two nullable
 * Boolean birthday flags. Each setter stores its value, sets one bit in mDirtyFlags and calls
 * requestRebind. executeBindings later takes and clears those bits under the lock and refreshes
 * only the view groups whose bits are set; bit 0x10 forces every group, including the one-time
 * click wiring. Clicks on the root row and on birthdayInfo arrive in _internalCallbackOnClick with
 * source ids 1 and 2, and that method reads mListener and mUiModel at click time. invalidateAll
 * runs from the constructor, so the first pass binds everything.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.newmember.model.ProfileItemUiModel;
import com.dornerel.mcommerce.android.R;

public class ItemProfileItemviewBindingImpl extends ItemProfileItemviewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding tag to slots in the bindings array. item_new_label
        // goes to slot 8, and mapBindings is asked for 9 slots, so index 8 stays in range.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_new_label, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x10. After
     * that, the methods below read and write it only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemProfileItemviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 9-slot array with the views it finds by
        // tag or through sViewsWithIds; the private constructor then casts them into the typed
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemProfileItemviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are observed, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags mapBindings used to find each view, before setRootTag links this binding
        // to root.
        this.birthdayInfo.setTag(null);
        this.ipAddLabel.setTag(null);
        this.ipLowerVerifiedStatus.setTag(null);
        this.ipUpperVerifiedStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navButton.setTag(null);
        this.subTitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback238 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // mCallback238 carries source id 1 and mCallback239 carries source id 2;
        // _internalCallbackOnClick switches on that id to decide which arguments onClick receives.
        mCallback239 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Comes after both callback fields are assigned, because the first full pass (bit 0x10)
        // hands them to the row and to birthdayInfo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: 0x10 alone satisfies every mask
                // tested in executeBindings (0x12, 0x14, 0x18 and 0x10), so the next pass rebinds
                // everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the end of construction until executeBindings clears the flags, and true
            // again after any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves every field untouched and returns false, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1826 == variableId) {
            setUiModel((ProfileItemUiModel) variable);
        }
        else if (123 == variableId) {
            setBirthdayNavButton((Boolean) variable);
        }
        else if (122 == variableId) {
            setBirthdayInfoIcon((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no mask in executeBindings tests. The click handler reads mListener when
     * the click happens, so a new listener takes effect without rebinding any view.
     */
    public void setListener(@Nullable OnClick listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which matches the 0x12 mask, so only the text, drawables, visibility and
     * content description driven by the model are refreshed.
     */
    public void setUiModel(@Nullable ProfileItemUiModel uiModel) {
        this.mUiModel = uiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, matched only by the 0x14 mask that picks the navButton drawable.
     */
    public void setBirthdayNavButton(@Nullable Boolean birthdayNavButton) {
        this.mBirthdayNavButton = birthdayNavButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, matched only by the 0x18 mask that sets the visibility of birthdayInfo.
     */
    public void setBirthdayInfoIcon(@Nullable Boolean birthdayInfoIcon) {
        this.mBirthdayInfoIcon = birthdayInfoIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields, so no field change can call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter that runs during the pass sets a
        // fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals once, so the whole pass works from one consistent set of
        // values even if a setter runs meanwhile.
        OnClick listener = mListener;
        ProfileItemUiModel uiModel = mUiModel;
        Boolean birthdayNavButton = mBirthdayNavButton;
        Boolean birthdayInfoIcon = mBirthdayInfoIcon;

        boolean androidxDatabindingViewDataBindingSafeUnboxBirthdayNavButton = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxBirthdayInfoIcon = false;
        java.lang.String uiModelTitle = null;
        java.lang.String uiModelContentDescription = null;
        boolean uiModelShowUpperVerifiedStatusView = false;
        java.lang.String uiModelNewLabel = null;
        int uiModelShowUpperVerifiedStatusViewViewGONEViewVISIBLE = 0;
        java.lang.String androidStringViewIpLowerVerifiedStatusContextGetResourcesGetStringUiModelIsVerifiedR2StringVerifiedTxtAndroidStringViewIpLowerVerifiedStatusContextGetResourcesGetStringUiModelIsVerifiedR2StringUnverifiedTxt = null;
        java.lang.String androidStringViewIpUpperVerifiedStatusContextGetResourcesGetStringUiModelIsVerifiedR2StringVerifiedTxtAndroidStringViewIpUpperVerifiedStatusContextGetResourcesGetStringUiModelIsVerifiedR2StringUnverifiedTxt = null;
        boolean uiModelShowLowerVerifiedStatusView = false;
        android.graphics.drawable.Drawable androidStringViewIpUpperVerifiedStatusContextGetResourcesGetDrawableUiModelIsVerifiedR2DrawableIcUnverifiedAndroidStringViewIpUpperVerifiedStatusContextGetResourcesGetDrawableUiModelIsVerifiedR2DrawableIcVerified = null;
        int uiModelShowLowerVerifiedStatusViewViewGONEViewVISIBLE = 0;
        boolean uiModelIsVerified = false;
        android.graphics.drawable.Drawable androidStringViewIpLowerVerifiedStatusContextGetResourcesGetDrawableUiModelIsVerifiedR2DrawableIcUnverifiedAndroidStringViewIpLowerVerifiedStatusContextGetResourcesGetDrawableUiModelIsVerifiedR2DrawableIcVerified = null;
        boolean uiModelNewLabelEmpty = false;
        int uiModelNewLabelEmptyViewGONEViewVISIBLE = 0;
        boolean uiModelShowAddLabel = false;
        int uiModelShowAddLabelViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxBirthdayInfoIconViewGONEViewVISIBLE = 0;
        java.lang.String uiModelSubtitle = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxBirthdayNavButtonAndroidxAppcompatContentResDrawableInfoIconAndroidxAppcompatContentResDrawableNavButtonRightArrow = null;

        // Runs when the model changed or on a full invalidate. Example: after only setUiModel,
        // dirtyFlags is 0x2. Then 0x2 & 0x12 is non-zero, while 0x2 & 0x14, 0x2 & 0x18 and 0x2 &
        // 0x10 are all zero, so only this block and its matching view writes run.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null model every string stays null and every boolean stays false. Both
                // verified-status views and ipAddLabel then become GONE, and the unverified icon
                // and text are chosen.
                if (uiModel != null) {
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.contentDescription
                    uiModelContentDescription = uiModel.getContentDescription();
                    // read uiModel.showUpperVerifiedStatusView
                    uiModelShowUpperVerifiedStatusView = uiModel.showUpperVerifiedStatusView();
                    // read uiModel.newLabel
                    uiModelNewLabel = uiModel.getNewLabel();
                    // read uiModel.showLowerVerifiedStatusView
                    uiModelShowLowerVerifiedStatusView = uiModel.showLowerVerifiedStatusView();
                    // read uiModel.isVerified
                    uiModelIsVerified = uiModel.isVerified();
                    // read uiModel.showAddLabel
                    uiModelShowAddLabel = uiModel.showAddLabel();
                    // read uiModel.subtitle
                    uiModelSubtitle = uiModel.getSubtitle();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(uiModelShowUpperVerifiedStatusView) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(uiModelShowLowerVerifiedStatusView) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(uiModelIsVerified) {
                        dirtyFlags |= 0x451000L;
                }
                else {
                        dirtyFlags |= 0x228800L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(uiModelShowAddLabel) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                // read uiModel.showUpperVerifiedStatusView ? View.VISIBLE : View.GONE
                uiModelShowUpperVerifiedStatusViewViewGONEViewVISIBLE = ((uiModelShowUpperVerifiedStatusView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read uiModel.showLowerVerifiedStatusView ? View.VISIBLE : View.GONE
                uiModelShowLowerVerifiedStatusViewViewGONEViewVISIBLE = ((uiModelShowLowerVerifiedStatusView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Each drawable and string is resolved through the target view's own context or
                // resources, first for the lower status view and then for the upper one, both
                // keyed on isVerified.
                android.content.Context androidStringViewIpLowerVerifiedStatusContext = ipLowerVerifiedStatus.getContext();
                // read uiModel.isVerified ? @drawable/ic_verified : @drawable/ic_unverified
                androidStringViewIpLowerVerifiedStatusContextGetResourcesGetDrawableUiModelIsVerifiedR2DrawableIcUnverifiedAndroidStringViewIpLowerVerifiedStatusContextGetResourcesGetDrawableUiModelIsVerifiedR2DrawableIcVerified = ((uiModelIsVerified) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(androidStringViewIpLowerVerifiedStatusContext, R.drawable.ic_verified)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(androidStringViewIpLowerVerifiedStatusContext, R.drawable.ic_unverified)));
                // read uiModel.isVerified ? @string/verified_txt : @string/unverified_txt
                androidStringViewIpLowerVerifiedStatusContextGetResourcesGetStringUiModelIsVerifiedR2StringVerifiedTxtAndroidStringViewIpLowerVerifiedStatusContextGetResourcesGetStringUiModelIsVerifiedR2StringUnverifiedTxt = ((uiModelIsVerified) ? (ipLowerVerifiedStatus.getResources().getString(R.string.verified_txt)) : (ipLowerVerifiedStatus.getResources().getString(R.string.unverified_txt)));
                android.content.Context androidStringViewIpUpperVerifiedStatusContext = ipUpperVerifiedStatus.getContext();
                // read uiModel.isVerified ? @drawable/ic_verified : @drawable/ic_unverified
                androidStringViewIpUpperVerifiedStatusContextGetResourcesGetDrawableUiModelIsVerifiedR2DrawableIcUnverifiedAndroidStringViewIpUpperVerifiedStatusContextGetResourcesGetDrawableUiModelIsVerifiedR2DrawableIcVerified = ((uiModelIsVerified) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(androidStringViewIpUpperVerifiedStatusContext, R.drawable.ic_verified)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(androidStringViewIpUpperVerifiedStatusContext, R.drawable.ic_unverified)));
                // read uiModel.isVerified ? @string/verified_txt : @string/unverified_txt
                androidStringViewIpUpperVerifiedStatusContextGetResourcesGetStringUiModelIsVerifiedR2StringVerifiedTxtAndroidStringViewIpUpperVerifiedStatusContextGetResourcesGetStringUiModelIsVerifiedR2StringUnverifiedTxt = ((uiModelIsVerified) ? (ipUpperVerifiedStatus.getResources().getString(R.string.verified_txt)) : (ipUpperVerifiedStatus.getResources().getString(R.string.unverified_txt)));
                // read uiModel.showAddLabel ? View.VISIBLE : View.GONE
                uiModelShowAddLabelViewGONEViewVISIBLE = ((uiModelShowAddLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Only a non-null, empty newLabel hides itemNewLabel. A null newLabel leaves
                    // uiModelNewLabelEmpty false, which maps to VISIBLE below.
                    if (uiModelNewLabel != null) {
                        // read uiModel.newLabel.isEmpty()
                        uiModelNewLabelEmpty = uiModelNewLabel.isEmpty();
                    }
            if((dirtyFlags & 0x12L) != 0) {
                if(uiModelNewLabelEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read uiModel.newLabel.isEmpty() ? View.GONE : View.VISIBLE
                uiModelNewLabelEmptyViewGONEViewVISIBLE = ((uiModelNewLabelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // safeUnbox turns a null birthdayNavButton into false, which selects
        // ic_member_right_arrow; true selects info_icon.
        if ((dirtyFlags & 0x14L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxBirthdayNavButton = androidx.databinding.ViewDataBinding.safeUnbox(birthdayNavButton);

            if ((dirtyFlags & 0x14L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxBirthdayNavButton) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if(androidxDatabindingViewDataBindingSafeUnboxBirthdayNavButton) {
                    androidxDatabindingViewDataBindingSafeUnboxBirthdayNavButtonAndroidxAppcompatContentResDrawableInfoIconAndroidxAppcompatContentResDrawableNavButtonRightArrow = androidx.appcompat.content.res.AppCompatResources.getDrawable(navButton.getContext(), R.drawable.info_icon);
            }
            else {
                    androidxDatabindingViewDataBindingSafeUnboxBirthdayNavButtonAndroidxAppcompatContentResDrawableInfoIconAndroidxAppcompatContentResDrawableNavButtonRightArrow = androidx.appcompat.content.res.AppCompatResources.getDrawable(navButton.getContext(), R.drawable.ic_member_right_arrow);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null birthdayInfoIcon also unboxes to false, which hides birthdayInfo with GONE.
            androidxDatabindingViewDataBindingSafeUnboxBirthdayInfoIcon = androidx.databinding.ViewDataBinding.safeUnbox(birthdayInfoIcon);

            if ((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxBirthdayInfoIcon) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(birthdayInfoIcon) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxBirthdayInfoIconViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxBirthdayInfoIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidate reaches this block. The click callbacks and the
        // addButtonAnnouncement call on the root are therefore applied on the first pass and not
        // repeated after individual setters.
        if ((dirtyFlags & 0x10L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.birthdayInfo, mCallback239);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView0, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback238);
        }
        // Each view write sits under the same mask that computed its value above, so a local still
        // at its default is never written to a view.
        if ((dirtyFlags & 0x18L) != 0) {

            this.birthdayInfo.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBirthdayInfoIconViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.ipAddLabel.setVisibility(uiModelShowAddLabelViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.ipLowerVerifiedStatus, androidStringViewIpLowerVerifiedStatusContextGetResourcesGetDrawableUiModelIsVerifiedR2DrawableIcUnverifiedAndroidStringViewIpLowerVerifiedStatusContextGetResourcesGetDrawableUiModelIsVerifiedR2DrawableIcVerified);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ipLowerVerifiedStatus, androidStringViewIpLowerVerifiedStatusContextGetResourcesGetStringUiModelIsVerifiedR2StringVerifiedTxtAndroidStringViewIpLowerVerifiedStatusContextGetResourcesGetStringUiModelIsVerifiedR2StringUnverifiedTxt);
            this.ipLowerVerifiedStatus.setVisibility(uiModelShowLowerVerifiedStatusViewViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.ipUpperVerifiedStatus, androidStringViewIpUpperVerifiedStatusContextGetResourcesGetDrawableUiModelIsVerifiedR2DrawableIcUnverifiedAndroidStringViewIpUpperVerifiedStatusContextGetResourcesGetDrawableUiModelIsVerifiedR2DrawableIcVerified);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ipUpperVerifiedStatus, androidStringViewIpUpperVerifiedStatusContextGetResourcesGetStringUiModelIsVerifiedR2StringVerifiedTxtAndroidStringViewIpUpperVerifiedStatusContextGetResourcesGetStringUiModelIsVerifiedR2StringUnverifiedTxt);
            this.ipUpperVerifiedStatus.setVisibility(uiModelShowUpperVerifiedStatusViewViewGONEViewVISIBLE);
            this.itemNewLabel.setVisibility(uiModelNewLabelEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleTextView, uiModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, uiModelTitle);
            // setContentDescription is only called when the build SDK level is 4 or higher, the
            // level at which View gained that method.
            if(getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(uiModelContentDescription);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.navButton, androidxDatabindingViewDataBindingSafeUnboxBirthdayNavButtonAndroidxAppcompatContentResDrawableInfoIconAndroidxAppcompatContentResDrawableNavButtonRightArrow);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        OnClick listener1 = mListener;
        // uiModel
        ProfileItemUiModel uiModel = mUiModel;



        // Source 1 (the row) passes the current model to onClick, while source 2 (birthdayInfo)
        // passes null as the model. With no listener set, either click does nothing.
        switch(sourceId) {
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener1.onClick(callbackArg_0, uiModel);
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback239;
    /**
     * Created once in the constructor and reused. Swapping mListener needs no new callback object,
     * because the dispatch reads mListener at click time.
     */
    private final android.view.View.OnClickListener mCallback238;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): birthdayNavButton
        flag 3 (0x8L): birthdayInfoIcon
        flag 4 (0x10L): null
    flag mapping end*/
}
