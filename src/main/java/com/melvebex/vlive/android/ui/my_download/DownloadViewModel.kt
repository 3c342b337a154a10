/*
 * Each refresh launches a read of all downloads on the IO dispatcher and posts the whole list,
 * replacing the previous one. Observers see only the latest posted list, and each pair carries the
 * content with its download percentage.
 */
package com.melvebex.vlive.android.ui.my_download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.api.model.content.Content
import com.melvebex.vlive.android.ui.my_download.mvp.DownloadRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The downloads as the download index holds them, read again on each [refresh].
 */
class DownloadViewModel @Inject constructor(private val repository: DownloadRepository) : ViewModel() {

    private val downloads = MutableLiveData<List<Pair<Content, Float>>>()

    fun getDownloads(): LiveData<List<Pair<Content, Float>>> = downloads

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread; if several refreshes post
            // before delivery, only the last list reaches observers.
            downloads.postValue(repository.getDownloads())
        }
    }
}
