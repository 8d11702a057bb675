/*
 * Shows addresses as single-choice radio rows and tracks one selected index. It reports taps to a
 * listener and builds TalkBack descriptions for each row. setData replaces the list and redraws
 * everything. A row tap or setInitialSelectedPos moves selectedPosition and refreshes only the old
 * and new rows, whose bind then recomputes the checked state. Zip error text names either the wine
 * title or the seller name from setSellerNameForMarketplace, so the seller name has to be set
 * before rows bind to appear in that text.
 */
package com.gg.uma.feature.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.extension.gainAccessibilityFocus
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.LayoutAddressBookItemBinding
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.util.Settings

/**
 * isWineOrder decides which name is inserted into the zip error text, both on screen and in the
 * spoken description.
 */
class AddressBookAdapterRedesign(private val addressClickListener: AddressClickListener, private val isWineOrder: Boolean = false) :
    RecyclerView.Adapter<AddressBookAdapterRedesign.AddressBookViewHolder>(), BindableAdapter<Any?> {
    /**
     * addressEditClick fires on every tap of the arrow icon, while addressSelected fires only when
     * a tap changes the selection.
     */
    interface AddressClickListener {
        fun addressEditClick(address: Address)
        fun addressSelected(address: Address)
    }

    var addressList: ArrayList<Address> = ArrayList()
    /**
     * -1 means no row is selected; bind compares this value with each row's adapter position to
     * set its radio button.
     */
    private var selectedPosition = -1
    private var marketplaceSeller = ""

    override fun setData(data: Any?) {
        // Delegates to the typed overload, so the incoming data must be a list of Address.
        setData(data as List<Address>)
    }

    fun setData(data: List<Address>) {
        this.addressList.clear()
        this.addressList.addAll(data)
        // Refreshes every row, because the whole list has been replaced.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressBookViewHolder {
        val binding = LayoutAddressBookItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressBookViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    override fun onBindViewHolder(holder: AddressBookViewHolder, position: Int) {
        val item: Address = addressList[position]
        holder.bind(item, position)
    }

    inner class AddressBookViewHolder(private val binding: LayoutAddressBookItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(address: Address, position: Int) {
            // The checked state comes only from selectedPosition, so a recycled holder never keeps
            // an old row's check mark.
            binding.radBtnAddressSelected.isChecked = (selectedPosition == position)

            binding.addressBookItem.contentDescription =
                getContentDescriptionForItem(address, binding.radBtnAddressSelected.isChecked, position + 1)

            binding.addressBookItem.setOnClickListener {
                // Tapping the row that is already selected does nothing, so the listener is not
                // told twice.
                if (selectedPosition != position) {
                    val previousSelectedPosition = selectedPosition
                    selectedPosition = position
                    // Rebinds both the old and new rows so the old radio button clears and the new
                    // one checks; the listener runs after both are queued.
                    notifyItemChanged(previousSelectedPosition)
                    notifyItemChanged(selectedPosition)
                    addressClickListener.addressSelected(address)
                }
            }
            binding.tvAddressStreet.text = address.streetAddress
            binding.tvAddressCityState.text = address.getCityStateZip()

            binding.ivAddressItemRightArrow.setOnClickListener {
                addressClickListener.addressEditClick(address)
            }
            binding.ivAddressItemRightArrow.contentDescription =
                getString(R.string.edit_address_sentence_case) + " " + address.getFullAddress(false)
            // The text is always filled in, and the two lines below show or hide it according to
            // isZipValidationError.
            binding.tvMarketplaceError.text =
                Settings.GetSingltone().getAppContext().getString(
                    R.string.marketplace_wine_address_error_zip_code_not_available,
                    if (isWineOrder) {
                        Settings.GetSingltone().getAppContext().getString(R.string.vine_and_cellar_wine_title)
                    } else {
                        marketplaceSeller
                    }
                )
            binding.tvMarketplaceError.setVisible(address.isZipValidationError)
            binding.errorIcon.setVisible(address.isZipValidationError)

            // Only the selected row with a zip error takes accessibility focus, posted with a 300
            // ms delay instead of being called during bind.
            if (address.isZipValidationError && selectedPosition == position) {
                binding.addressBookItem.postDelayed({
                    binding.addressBookItem.gainAccessibilityFocus()
                }, 300)
            }
        }
    }

    /**
     * The result is the optional error sentence followed by the address phrase, for example
     * "<error icon> <error text> <delivery address> <full address> <radio button> <selected> 2 of
     * 4".
     */
    fun getContentDescriptionForItem(
        addressObject: Address, isOptionInFocusSelected: Boolean, position: Int
    ): String {
        // The trailing space inside the template separates the error from the address phrase; with
        // no error the string is empty and the description starts directly with the address
        // phrase.
        val errorMessage = if (addressObject.isZipValidationError) {
            "${getString(R.string.ada_error_icon_cd)} ${
                Settings.GetSingltone().getAppContext().getString(
                    R.string.marketplace_wine_address_error_zip_code_not_available,
                    if (isWineOrder) getString(R.string.vine_and_cellar_wine_title) else marketplaceSeller
                )
            } "
        } else {
            ""
        }
        val selectedDescriptionTalkbackHolder =
            if (addressObject.isSelectedAddress == true) {
                makeCustomDescription(
                    R.string.address_already_selected,
                    addressObject,
                    isOptionInFocusSelected,
                    position
                )
            } else {
                makeCustomDescription(R.string.delivery_addr_txt, addressObject, isOptionInFocusSelected, position)
            }
        return "$errorMessage$selectedDescriptionTalkbackHolder"
    }

    private fun makeCustomDescription(
        stringResource: Int,
        addressObject: Address,
        isOptionInFocusSelected: Boolean,
        position: Int
    ): String {
        // itemCount reflects the current list size at the moment the description is built.
        return "${getString(stringResource)} ${addressObject.getFullAddress(false)} ${getString(R.string.radio_button)} ${
            if (isOptionInFocusSelected) {
                getString(coil.compose.base.R.string.selected)
            } else {
                getString(
                    R.string.unselected
                )
            }
        } $position of $itemCount"
    }

    /**
     * Selects a row from code; unlike a tap, this does not call addressSelected.
     */
    fun setInitialSelectedPos(position: Int) {
        val previousSelectedPosition = selectedPosition
        if (previousSelectedPosition != position) {
            selectedPosition = position
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    /**
     * Resolves text through the app context obtained from Settings, not through a view's context.
     */
    fun getString(id: Int): String = Settings.GetSingltone().getAppContext().getString(id)

    fun setSellerNameForMarketplace(mPSellerName: String) {
        this.marketplaceSeller = mPSellerName
    }
}
