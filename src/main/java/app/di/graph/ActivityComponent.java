/*
 * Declares the activity-scoped Dagger subcomponent, which gathers the app's activity-level
 * injector and entry-point interfaces so that one component can inject each screen named among its
 * supertypes. Its modules make fragment and view components its children and supply the default
 * view-model factories. It is itself built beneath ActivityRetainedComponent, which installs
 * ActivityModule.
 */
package app.di.graph;

import account.AccountManagerComponent;

import album.AlbumDetailComponent;

import dagger.Subcomponent;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

import filter.FilterTagInjector;

import history.HistoryCollectionInjector;

import home.HomeInjector;

import app.di.login.LoginInjector;

import app.inject.AlbumDetailInjector;
import app.inject.OrderInjector;

import playdetail.PlayDetail2Component;
import playdetail.PlayDetail3Component;
import playdetail.PlayDetailComponent;

import app.di.providers.ApplicationBindingsModule;

import search.NewSearchInjector;

import app.di.SensitivePeriodEntryPoint;

import splash.SplashComponent;

import topic.TopicPageComponent;
import topic.TopicPageTwoComponent;

import app.di.vip.Product2Component;
import app.di.vip.ProductComponent;
import app.di.vip.Vip2Component;
import app.di.vip.VipComponent;

@ActivityScoped
@Subcomponent(
    modules = {FragmentModule.class, ViewModule.class, ApplicationBindingsModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class}
)
public abstract class ActivityComponent implements AccountManagerComponent, AlbumDetailComponent, FilterTagInjector, HistoryCollectionInjector, LoginInjector, HomeInjector, AlbumDetailInjector, OrderInjector, NewSearchInjector, SensitivePeriodEntryPoint, SplashComponent, TopicPageComponent, TopicPageTwoComponent, PlayDetail2Component, PlayDetail3Component, PlayDetailComponent, Product2Component, ProductComponent, Vip2Component, VipComponent, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
