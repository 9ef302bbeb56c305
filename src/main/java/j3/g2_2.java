package j3;

/** Consent types; a is the launch-bundle key of each. */
public enum g2_2 {
    AD_STORAGE("ad_storage"), ANALYTICS_STORAGE("analytics_storage"), AD_USER_DATA("ad_user_data"),
    AD_PERSONALIZATION("ad_personalization");

    public final String a;

    g2_2(String key) {
        this.a = key;
    }
}
