package y4;

/** Protobuf integer encoding of a field. */
public enum d_2 {
    DEFAULT
}
