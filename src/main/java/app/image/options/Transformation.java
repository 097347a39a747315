package app.image.options;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.Resource;

/**
 * A transformation that can be applied to a {@link Resource}.
 *
 * @param <T> The type of {@link Resource} this transformation will transform.
 */
public interface Transformation<T> extends Key {
    /**
     * Returns a transformed resource for the given width and height, either the given
     * {@link Resource} or a new one.
     *
     * @param context The context.
     * @param resource The resource to transform.
     * @param outWidth The target width of the transformed resource.
     * @param outHeight The target height of the transformed resource.
     */
    @NonNull
    Resource<T> transform(
            @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
