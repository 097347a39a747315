package app.image.options;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

import com.bumptech.glide.load.engine.Resource;

/**
 * A transformation that applies the given list of transformations in the order given in {@link
 * #MultiTransformation(Transformation[])}.
 *
 * @param <T> The type of {@link Resource} the transformations in the list will transform.
 */
public class MultiTransformation<T> implements Transformation<T> {

    public final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(@NonNull Transformation<T>... transformationArray) {
        // An empty list would just hand back its input, so at least one transformation is
        // required.
        if (transformationArray.length == 0) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList wraps the caller's array without copying. Later writes to that array
        // therefore change this list, its equality and its cache key.
        this.transformations = Arrays.asList(transformationArray);
    }

    @NonNull
    @Override
    public Resource<T> transform(
            @NonNull Context context,
            @NonNull Resource<T> resource,
            int outWidth,
            int outHeight) {
        // Anything equal to the caller's input is never recycled here, because the caller still
        // owns it.
        @Nullable Resource<T> previous = resource;
        for (Transformation<T> transformation : transformations) {
            // Each step gets the previous step's output; the array order is the order applied.
            Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
            // Intermediate results that are neither the input nor the new result are no longer needed.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }
        // Example: with input R and steps A then B, A returns R1 and B returns R2. R1 is recycled
        // and R2 returned.
        return previous;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Keys are fed in list order, so the same transformations in another order can give a
        // different digest.
        for (Transformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> that = (MultiTransformation<?>) o;
            // Equality depends on list order and each element's equals; hashCode uses the same
            // list so the two stay consistent.
            return transformations.equals(that.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
