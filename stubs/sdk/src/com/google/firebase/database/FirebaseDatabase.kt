// Stand-in for the Firebase Realtime Database: one in-memory JSON tree per process, without a Firebase project or
// server. Objects are stored as their fields (by Gson), nulls remove, and value listeners hear every change at,
// above or below their path, on the main thread (at once when the change is made there). A transaction reads and
// writes its path with no other write in between.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.JsonElement

class FirebaseDatabase private constructor() {

    private val root = mutableMapOf<String, Any?>()
    private val listeners = mutableListOf<Pair<List<String>, ValueEventListener>>()
    private val main = Handler(Looper.getMainLooper())

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, split(path))

    fun getReference(): DatabaseReference = DatabaseReference(this, emptyList())

    @Synchronized
    internal fun read(path: List<String>): Any? =
        path.fold(root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }?.let { copy(it) }

    internal fun write(path: List<String>, value: Any?) {
        synchronized(this) {
            var node = root
            path.dropLast(1).forEach { key ->
                @Suppress("UNCHECKED_CAST")
                node = node.getOrPut(key) { mutableMapOf<String, Any?>() } as? MutableMap<String, Any?>
                    ?: mutableMapOf<String, Any?>().also { node[key] = it }
            }
            if (path.isEmpty()) root.clear()
            if (value == null) path.lastOrNull()?.let { node.remove(it) }
            else if (path.isEmpty()) @Suppress("UNCHECKED_CAST") root.putAll(value as Map<String, Any?>)
            else node[path.last()] = value
            prune(root)
        }
        // Every listener at, above or below the written path hears the write even when its value
        // did not change; the SDK fires only on an actual change.
        listeners.toList().filter { (at, _) -> startsWith(at, path) || startsWith(path, at) }
            .forEach { (at, listener) -> deliver(at, listener) }
    }

    /**
     * doTransaction runs once and onComplete runs on the calling thread, while the SDK may rerun
     * doTransaction and calls onComplete on the main thread.
     */
    internal fun transact(path: List<String>, handler: Transaction.Handler) {
        synchronized(this) { write(path, handler.doTransaction(MutableData(read(path))).data.value) }
        handler.onComplete(null, true, DataSnapshot(path.lastOrNull(), read(path)))
    }

    @Synchronized
    internal fun listen(path: List<String>, listener: ValueEventListener) {
        listeners.add(path to listener)
    }

    @Synchronized
    internal fun remove(listener: ValueEventListener) {
        listeners.removeAll { it.second === listener }
    }

    internal fun deliver(path: List<String>, listener: ValueEventListener) {
        val snapshot = DataSnapshot(path.lastOrNull(), read(path))
        if (Looper.myLooper() == Looper.getMainLooper()) listener.onDataChange(snapshot)
        else main.post { listener.onDataChange(snapshot) }
    }

    private fun prune(node: MutableMap<String, Any?>) {
        node.values.filterIsInstance<MutableMap<String, Any?>>().forEach { prune(it) }
        node.entries.removeAll { (it.value as? Map<*, *>)?.isEmpty() == true }
    }

    private fun copy(value: Any): Any =
        if (value is Map<*, *>) value.entries.associate { it.key.toString() to it.value?.let(::copy) } else value

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance

        internal val gson = Gson()

        internal fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

        private fun startsWith(path: List<String>, prefix: List<String>) =
            path.size >= prefix.size && path.subList(0, prefix.size) == prefix

        /** The stored form of a value: maps of strings, numbers and booleans. */
        internal fun toTree(value: Any?): Any? = when (value) {
            // Numbers are stored as given, so an Int reads back as an Int, whereas the SDK reads
            // every whole number back as a Long.
            null -> null
            is String, is Boolean, is Number -> value
            is Enum<*> -> value.name
            is Map<*, *> -> value.entries.filter { it.value != null }
                .associateTo(mutableMapOf<String, Any?>()) { it.key.toString() to toTree(it.value) }
                .takeIf { it.isNotEmpty() }
            else -> fromJson(gson.toJsonTree(value))
        }

        private fun fromJson(element: JsonElement): Any? = when {
            element.isJsonObject -> element.asJsonObject.entrySet()
                .associateTo(mutableMapOf<String, Any?>()) { it.key to fromJson(it.value) }.takeIf { it.isNotEmpty() }
            element.isJsonArray -> element.asJsonArray.mapIndexed { i, e -> i.toString() to fromJson(e) }
                .toMap(mutableMapOf()).takeIf { it.isNotEmpty() }
            element.isJsonPrimitive && element.asJsonPrimitive.isNumber ->
                element.asNumber.toString().let { it.toLongOrNull() ?: it.toDouble() }
            element.isJsonPrimitive && element.asJsonPrimitive.isBoolean -> element.asBoolean
            element.isJsonPrimitive -> element.asString
            else -> null
        }
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: List<String>) {

    val key: String? get() = path.lastOrNull()

    fun child(pathString: String) = DatabaseReference(database, path + FirebaseDatabase.split(pathString))

    fun setValue(value: Any?): Task<Void?> {
        database.write(path, FirebaseDatabase.toTree(value))
        return Task(null, null)
    }

    fun updateChildren(update: Map<String, Any?>): Task<Void?> {
        // Each child is written, and heard by listeners, on its own, unlike the SDK's single
        // atomic update.
        update.forEach { (key, value) -> child(key).setValue(value) }
        return Task(null, null)
    }

    fun removeValue(): Task<Void?> = setValue(null)

    fun runTransaction(handler: Transaction.Handler) = database.transact(path, handler)

    /** Hears the current value, then every change. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listen(path, listener)
        database.deliver(path, listener)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) = database.deliver(path, listener)

    fun removeEventListener(listener: ValueEventListener) = database.remove(listener)
}

class DataSnapshot internal constructor(val key: String?, private val value: Any?) {

    fun exists() = value != null

    fun getValue(): Any? = value

    /**
     * Mapped by Gson, so PropertyName, Exclude and IgnoreExtraProperties have no effect here,
     * unlike in the SDK's own mapper.
     */
    fun <T> getValue(valueType: Class<T>): T? =
        value?.let { FirebaseDatabase.gson.fromJson(FirebaseDatabase.gson.toJsonTree(it), valueType) }

    fun child(path: String): DataSnapshot = FirebaseDatabase.split(path)
        .fold(this) { snapshot, key -> DataSnapshot(key, (snapshot.value as? Map<*, *>)?.get(key)) }

    /**
     * Children come in the order their keys were first stored, not sorted by key as in the SDK.
     */
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { DataSnapshot(it.key.toString(), it.value) } ?: emptyList()
}

class MutableData internal constructor(value: Any?) {

    var value: Any? = value
        set(value) {
            field = FirebaseDatabase.toTree(value)
        }

    fun <T> getValue(valueType: Class<T>): T? = DataSnapshot(null, value).getValue(valueType)
}

class Transaction private constructor() {

    interface Handler {
        fun doTransaction(currentData: MutableData): Result

        fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?)
    }

    class Result internal constructor(internal val data: MutableData)

    companion object {
        @JvmStatic
        fun success(resultData: MutableData) = Result(resultData)
    }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}

class DatabaseError internal constructor(val message: String)
