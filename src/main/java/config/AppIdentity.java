/*
 * Constant app identifier sent as app_id with feedback submissions.
 */
package config;

/**
 * 应用在服务器上的标识
 */
public class AppIdentity {

    private static final String ID = "com.jalnono.learnword";

    public static String getId() {
        return ID;
    }
}
