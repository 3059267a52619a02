/*
 * Wraps a Publisher together with a set of components, both stored by the constructor.
 */
package com.google.firebase.components;

import com.google.firebase.events.Publisher;

import java.util.Set;

final class RestrictedPublisher implements Publisher {
    private final Set components;
    private final Publisher delegate;

    public RestrictedPublisher(Set components, Publisher delegate) {
        this.components = components;
        this.delegate = delegate;
    }
}
