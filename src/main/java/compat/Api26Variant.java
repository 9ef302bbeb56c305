package compat;

/** Audio attributes payload of ProfileHelper(6) on SDK 26+. */
public class Api26Variant {
}
