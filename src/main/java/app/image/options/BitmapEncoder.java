package app.image.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link ResourceEncoder} for {@link Resource}s that also reports its {@link EncodeStrategy}.
 */
public interface BitmapEncoder<T> extends ResourceEncoder<Resource<T>> {

    /**
     * Returns the {@link EncodeStrategy} to use for the given options.
     *
     * @param options The options of the load.
     */
    @NonNull
    EncodeStrategy getEncoder(@NonNull Options options);
}
