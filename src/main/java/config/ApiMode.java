/*
 * Switch that selects the secondary API, fixed at false here.
 */
package config;

/**
 * 接口模式
 */
public class ApiMode {

    /**
     * 是否使用备用接口
     */
    private static final boolean SECONDARY = false;

    public static boolean isSecondary() {
        return SECONDARY;
    }
}
