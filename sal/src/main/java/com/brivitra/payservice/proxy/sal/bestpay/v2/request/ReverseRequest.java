/*
 * Carries the fields of a reverse call to the Bestpay 2.0 gateway, each field checked by Bean
 * Validation limits on length and character set. Fields marked with Param are the request
 * parameters, some under another wire name such as merchantPwd or mac. Fields marked with
 * SignParam are the signed values, in the order 0 to 7. The key is signed but never sent as a
 * parameter, and the sign value is sent as mac but is not itself signed. The two overrides tie the
 * request to ReverseResponse and to its endpoint URL.
 */
package com.brivitra.payservice.proxy.sal.bestpay.v2.request;

import com.brivitra.payservice.proxy.sal.bestpay.common.request.Request;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.http.Param;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.sign.SignParam;
import com.brivitra.payservice.proxy.sal.bestpay.v2.response.ReverseResponse;

import javax.validation.constraints.Pattern;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * 翼支付2.0撤销接口
 *
 */
@Data
public class ReverseRequest implements Request<ReverseResponse> {

    /**
     * Path suffix appended to the configured host in getServerUrl, so it must start with a slash
     * and the host must not end with one.
     */
    private static final String PATH = "/reverse/reverse";

    /**
     * 商户号
     */
    @NotBlank(message = "商户代码（merchantId）必须传入")
    @Length(max = 20, message = "商户号（merchantId）不能超过20个字符")
    @Pattern(regexp = "^[0-9]{0,20}$", message = "商户号（merchantId）格式错误，应为不超过20个字符的仅包含数字的字符串")
    @Param
    @SignParam(value = "MERCHANTID", order = 0)
    private String merchantId;

    /**
     * 子商户号
     */
    @Length(max = 20, message = "子商户号（subMerchantId）不能超过20个字符")
    @Param
    private String subMerchantId;

    /**
     * 商户调用密码
     */
    @NotBlank(message = "商户调用密码（merchantPwd）必须传入")
    @Length(max = 20, message = "商户调用密码（merchantPwd）不能超过20个字符")
    @Pattern(regexp = "^[0-9a-zA-Z]{0,20}$", message = "商户调用密码（merchantPwd）格式错误，应为不超过20个字符的纯数字、纯字母、字母 + 数字的字符串")
    @Param("merchantPwd")
    @SignParam(value = "MERCHANTPWD", order = 1)
    private String merchantPassword;

    /**
     * 原扣款订单号
     */
    @NotBlank(message = "原扣款订单号（oldOrderNumber）必须传入")
    @Length(max = 30, message = "原扣款订单号（oldOrderNumber）不能超过30个字符")
    @Pattern(regexp = "^[0-9a-zA-Z]{0,30}$", message = "原扣款订单号（oldOrderNumber）格式错误，应为不超过30个字符的纯数字、纯字母、字母 + 数字的字符串")
    @Param("oldOrderNo")
    @SignParam(value = "OLDORDERNO", order = 2)
    private String oldOrderNumber;

    /**
     * 原订单请求支付流水号
     */
    @NotBlank(message = "原订单请求支付流水号（oldOrderSerialNumber）必须传入")
    @Length(max = 30, message = "原订单请求支付流水号（oldOrderSerialNumber）不能超过30个字符")
    @Pattern(regexp = "^[0-9a-zA-Z]{0,30}$", message = "原订单请求支付流水号（oldOrderSerialNumber）格式错误，应为不超过30个字符的纯数字、纯字母、字母 + 数字的字符串")
    @Param("oldOrderReqNo")
    @SignParam(value = "OLDORDERREQNO", order = 3)
    private String oldOrderSerialNumber;

    /**
     * 退款流水号
     */
    @NotBlank(message = "退款流水号（refundSerialNumber）必须传入")
    @Length(max = 30, message = "退款流水号（refundSerialNumber）不能超过30个字符")
    @Pattern(regexp = "^[0-9a-zA-Z]{0,30}$", message = "退款流水号（refundSerialNumber）格式错误，应为不超过30个字符的纯数字、纯字母、字母 + 数字的字符串")
    @Param("refundReqNo")
    @SignParam(value = "REFUNDREQNO", order = 4)
    private String refundSerialNumber;

    /**
     * 退款请求日期
     */
    @NotBlank(message = "退款请求日期（refundTime）必须传入")
    @Length(max = 14, message = "退款请求日期（refundTime）长度不能超过14位")
    @Pattern(regexp = "^[0-9]{8}$", message = "退款请求日期（refundTime）格式错误，应该为：yyyyMMDD")
    @Param("refundTime")
    @SignParam(value = "REFUNDREQDATE", order = 5)
    private String refundTime;

    /**
     * 冲正金额
     */
    @NotBlank(message = "冲正金额（reverseAmount）必须传入")
    @Length(max = 12, message = "冲正金额（reverseAmount）长度不能超过12位")
    @Pattern(regexp = "^[0-9]{0,12}$", message = "冲正金额（reverseAmount）格式错误，应为长度不超过12的纯数字")
    @Param("transAmt")
    @SignParam(value = "TRANSAMT", order = 6)
    private String refundAmount;

    /**
     * 渠道，取值为01、02、04、05
     */
    @NotBlank(message = "渠道（channel）必须传入")
    @Pattern(regexp = "^01|02|04|05$", message = "渠道（channel）格式错误，应为01、02、04、05中的一个")
    @Param
    private String channel;

    /**
     * Mac校验域
     */
    @NotBlank(message = "Mac校验域（sign）必须传入")
    @Length(max = 32, message = "Mac校验域（mac）不能超过32个字符")
    @Param("mac")
    private String sign;

    /**
     * 商户key
     */
    @NotBlank(message = "商户key（key）必须传入")
    @SignParam(value = "KEY", order = 7)
    private String key;

    /**
     * Returns the type that matches the generic argument of Request, so callers get a
     * ReverseResponse without a cast.
     */
    @Override
    public Class<ReverseResponse> getResponseClass() {
        return ReverseResponse.class;
    }

    /**
     * Builds the endpoint from the bestpay.v2.host system property, falling back to the built-in
     * gateway host when the property is unset.
     */
    @Override
    public String getServerUrl() {
        // The property is read on every call, so a host changed at runtime takes effect on the
        // next request; a host value of host:8080 yields host:8080/reverse/reverse.
        return System.getProperty("bestpay.v2.host", "https://webpaywg.bestpay.com.cn") + PATH;
    }
}
