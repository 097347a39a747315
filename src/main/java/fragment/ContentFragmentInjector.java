/*
 * Hilt entry point installed in FragmentComponent for CommonFragment; that component implements
 * inject, which sets the given fragment's @Inject fields from its bindings.
 */
package fragment;

import com.ixvavel.movie.mi.model.main.fragment.CommonFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommonFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContentFragmentInjector {
  void inject(CommonFragment instance);
}
