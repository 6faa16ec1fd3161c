package app.functions;

import java.util.function.DoubleUnaryOperator;

/**
 * The electro-optical transfer function of an RGB colour space (encoded to linear), in the form
 * {@link android.graphics.ColorSpace.Rgb} takes it.
 */
public interface EotfAdapter extends DoubleUnaryOperator {
}
