package com.melvebex.vlive.android.ui.main.details.mvp

/** Which API call an error or a result belongs to. */
enum class ApiType { NONE, API_SUBSCRIBED_PLAN, API_CONTENT_STREAM, API_EPISODE, API_TRACKS, API_BUNDLE, API_RELATED }
