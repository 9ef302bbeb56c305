package consumer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.internal.ClassReference;
import window.LayoutCallback;

/**
 * Handler of a java.util.function.Consumer proxy: accept(value) casts value to the referenced
 * class and hands it to the callback; equals, hashCode and toString answer for the proxy itself.
 */
public class ConsumerHandler implements InvocationHandler {
    public final ClassReference consumerClass;
    public final LayoutCallback callback;

    public ConsumerHandler(ClassReference consumerClass, LayoutCallback callback) {
        this.consumerClass = consumerClass;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                callback.onLayout(consumerClass.getJClass().cast(args[0]));
                return null;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "ConsumerProxy(" + consumerClass.getJClass().getName() + " -> " + callback + ")";
            default:
                throw new UnsupportedOperationException(method.toString());
        }
    }
}
