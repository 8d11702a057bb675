/*
 * Shows a list of account addresses as data-bound rows and keeps one of them marked as selected.
 * setData replaces the whole list. Binding a row checks it against the pre-selected address, gives
 * it its own view model, and wires the row, its select button and its edit control to the
 * listener. When the listener's actionRequired returns true for an address, onAction is called and
 * nothing is selected. Otherwise onAddressClicked or onAddressAlreadyClicked fires and
 * selectAddressLocally moves the selection. If no listener is set, taps only select locally and
 * edit taps do nothing.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutAddressBookListItemBinding
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.ui.AddressBookFragment
import com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel

class AddressBookAdapter(val fragment: AddressBookFragment, val selectedAddress: SelectedAddress?): BaseMVVMAdapter(), BindableAdapter<ArrayList<Address>> {

    private lateinit var binding: LayoutAddressBookListItemBinding

    private var mClickListener: OnAddressItemClickListner? = null

    var addressList: ArrayList<Address> = ArrayList()
    /**
     * Index of the selected row, or -1 while no row is selected; selectAddressLocally only clears
     * a previous row when this is not -1.
     */
    var selectedPosition = -1
    /**
     * Once true, getSelectedAddress stops matching, so the pre-selected address can mark at most
     * one row until a selection exists.
     */
    var isAddressSelected = false

    override fun setData(data: ArrayList<Address>) {
        addressList.clear()
        addressList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_address_book_list_item, parent, false)
        return DataViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        addressList.let {
            return if (it.isNotEmpty()) {
                it.size
            } else {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val binding = holder.binding  as LayoutAddressBookListItemBinding
        val address = addressList[position]
            // Runs before the view model is created, so a matching address already has its
            // selection flag set when the model is built.
            getSelectedAddress(address, position)
            holder.setViewModel(AddressBookAdapterViewModel(address))

        holder.itemView.setOnClickListener {
            // The position used here is the one captured when this row was bound.
            if (mClickListener != null && mClickListener?.actionRequired(address) == true) {
                mClickListener?.onAction(address)
                return@setOnClickListener
            }

            if (position != selectedPosition) {
                mClickListener?.onAddressClicked(address, position)
            } else {
                mClickListener?.onAddressAlreadyClicked(address, position)
            }

            selectAddressLocally(position)
        }

        binding.btnSelect.setOnClickListener {
            if (mClickListener != null && mClickListener?.actionRequired(address) == true) {
                mClickListener?.onAction(address)
                return@setOnClickListener
            }
            if (position != selectedPosition) {
                mClickListener?.onAddressClicked(address, position)
            } else {
                mClickListener?.onAddressAlreadyClicked(address,position)
            }
            selectAddressLocally(position)
        }
        // Unchecks the button again when the address needs an action first, so it never shows as
        // selected in that case.
        binding.btnSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && mClickListener != null && mClickListener?.actionRequired(address) == true) {
                buttonView.isChecked = false
            }
        }
        binding.editTv.setOnClickListener {
             if (mClickListener != null && mClickListener?.actionRequired(address) == true) {
                 mClickListener?.onAction(address)
                return@setOnClickListener
            }

            mClickListener?.onEditClicked(address)
        }
    }

    // Marks the address matching the pre-selected one (same id and banner of its first store)
    private fun getSelectedAddress(address: Address, position: Int) {
        // The banner comparison ignores case, and an address with no stores only matches if the
        // pre-selected banner is also null.
        if (!isAddressSelected && selectedAddress != null && selectedAddress.addressId == address.addressId &&
            selectedAddress.banner.equals(address.stores?.firstOrNull()?.banner, true)
        ) {
            selectedPosition = position
            address.isSelectedAddress = true
            isAddressSelected = true
        }
    }

    /**
     * Example: row 2 is selected and row 5 is tapped. Row 5 is flagged, row 2 is unflagged and
     * redrawn, selectedPosition becomes 5, and row 5 is redrawn. Tapping row 5 again only re-flags
     * and redraws it.
     */
    fun selectAddressLocally(position: Int) {
        addressList[position].isSelectedAddress = true
        if (position != selectedPosition && selectedPosition != -1) {
            addressList[selectedPosition].isSelectedAddress = false
            isAddressSelected = false
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = position
        isAddressSelected = true
        notifyItemChanged(selectedPosition)
    }

    fun setClickListener(clickListener: OnAddressItemClickListner) {
        mClickListener = clickListener
    }

    /**
     * The fragment side decides, through actionRequired, whether an address may be chosen. It also
     * handles the action, the edit and the two kinds of selection.
     */
    interface OnAddressItemClickListner {
        fun actionRequired(address: Address) : Boolean
        fun onAction(address: Address)
        fun onEditClicked(address: Address)
        fun onAddressClicked(address: Address, position: Int)
        fun onAddressAlreadyClicked(address: Address, position: Int)
    }


}
