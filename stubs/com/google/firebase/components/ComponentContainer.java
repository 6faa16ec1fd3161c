// Stand-in for Firebase components (not the real SDK): what a component factory is handed to build its component.
package com.google.firebase.components;

public interface ComponentContainer {
}
