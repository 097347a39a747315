/*
 * A Hilt entry point for Product2Activity. It is installed in Hilt's built-in activity component,
 * as imported, not in the one from app.di.component.
 */
package app.di.vip;

import com.ixvavel.movie.mi.model.vip.Product2Activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = Product2Activity.class
)
public interface Product2Component {
  // Injects the given activity's members that are marked for injection.
  void inject(Product2Activity product2Activity);
}
