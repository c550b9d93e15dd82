/*
 * Stand-in for the MyBank (网商银行) direct-connect SDK (com.brivitra.sdkpay.mybank), written from its callers here.
 */
package com.brivitra.sdkpay.mybank.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import lombok.Data;

/**
 * 应答处理结果：ResultStatus S 成功、F 失败、U 未知
 */
@Data
@XmlAccessorType(XmlAccessType.FIELD)
public class RespInfo implements Serializable {

    @XmlElement(name = "ResultStatus")
    private String resultStatus;

    @XmlElement(name = "ResultCode")
    private String resultCode;

    @XmlElement(name = "ResultMsg")
    private String resultMsg;
}
