/*
 * Singleton-component entry point whose inject method fills the @Inject members of the ChildrenApp
 * application object from singleton bindings.
 */
package app.di.graph;

import com.ixvavel.movie.mi.ChildrenApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChildrenApp.class
)
@InstallIn({SingletonComponent.class})
@GeneratedEntryPoint
public interface ChildrenAppInjector {
  void inject(ChildrenApp arg0);
}
