/*
 * Holds the display strings for one offer and lets Android pass it between components as a Parcel.
 * writeToParcel writes the seven strings in constructor order, and OfferCreator, published through
 * CREATOR, reads them back in that same order, so both lists must be changed together.
 */
package partner.view

import android.os.Parcel
import android.os.Parcelable

data class OfferViewData(
    val imageUrl: String = "",
    val logoUrl: String = "",
    val partnerName: String = "",
    val offerTitle: String = "",
    val offerInfo: String = "",
    val offerUrl: String = "",
    val bonus: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
        out.writeString(logoUrl)
        out.writeString(partnerName)
        out.writeString(offerTitle)
        out.writeString(offerInfo)
        out.writeString(offerUrl)
        out.writeString(bonus)
    }

    class OfferCreator : Parcelable.Creator<OfferViewData> {
        override fun createFromParcel(parcel: Parcel): OfferViewData {
            // Each readString is forced non-null with !!, so a parcel holding fewer strings or a
            // null entry throws rather than falling back to the empty defaults.
            return OfferViewData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OfferViewData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferViewData> = OfferCreator()
    }
}
