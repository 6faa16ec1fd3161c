/*
 * Resolves a drawable resource id for a context by delegating to AppCompatResources, and returns
 * its result, possibly null, unchanged.
 */
package app.compat3;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableUtils {

	@Nullable
	public static Drawable getDrawable(@NonNull Context context, int id) {
		return AppCompatResources.getDrawable(context, id);
	}

}
