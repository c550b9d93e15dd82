/*
 * Stand-in for the MyBank (网商银行) direct-connect SDK (com.brivitra.sdkpay.mybank), written from its callers here.
 */
package com.brivitra.sdkpay.mybank.request;

import java.io.Serializable;

/**
 * 网商请求报文体（XML 的 body 节点），字段以 @XmlElement 的名称写入报文
 */
public abstract class RequestBody implements Serializable {

    /**
     * @return 写入报文的请求体类
     */
    public abstract Class getSubClass();

    /**
     * @return 应答报文体的类型
     */
    public abstract Class getResponseClass();

    /**
     * @return 接口功能码（报文头 Function）
     */
    public String getFunction() {
        return null;
    }
}
