/*
 * Hilt entry point installed in FragmentComponent for CommonlyUsedFragment; that component
 * implements inject, which sets the passed fragment's @Inject fields from its bindings.
 */
package fragment;

import com.ixvavel.movie.mi.model.main.fragment.CommonlyUsedFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommonlyUsedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ListFragmentInjector {
  void inject(CommonlyUsedFragment instance);
}
