/*
 * Binds a purchases card to a UI model and a click listener. Each setter stores its value, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits to
 * decide which views to update. The model supplies the image, the title, the subtitle and a
 * combined content description. Its carousel value goes to the included order-status binding,
 * whose changes, pending work and lifecycle owner pass through this object. One click callback
 * sends taps on the inner ConstraintLayout back to the listener along with the current model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Implementing the callback Listener interface lets the OnClickListener built in the constructor
 * call back into _internalCallbackOnClick, passing its source id.
 */
public class ItemNewMemberPurchasesBindingImpl extends ItemNewMemberPurchasesBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 8 entries, one per binding slot. The setIncludes call records that slot 1,
        // the LinearLayout, contains the included carousel layout, whose binding goes in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"viewholder_order_status_carousel"},
            new int[] {6},
            new int[] {R.layout.viewholder_order_status_carousel});
        // The arrow has an id but no binding expression, so it is found by id and stored in slot
        // 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public ItemNewMemberPurchasesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills an 8-slot array. The private constructor
        // then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemNewMemberPurchasesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included ltOrderStatus, which is
        // local field 0 in onFieldChange. The casts must follow the superclass parameter order:
        // arrow (7), item image (5), carousel (6), subtitle (4), title (3).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.ViewholderOrderStatusCarouselBinding) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used to find these views during mapping.
        this.ivItem.setTag(null);
        // Registers the included binding so that its change notifications arrive here as local
        // field 0.
        setContainedBinding(this.ltOrderStatus);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvItemSubtitle.setTag(null);
        this.tvItemTitle.setTag(null);
        // Stores this binding on the root view so the root can later be matched back to this
        // binding.
        setRootTag(root);
        // listeners
        mCallback41 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Gives the first executeBindings pass the flag that runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it still covers the model branch, because the
                // model test mask 0xa is 0x2 | 0x8. It also triggers the one-time click and
                // announcement setup.
                mDirtyFlags = 0x8L;
        }
        // The included binding is reset as well, so a full rebind also refreshes the carousel.
        ltOrderStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a new binding reports pending work until its
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included carousel binding also counts as pending here.
        if (ltOrderStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter. An unknown id returns false, so the
        // caller can tell the variable does not belong to this layout.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.NewMemberPurchasesUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.NewMemberPurchasesUiModel UiModel) {
        // The model is not registered for observation. Changes inside the same model object only
        // show up after setUiModel is called again.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // mListener is read only when a click arrives, so a new listener takes effect on the next
        // tap without any view update.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner on lets the included binding observe LiveData with this binding's
        // lifecycle.
        ltOrderStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLtOrderStatus((com.dornerel.mcommerce.android.databinding.ViewholderOrderStatusCarouselBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLtOrderStatus(com.dornerel.mcommerce.android.databinding.ViewholderOrderStatusCarouselBinding LtOrderStatus, int fieldId) {
        // Field id 0 means the whole included binding changed. That sets bit 0x1, and returning
        // true asks for a rebind.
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
        // Copying and clearing the flags under the lock means a setter called during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer uiModelImage = null;
        com.gg.uma.feature.newmember.model.NewMemberPurchasesUiModel uiModel = mUiModel;
        java.lang.String uiModelSubTitle = null;
        java.lang.String stringBuilderJavaLangStringUiModelSubTitle = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String uiModelTitle = null;
        com.gg.uma.feature.newmember.model.OrderStatusCarouselUiModel uiModelOrderStatusCarousel = null;

        // The mask 0xa is 0x2 (uiModel) plus 0x8 (invalidateAll).
        if ((dirtyFlags & 0xaL) != 0) {



                // When the model is null, every value stays null. Java concatenation then turns
                // the content description into "null null".
                if (uiModel != null) {
                    // read uiModel.orderStatusCarousel
                    uiModelOrderStatusCarousel = uiModel.getOrderStatusCarousel();
                    // read uiModel.image
                    uiModelImage = uiModel.getImage();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.subTitle
                    uiModelSubTitle = uiModel.getSubTitle();
                }


                // read (uiModel.title) + (" ")
                stringBuilderJavaLangStringUiModelSubTitle = ((uiModelTitle) + (" "));


                // read ((uiModel.title) + (" ")) + (uiModel.subTitle)
                stringBuilderJavaLangStringUiModelSubTitle = (stringBuilderJavaLangStringUiModelSubTitle) + (uiModelSubTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The image resource is a boxed Integer and may be null when the model or its image is
            // missing.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.ivItem, uiModelImage);
            // The carousel model, possibly null, is handed to the included binding, which renders
            // it during its own executeBindings.
            this.ltOrderStatus.setModel(uiModelOrderStatusCarousel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSubtitle, uiModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, uiModelTitle);
            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(stringBuilderJavaLangStringUiModelSubTitle);
            }
        }
        // Only invalidateAll sets 0x8. The announcement and the click listener are therefore
        // installed once per full rebind, not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView2, true);
            // Attaches mCallback41 to the inner ConstraintLayout through an instrumentation
            // helper, which routes clicks to _internalCallbackOnClick with source id 1.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView2, mCallback41);
        }
        // Runs the included binding's pending work after this binding has set its model.
        executeBindingsOn(ltOrderStatus);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // uiModel
        com.gg.uma.feature.newmember.model.NewMemberPurchasesUiModel uiModel = mUiModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Both fields are copied into locals first. When no listener is set, the tap is dropped.
        // The model is passed as it is, even if null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(callbackArg_0, uiModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ltOrderStatus
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
