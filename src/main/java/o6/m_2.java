package o6;

/** Handler for method calls; it answers through result. */
public interface m_2 {
    void a(n3.e_2 call, l1.b_2 result);
}
