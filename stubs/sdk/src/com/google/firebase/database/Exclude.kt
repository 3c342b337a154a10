// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): the Exclude mapping annotation.
package com.google.firebase.database

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.FIELD)
annotation class Exclude
