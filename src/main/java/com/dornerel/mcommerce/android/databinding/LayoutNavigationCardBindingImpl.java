/*
 * Binds a navigation card layout to a NavigationCardData object. The card's description becomes
 * the title text and the container's content description, its icon value is loaded into the icon
 * view, and a click on the container runs the data's click action. The constructor maps the
 * inflated views, builds the click callback and calls invalidateAll, which schedules the first
 * executeBindings pass. Later calls to setNavigationCardData mark only bit 0x1, so the next pass
 * refreshes the text and icon. The click listener and button announcement, guarded by bit 0x2, are
 * attached only on a full rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutNavigationCardBindingImpl extends LayoutNavigationCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow image has an id but no bound expression, so it is placed in slot 3 of the
        // four-slot array that mapBindings fills; slots 0 to 2 are cast below to the container,
        // icon and title.
        sViewsWithIds.put(R.id.iv_arrow, 3);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback723;

    public LayoutNavigationCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order must match the super constructor's parameters: arrow from slot 3, icon from
     * 1, container from 0 and title from 2. A mismatch would fail at these casts.
     */
    private LayoutNavigationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Only the three views that expressions write to have their tags cleared; the arrow is
        // left as inflated.
        this.ivIcon.setTag(null);
        this.navigationCardContainer.setTag(null);
        this.tvCardTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback723 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones starting value becomes 0x2 alone.
                // 0x2 passes both the 0x3 and 0x2 checks in executeBindings, so every view is
                // written.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1001 is handled; any other id returns false, so the caller learns that
        // this layout does not declare it.
        if (1001 == variableId) {
            setNavigationCardData((com.gg.uma.feature.search.uimodel.NavigationCardData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationCardData(@Nullable com.gg.uma.feature.search.uimodel.NavigationCardData NavigationCardData) {
        this.mNavigationCardData = NavigationCardData;
        synchronized(this) {
            // Bit 0x1 reaches the text and icon block but not the 0x2 listener block, so replacing
            // the data never re-installs the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1001);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxNavigationCardDataCardIcon = 0;
        java.lang.String navigationCardDataCardDescription = null;
        com.gg.uma.feature.search.uimodel.NavigationCardData navigationCardData = mNavigationCardData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the description stays null and the icon stays 0, so the title and
                // content description are cleared and loadImage receives 0. safeUnbox also turns a
                // null getCardIcon into 0.
                if (navigationCardData != null) {
                    // read navigationCardData.cardDescription
                    navigationCardDataCardDescription = navigationCardData.getCardDescription();
                    // read navigationCardData.cardIcon
                    androidxDatabindingViewDataBindingSafeUnboxNavigationCardDataCardIcon = androidx.databinding.ViewDataBinding.safeUnbox(navigationCardData.getCardIcon());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.ivIcon, androidxDatabindingViewDataBindingSafeUnboxNavigationCardDataCardIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardTitle, navigationCardDataCardDescription);
            // The content description is set only when getBuildSdkInt reports level 4 or higher;
            // the title text is set at every level.
            if (getBuildSdkInt() >= 4) {
                this.navigationCardContainer.setContentDescription(navigationCardDataCardDescription);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener goes in through the instrumentation helper rather than a direct
            // setOnClickListener. It is installed together with the button announcement only when
            // the 0x2 bit is set, as it is after the constructor's invalidateAll.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.navigationCardContainer, mCallback723);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.navigationCardContainer, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // navigationCardData.clickAction
        kotlin.jvm.functions.Function0<kotlin.Unit> navigationCardDataClickAction = null;
        // navigationCardData
        com.gg.uma.feature.search.uimodel.NavigationCardData navigationCardData = mNavigationCardData;
        // navigationCardData != null
        boolean navigationCardDataJavaLangObjectNull = false;


        // sourceId is not checked, since this layout registers one callback. mNavigationCardData
        // is read at click time, so the latest data's action runs even before a rebind. A null
        // data object or a null click action makes the click do nothing.
        navigationCardDataJavaLangObjectNull = (navigationCardData) != (null);
        if (navigationCardDataJavaLangObjectNull) {


            navigationCardDataClickAction = navigationCardData.getClickAction();


            if (navigationCardDataClickAction != null) {
                // read navigationCardData.clickAction.invoke()
                navigationCardDataClickAction.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
