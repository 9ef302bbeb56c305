package flow;

/** A value that can be replaced atomically. */
public interface MutableState {
    boolean compareAndSet(Object expect, Object update);
}
