/*
 * Holds a details list's settings and loaded items, and writes them to an Android Parcel so they
 * can be passed between components. writeToParcel and CREATOR must handle the fields in the same
 * fixed order: type name, object id, season count, contents, trailers, bundle strings, episode
 * value, action, total count, latest page and loaded flag. list and isDataLoaded are the only var
 * fields, so they can change after construction.
 */
package com.melvebex.vlive.android.ui.main.details.model

import android.os.Parcel
import android.os.Parcelable

import com.api.model.content.Content
import com.api.model.content.DeepLinkAction
import com.api.model.content.Trailer

data class ListInfo(val listType:ListType,val objectId:String? = null,val seasonCount:Int = 0, var list:List<Content>? = null, val trailerList: List<Trailer>? = null,
                    val bundleContent:List<String>? = null, val isEpisode:String? = null, val action: DeepLinkAction? = null, val listTotalCount: Int? = 0,
                    val latestPageLoaded:Int? =0,var isDataLoaded:Boolean = false): Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change on one side must be
     * made on the other too.
     */
    companion object CREATOR : Parcelable.Creator<ListInfo> {
        // Lists and nullable counts are written as a presence flag followed by the value
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = ListInfo(
            parcel.readString()!!.let { ListType.valueOf(it) },
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt().let { if(it == 0) null else parcel.readInt().let { size -> ArrayList<Content?>(size).also { list -> repeat(size) {
                    // Each element is read with this class's loader, and the unchecked cast turns
                    // the list of nullable elements into a List<Content>.
                    list.add(parcel.readParcelable(ListInfo::class.java.classLoader))
                } } } as List<Content>? },
                parcel.readInt().let { if(it == 0) null else parcel.readInt().let { size -> ArrayList<Trailer?>(size).also { list -> repeat(size) {
                    list.add(parcel.readParcelable(ListInfo::class.java.classLoader))
                } } } as List<Trailer>? },
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readParcelable(ListInfo::class.java.classLoader),
                parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<ListInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // listType is stored by enum name, so renaming a ListType constant makes earlier parcels
        // fail in valueOf on read.
        parcel.writeString(this.listType.name)
        parcel.writeString(this.objectId)
        parcel.writeInt(this.seasonCount)
        // Example: two contents are written as 1, 2 and then two parcelables, while a null list is
        // a lone 0 and the reader reads no size.
        this.list.let {
            if(it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    parcel.writeParcelable(item,flags)
                }
            }
        }
        this.trailerList.let {
            if(it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    parcel.writeParcelable(item,flags)
                }
            }
        }
        // writeStringList records null itself and is paired with createStringArrayList, so
        // bundleContent needs no separate presence flag.
        parcel.writeStringList(this.bundleContent)
        parcel.writeString(this.isEpisode)
        parcel.writeParcelable(this.action,flags)
        // A total of 40 is written as 1, 40, and null as a lone 0.
        this.listTotalCount.let {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }

        this.latestPageLoaded.let {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // Written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (this.isDataLoaded) 1 else 0)

    }
}
