package core;

/** Thrown when a value matches none of the branches a caller knows. */
public class BranchException extends RuntimeException {
    public BranchException(int code) {
        super("No branch matched (code " + code + ")");
    }
}
