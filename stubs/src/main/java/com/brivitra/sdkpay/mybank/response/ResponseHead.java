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
 * 网商应答报文头
 */
@Data
@XmlAccessorType(XmlAccessType.FIELD)
public class ResponseHead implements Serializable {

    @XmlElement(name = "Version")
    private String version;

    @XmlElement(name = "Appid")
    private String appid;

    @XmlElement(name = "Function")
    private String function;

    @XmlElement(name = "RespTime")
    private String respTime;

    @XmlElement(name = "RespTimeZone")
    private String respTimeZone;

    @XmlElement(name = "ReqMsgId")
    private String reqMsgId;

    @XmlElement(name = "InputCharset")
    private String inputCharset;

    @XmlElement(name = "SignType")
    private String signType;
}
