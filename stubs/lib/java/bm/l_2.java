// Stand-in for EventBus's @Subscribe under its R8 name: marks the methods bm.c_2 delivers to.
package bm;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface l_2 {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
