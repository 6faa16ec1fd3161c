package components;

/** Makes one component from the container (see ComponentContainer). */
public interface ComponentFactory {
    Object resolveComponent(ComponentContainer container);
}
