/*
 * Describes a refund-status query keyed by the refund order id rather than the merchant order id.
 * The getters that Lombok's @Data generates supply the getScanSignKey and getScanEncryptKey
 * methods that Request declares.
 */
package com.brivitra.payservice.proxy.sal.helipay.request;

import com.brivitra.payservice.proxy.sal.helipay.response.RefundQueryResponse;
import com.brivitra.payservice.proxy.sal.helipay.util.http.Param;
import com.brivitra.payservice.proxy.sal.helipay.util.sign.SignParam;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

@Data
public class RefundQueryRequest implements Request<RefundQueryResponse> {

    @NotBlank(message = "交易类型不能为空")
    @Param(name = "P1_bizType" ,defaultValue = "AppPayRefundQuery")
    @SignParam(value = "P1_bizType",defaultValue = "AppPayRefundQuery")
    private String bizType;

    @Param(name = "P2_refundOrderId")
    @SignParam("P2_refundOrderId")
    private String refundOrderId;

    @NotBlank(message = "商户编号不能为空")
    @Param(name = "P3_customerNumber")
    @SignParam("P3_customerNumber")
    private String customerNumber;

    @Param(name = "P4_serialNumber")
    private String serialNumber;

    @NotBlank(message = "签名不能为空")
    @Param(name = "sign")
    private String sign;

    @NotBlank(message = "签名加密用的key必须传入")
    private String scanSignKey;

    @NotBlank(message = "加密秘钥必须传入")
    private String scanEncryptKey;

    @Override
    public Class getResponseClass() {
        return RefundQueryResponse.class;
    }
}
