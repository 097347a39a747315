/*
 * Contract for writing data to a file using the given options, with each implementation reporting
 * the outcome as a boolean.
 */
package app.image.options;

import androidx.annotation.NonNull;

import java.io.File;

public interface ResourceEncoder<T> {
    boolean encode(
            @NonNull T data,
            @NonNull File file,
            @NonNull Options options
    );
}
