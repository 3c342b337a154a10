package com.melvebex.vlive.android.base.exception

/** An invalid password in a form; messageRes is the text to show. */
class PasswordException(messageRes: Int) : ValidationException(messageRes)
