/*
 * Singleton module that keeps the context given when the graph is built and derives the
 * Application binding from it.
 */
package app.di.providers;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn({SingletonComponent.class})
public final class AppContextModule {
    public final Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }

    @Provides
    public Application provideApplication() {
        // The Application is looked up from the stored context on each call rather than being
        // stored itself.
        return Contexts.getApplication(context);
    }
}
