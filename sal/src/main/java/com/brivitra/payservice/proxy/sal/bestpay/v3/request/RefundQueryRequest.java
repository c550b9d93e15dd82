/*
 * Defines a refund status query sent to the v3 receipt endpoint, built on BaseRequest and typed to
 * RefundQueryResponse. Fields marked @Param carry the merchant number, the original order number
 * and the refund date, each of which must be non-blank under Bean Validation. getResponseClass
 * names the type the response is read into, and getServerUrl joins a configurable host with the
 * fixed query path.
 */
package com.brivitra.payservice.proxy.sal.bestpay.v3.request;

import com.brivitra.payservice.proxy.sal.bestpay.common.request.v3.BaseRequest;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.http.Param;
import com.brivitra.payservice.proxy.sal.bestpay.v3.response.RefundQueryResponse;

import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * @description: 退款查询请求
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class RefundQueryRequest extends BaseRequest<RefundQueryResponse> {
    private static final String PATH = "/mapi/uniformReceipt/refundOrderQuery";

    @NotBlank(message = "商户号（merchantId）必须传入")
    @Length(max = 32,message = "商户号（merchantId）不能超过32个字符")
    @Pattern(regexp = "^[0-9]{0,32}$",message = "商户号（merchantId）格式错误，应为不超过32个字符的仅包含数字的字符串")
    @Param
    private String merchantNo;
    @NotBlank(message = "原订单号（outTradeNo）必须传入")
    @Length(max = 32,message = "原订单号（outTradeNo）不能超过32个字符")
    @Param
    private String outTradeNo;
    @NotBlank(message = "退款日期（tradeDate）必须传入")
    @Param
    private String refundDate;

    @Override
    public Class<RefundQueryResponse> getResponseClass() {
        return RefundQueryResponse.class;
    }

    @Override
    public String getServerUrl() {
        return System.getProperty("bestpay.v3.host", "https://mapi.bestpay.com.cn") + PATH;
    }
}
