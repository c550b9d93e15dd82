/*
 * Starts Spring Boot. The annotation scans this package and its subpackages, which include the
 * controllers under sal.impl.
 */
package com.brivitra.payservice.proxy;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 支付服务代理
 */
@SpringBootApplication
public class PayServiceProxyApplication {

    public static void main(String[] args) {
        SpringApplication.run(PayServiceProxyApplication.class, args);
    }
}
