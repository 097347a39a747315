/*
 * Sets the remoteData field of a LoginResultReceiver to the given RemoteData. The field lives in
 * another package, so it must stay public for the direct assignment to compile.
 */
package app.receiver.di;

import com.ixvavel.movie.mi.datasource.common.RemoteData;
import com.ixvavel.movie.mi.receiver.LoginResultReceiver;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class RemoteDataFieldInjector {
    @InjectedFieldSignature("com.ixvavel.movie.mi.receiver.LoginResultReceiver.remoteData")
    public static void injectRemoteData(LoginResultReceiver instance, RemoteData remoteData) {
        instance.remoteData = remoteData;
    }
}
