/*
 * Declares the view-model-scoped subcomponent that Hilt's view-model factory builds for each view
 * model it creates, and holds the binds modules for the app's view models. It is a child of
 * ActivityRetainedComponent through ViewModelModule, so view models can use both retained and
 * singleton bindings.
 */
package app.di.graph;

import accountviewmodel.AccountBindsModule;

import dagger.Subcomponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.di.history.HistoryModule;

import homeviewmodel.HomeBindsModule;
import homeviewmodel.HomeListBindsModule;
import homeviewmodel.HomeMenuBindsModule;
import homeviewmodel.HomeTabBindsModule;

import loginviewmodel.LoginBindsModule;
import loginviewmodel.LoginStatusBindsModule;

import app.inject.AppBindingModule;

import app.di.playdetail.PlayDetailModule;

import search.SearchBindsModule;

import sensitiveviewmodel.SensitivePeriodBindsModule;

import topic.TopicBindsModule;

import vipviewmodel.ProductBindsModule;
import vipviewmodel.VipBindsModule;

@ViewModelScoped
@Subcomponent(
        modules = {AccountBindsModule.class, HomeBindsModule.class, HomeTabBindsModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HistoryModule.class, LoginBindsModule.class, HomeMenuBindsModule.class, HomeListBindsModule.class, AppBindingModule.class, PlayDetailModule.class, VipBindsModule.class, SearchBindsModule.class, SensitivePeriodBindsModule.class, TopicBindsModule.class, ProductBindsModule.class, LoginStatusBindsModule.class}
)
public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
