package config;

/**
 * 应用配置
 */
public class AppConfig {

    /**
     * 设备上报方式：0 为启动后定时上报
     */
    public static final int POLLING_MODE = 0;

    /**
     * 服务器地址，由系统属性 learnword.server 设定
     */
    public static final String SERVER_URL = System.getProperty("learnword.server", "http://localhost:8080/");

    /**
     * 上报服务器地址，由系统属性 learnword.report 设定，缺省同 SERVER_URL
     */
    public static final String REPORT_URL = System.getProperty("learnword.report", SERVER_URL);
}
