package app.profile;

/** Payload that ProfileHelper() picks below SDK 30 (_type 0). */
public class LegacyImpl {
}
