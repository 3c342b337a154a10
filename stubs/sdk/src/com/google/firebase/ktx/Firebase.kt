// Stand-in for Firebase (firebase-common-ktx): the Firebase entry point that the ktx extensions hang on.
package com.google.firebase.ktx

object Firebase
