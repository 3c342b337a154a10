// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): the PropertyName mapping annotation.
package com.google.firebase.database

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class PropertyName(val value: String)
