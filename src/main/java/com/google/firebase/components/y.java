package com.google.firebase.components;

import java.util.Set;

final class y implements com.google.firebase.a.b_2 {
    private final Set a;
    private final com.google.firebase.a.b_2 b;

    public y(Set components, com.google.firebase.a.b_2 delegate) {
        this.a = components;
        this.b = delegate;
    }
}
