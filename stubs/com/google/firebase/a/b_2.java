// Stand-in for the Firebase interface, under its obfuscated name, that
// src/main/java/com/google/firebase/components/y.java implements (firebase-common, not served).
// No member of it is called.
package com.google.firebase.a;

public interface b_2 {
}
