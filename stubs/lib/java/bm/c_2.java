// Stand-in for EventBus under its R8 names (f = getDefault, v = register, A = unregister, q = post).
package bm;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Delivers to public @l_2 methods whose one parameter takes the event; MAIN ones run on the main thread.
public class c_2 {
    private static final c_2 DEFAULT = new c_2();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static c_2 f() {
        return DEFAULT;
    }

    public void v(Object subscriber) {
        if (!subscribers.contains(subscriber))
            subscribers.add(subscriber);
    }

    public void A(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void q(Object event) {
        for (Object subscriber : subscribers)
            for (Method method : subscriber.getClass().getMethods()) {
                l_2 subscribe = method.getAnnotation(l_2.class);
                Class<?>[] types = method.getParameterTypes();
                if (subscribe == null || types.length != 1 || !types[0].isInstance(event))
                    continue;
                Runnable call = () -> {
                    try {
                        method.invoke(subscriber, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                };
                if (subscribe.threadMode() == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper())
                    new Handler(Looper.getMainLooper()).post(call);
                else
                    call.run();
            }
    }
}
