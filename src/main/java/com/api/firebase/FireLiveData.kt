package com.api.firebase

import androidx.lifecycle.MutableLiveData
import com.api.model.FireContent

/** The watch list as it changes. */
class FireLiveData : MutableLiveData<List<FireContent>>()
