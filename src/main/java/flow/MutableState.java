package flow;

/** A value that can be replaced atomically; StateHolder is the one implementation. */
public interface MutableState {
}
