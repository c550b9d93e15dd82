package com.brivitra.payservice.proxy.sal.tunion.request;

import lombok.Data;

/**
 * 银联请求基础参数
 */
@Data
public class UnitOrderBaseRequest {

    /**
     * 商户号
     */
    private String cusid;

    /**
     * 应用ID
     */
    private String appid;

    /**
     * 商户签名密钥，只用于签名，不随请求发出
     */
    private String key;

}
