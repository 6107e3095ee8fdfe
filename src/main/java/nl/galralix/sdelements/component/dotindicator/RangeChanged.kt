/*
 * Carries a start and end index pair that Android can write to a Parcel and rebuild from one, so
 * it can pass through Bundles or saved state.
 */
package nl.galralix.sdelements.component.dotindicator

import android.os.Parcel
import android.os.Parcelable

data class RangeChanged(
  val startIndex: Int,
  val endIndex: Int
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(startIndex)
    parcel.writeInt(endIndex)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RangeChanged> = object : Parcelable.Creator<RangeChanged> {
      override fun createFromParcel(parcel: Parcel): RangeChanged {
        // Reads the two ints in the order writeToParcel wrote them, start then end; changing the
        // order on only one side would swap the indices.
        return RangeChanged(parcel.readInt(), parcel.readInt())
      }

      override fun newArray(size: Int): Array<RangeChanged?> {
        return arrayOfNulls(size)
      }
    }
  }
}
