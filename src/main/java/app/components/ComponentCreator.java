package app.components;

/**
 * Makes one component of the SDK's component registry from the components it depends on (the
 * registrars' factory functions).
 */
public interface ComponentCreator {
    Object create(ComponentSource source);
}
