/*
 * Holds JS payment parameters in a form that both fastjson and Jackson can map.
 */
package com.brivitra.payservice.proxy.sal.tunion.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * 银联支付信息（JS支付参数）
 */
@Data
public class PayInfo {

    private String appId;

    private String timeStamp;

    private String nonceStr;

    /**
     * package is a Java keyword, so both annotations map this field to that JSON key.
     */
    @JSONField(name = "package")
    @JsonProperty("package")
    private String packageValue;

    private String signType;

    private String paySign;

}
