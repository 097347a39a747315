package topic;

import com.ixvavel.movie.mi.model.topic.TopicPageActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TopicPageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TopicPageComponent {
  /**
   * Hilt calls this to fill TopicPageActivity's injected fields from its activity component.
   */
  void inject(TopicPageActivity instance);
}
