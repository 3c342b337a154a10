package com.melvebex.vlive.android.base.viewmodel

/** What the user asked for before a sign-in or a content fetch, carried out once it is done. */
enum class AccountAction { NONE, ACTION_VIEW_TICKET, ACTION_PLAY_CHROME_CAST }
