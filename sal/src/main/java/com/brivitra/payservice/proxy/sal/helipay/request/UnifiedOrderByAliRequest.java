/*
 * Holds the fields of an Alipay order request for the Helipay gateway. @Param maps each field to a
 * wire name such as P2_orderId. The P1 to P18 fields also carry @SignParam under that same name.
 * @NotBlank marks the required fields for bean validation, and getResponseClass ties the request
 * to UnifiedOrderResponse, matching its generic type argument.
 */
package com.brivitra.payservice.proxy.sal.helipay.request;

import com.brivitra.payservice.proxy.sal.helipay.response.UnifiedOrderResponse;
import com.brivitra.payservice.proxy.sal.helipay.util.http.Param;
import com.brivitra.payservice.proxy.sal.helipay.util.sign.SignParam;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

/**
 * 支付宝下单请求参数
 */
@Data
public class UnifiedOrderByAliRequest implements Request<UnifiedOrderResponse> {

    @NotBlank(message = "交易类型不能为空")
    @Param(name="P1_bizType", defaultValue = "AppPayPublic")
    @SignParam(value = "P1_bizType", defaultValue = "AppPayPublic")
    private String bizType; // 交易类型

    @NotBlank(message = "商户订单号不能为空")
    @Param(name="P2_orderId")
    @SignParam("P2_orderId")
    private String orderId; // 商户订单号

    @NotBlank(message = "商户编号不能为空")
    @Param(name="P3_customerNumber")
    @SignParam("P3_customerNumber")
    private String customerNumber; //商户编号

    @NotBlank(message = "支付类型不能为空")
    @Param(name="P4_payType")
    @SignParam("P4_payType")
    private String payType; // 支付类型

    @NotBlank(message = "支付宝买家账号ID不能为空")
    @Param(name="P5_appid", defaultValue = "1")
    @SignParam(value = "P5_appid", defaultValue = "1")
    private String appid; // 支付宝买家账号ID

    @NotBlank(message = "设备号不能为空")
    @Param(name="P6_deviceInfo")
    @SignParam("P6_deviceInfo")
    private String deviceInfo; // 设备号

    @Param(name="P7_isRaw")
    @SignParam("P7_isRaw")
    private String isRaw; // 是否获取原始参数

    @NotBlank(message = "用户标识不能为空")
    @Param(name="P8_openid")
    @SignParam("P8_openid")
    private String openid; // 用户标识

    @NotBlank(message = "交易金额不能为空")
    @Param(name="P9_orderAmount")
    @SignParam("P9_orderAmount")
    private String orderAmount; // 交易金额

    /**
     * CNY is the defaultValue on both annotations, matching the existing comment.
     */
    @NotBlank(message = "币种类型不能为空")
    @Param(name="P10_currency", defaultValue = "CNY")
    @SignParam(value = "P10_currency", defaultValue = "CNY")
    private String currency; // 币种类型 默认CNY

    @NotBlank(message = "客户端类型不能为空")
    @Param(name="P11_appType")
    @SignParam("P11_appType")
    private String appType; // 客户端类型

    @Param(name="P12_notifyUrl")
    @SignParam("P12_notifyUrl")
    private String notifyUrl; // 异步通知地址

    @Param(name="P13_successToUrl")
    @SignParam("P13_successToUrl")
    private String successToUrl; // 成功页面跳转地址

    @NotBlank(message = "下单IP不能为空")
    @Param(name="P14_orderIp")
    @SignParam("P14_orderIp")
    private String orderIp; // 下单IP

    @NotBlank(message = "商品名称不能为空")
    @Param(name="P15_goodsName")
    @SignParam("P15_goodsName")
    private String goodsName; // 商品名称

    @Param(name="P16_goodsDetail")
    @SignParam("P16_goodsDetail")
    private String goodsDetail; // 商品描述

    @Param(name="P17_limitCreditPay")
    @SignParam("P17_limitCreditPay")
    private String limitCreditPay; // 是否禁止信用卡

    @Param(name="P18_desc")
    @SignParam("P18_desc")
    private String desc; // 描述字段

    @Param(name="P21_goodsTag")
    private String goodsTag; // 商品标记

    @Param(name="P23_marketingRule")
    private String marketingRule; // 营销规则

    @Param(name="hbfqNum")
    private String hbfqNum; // 花呗分期

    @Param(name="splitBillType")
    private String splitBillType; // 分账类型

    @Param(name="ruleJson")
    private String ruleJson; // 规则JSON

    @NotBlank(message = "签名不能为空")
    @Param(name="sign")
    private String sign;

    @NotBlank(message = "签名加密用的key必须传入")
    private String scanSignKey;

    @NotBlank(message = "加密秘钥必须传入")
    private String scanEncryptKey;

    /**
     * This returns a raw Class.
     */
    @Override
    public Class getResponseClass() {
        return UnifiedOrderResponse.class;
    }

}
