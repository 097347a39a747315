/*
 * Static provider that asks an AppContextModule for its Application and rejects a null result
 * through Dagger's Preconditions.
 */
package app.di.providers;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import inject.MapKeyProvider;

@DaggerGenerated
public final class ProvideApplicationFactory implements MapKeyProvider  {
    public static Application provideApplication(AppContextModule instance) {
        return Preconditions.checkNotNull(instance.provideApplication());
    }
}
