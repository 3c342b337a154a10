package com.melvebex.vlive.android.base.exception

/** An invalid name in a form; messageRes is the text to show. */
class NameException(messageRes: Int) : ValidationException(messageRes)
