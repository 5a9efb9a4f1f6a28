/*
 * Success listener for a topic subscription task that logs the topic it was built with. The task
 * result is cast to Void and not used.
 */
package app.home;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;

public final class TopicSubscribeListener implements OnSuccessListener<Object> {
    public final String topic;

    @Override
    public final void onSuccess(Object obj) {
        String topic = this.topic;
        Void result = (Void) obj;
        // A null topic throws here instead of being logged.
        Intrinsics.checkNotNullParameter(topic, "$topicToSubscribe");
        Log.d("Success Subscribe", topic);
    }

    public TopicSubscribeListener(String str) {
        this.topic = str;
    }
}
