package consumer;

import java.lang.reflect.Method;

/** A registered Consumer proxy; unsubscribe() passes the same proxy to the remove method. */
public class ConsumerSubscription {
    public final Method removeMethod;
    public final Object target;
    public final Object proxy;

    public ConsumerSubscription(Method removeMethod, Object target, Object proxy) {
        this.removeMethod = removeMethod;
        this.target = target;
        this.proxy = proxy;
    }

    public void unsubscribe() throws ReflectiveOperationException {
        removeMethod.invoke(target, proxy);
    }
}
