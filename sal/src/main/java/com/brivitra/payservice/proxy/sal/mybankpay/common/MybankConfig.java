/*
 * Loads mybank.properties from the classpath into two public fields. initProperties must run
 * before they are read, since they start as null and false.
 */
package com.brivitra.payservice.proxy.sal.mybankpay.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 网商直连配置：读取 mybank.properties（网关地址、是否签名），网关地址可由系统属性 mybank.open.api 覆盖
 */
public class MybankConfig {

    private static final Logger log = LoggerFactory.getLogger(MybankConfig.class);

    private static final String CONFIG_FILE = "mybank.properties";

    /**
     * 网商开放平台网关地址
     */
    public String TRADE_MYBANK_OPEN_API;

    /**
     * 是否对请求签名
     */
    public boolean MYBANK_IS_SIGN;

    /**
     * 加载配置文件
     */
    public void initProperties() {
        Properties properties = new Properties();
        // A missing or unreadable file is only logged, so the values below then come from the
        // system property and defaults.
        try (InputStream in = MybankConfig.class.getClassLoader().getResourceAsStream(CONFIG_FILE)) {
            if (in == null) {
                log.error("网商配置文件不存在：{}", CONFIG_FILE);
            } else {
                properties.load(in);
            }
        } catch (IOException e) {
            log.error("网商配置文件读取异常：{}", CONFIG_FILE, e);
        }
        // The system property wins over the file; with neither set, the address is null.
        TRADE_MYBANK_OPEN_API = System.getProperty("mybank.open.api", properties.getProperty("mybank.open.api"));
        // Signing stays on unless the file sets the key; any value other than true, in any case,
        // turns it off.
        MYBANK_IS_SIGN = Boolean.parseBoolean(properties.getProperty("mybank.is.sign", "true"));
    }
}
