/*
 * Root Dagger component of the graph. It holds the app-wide @Singleton bindings from AppModel and
 * AppContextModule, injects the application and the login result receiver, and is the parent of
 * the activity-retained and service subcomponents.
 */
package app.di.graph;

import com.ixvavel.movie.mi.di.AppModel;

import dagger.Component;
import dagger.hilt.internal.GeneratedComponent;

import app.di.providers.AppContextModule;

import app.receiver.di.ReceiverComponent;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {AppModel.class, AppContextModule.class, ActivityRetainedModule.class, ServiceModule.class}
)
public abstract class SingletonComponent implements ChildrenAppInjector, ReceiverComponent, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, GeneratedComponent {
}
