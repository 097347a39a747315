package di;

import com.ixvavel.movie.mi.di.AppModel;

/** AppComponent's factory for the Retrofit interface: AppModel.provideApi(). */
public final class NetworkServiceProvider {
  private NetworkServiceProvider() {
  }

  /**
   * Returns whatever AppModel.provideApi gives, with no caching here.
   */
  public static app.network.ApiService provide() {
    return AppModel.INSTANCE.provideApi();
  }
}
