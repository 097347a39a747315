/*
 * Singleton-component entry point whose inject method hands a LoginResultReceiver to Dagger, so
 * that its @Inject fields are filled from singleton bindings, including the remoteData field set
 * by RemoteDataFieldInjector.
 */
package app.receiver.di;

import com.ixvavel.movie.mi.receiver.LoginResultReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LoginResultReceiver.class
)
@InstallIn({SingletonComponent.class})
@GeneratedEntryPoint
public interface ReceiverComponent {
    void inject(LoginResultReceiver arg0);
}
