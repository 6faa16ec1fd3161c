// Stand-in for Firebase components (not the real SDK): builds one component from the container.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
