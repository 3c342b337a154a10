package com.melvebex.vlive.android.base.exception

/** An invalid character in a form; messageRes is the text to show. */
class CharacterException(messageRes: Int) : ValidationException(messageRes)
