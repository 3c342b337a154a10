// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): the IgnoreExtraProperties mapping annotation.
package com.google.firebase.database

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IgnoreExtraProperties
