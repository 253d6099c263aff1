package com.belrotec.cloudgame;

import com.belrotec.cloudgame.utils.UserManager;
import com.belrotec.cloudgame.utils.WeChatLoginHelper;
import com.belrotec.cloudgame.utils.WeChatPayHelper;

import java.lang.reflect.Field;

/** Tests' helper: the app's singletons keep the previous test's context and state; each test starts without them. */
final class Fresh {
    private Fresh() {}

    static void singletons() throws ReflectiveOperationException {
        for (Class<?> type : new Class<?>[] {UserManager.class, WeChatLoginHelper.class, WeChatPayHelper.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
