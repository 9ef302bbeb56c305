package app.profile;

/** Payload that ProfileHelper() picks on SDK 30 and above (_type 0). */
public class Api30Impl {
}
