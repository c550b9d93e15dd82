/*
 * Describes a trade-status lookup sent to the same host as the barcode payment. outTradeNo,
 * merchantNo and tradeDate must all be non-blank, and outTradeNo is capped at 64 characters.
 * merchantNo must be 1 to 32 digits, because the pattern allows zero digits but NotBlank rejects
 * empty. The overrides supply the response type and the endpoint.
 */
package com.brivitra.payservice.proxy.sal.bestpay.v3.request;

import com.brivitra.payservice.proxy.sal.bestpay.common.request.v3.BaseRequest;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.http.Param;
import com.brivitra.payservice.proxy.sal.bestpay.v3.response.OrderQueryResponse;

import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 *
 * 查询订单
 * 
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper = true)
public class OrderQueryRequest extends BaseRequest<OrderQueryResponse> {

    /**
     * Differs from the payment request only in this path; both read the same host property.
     */
    private static final String PATH = "/mapi/uniformReceipt/tradeQuery";

    /**
     * 外部交易流水号 outTradeNo，最长64位  string
     */
    @NotBlank(message = "外部交易流水号（outTradeNo）必须传入")
    @Length(max = 64,message = "外部交易流水号（outTradeNo）不能超过64个字符")
    @Param
    private String outTradeNo;

    /**
     * 商户号  merchantId  string
     */
    @NotBlank(message = "商户号（merchantId）必须传入")
    @Length(max = 32,message = "商户号（merchantId）不能超过32个字符")
    @Pattern(regexp = "^[0-9]{0,32}$",message = "商户号（merchantId）格式错误，应为不超过32个字符的仅包含数字的字符串")
    @Param
    private String merchantNo;

    /**
     * 查询订单的日期 tradeDate  string
     */
    @NotBlank(message = "查询订单的日期（tradeDate）必须传入")
    @Param
    private String tradeDate;

    /**
     * Class literal for the generic argument, available at runtime despite erasure.
     */
    @Override
    public Class<OrderQueryResponse> getResponseClass() {
        return OrderQueryResponse.class;
    }

    @Override
    public String getServerUrl() {
        // Reads the host from the system property on each call, falling back to the default; a
        // trailing slash on the host would double the slash before PATH.
        return System.getProperty("bestpay.v3.host", "https://mapi.bestpay.com.cn") + PATH;
    }
}
