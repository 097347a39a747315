/*
 * Hilt entry point in FragmentComponent for MineFragment; the fragment component implements
 * inject, which fills the passed fragment's @Inject fields from its bindings.
 */
package fragment;

import com.ixvavel.movie.mi.model.main.fragment.MineFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MineFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TabFragmentInjector {
  void inject(MineFragment instance);
}
