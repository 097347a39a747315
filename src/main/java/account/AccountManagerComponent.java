/*
 * Hilt entry point in the activity component: its inject method is how AccountManagerActivity
 * receives its injected fields.
 */
package account;

import com.ixvavel.movie.mi.model.accountmanager.AccountManagerActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountManagerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountManagerComponent {
  void inject(AccountManagerActivity instance);
}
