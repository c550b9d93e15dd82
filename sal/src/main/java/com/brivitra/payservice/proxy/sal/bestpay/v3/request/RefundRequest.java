/*
 * Defines a refund request sent to the v3 trade refund endpoint, typed to RefundResponse. Bean
 * Validation annotations enforce required fields, length limits and formats before the request is
 * used, and fields marked @Param carry the request values. The endpoint is the host from the
 * "bestpay.v3.host" system property, or the default host when that property is unset, followed by
 * the refund path.
 */
package com.brivitra.payservice.proxy.sal.bestpay.v3.request;

import com.brivitra.payservice.proxy.sal.bestpay.common.request.v3.BaseRequest;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.http.Param;
import com.brivitra.payservice.proxy.sal.bestpay.v3.response.RefundResponse;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * @description: 退款请求
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class RefundRequest extends BaseRequest<RefundResponse> {
    private static final String PATH = "/mapi/uniformReceipt/tradeRefund";

    @NotBlank(message = "退款流水号（outRequestNo）必须传入")
    @Length(max = 64,message = "退款流水号（outRequestNo）不能超过64个字符")
    @Param
    private String outRequestNo;
    @NotBlank(message = "商户号（merchantId）必须传入")
    @Length(max = 32,message = "商户号（merchantId）不能超过32个字符")
    @Pattern(regexp = "^[0-9]{0,32}$",message = "商户号（merchantId）格式错误，应为不超过32个字符的仅包含数字的字符串")
    @Param
    private String merchantNo;
    @NotBlank(message = "外部交易流水号（outTradeNo）必须传入")
    @Length(max = 64,message = "外部交易流水号（outTradeNo）不能超过64个字符")
    @Param
    private String outTradeNo;
    @NotNull(message = "退款金额（refundAmt）必须传入")
    @Param
    private String refundAmt;
    @NotBlank(message = "发送请求的时间（requestDate）必须传入")
    @Param
    private String requestDate;
    @NotBlank(message = "操作人（operator）必须传入")
    @Length(max = 32,message = "操作人（operator）不能超过32个字符")
    @Param
    private String operator;
    @NotBlank(message = "交易渠道（tradeChannel）必须传入")
    @Pattern(regexp = "^(APP|API)$",message = "交易渠道（tradeChannel）格式错误，只能传入APP或API")
    @Param
    private String tradeChannel;
    @NotBlank(message = "接入方标识码（accessCode）必须传入")
    @Length(max = 16,message = "接入方标识码（accessCode）不能超过16个字符")
    @Param
    private String accessCode;
    /**
     * No validation applies here, so null is accepted.
     */
    @Param
    private String legerAccount;
    @Length(max = 128,message = "退款原因（refundCause）不能超过128个字符")
    private String refundCause;
    @Length(max = 256,message = "回调地址（notifyUrl）不能超过256个字符")
    @Param
    private String notifyUrl;
    /**
     * The currency code is required and may be at most three characters long, as in "CNY".
     */
    @NotBlank(message = "币种（ccy）必须传入")
    @Length(max = 3,message = "币种（ccy）不能超过3个字符")
    @Param
    private String ccy;
    @Param
    private String remark;

    @Override
    public Class<RefundResponse> getResponseClass() {
        return RefundResponse.class;
    }

    @Override
    public String getServerUrl() {
        // The host is read on each call, the same way the query request does it, so an override
        // changes both endpoints.
        return System.getProperty("bestpay.v3.host", "https://mapi.bestpay.com.cn") + PATH;
    }

}
