package j3;

/** Event interceptor installed on the consent manager (z2_2.d, TaskRunnable kind 12). */
public interface i2_2 {
}
