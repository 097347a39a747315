package topic;

import topic.TopicKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class TopicViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The key comes from TopicKeyModule; a null from it throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(TopicKeyModule.provideKey());
  }
}
