/*
 * Holds the fields of a WeChat unified order request as a Lombok @Data bean, so each field gets a
 * getter and setter and the class gets equals, hashCode and toString. Each field sent in the
 * request carries a @Param name, either of the form Pn_xxx or a plain name such as ruleJson. Only
 * the P1 to P18 fields also carry @SignParam, so P19 to P24, splitBillType, ruleJson and sign stay
 * outside that set. bizType, currency and appType declare the same default value in both
 * annotations. scanSignKey and scanEncryptKey carry no @Param but are @NotBlank, as is sign, so
 * all three must be filled before validation passes.
 */
package com.brivitra.payservice.proxy.sal.helipay.request;

import com.brivitra.payservice.proxy.sal.helipay.response.UnifiedOrderResponse;
import com.brivitra.payservice.proxy.sal.helipay.util.http.Param;
import com.brivitra.payservice.proxy.sal.helipay.util.sign.SignParam;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

/**
 *　下单请求
 */
@Data
public class UnifiedOrderByWxRequest implements Request<UnifiedOrderResponse> {
    //==========系统传输参数==========开始

    /**
     * 交易类型  AppPayPublic
     */
    @NotBlank(message = "交易类型不能为空")
    @Param(name = "P1_bizType", defaultValue = "AppPayPublic")
    @SignParam(value = "P1_bizType", defaultValue = "AppPayPublic")
    private String bizType;

    /**
     * 商户订单号
     * 为商户网站自定义生成的订单号，每次请求都不能相同
     * 该订单号在商户网站中应该是一个唯一的订单号
     * 取值范围(长度为1~40,符合扫码规则)
     */
    @NotBlank(message = "商户订单号不能为空")
    @Param(name = "P2_orderId")
    @SignParam("P2_orderId")
    private String orderId;

    /**
     * 商户编号
     * 由在线支付平台生成的商号
     */
    @NotBlank(message = "商户编号不能为空")
    @Param(name = "P3_customerNumber")
    @SignParam("P3_customerNumber")
    private String customerNumber;

    /**
     *
     *P22_guid 和 P24_identity 二选一
     *说明：要启用该支付类型，请开通扫码注册
     * 支付类型  WXPAY:微信
     *
     */
    @NotBlank(message = "支付类型不能为空")
    @Param(name = "P4_payType")
    @SignParam("P4_payType")
    private String payType;

    /**
     * 公众账号ID
     * 微信分配的公众账号ID（企业号corpid即为此appId）
     * 长度小于30位
     */
    @NotBlank(message = "公众账号ID不能为空")
    @Param(name = "P5_appid")
    @SignParam("P5_appid")
    private String appid;

    /**
     * 	设备号
     * 终端设备号(门店号或收银设备ID)
     * 注意：PC网页或公众号内支付请传"WEB"
     * 长度小于32位
     */
    @NotBlank(message = "设备号不能为空")
    @Param(name = "P6_deviceInfo")
    @SignParam("P6_deviceInfo")
    private String deviceInfo;

    /**
     * 返回数据格式 1,json 0或null,form
     */
    @Param(name = "P7_isRaw")
    @SignParam("P7_isRaw")
    private String isRaw;

    /**
     * 用户标识
     * trade_type=JSAPI，此参数必传，用户在商户appid下的唯一标识
     * 该值需要开发者获取授权时，由用户在网页授权接口下同意授权获取，
     * 详见【JS-SDK 使用说明 4 微信网页开发】
     */
    @NotBlank(message = "用户标识不能为空")
    @Param(name = "P8_openid")
    @SignParam("P8_openid")
    private String openid;

    /**
     * 交易金额 单位： 元并精确到小数点后2位 最小金额 0.01
     */
    @NotBlank(message = "交易金额不能为空")
    @Param(name = "P9_orderAmount")
    @SignParam("P9_orderAmount")
    private String orderAmount;

