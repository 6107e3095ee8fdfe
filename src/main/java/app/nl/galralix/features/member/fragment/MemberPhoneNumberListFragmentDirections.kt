/*
 * Builds the navigation step from the phone-number list to the edit screen. The companion factory
 * wraps a type string and an optional PhoneNumberResource into a NavDirections. Its actionId picks
 * the navigation action, and its arguments bundle carries the "type" and "phonenumber" entries.
 */
package app.nl.galralix.features.member.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.nl.galralix.R
import app.nl.galralix.models.resources.PhoneNumberResource
import java.io.Serializable

class MemberPhoneNumberListFragmentDirections private constructor() {
  companion object {
    fun actionMemberPhoneNumberListFragmentToMemberPhoneNumberEditFragment(type: String?,
        phonenumber: PhoneNumberResource?): NavDirections =
        ActionMemberPhoneNumberListFragmentToMemberPhoneNumberEditFragment(type, phonenumber)
  }

  private data class ActionMemberPhoneNumberListFragmentToMemberPhoneNumberEditFragment(
    val type: String?,
    val phonenumber: PhoneNumberResource?
  ) : NavDirections {
    override
    val actionId: Int get() =
        R.id.action_memberPhoneNumberListFragment_to_memberPhoneNumberEditFragment

    override
    val arguments: Bundle get() {
      val result = Bundle()
      result.putString("type", this.type)
      // The number is stored as Parcelable if its class implements that, or else as Serializable.
      // A class with neither throws when the arguments are read, not when the directions are
      // built. A null number is stored as null either way.
      if (Parcelable::class.java.isAssignableFrom(PhoneNumberResource::class.java)) {
        result.putParcelable("phonenumber", this.phonenumber as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PhoneNumberResource::class.java)) {
        result.putSerializable("phonenumber", this.phonenumber as Serializable?)
      } else {
        throw UnsupportedOperationException(PhoneNumberResource::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
