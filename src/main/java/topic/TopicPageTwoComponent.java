package topic;

import com.ixvavel.movie.mi.model.topic.TopicPageTwoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TopicPageTwoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TopicPageTwoComponent {
  /**
   * Hilt calls this to fill TopicPageTwoActivity's injected fields from its activity component.
   */
  void inject(TopicPageTwoActivity instance);
}
