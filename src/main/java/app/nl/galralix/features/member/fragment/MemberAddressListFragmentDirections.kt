/*
 * Builds the navigation action from the address list to the address edit screen, packing the type
 * and the address into the destination's arguments under the edit fragment's own keys.
 */
package app.nl.galralix.features.member.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.nl.galralix.R
import app.nl.galralix.models.resources.AddressResource
import java.io.Serializable

class MemberAddressListFragmentDirections private constructor() {
  companion object {
    fun actionMemberAddressListFragmentToMemberAddressEditFragment(type: String?,
        address: AddressResource?): NavDirections =
        ActionMemberAddressListFragmentToMemberAddressEditFragment(type, address)
  }

  private data class ActionMemberAddressListFragmentToMemberAddressEditFragment(
    val type: String?,
    val address: AddressResource?
  ) : NavDirections {
    override
    val actionId: Int get() =
        R.id.action_memberAddressListFragment_to_memberAddressEditFragment

    override
    /**
     * A new Bundle is built on every read, and a null type or address is stored as a null value
     * under its key rather than left out.
     */
    val arguments: Bundle get() {
      val result = Bundle()
      result.putString(MemberAddressEditFragment.TYPE_KEY, this.type)
      result.putSerializable(MemberAddressEditFragment.ADDRESS_KEY, this.address as Serializable?)
      return result
    }
  }
}
