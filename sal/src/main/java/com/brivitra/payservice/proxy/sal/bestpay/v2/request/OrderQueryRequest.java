/*
 * Describes a request to query one order, carrying a merchant id, order number, request serial
 * number, order timestamp, MAC and merchant key, each checked by Bean Validation constraints.
 * @Param gives the parameter name a field is sent under, and @SignParam gives a signing name and
 * position from 0 to 4. getResponseClass binds the reply to OrderQueryResponse.
 */
package com.brivitra.payservice.proxy.sal.bestpay.v2.request;

import com.brivitra.payservice.proxy.sal.bestpay.common.request.Request;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.http.Param;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.sign.SignParam;
import com.brivitra.payservice.proxy.sal.bestpay.v2.response.OrderQueryResponse;

import javax.validation.constraints.Pattern;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

@Data
public class OrderQueryRequest implements Request<OrderQueryResponse> {

    private static final String PATH = "/query/queryOrder";

    @NotBlank(message = "商户号（merchantId）必须传入")
    @Length(max = 30, message = "商户号（merchantId）不能超过30个字符")
    @Pattern(regexp = "^[0-9]{0,30}$", message = "商户号（merchantId）格式错误，应为不超过30个字符的仅包含数字的字符串")
    @Param
    @SignParam(value = "MERCHANTID", order = 0)
    private String merchantId;

    @NotBlank(message = "订单号（orderNumber）必须传入")
    @Length(max = 30, message = "订单号（orderNumber）不能超过30个字符")
    @Pattern(regexp = "^[0-9a-zA-Z]{0,30}$", message = "订单号（orderNumber）格式错误，应为不超过30个字符的纯数字、纯字母、字母 + 数字的字符串")
    @Param("orderNo")
    @SignParam(value = "ORDERNO", order = 1)
    private String orderNumber;

    @NotBlank(message = "订单请求流水号（orderSerialNumber）必须传入")
    @Length(max = 30, message = "订单请求流水号（orderSerialNumber）不能超过30个字符")
    @Pattern(regexp = "^[0-9a-zA-Z]{0,30}$", message = "订单请求流水号（orderSerialNumber）格式错误，应为不超过30个字符的纯数字、纯字母、字母 + 数字的字符串")
    @Param("orderReqNo")
    @SignParam(value = "ORDERREQNO", order = 2)
    private String orderSerialNumber;

    /**
     * Exactly 14 digits are required, so a 13-digit value fails both checks; only digits are
     * tested, not whether they form a real time.
     */
    @NotBlank(message = "订单日期（orderTime）必须传入")
    @Length(min = 14, max = 14, message = "订单日期（orderTime）长度固定为14位")
    @Pattern(regexp = "^[0-9]{14}$", message = "订单日期（orderTime）格式错误，应该为：yyyyMMDDhhmmss")
    @Param("orderDate")
    @SignParam(value = "ORDERDATE", order = 3)
    private String orderTime;

    @NotBlank(message = "MAC验证信息（sign）必须传入")
    @Length(max = 256, message = "MAC验证信息（mac）不能超过256个字符")
    @Param("mac")
    private String sign;

    @NotBlank(message = "商户key（key）必须传入")
    @SignParam(value = "KEY", order = 4)
    private String key;

    @Override
    public Class<OrderQueryResponse> getResponseClass() {
        return OrderQueryResponse.class;
    }

    @Override
    public String getServerUrl() {
        // The bestpay.v2.host system property replaces the built-in host when set, and PATH is
        // appended either way.
        return System.getProperty("bestpay.v2.host", "https://webpaywg.bestpay.com.cn") + PATH;
    }
}
