/*
 * Describes a refund of an existing merchant order. The six fields P1 to P6 carry both form and
 * signing names. Description, order serial number, rule JSON and sign are sent as named parameters
 * only. The two keys are required but have no parameter name.
 */
package com.brivitra.payservice.proxy.sal.helipay.request;

import com.brivitra.payservice.proxy.sal.helipay.response.RefundResponse;
import com.brivitra.payservice.proxy.sal.helipay.util.http.Param;
import com.brivitra.payservice.proxy.sal.helipay.util.sign.SignParam;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

@Data
public class RefundRequest implements Request<RefundResponse> {

    @NotBlank(message = "交易类型不能为空")
    @Param(name = "P1_bizType",defaultValue = "AppPayRefund")
    @SignParam(value = "P1_bizType",defaultValue = "AppPayRefund")
    private String bizType;

    @NotBlank(message = "商户订单号不能为空")
    @Param(name = "P2_orderId")
    @SignParam("P2_orderId")
    private String orderId;

    @NotBlank(message = "商户编号不能为空")
    @Param(name = "P3_customerNumber")
    @SignParam("P3_customerNumber")
    private String customerNumber;

    @NotBlank(message = "退款订单号不能为空")
    @Param(name = "P4_refundOrderId")
    @SignParam("P4_refundOrderId")
    private String refundOrderId;

    @NotBlank(message = "退款金额不能为空")
    @Param(name = "P5_amount")
    @SignParam("P5_amount")
    private String amount;

    @Param(name = "P6_callbackUrl")
    @SignParam("P6_callbackUrl")
    private String callbackUrl;

    @Param(name = "P7_desc")
    private String desc;

    @Param(name = "P8_orderSerialNumber")
    private String orderSerialNumber;

    @Param(name = "ruleJson")
    private String ruleJson;


    @NotBlank(message = "签名不能为空")
    @Param(name = "sign")
    private String sign;

    @NotBlank(message = "签名加密用的key必须传入")
    private String scanSignKey;

    @NotBlank(message = "加密秘钥必须传入")
    private String scanEncryptKey;

    @Override
    public Class getResponseClass() {
        return RefundResponse.class;
    }

}
