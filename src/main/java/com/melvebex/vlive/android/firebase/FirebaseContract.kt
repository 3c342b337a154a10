package com.melvebex.vlive.android.firebase

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.api.ApiConstant
import com.api.currentTime
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.firebase.FireLiveData
import com.api.getDeviceOS
import com.api.model.Count
import com.api.model.FireContent
import com.api.model.content.Content
import com.api.model.payment.PaymentStatusMonitor
import com.api.model.payment.credentials.InAppCredential
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.melvebex.arc.core.inject.scope.AppContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's link to Firebase: messaging topics (for the subscriber, device OS and plans) and the
 * realtime records of the signed-in profile (watch list, watch progress, like status), the like and
 * dislike counts of each content and the record of a store-billing payment in progress.
 */
@Singleton
class FirebaseContract @Inject constructor(
    @AppContext context: Context,
    private val appDatabase: AppDatabase,
    prefManager: PrefManager
) {

    private val fireLiveData = mutableMapOf<String, FireLiveData>()

    fun subscribeTopic(subscriberId: String?) {
        subscriberId?.let { FirebaseMessaging.getInstance().subscribeToTopic(it) }
    }

    fun unsubscribeTopic(subscriberId: String?) {
        subscriberId?.let { FirebaseMessaging.getInstance().unsubscribeFromTopic(it) }
    }

    fun subscribeDeviceDeviceOSBroadcast() {
        FirebaseMessaging.getInstance().subscribeToTopic(getDeviceOS())
    }

    fun unSubscribeDeviceDeviceOSBroadcast() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(getDeviceOS())
    }

    fun subscribePlanTopic(planId: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(planId)
    }

    fun unsubscribePlanTopic(planId: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(planId)
    }

    /** Where the records of the signed-in profile are, null when signed out. */
    private fun profilePath(): String? =
        appDatabase.getSubscriber()?.let { "users/${it.subscriberId}/${it.profileId ?: it.subscriberId}" }

    private fun profileReference(): DatabaseReference? = profilePath()?.let { FirebaseDatabase.getInstance().getReference(it) }

    /** Every record of the signed-in profile as it changes (empty when signed out). */
    fun getFireLiveData(): FireLiveData {
        val path = profilePath() ?: return FireLiveData().apply { value = emptyList() }
        return synchronized(fireLiveData) {
            fireLiveData.getOrPut(path) {
                FireLiveData().also { liveData ->
                    FirebaseDatabase.getInstance().getReference(path).addValueEventListener(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            liveData.value = snapshot.children.mapNotNull { it.getValue(FireContent::class.java) }
                                .sortedByDescending { it.updatedat ?: 0 }
                        }

                        override fun onCancelled(error: DatabaseError) {}
                    })
                }
            }
        }
    }

    /** The watch list, newest first, beside the home section position it is for. */
    fun fetchWatchListData(position: Int): LiveData<Pair<Int, List<FireContent>>> =
        getFireLiveData().map { list -> position to list.filter { it.inwatchlist == true } }

    /**
     * What was left part-watched, newest first, one entry (the last played episode) per series,
     * beside the home section position it is for.
     */
    fun fetchContinueWatching(position: Int = 0): LiveData<Pair<Int, List<FireContent>>> =
        getFireLiveData().map { list ->
            position to list.filter { (it.watchedduration ?: 0) > 0 && it.status != COMPLETED }
                .distinctBy { it.seriesid ?: it.objectid }
        }

    /** The record of content in the signed-in profile. */
    fun getFireContentLiveData(content: Content): FireContentLiveData =
        FireContentLiveData(profileReference()?.child(content.objectid ?: "")
            ?: FirebaseDatabase.getInstance().getReference("signed-out"))

    private fun update(content: Content, change: FireContent.() -> Unit) {
        val reference = profileReference()?.child(content.objectid ?: return) ?: return
        reference.runTransaction(object : Transaction.Handler {
            override fun doTransaction(currentData: MutableData): Transaction.Result {
                val fireContent = currentData.getValue(FireContent::class.java) ?: content.toFireContent()
                fireContent.updatePosterAndTitile(content)
                fireContent.change()
                fireContent.updatedat = currentTime()
                currentData.value = fireContent.toMap() + ("seriesName" to fireContent.seriesName)
                return Transaction.success(currentData)
            }

            override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {}
        })
    }

    fun updateWatchList(content: Content, status: Boolean) = update(content) { inwatchlist = status }

    /** Records how far content was watched; near its end it counts as watched completely. */
    fun updateWatchedDuration(content: Content, watchedDuration: Long, duration: Long) = update(content) {
        watchedduration = watchedDuration
        this.duration = duration.toInt()
        status = if (duration > 0 && watchedDuration >= duration * 95 / 100) COMPLETED else WATCHING
    }

    fun removeFromContinueWatching(fireContent: FireContent) {
        profileReference()?.child(fireContent.objectid ?: return)
            ?.updateChildren(mapOf("watchedduration" to null, "updatedat" to currentTime()))
    }

    fun removeFromWatchList(list: List<FireContent>) {
        val reference = profileReference() ?: return
        list.forEach { fireContent ->
            fireContent.objectid?.let { reference.child(it).setValue(fireContent.clearWatchList().toMap()) }
        }
    }

    fun removeAllFromWatchList() = removeFromWatchList(getFireLiveData().value.orEmpty().filter { it.inwatchlist == true })

    /** The last played episode of a series in the signed-in profile, if one was played. */
    fun fetchLastPlayEpisode(seriesId: String, success: (FireContent) -> Unit) {
        profileReference()?.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                snapshot.children.mapNotNull { it.getValue(FireContent::class.java) }
                    .filter { it.seriesid == seriesId && it.watchedduration != null }
                    .maxByOrNull { it.updatedat ?: 0 }?.let(success)
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    /**
     * Sets the profile's like status of content to choice (like or dislike; the same choice again
     * takes it back) and moves the content's like and dislike counts with it.
     */
    fun updateLikeDisLike(content: Content, choice: String) {
        val contentId = content.objectid ?: return
        val record = profileReference()?.child(contentId) ?: return
        record.child(ApiConstant.LIKE_STATUS).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val old = snapshot.getValue() as? String
                val new = if (old == choice) null else choice
                old?.let { count(contentId, it, -1) }
                new?.let { count(contentId, it, 1) }
                update(content) { likestatus = new }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun count(contentId: String, choice: String, delta: Long) {
        val reference = FirebaseDatabase.getInstance().getReference("contents/$contentId/$choice")
        reference.runTransaction(object : Transaction.Handler {
            override fun doTransaction(currentData: MutableData): Transaction.Result {
                val count = currentData.getValue(Count::class.java)?.count ?: 0
                currentData.value = Count(maxOf(0, count + delta)).toMap()
                return Transaction.success(currentData)
            }

            override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {}
        })
    }

    /** The like and dislike counts of a content (in like and dislike of the record given). */
    fun getLikeDislikeCount(contentId: String, success: (FireContent) -> Unit) {
        FirebaseDatabase.getInstance().getReference("contents/$contentId")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    success(FireContent(objectid = contentId,
                        like = snapshot.child(ApiConstant.LIKE).getValue(Count::class.java) ?: Count(),
                        dislike = snapshot.child(ApiConstant.DISLIKE).getValue(Count::class.java) ?: Count()))
                }

                override fun onCancelled(error: DatabaseError) {}
            })
    }

    private fun paymentReference(): DatabaseReference? =
        appDatabase.getSubscriberId()?.let { FirebaseDatabase.getInstance().getReference("payments/$it") }

    /** Records a store-billing payment as it starts, so it can be sent again if left pending. */
    fun createFirePayment(inAppCredential: InAppCredential, state: String, transactionMode: String, pgProvider: String) {
        paymentReference()?.setValue(PaymentStatusMonitor(
            state = state,
            paymentid = inAppCredential.paymentId,
            planid = inAppCredential.planId,
            amount = inAppCredential.amount,
            currency = inAppCredential.currency,
            gatewayid = pgProvider,
            transaction_purpose = inAppCredential.transactionPurpose?.name,
            transaction_mode = transactionMode,
            availabilityid = inAppCredential.availabilityId,
            updatedat = currentTime()
        ))
    }

    fun updateFirePayment(state: String, orderid: String) {
        paymentReference()?.updateChildren(mapOf("state" to state, "orderid" to orderid, "updatedat" to currentTime()))
    }

    fun removeFirePayment() {
        paymentReference()?.removeValue()
    }

    /** The signed-in subscriber's payment record to success, if there is one; else none is called. */
    fun getPaymentList(success: (PaymentStatusMonitor) -> Unit, none: () -> Unit = {}) {
        val reference = paymentReference() ?: return none()
        reference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                snapshot.getValue(PaymentStatusMonitor::class.java)?.let(success) ?: none()
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun Content.toFireContent() = FireContent(
        objectid = objectid,
        objecttype = objecttype,
        category = category?.name,
        genre = genre,
        seriesid = seriesid,
        seasonnum = seasonNum,
        episodenum = episodeNum?.toIntOrNull(),
        duration = duration.toInt()
    )

    companion object {
        const val WATCHING = "WATCHING"
        const val COMPLETED = "COMPLETED"
    }
}
