/*
 * Describes one unified-order request to the payment gateway as a bean whose fields carry three
 * kinds of metadata: Bean Validation constraints, an @Param form-parameter name (some with a
 * default value), and, on five fields, an @SignParam entry. The @SignParam order values 0 to 4 run
 * through MERCHANTID, ORDERSEQ, ORDERREQTRANSEQ, ORDERREQTIME and KEY, fixing the sequence of the
 * signing inputs. The two Request methods at the end supply the response type and the endpoint
 * URL. Where @Length and @Pattern both apply, the stricter one decides: orderCurrency allows up to
 * three characters by length but exactly three letters by pattern, so a non-null currency must be
 * three letters.
 */
package com.brivitra.payservice.proxy.sal.bestpay.v2.request;

import com.brivitra.payservice.proxy.sal.bestpay.common.request.Request;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.http.Param;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.sign.SignParam;
import com.brivitra.payservice.proxy.sal.bestpay.v2.response.UnifiedOrderResponse;

import javax.validation.constraints.Pattern;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * Lombok builds equals, hashCode and toString from every field, so two requests are equal only
 * when all values, including sign and key, match. Getters and setters are declared per field
 * rather than at class level.
 */
@EqualsAndHashCode
@ToString
public class UnifiedOrderRequest implements Request<UnifiedOrderResponse> {

    /**
     * getServerUrl appends this path to the host exactly as given, with no slash handling, so a
     * host ending in a slash produces a double slash.
     */
    public static final String PATH = "/order.action";

    /**
     * 商户代码
     */
    @NotBlank(message = "商户代码（merchantId）必须传入")
    @Length(max = 30, message = "商户代码（merchantId）不能超过30个字符")
    @Pattern(regexp = "^[0-9]{0,30}$", message = "商户代码（merchantId）格式错误，应为不超过30个字符的仅包含数字的字符串")
    @Param("MERCHANTID")
    @SignParam(value = "MERCHANTID", order = 0)
    @Setter
    @Getter
    private String merchantId;

    /**
     * 商户子代码
     */
    @Length(max = 30, message = "商户子代码（subMerchantId）不能超过30个字符")
    @Pattern(regexp = "^[0-9]{0,30}$", message = "商户子代码（subMerchantId）格式错误，应为不超过30个字符的仅包含数字的字符串")
    @Param("SUBMERCHANTID")
    @Getter
    @Setter
    private String subMerchantId;

    /**
     * 订单号<br>
     * 由商户自定义（1-30字符）,支持纯数字，纯字母，字母+数字，不支持其它字符
     */
    @NotBlank(message = "订单号（orderNumber）必须传入")
    @Length(max = 30, message = "订单号（orderNumber）不能超过30个字符")
    @Pattern(regexp = "^[0-9a-zA-Z]{0,30}$", message = "订单号（orderNumber）格式错误，应为不超过30个字符的纯数字、纯字母、字母 + 数字的字符串")
    @Param("ORDERSEQ")
    @SignParam(value = "ORDERSEQ", order = 1)
    @Getter
    @Setter
    private String orderNumber;

    /**
     * 订单请求流水号<br>
     * 由商户自定义（1-30字符）,支持纯数字，纯字母，字母+数字，不支持其它字符
     */
    @NotBlank(message = "订单请求流水号（orderSerialNumber）必须传入")
    @Length(max = 30, message = "订单请求流水号（orderSerialNumber）不能超过30个字符")
    @Pattern(regexp = "^[0-9a-zA-Z]{0,30}$", message = "订单请求流水号（orderSerialNumber）格式错误，应为不超过30个字符的纯数字、纯字母、字母 + 数字的字符串")
    @Param("ORDERREQTRANSEQ")
    @SignParam(value = "ORDERREQTRANSEQ", order = 2)
    @Getter
    @Setter
    private String orderSerialNumber;

    /**
     * 订单请求时间<br>
     * 标准时间格式：yyyyMMDDhhmmss
     */
    @NotBlank(message = "订单请求时间（orderTime）必须传入")
    @Length(min= 14, max = 14, message = "订单请求时间（orderTime）长度固定为14位")
    @Pattern(regexp = "^[0-9]{14}$", message = "订单请求时间（orderTime）格式错误，应该为：yyyyMMDDhhmmss")
    @Param("ORDERREQTIME")
    @SignParam(value = "ORDERREQTIME", order = 3)
    @Getter
    @Setter
    private String orderTime;

    /**
     * 交易代码<br>
     * 固定传入01
     */
    @NotBlank(message = "交易代码（transactionCode）必须传入")
    @Pattern(regexp = "^01$", message = "交易代码（transactionCode）格式错误，应固定传入01")
    @Param(value = "TRANSCODE", defaultValue = "01")
    @Getter
    @Setter
    private String transactionCode;

    /**
     * 订单金额
     */
    @NotBlank(message = "订单金额（orderAmount）必须传入")
    @Length(max = 30, message = "订单金额（orderAmount）不能超过30个字符")
    @Pattern(regexp = "^[0-9]{0,30}$", message = "订单金额（orderAmount）格式错误，应为不超过30个字符的仅包含数字的字符串")
    @Param("ORDERAMT")
    @Getter
    @Setter
    private String orderAmount;

