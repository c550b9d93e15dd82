/*
 * Stand-in for the MyBank (网商银行) direct-connect SDK (com.brivitra.sdkpay.mybank), written from its callers here.
 */
package com.brivitra.sdkpay.mybank.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

import lombok.Data;

/**
 * 网商应答报文体（XML 的 body 节点）
 */
@Data
public abstract class ResponseBody implements Serializable {

    /**
     * 处理结果
     */
    @XmlElement(name = "RespInfo")
    private RespInfo respInfo;
}