    /**
     * 币种 CNY(人民币)
     */
    @NotBlank(message = "设备号不能为空")
    @Param(name = "P10_currency", defaultValue = "CNY")
    @SignParam(value = "P10_currency", defaultValue = "CNY")
    private String currency;

    /**
     * 客户端类型  WXPAY:微信 ALIPAY:支付宝
     */
    @NotBlank(message = "客户端类型不能为空")
    @Param(name = "P11_appType", defaultValue = "WXPAY")
    @SignParam(value = "P11_appType", defaultValue = "WXPAY")
    private String appType;

    /**
     * 服务器通知地址
     */
    @Param(name = "P12_notifyUrl")
    @SignParam("P12_notifyUrl")
    private String notifyUrl;

    /**
     * 支付成功后跳转地址
     * 跳转到您的页面，通知带有签名，可验签。
     */
    @Param(name = "P13_successToUrl")
    @SignParam("P13_successToUrl")
    private String successToUrl;

    /**
     * 下单IP
     */
    @NotBlank(message = "下单IP不能为空")
    @Param(name = "P14_orderIp")
    @SignParam("P14_orderIp")
    private String orderIp;

    /**
     * 商品名称  商品名
     * 不能带特殊符号，会用到签名上
     */
    @NotBlank(message = "商品名称不能为空")
    @Param(name = "P15_goodsName")
    @SignParam("P15_goodsName")
    private String goodsName;

    /**
     * 商品详情
     */
    @Param(name = "P16_goodsDetail")
    @SignParam("P16_goodsDetail")
    private String goodsDetail;

    /**
     *  是否限制5000元信用卡转账
     * 0：允许
     * 1：限制
     */
    @Param(name = "P17_limitCreditPay")
    @SignParam("P17_limitCreditPay")
    private String limitCreditPay;

    /**
     * 商品描述
     * 备注，60字符
     */
    @Param(name = "P18_desc")
    @SignParam("P18_desc")
    private String desc;


    /**
     * 公众号Id
     * 公众号Id　希望返回p3_orderid和外部订单号一致，则填写使用扫码注册模式时，返回的公众号appld，否则可以不填
     */
    @Param(name = "P19_subscribeAppId")
    private String subscribeAppId;

    /**
     * 商品标记
     * 不能含有&号
     */
    @Param(name = "P21_goodsTag")
    private String goodsTag;

    /**
     * 主扫才传
     * guid
     */
    @Param(name = "P22_guid")
    private String guid;

    /**
     * 活动信息
     * 格式[{"marketType":"22222222","ruleType":"D","dAmount":3}]
     */
    @Param(name = "P23_marketingRule")
    private String marketingRule;

    /**
     * 用户标识号
     */
    @Param(name = "P24_identity")
    private String identity;

    /**
     *  分账类型
     */
    @Param(name = "splitBillType")
    private String splitBillType;

    /**
     * 分账规则,格式:[{"receiveUserId":"...",
     * "receiveName":"...","amountType":1,"amountValue":0.10}]
     */
    @Param(name = "ruleJson")
    private String ruleJson;

    /**
     * 签名
     */
    @NotBlank(message = "签名不能为空")
    @Param(name = "sign")
    private String sign;

    /**
     * recover时为必传
     * 用来加签的key
     */
    @NotBlank(message = "签名加密用的key必须传入")
    private String scanSignKey;

    /**
     * recover时为必传
     * 加密密钥
     */
    @NotBlank(message = "加密秘钥必须传入")
    private String scanEncryptKey;

    /**
     * Implements the only method of Request, whose type argument on this class is
     * UnifiedOrderResponse. The return type is the raw Class, so callers get no generic type back
     * and any cast to the response type is left to them.
     */
    @Override
    public Class getResponseClass() {
        // Returns a class literal rather than an instance, so each call yields the same Class
        // object whatever the field values are. This literal must name the same type as the
        // Request<UnifiedOrderResponse> argument on the class declaration; changing one without
        // the other leaves the declared and returned response types in disagreement.
        return UnifiedOrderResponse.class;
    }

}