    /**
     * 订单币种
     */
    @Length(max = 3, message = "订单币种（orderCurrency）不能超过3个字符")
    @Pattern(regexp = "^[a-zA-Z]{3}$", message = "订单币种（orderCurrency）格式错误，应为不超过3个字符的仅包含字母的字符串")
    @Param(value = "ORDERCCY", defaultValue = "CNY")
    @Getter
    @Setter
    private String orderCurrency;

    /**
     * 接入渠道
     */
    @Pattern(regexp = "^05$", message = "接入渠道（channel）格式错误，应固定传入05")
    @Param(value = "SERVICECODE", defaultValue = "05")
    @Getter
    @Setter
    private String channel;

    /**
     * 商品代码
     */
    @NotBlank(message = "商品代码（goodId）必须传入")
    @Pattern(regexp = "^04$", message = "商品代码（goodId）格式错误，应固定传入04")
    @Param(value = "PRODUCTID", defaultValue = "04")
    @Getter
    @Setter
    private String goodId;

    /**
     * 商品描述
     */
    @NotBlank(message = "商品描述（goodDescription）必须传入")
    @Length(max = 256, message = "商品描述（goodDescription）不能超过256个字符")
    @Param("PRODUCTDESC")
    @Getter
    @Setter
    private String goodDescription;

    /**
     * 翼支付登录账号
     */
    @Length(max = 15, message = "翼支付登录账号（loginAccount）不能超过15个字符")
    @Pattern(regexp = "^[0-9a-zA-Z]{0,15}$", message = "翼支付登录账号（loginAccount）格式错误，应为不超过15个字符的纯数字、纯字母、字母 + 数字的字符串")
    @Param("LOGINNO")
    @Getter
    @Setter
    private String loginAccount;

    /**
     * 省份编码
     */
    @Length(max = 15, message = "省份编码（provinceCode）不能超过15个字符")
    @Pattern(regexp = "^[0-9a-zA-Z]{0,15}$", message = "省份编码（provinceCode）格式错误，应为不超过15个字符的纯数字、纯字母、字母 + 数字的字符串")
    @Param("PROVINCECODE")
    @Getter
    @Setter
    private String provinceCode;

    /**
     * 城市编码
     */
    @Length(max = 15, message = "城市编码（cityCode）不能超过15个字符")
    @Pattern(regexp = "^[0-9a-zA-Z]{0,15}$", message = "城市编码（cityCode）格式错误，应为不超过15个字符的纯数字、纯字母、字母 + 数字的字符串")
    @Param("CITYCODE")
    @Getter
    @Setter
    private String cityCode;

    /**
     * 分账信息
     */
    @Length(max = 256, message = "分账信息（ledgerDetail）不能超过256个字符")
    @Param("DIVDETAILS")
    @Getter
    @Setter
    private String ledgerDetail;

    /**
     * MAC字段加密方式
     */
    @Length(max = 1, message = "MAC字段加密方式（encryptionType）不能超过1个字符")
    @Pattern(regexp = "^1$", message = "MAC字段加密方式（encryptionType）格式错误，应固定传入1")
    @Param(value = "ENCODETYPE", defaultValue = "1")
    @Getter
    @Setter
    private String encryptionType;

    /**
     * MAC验证信息
     */
    @NotBlank(message = "MAC验证信息（sign）必须传入")
    @Length(max = 256, message = "MAC验证信息（mac）不能超过256个字符")
    @Param("MAC")
    @Getter
    @Setter
    private String sign;

    @Length(max = 48, message = "登录密串（sessionKey）不能超过48个字符")
    @Param("SESSIONKEY")
    @Getter
    @Setter
    private String sessionKey;

    /**
     * Optional and limited to 48 characters, with no pattern, so any characters are accepted
     * within that length.
     */
    @Length(max = 48, message = "加密因子索引（encryptionFactorCode）不能超过48个字符")
    @Param("ENCODE")
    @Getter
    @Setter
    private String encryptionFactorCode;

    /**
     * Free-text extra data of up to 128 characters, with no pattern restriction.
     */
    @Length(max = 128, message = "附加信息（attach）不能超过128个字符")
    @Param("ATTACH")
    @Getter
    @Setter
    private String attach;

    @NotBlank(message = "请求来源（requestSource）必须传入")
    @Pattern(regexp = "^1$", message = "请求来源（requestSource）格式错误，应固定传入1")
    @Param("REQUESTSYSTEM")
    @Getter
    @Setter
    private String requestSource;

    @NotBlank(message = "商户key（key）必须传入")
    @SignParam(value = "KEY", order = 4)
    @Getter
    @Setter
    private String key;

    /**
     * Returns the class token that matches the Request type argument, so a caller that holds only
     * the Request interface can still get the reply type at runtime.
     */
    @Override
    public Class<UnifiedOrderResponse> getResponseClass() {
        return UnifiedOrderResponse.class;
    }

    @Override
    public String getServerUrl() {
        // Reads the bestpay.v2.host system property on each call, so changing the property later
        // affects the next URL built. If the property holds a host H, the result is H followed by
        // /order.action; if it is unset, the built-in gateway host is used.
        return System.getProperty("bestpay.v2.host", "https://webpaywg.bestpay.com.cn") + PATH;
    }


}
