/*
 * Describes an order-status query. Biz type, order id and customer number each carry both a form
 * name and a signing name. Serial number and sign carry only a form name, and the two keys carry
 * neither. getResponseClass ties the query to QueryOrderResponse.
 */
package com.brivitra.payservice.proxy.sal.helipay.request;

import com.brivitra.payservice.proxy.sal.helipay.response.QueryOrderResponse;
import com.brivitra.payservice.proxy.sal.helipay.util.http.Param;
import com.brivitra.payservice.proxy.sal.helipay.util.sign.SignParam;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

@Data
public class QueryOrderRequest implements Request<QueryOrderResponse> {

    @NotBlank(message = "交易类型不能为空")
    @Param(name = "P1_bizType", defaultValue = "AppPayQuery")
    @SignParam(value = "P1_bizType", defaultValue = "AppPayQuery")
    private String bizType;

    @NotBlank(message = "商户订单号不能为空")
    @Param(name = "P2_orderId")
    @SignParam("P2_orderId")
    private String orderId;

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
        return QueryOrderResponse.class;
    }

}
