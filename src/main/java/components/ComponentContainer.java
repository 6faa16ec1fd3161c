package components;

/** The Firebase component container under the name the media code uses. */
public interface ComponentContainer extends com.google.firebase.components.ComponentContainer {
}
