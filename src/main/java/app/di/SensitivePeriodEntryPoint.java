/*
 * Declares a Hilt entry point in the activity component; SensitivePeriodActivity receives its
 * injected members by calling inject on it.
 */
package app.di;

import com.ixvavel.movie.mi.model.sensitive.SensitivePeriodActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SensitivePeriodActivity.class
)
public interface SensitivePeriodEntryPoint {
  void inject(SensitivePeriodActivity activity);
}
