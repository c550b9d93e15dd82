/*
 * Holds the fields for cancelling a merchant order. Each @Param maps a field to an outgoing key:
 * P1_bizType, P2_orderId, P3_customerNumber and sign. @SignParam marks which of them enter the
 * signature, which leaves sign itself out. bizType defaults to AppPayCancelOrder. The signing key
 * and encryption key fields have no @Param name, and all six fields must be non-blank.
 */
package com.brivitra.payservice.proxy.sal.helipay.request;

import com.brivitra.payservice.proxy.sal.helipay.response.CancelOrderResponse;
import com.brivitra.payservice.proxy.sal.helipay.util.http.Param;
import com.brivitra.payservice.proxy.sal.helipay.util.sign.SignParam;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

/**
 * 撤销订单
 */
@Data
public class CancelOrderRequest implements Request<CancelOrderResponse> {

    /**
     * 交易类型
     */
    @NotBlank(message = "交易类型不能为空")
    @Param(name = "P1_bizType", defaultValue = "AppPayCancelOrder")
    @SignParam(value = "P1_bizType", defaultValue ="AppPayCancelOrder")
    private String bizType;

    /**
     * 商户订单号
     */
    @NotBlank(message = "商户订单号不能为空")
    @Param(name = "P2_orderId")
    @SignParam("P2_orderId")
    private String orderId;


    /**
     * 商户编号
     */
    @NotBlank(message = "商户编号不能为空")
    @Param(name = "P3_customerNumber")
    @SignParam("P3_customerNumber")
    private String customerNumber;


    /**
     * 签名
     */
    @NotBlank(message = "签名不能为空")
    @Param(name = "sign")
    private String sign;

    /**
     * 签名加密用的key<br>
     */
    @NotBlank(message = "签名加密用的key必须传入")
    private String scanSignKey;

    /**
     * 加密秘钥<br>
     */
    @NotBlank(message = "加密秘钥必须传入")
    private String scanEncryptKey;

    /**
     * 获取响应类型
     */
    @Override
    public Class getResponseClass() {

        // Matches the Request type parameter, so the reply is bound as a CancelOrderResponse.
        return CancelOrderResponse.class;
    }

}
