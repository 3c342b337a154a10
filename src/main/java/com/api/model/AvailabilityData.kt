/*
 * Holds one availability entry, passes it between Android components as a Parcelable and flattens
 * it into string request parameters. writeToParcel and Creator.createFromParcel must keep the same
 * field order: each nullable non-string field gets a 0/1 presence flag first, and the Stream and
 * PriceClassDetail lists also write their size before their elements.
 */
package com.api.model

import android.os.Parcel
import android.os.Parcelable
import com.api.model.content.PriceModel
import com.melvebex.core.extensions.isNotNull

data class AvailabilityData(
	var availabilityid: String? = null,
	var availabilityname: String? = null,
	var country: List<String>? = null,
	var exclusionlist: List<String>? = null,
	var devicetypelist: List<String>? = null,
	var pricemodel: PriceModel? = null,
	var quality: String? = null,
	var region: List<Stream>? = null,
	var licenseduration: Int? = null,
	var accesstype: String? = null,
	var description: String? = null,
	var adcueid: String? = null,
	var priceclassdetail: List<PriceClassDetail>? = null
) : Parcelable {

	/**
	 * Appends instead of replacing: earlier countries stay and a blank value is skipped. Returns
	 * this for chaining.
	 */
	fun setCountry(country: String): AvailabilityData {
		val list = this.country?.toMutableList() ?: mutableListOf()
		if (country.isNotBlank()) list.add(country)
		this.country = list
		return this
	}

	/**
	 * Only non-null fields are sent, and for list fields only the first element, so ["DE","FR"]
	 * gives country=DE and a country appended later by setCountry is not sent. Region,
	 * licenseduration, description and adcueid never become parameters.
	 */
	fun createParams(): Map<String, String> = mutableMapOf<String, String>().apply {
		if (availabilityid.isNotNull()) put("availabilityid", availabilityid!!)
		if (availabilityname.isNotNull()) put("availabilityname", availabilityname!!)
		if (!country.isNullOrEmpty()) put("country", country!!.first())
		if (!exclusionlist.isNullOrEmpty()) put("exclusionlist", exclusionlist!!.first())
		if (!devicetypelist.isNullOrEmpty()) put("devicetype", devicetypelist!!.first())
		if (pricemodel.isNotNull()) put("pricemodel", pricemodel!!.name)
		if (quality.isNotNull()) put("quality", quality!!)
		if (accesstype.isNotNull()) put("accesstype", accesstype!!)
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(availabilityid)
		parcel.writeString(availabilityname)
		parcel.writeStringList(country)
		parcel.writeStringList(exclusionlist)
		parcel.writeStringList(devicetypelist)
		// The enum is written by name and read back with valueOf, so both sides need the same
		// constant names.
		if (pricemodel == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeString(pricemodel!!.name)
		}
		parcel.writeString(quality)
		// Writes flag 1, then the count, then each Stream. The reader loops over that count to
		// consume exactly those entries.
		if (region == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(region!!.size)
			region!!.forEach { it.writeToParcel(parcel, flags) }
		}
		if (licenseduration == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(licenseduration!!)
		}
		parcel.writeString(accesstype)
		parcel.writeString(description)
		parcel.writeString(adcueid)
		if (priceclassdetail == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(priceclassdetail!!.size)
			priceclassdetail!!.forEach { it.writeToParcel(parcel, flags) }
		}
	}

	class Creator : Parcelable.Creator<AvailabilityData> {
		/**
		 * Arguments are evaluated top to bottom, so these reads follow the write order. Each flag
		 * is read just before the value it guards.
		 */
		override fun createFromParcel(parcel: Parcel): AvailabilityData = AvailabilityData(
			availabilityid = parcel.readString(),
			availabilityname = parcel.readString(),
			country = parcel.createStringArrayList(),
			exclusionlist = parcel.createStringArrayList(),
			devicetypelist = parcel.createStringArrayList(),
			pricemodel = if (parcel.readInt() == 0) null else PriceModel.valueOf(parcel.readString()!!),
			quality = parcel.readString(),
			region = if (parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				val s = arrayListOf<Stream>()
				for (i in 0 until size) s.add(Stream.CREATOR.createFromParcel(parcel))
				s
			},
			licenseduration = if (parcel.readInt() == 0) null else parcel.readInt(),
			accesstype = parcel.readString(),
			description = parcel.readString(),
			adcueid = parcel.readString(),
			priceclassdetail = if (parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				val s = arrayListOf<PriceClassDetail>()
				for (i in 0 until size) s.add(PriceClassDetail.CREATOR.createFromParcel(parcel))
				s
			}
		)

		override fun newArray(size: Int): Array<AvailabilityData?> = arrayOfNulls(size)

	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AvailabilityData> = Creator()
	}
}
