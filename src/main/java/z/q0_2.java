package z;

/** The back-press dispatcher a scope holder (MultiTaskHolder kind 1) is tied to. */
public class q0_2 {
}
