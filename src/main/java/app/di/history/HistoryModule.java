/*
 * Hilt module bound to the ViewModel component that declares no bindings.
 */
package app.di.history;

import dagger.Module;
import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class HistoryModule {}
