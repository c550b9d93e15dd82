package com.brivitra.payservice.proxy.sal.lakalapay.request;

/**
 * 定义常量
 *
 */
public class Constants {

    /** 请求根路径 **/
    public static final String HOST = System.getProperty("polypay.host", "http://api.payservice.example");
}
