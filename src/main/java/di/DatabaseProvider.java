package di;

import com.ixvavel.movie.mi.datasource.local.ChildrenDatabase;
import com.ixvavel.movie.mi.di.AppModel;

/** AppComponent's factory for the Room database: AppModel.provideDatabase(). */
public final class DatabaseProvider {
  private DatabaseProvider() {
  }

  /**
   * Returns whatever AppModel.provideDatabase gives, with no caching here.
   */
  public static ChildrenDatabase provide() {
    return AppModel.INSTANCE.provideDatabase();
  }
}
