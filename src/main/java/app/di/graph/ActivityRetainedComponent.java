/*
 * Declares the activity-retained subcomponent, which sits between the singleton and activity
 * components and holds the view-model key modules for the app's screens. It builds activity
 * components through ActivityModule and view-model components through ViewModelModule, and its
 * lifecycle module lets Hilt keep it across configuration changes.
 */
package app.di.graph;

import accountviewmodel.AccountKeyModule;

import dagger.Subcomponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.di.history.HistoryViewModelKeys;

import homeviewmodel.HomeKeyModule;
import homeviewmodel.HomeListKeyModule;
import homeviewmodel.HomeMenuKeyModule;
import homeviewmodel.HomeTabKeyModule;

import loginviewmodel.LoginKeyModule;
import loginviewmodel.LoginStatusKeyModule;

import app.inject.OrderViewModelKeyModule;

import app.di.playdetail.PlayDetailViewModelKeys;

import search.SearchKeyModule;

import sensitiveviewmodel.SensitivePeriodKeyModule;

import topic.TopicKeyModule;

import vipviewmodel.ProductKeyModule;
import vipviewmodel.VipKeyModule;

@ActivityRetainedScoped
@Subcomponent(
        modules = {AccountKeyModule.class, ActivityModule.class, ViewModelModule.class, HomeKeyModule.class, HomeTabKeyModule.class, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HistoryViewModelKeys.class, LoginKeyModule.class, HomeMenuKeyModule.class, HomeListKeyModule.class, OrderViewModelKeyModule.class, PlayDetailViewModelKeys.class, VipKeyModule.class, SearchKeyModule.class, SensitivePeriodKeyModule.class, TopicKeyModule.class, ProductKeyModule.class, LoginStatusKeyModule.class})
public abstract class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
