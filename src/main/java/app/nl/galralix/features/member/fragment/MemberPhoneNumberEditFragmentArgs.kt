/*
 * Converts two navigation arguments, a nullable type string and a nullable PhoneNumberResource,
 * between a typed object and either a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write them under the keys "type" and "phonenumber", and fromBundle and
 * fromSavedStateHandle read them back under the same keys, so both sides must use matching key
 * strings. Both keys are required: a missing key throws IllegalArgumentException, but a key
 * present with a null value gives a null property. The phone number is stored as Parcelable when
 * PhoneNumberResource implements it, otherwise as Serializable, and otherwise
 * UnsupportedOperationException is thrown.
 */
package app.nl.galralix.features.member.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.nl.galralix.models.resources.PhoneNumberResource
import java.io.Serializable

data class MemberPhoneNumberEditFragmentArgs(
    val type: String?,
    val phonenumber: PhoneNumberResource?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        // Parcelable is tested first, so a class implementing both interfaces is stored with
        // putParcelable; the test is on the class, so it runs even when phonenumber is null.
        if (Parcelable::class.java.isAssignableFrom(PhoneNumberResource::class.java)) {
            // A null phonenumber casts to null and is still stored under its key, so fromBundle
            // finds the key present and returns null rather than throwing.
            result.putParcelable("phonenumber", this.phonenumber as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PhoneNumberResource::class.java)) {
            result.putSerializable("phonenumber", this.phonenumber as Serializable?)
        } else {
            throw UnsupportedOperationException(PhoneNumberResource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("type", this.type)
        if (Parcelable::class.java.isAssignableFrom(PhoneNumberResource::class.java)) {
            result.set("phonenumber", this.phonenumber as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PhoneNumberResource::class.java)) {
            result.set("phonenumber", this.phonenumber as Serializable?)
        } else {
            throw UnsupportedOperationException(PhoneNumberResource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MemberPhoneNumberEditFragmentArgs {
            // Setting the class loader lets bundle.get instantiate the app's PhoneNumberResource
            // class when the stored value is unmarshalled.
            bundle.classLoader = MemberPhoneNumberEditFragmentArgs::class.java.classLoader
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __phonenumber : PhoneNumberResource?
            if (bundle.containsKey("phonenumber")) {
                if (Parcelable::class.java.isAssignableFrom(PhoneNumberResource::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhoneNumberResource::class.java)) {
                    // The value is cast whether it was stored as Parcelable or Serializable; any
                    // other type under this key makes the cast throw ClassCastException.
                    __phonenumber = bundle.get("phonenumber") as PhoneNumberResource?
                } else {
                    throw UnsupportedOperationException(PhoneNumberResource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phonenumber\" is missing and does not have an android:defaultValue")
            }
            return MemberPhoneNumberEditFragmentArgs(__type, __phonenumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MemberPhoneNumberEditFragmentArgs {
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __phonenumber : PhoneNumberResource?
            if (savedStateHandle.contains("phonenumber")) {
                if (Parcelable::class.java.isAssignableFrom(PhoneNumberResource::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhoneNumberResource::class.java)) {
                    // The generic get takes its type from the declared variable; no class loader
                    // is set here, unlike in fromBundle.
                    __phonenumber = savedStateHandle["phonenumber"]
                } else {
                    throw UnsupportedOperationException(PhoneNumberResource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phonenumber\" is missing and does not have an android:defaultValue")
            }
            return MemberPhoneNumberEditFragmentArgs(__type, __phonenumber)
        }
    }
}
