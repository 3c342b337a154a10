package com.melvebex.vlive.android.firebase

import androidx.lifecycle.LiveData
import com.api.model.FireContent
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

/**
 * One content's realtime record of the current profile (watch list, progress, like status), heard
 * while observed; null while the content has none.
 */
class FireContentLiveData(private val reference: DatabaseReference) : LiveData<FireContent>(), ValueEventListener {

    override fun onActive() {
        reference.addValueEventListener(this)
    }

    override fun onInactive() {
        reference.removeEventListener(this)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        value = snapshot.getValue(FireContent::class.java)
    }

    override fun onCancelled(error: DatabaseError) {}
}
