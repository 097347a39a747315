/*
 * Declares the fragment-scoped subcomponent, a child of ActivityComponent, that implements four
 * fragment injectors and supplies view-model factories for fragments.
 */
package app.di.graph;

import dagger.Subcomponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

import fragment.ContentFragmentInjector;
import fragment.DetailFragmentInjector;
import fragment.ListFragmentInjector;
import fragment.TabFragmentInjector;

/**
 * Its only module makes ViewWithFragmentComponent its child, for views attached inside a fragment.
 */
@FragmentScoped
@Subcomponent(
    modules = ViewWithFragmentModule.class
)
public abstract class FragmentComponent implements ContentFragmentInjector, DetailFragmentInjector, ListFragmentInjector, TabFragmentInjector, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
