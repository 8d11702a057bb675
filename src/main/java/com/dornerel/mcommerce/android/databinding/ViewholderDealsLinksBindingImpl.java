/*
 * Binds a row of two deals links, each with a clickable container and a button, and sends every
 * click on those four views to one listener together with the current UI model. The constructor
 * maps the layout's views into a seven-slot array, hands them to the superclass and creates one
 * click callback per clickable view. A full invalidate then makes executeBindings attach those
 * callbacks and set accessibility descriptions. Setting the model or the listener only marks a
 * dirty bit and requests a rebind. Click handling reads both fields at the moment of the click.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderDealsLinksBindingImpl extends ViewholderDealsLinksBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two text views have no binding expressions and are looked up only by id. Slots 5
        // and 6 are the last two values passed to the superclass constructor.
        sViewsWithIds.put(R.id.tvCategoriesLink, 5);
        sViewsWithIds.put(R.id.tvAllDealsLink, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Nullable
    private final android.view.View.OnClickListener mCallback321;
    @Nullable
    private final android.view.View.OnClickListener mCallback320;
    @Nullable
    private final android.view.View.OnClickListener mCallback323;
    @Nullable
    private final android.view.View.OnClickListener mCallback322;
    /**
     * Bit 0x1 marks the model, 0x2 the listener and 0x4 a full invalidate. The constructor's
     * invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1;


    public ViewholderDealsLinksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots hold the root at index 0, the four clickable views at 1 to 4 and the two
        // text views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }

    private ViewholderDealsLinksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        this.btnBrowseAllDeals.setTag(null);
        this.btnBrowseDealsCategory.setTag(null);
        this.clAllDealsLink.setTag(null);
        this.clCategoriesLink.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback321 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback320 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback323 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback322 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // This has to run after the callbacks are created, because the 0x4 pass in executeBindings
        // hands them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits rather than OR-ing with them. Nothing is
                // lost, because only 0x4 leads to view work.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false and leaves both fields unchanged. A value of the wrong type
        // fails at the cast.
        if (376 == variableId) {
            setDealsLinksUiModel((com.gg.uma.feature.deals.uimodel.DealsLinksUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDealsLinksUiModel(@Nullable com.gg.uma.feature.deals.uimodel.DealsLinksUiModel DealsLinksUiModel) {
        this.mDealsLinksUiModel = DealsLinksUiModel;
        synchronized(this) {
            // executeBindings has no branch for 0x1. A new model still reaches clicks, because the
            // handlers read mDealsLinksUiModel when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(376);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to the superclass is
        // 0), so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter that runs during
            // binding sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.gg.uma.feature.deals.uimodel.DealsLinksUiModel dealsLinksUiModel = mDealsLinksUiModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // Callbacks and descriptions do not depend on the model or the listener, so they are
        // applied only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnBrowseAllDeals,mCallback323);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnBrowseDealsCategory,mCallback321);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.clAllDealsLink,mCallback322);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.clCategoriesLink,mCallback320);

          // Each description is the localized link label followed by the literal " button".
          if (getBuildSdkInt() >= 4) {
            this.clAllDealsLink.setContentDescription(clAllDealsLink.getResources().getString(R.string.deals_browse_all_deals)+" button");;
            this.clCategoriesLink.setContentDescription(clCategoriesLink.getResources().getString(R.string.deals_browse_by_category)+" button");;
          }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four cases do the same thing. The clicked view arrives in callbackArg_0, a null
        // listener makes the click a no-op, and a null model is passed on as null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // dealsLinksUiModel
                com.gg.uma.feature.deals.uimodel.DealsLinksUiModel dealsLinksUiModel = mDealsLinksUiModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0, dealsLinksUiModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // dealsLinksUiModel
                com.gg.uma.feature.deals.uimodel.DealsLinksUiModel dealsLinksUiModel = mDealsLinksUiModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0, dealsLinksUiModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // dealsLinksUiModel
                com.gg.uma.feature.deals.uimodel.DealsLinksUiModel dealsLinksUiModel = mDealsLinksUiModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0, dealsLinksUiModel);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // dealsLinksUiModel
                com.gg.uma.feature.deals.uimodel.DealsLinksUiModel dealsLinksUiModel = mDealsLinksUiModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0, dealsLinksUiModel);
                }
                break;
            }
        }
    }
}
