/*
 * Passes the Retrofit interface and the Room database to AppModel's shared instance and returns
 * the ApiService it builds; the private constructor blocks instantiation.
 */
package di;

import api.service.ApiService;
import com.ixvavel.movie.mi.datasource.local.ChildrenDatabase;
import com.ixvavel.movie.mi.di.AppModel;

/** AppComponent's factory for the repository: AppModel.provideRepository(api, db). */
public final class ApiServiceProvider {
  private ApiServiceProvider() {
  }

  public static ApiService provide(app.network.ApiService api, ChildrenDatabase db) {
    return AppModel.INSTANCE.provideRepository(api, db);
  }
}
