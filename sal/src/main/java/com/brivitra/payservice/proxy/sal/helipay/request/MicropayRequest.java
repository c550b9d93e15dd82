/*
 * Models one micropay order request as a bean of string fields whose annotations serve three
 * separate concerns: @NotBlank marks the values bean validation must find non-blank, @Param gives
 * the name each field is sent under, and @SignParam marks which of those names feed the signature.
 * Only the P1 to P14 fields carry both @Param and @SignParam. The P16 to P21 fields, the
 * split-bill, instalment and device fields, and sign itself carry @Param alone, so they are sent
 * but stay out of the signed set. The two key fields have no @Param at all and are only validated
 * as required. For bizType and currency, both annotations give the same default (AppPay and CNY),
 * while @NotBlank still applies to the field value itself.
 */
package com.brivitra.payservice.proxy.sal.helipay.request;

import com.brivitra.payservice.proxy.sal.helipay.response.MicropayResponse;
import com.brivitra.payservice.proxy.sal.helipay.util.http.Param;
import com.brivitra.payservice.proxy.sal.helipay.util.sign.SignParam;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field here,
 * including sign and both key fields.
 */
@Data
public class MicropayRequest implements Request<MicropayResponse> {

    /**
     * 交易类型
     */
    @NotBlank(message = "交易类型不能为空")
    @Param(name = "P1_bizType", defaultValue = "AppPay")
    @SignParam(value = "P1_bizType", defaultValue = "AppPay")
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
     * 支付类型
     */
    @NotBlank(message = "支付类型不能为空")
    @Param(name = "P4_payType")
    @SignParam("P4_payType")
    private String payType;
    /**
     * 支付金额
     */
    @NotBlank(message = "交易金额不能为空")
    @Param(name = "P5_orderAmount")
    @SignParam("P5_orderAmount")
    private String orderAmount;
    /**
     * 币种
     */
    @NotBlank(message = "币种类型不能为空")
    @Param(name = "P6_currency", defaultValue = "CNY")
    @SignParam(value = "P6_currency", defaultValue = "CNY")
    private String currency;
    /**
     * 授权码
     */
    @NotBlank(message = "授权码不能为空")
    @Param(name = "P7_authcode")
    @SignParam("P7_authcode")
    private String authcode;
    /**
     * 客户端类型
     */
    @NotBlank(message = "客户端类型不能为空")
    @Param(name = "P8_appType")
    @SignParam("P8_appType")
    private String appType;
    /**
     * 异步通知地址
     */
    @Param(name = "P9_notifyUrl")
    @SignParam("P9_notifyUrl")
    private String notifyUrl;
    /**
     * 返回url，可为空
     */
    @Param(name = "P10_successToUrl")
    @SignParam("P10_successToUrl")
    private String successToUrl;
    /**
     * 商户IP
     */
    @NotBlank(message = "商户IP不能为空")
    @Param(name = "P11_orderIp")
    @SignParam("P11_orderIp")
    private String orderIp;
    /**
     * 商品名称
     */
    @NotBlank(message = "商品名称不能为空")
    @Param(name = "P12_goodsName")
    @SignParam("P12_goodsName")
    private String goodsName;
    /**
     * 商品详情
     */
    @Param(name = "P13_goodsDetail")
    @SignParam("P13_goodsDetail")
    private String goodsDetail;
    /**
     * 描述
     */
    @Param(name = "P14_desc")
    @SignParam("P14_desc")
    private String desc;
    /**
     * appid
     */
    @Param(name = "P16_appId")
    private String appId;
    /**
     * 是否限制信用卡支付
     */
    @Param(name = "P17_limitCreditPay")
    private String limitCreditPay;
    /**
     * 商品标记
     */
    @Param(name = "P18_goodsTag")
    private String goodsTag;
    /**
     * guid
     */
    @Param(name = "P19_guid")
    private String guid;
    /**
     * 用户营销规则
     */
    @Param(name = "P20_marketingRule")
    private String marketingRule;
    /**
     * 身份标识
     */
    @Param(name = "P21_identity")
    private String identity;
    /**
     * 分账类型
     */
    @Param(name = "splitBillType")
    private String splitBillType;
    /**
     * 分账规则的JSON字符串
     */
    @Param(name = "ruleJson")
    private String ruleJson;
    /**
     * 花呗分期数
     */
    @Param(name = "hbfqNum")
    private String hbfqNum;
    /**
     * 终端信息
     */
    @Param(name = "deviceInfo")
    private String deviceInfo;
    /**
     * 签名
     */
    @NotBlank(message = "签名不能为空")
    @Param(name = "sign")
    private String sign;
    /**
     * 签名加密用的key
     */
    @NotBlank(message = "签名加密用的key必须传入")
    private String scanSignKey;
    /**
     * 加密秘钥
     */
    @NotBlank(message = "加密秘钥必须传入")
    private String scanEncryptKey;

    /**
     * Returns the class literal matching the Request<MicropayResponse> type argument; the return
     * type is raw Class, so the compiler does not tie the two together, and they must be kept in
     * step by hand when either changes.
     */
    @Override
    public Class getResponseClass() {
        return MicropayResponse.class;
    }


}
