package widget;

import com.ixvavel.movie.mi.datasource.common.RemoteData;
import com.ixvavel.movie.mi.weiget.VideoView;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class VideoViewInjector {
    @InjectedFieldSignature("com.ixvavel.movie.mi.weiget.VideoView.remoteData")
    public static void injectRemoteData(VideoView instance, RemoteData remoteData) {
        // Assigns the field directly, so VideoView.remoteData must stay a public, non-final field.
        instance.remoteData = remoteData;
    }
}
