/*
 * Fetches a Hilt entry point from the application's component for any given context.
 */
package app.hilt.entrypoint;

import android.content.Context;

import contexts.ComponentProvider;
import inject.EntryPoints;

import javax.annotation.Nonnull;

public final class HiltEntryPoints {
    @Nonnull
    public static <T> T resolve(Context applicationContext, Class<T> entryPoint) {
        // Converting to the application context first means every caller resolves against the same
        // object.
        Context appContext = applicationContext.getApplicationContext();
        return EntryPoints.get(ComponentProvider.get(appContext), entryPoint);
    }
}
