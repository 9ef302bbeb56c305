package settings;

/** Marks an object that supplies settings; ProfileHelper(SettingsSource) only checks it is not null. */
public interface SettingsSource {
}
