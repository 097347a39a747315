package app.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.component.a_2;

/**
 * Injection entry point for the order package's AlbumDetailActivity, not the same-named album
 * class.
 */
@InstallIn(a_2.class)
@OriginatingElement(
     topLevelClass = com.ixvavel.movie.mi.model.order.AlbumDetailActivity.class
)
@GeneratedEntryPoint
public interface AlbumDetailInjector {
  void injectAlbumDetailActivity(com.ixvavel.movie.mi.model.order.AlbumDetailActivity albumDetailActivity);
}
