// Stand-in for the Firebase event publisher interface that
// src/main/java/com/google/firebase/components/RestrictedPublisher.java implements (firebase-common,
// not served). No member of it is called.
package com.google.firebase.events;

public interface Publisher {
}
