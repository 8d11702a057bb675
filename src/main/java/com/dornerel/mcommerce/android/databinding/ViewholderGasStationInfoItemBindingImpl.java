/*
 * Concrete binding for one row of the gas station list: it fills a card with the station's logo,
 * brand name, address, open or closed label, distance and selection styling, and wires two click
 * callbacks. Only a change to stationUiData or a full invalidation recomputes the views; position,
 * click listener and view model are stored and read when a tap arrives. executeBindings snapshots
 * and clears the dirty bits under the lock, derives each value from one GasStationUiModel with
 * fallbacks for null fields, then applies them through binding adapters. Both taps reach
 * _internalCallbackOnClick, which tells them apart by source id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.reward.gasstation.uimodel.GasStationUiModel;
import com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderGasStationInfoItemBindingImpl extends ViewholderGasStationInfoItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_start, 7);
        sViewsWithIds.put(R.id.guideline_end, 8);
        sViewsWithIds.put(R.id.distance_divider, 9);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback722;
    private final android.view.View.OnClickListener mCallback721;

    public ViewholderGasStationInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderGasStationInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the seven tags used to locate views during mapBindings before the root is tagged
        // with this binding.
        this.ivStationListDirectionButton.setTag(null);
        this.ivStationListLogo.setTag(null);
        this.stationListContainer.setTag(null);
        this.tvStationListBrandName.setTag(null);
        this.tvStationListStoreAddress.setTag(null);
        this.tvStationListStoreDistance.setTag(null);
        this.tvStationListStoreState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback722 = new OnClickListener(this, 2);
        mCallback721 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x10, which both recomputes every station-driven view (it is
                // part of mask 0x11) and reattaches the two click callbacks.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id this layout does not declare, so a caller can tell the variable
        // was not applied; the setters report the same ids through notifyPropertyChanged.
        if (1701 == variableId) {
            setStationUiData((com.gg.uma.feature.reward.gasstation.uimodel.GasStationUiModel) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStationUiData(@Nullable GasStationUiModel StationUiData) {
        this.mStationUiData = StationUiData;
        synchronized(this) {
            // Bit 0x1 is the only variable bit executeBindings reads, so this is the one setter
            // whose value changes what the card shows.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1701);
        super.requestRebind();
    }
    public void setPos(@Nullable Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            // Bits 0x2, 0x4 and 0x8 trigger a rebind that changes no view; the callbacks pick up
            // the new values at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SelectGasStationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter running during binding
            // sets fresh bits and its change is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GasStationUiModel stationUiData = mStationUiData;
        java.lang.Integer pos = mPos;
        OnClick itemClickListener = mItemClickListener;
        java.lang.String stationUiDataFormattedDistance = null;
        int stationUiDataLogo = 0;
        java.lang.String stationUiDataName = null;
        java.lang.String stationUiDataAddress = null;
        boolean stationUiDataIsCurrentlyOpen = false;
        boolean stationUiDataIsSelected = false;
        boolean formattedDistanceNotNull = false;
        boolean formattedDistanceNull = false;
        boolean addressNull = false;
        boolean nameNull = false;
        java.lang.String storeState = null;
        Drawable containerBackground = null;
        java.lang.String selectionState = null;
        java.lang.String logoDescription = null;
        java.lang.String distanceText = null;
        java.lang.String containerDescription = null;

        // Mask 0x11 joins the stationUiData bit with the invalidation bit. With a null
        // stationUiData each value keeps its default: name and address become empty, the logo
        // resource is 0, the state reads closed, and the card gets the gray stroke and the
        // unselected label.
        if ((dirtyFlags & 0x11L) != 0) {
            if (stationUiData != null) {
                stationUiDataFormattedDistance = stationUiData.getFormattedDistance();
                stationUiDataLogo = stationUiData.getLogo();
                stationUiDataAddress = stationUiData.getAddress();
                stationUiDataIsCurrentlyOpen = stationUiData.isCurrentlyOpen();
                stationUiDataIsSelected = stationUiData.isSelected();
                stationUiDataName = stationUiData.getName();
            }
            // The bits above 0x10 set in this block only record which branch was taken; of them,
            // executeBindings later reads just 0x1000000, meaning the distance is non-null.
            if ((dirtyFlags & 0x11L) != 0) {
                if (stationUiDataIsCurrentlyOpen) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (stationUiDataIsSelected) {
                        dirtyFlags |= 0x400100L;
                }
                else {
                        dirtyFlags |= 0x200080L;
                }
            }
            formattedDistanceNotNull = stationUiDataFormattedDistance != null;
            formattedDistanceNull = stationUiDataFormattedDistance == null;
            addressNull = stationUiDataAddress == null;
            // Open stations get select_store_title_open; closed stations, and rows with no data,
            // get select_store_title_closed.
            storeState = tvStationListStoreState.getResources().getString(stationUiDataIsCurrentlyOpen ? R.string.select_store_title_open : R.string.select_store_title_closed);
            // A selected station gets the primary color stroke and the selected label; otherwise
            // the gray stroke and the unselected label.
            containerBackground = stationUiDataIsSelected ? AppCompatResources.getDrawable(stationListContainer.getContext(), R.drawable.bg_rectangle_primary_color_stroke) : AppCompatResources.getDrawable(stationListContainer.getContext(), R.drawable.bg_rectangle_gray_stroke);
            selectionState = stationUiDataIsSelected ? stationListContainer.getResources().getString(R.string.selected) : stationListContainer.getResources().getString(R.string.unselected);
            nameNull = stationUiDataName == null;
            if ((dirtyFlags & 0x11L) != 0) {
                if (formattedDistanceNotNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (formattedDistanceNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (addressNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (nameNull) {
                        dirtyFlags |= 0x54000L;
                }
                else {
                        dirtyFlags |= 0x2A000L;
                }
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            distanceText = formattedDistanceNull ? "" : stationUiDataFormattedDistance;
            // With a null name, the card description uses the generic gas_station string and the
            // logo a fixed image description, while the visible brand text becomes empty.
            java.lang.String nameForDescription = nameNull ? stationListContainer.getResources().getString(R.string.gas_station) : stationUiDataName;
            logoDescription = nameNull ? ivStationListLogo.getResources().getString(R.string.select_gas_station_logo_image_description) : stationUiDataName;
            if (nameNull) {
                    stationUiDataName = "";
            }
            if (addressNull) {
                    stationUiDataAddress = "";
            }
            // the card is announced with the station name followed by its selection state
            java.lang.String buttonDescription = stationListContainer.getResources().getString(R.string.contentDescButtonSuffix, nameForDescription);
            // concat inserts no separator, so any spacing between the formatted name and the
            // selection label must come from the strings themselves.
            if (buttonDescription != null) {
                    containerDescription = buttonDescription.concat(selectionState);
            }
        }

        // distance is only shown when it is present and not empty
        boolean distanceVisible = (dirtyFlags & 0x1000000L) != 0
                ? !(stationUiDataFormattedDistance != null ? stationUiDataFormattedDistance.isEmpty() : false) : false;
        // Worked cases: a distance of "1.2 mi" sets bit 0x1000000 and gives true; an empty
        // distance gives false. A null distance sets 0x800000 instead, so the expression above is
        // false and this check keeps it false. Without a station change the value is false but is
        // never applied.
        if ((dirtyFlags & 0x11L) != 0) {
            if (!formattedDistanceNotNull) {
                    distanceVisible = false;
            }
            if (distanceVisible) {
                    // Bits 0x400 and 0x200 only record the outcome; nothing reads them afterwards.
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        else {
            distanceVisible = false;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // The logo resource id is 0 when stationUiData is null; DataBindingAdapter receives it
            // unchanged.
            DataBindingAdapter.setDrawableImage(this.ivStationListLogo, stationUiDataLogo);
            ViewBindingAdapter.setBackground(this.stationListContainer, containerBackground);
            TextViewBindingAdapter.setText(this.tvStationListBrandName, stationUiDataName);
            TextViewBindingAdapter.setText(this.tvStationListStoreAddress, stationUiDataAddress);
            // When the distance is missing, the view is hidden and its text is "" rather than
            // null.
            DataBindingAdapter.isVisible(this.tvStationListStoreDistance, distanceVisible);
            TextViewBindingAdapter.setText(this.tvStationListStoreDistance, distanceText);
            TextViewBindingAdapter.setText(this.tvStationListStoreState, storeState);
            // setContentDescription exists from API level 4, hence the check.
            if(getBuildSdkInt() >= 4) {
                ivStationListLogo.setContentDescription(logoDescription);
                stationListContainer.setContentDescription(containerDescription);
            }
        }
        // Callbacks are attached only on a full invalidation, not on each data change, since they
        // read the current variables when tapped.
        if ((dirtyFlags & 0x10L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivStationListDirectionButton, mCallback722);
            InstrumentationCallbacks.setOnClickListenerCalled(this.stationListContainer, mCallback721);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // stationUiData
                com.gg.uma.feature.reward.gasstation.uimodel.GasStationUiModel stationUiData = mStationUiData;
                // pos
                java.lang.Integer pos = mPos;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
                // viewModel
                com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel viewModel = mViewModel;

                if (itemClickListener != null) {
                    // Both cases pass stationListContainer as the view, not the tapped button, so
                    // only the tag string separates a direction tap from a card tap; safeUnbox
                    // turns a null pos into 0.
                    itemClickListener.onClick(stationUiData, ViewDataBinding.safeUnbox(pos), "DirectionButtonClicked", stationListContainer);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // stationUiData
                com.gg.uma.feature.reward.gasstation.uimodel.GasStationUiModel stationUiData = mStationUiData;
                // pos
                java.lang.Integer pos = mPos;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

                // Taps do nothing while no itemClickListener is set.
                if (itemClickListener != null) {
                    itemClickListener.onClick(stationUiData, ViewDataBinding.safeUnbox(pos), "test", stationListContainer);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stationUiData
        flag 1 (0x2L): pos
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields, field changes never request a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
