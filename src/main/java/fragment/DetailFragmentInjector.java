/*
 * Hilt entry point in FragmentComponent for FreshFragment; the fragment component implements
 * inject, which fills the given fragment's @Inject fields from its bindings.
 */
package fragment;

import com.ixvavel.movie.mi.model.main.fragment.FreshFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FreshFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DetailFragmentInjector {
  void inject(FreshFragment instance);
}
