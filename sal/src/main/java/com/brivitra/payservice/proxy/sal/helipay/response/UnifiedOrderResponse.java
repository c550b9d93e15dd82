package com.brivitra.payservice.proxy.sal.helipay.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.brivitra.payservice.proxy.sal.helipay.util.sign.SignParam;
import lombok.Data;

@Data
public class UnifiedOrderResponse extends BaseResponse {

    /** 响应类型
     * AGREEMENT_APPLY协议申请
     * AGREEMENT_BIND签约
     * AGREEMENT_UNBIND 协议解约
     * AGREEMENT_DELETE 协议删除
     * AGREEMENT_QUERY 协议查询
     * PAY_DEFAULT       默认支付响应
     * PAY_BARCODE       付款码支付响应
     * PAY_MINI          公众号支付响应
     * PAY_JSAPI         面对面JSAPI支付响应
     * PAY_WECHAT        公众号支付响应
     * PAY_WEB           网关支付响应
     * PAY_WAP             WAP支付响应
     * PAY_QUICK           HTLM5快捷支付响应
     * PAY_QUICK_MINI    快捷小程序支付响应
     * PAY_APPLET          h5小程序支付响应
     * PAY_SWEEP           WAP扫码支付响应
     * REFUND_DEFAULT      默认退款响应
     * REFUND_BACK        直接退款响应
     * REFUND_QUERY      退款查询响应
     * */
    @SignParam
    @JSONField(name = "rt1_bizType")
    private String bizType;

    /** 1000 终端号或商户号不存在等错误 */
    @SignParam
    @JSONField(name = "rt2_retCode")
    private String retCode;

    /** 错误信息 */
    @JSONField(name = "rt3_retMsg")
    private String retMsg;

    /** 商户号 */
    @SignParam
    @JSONField(name = "rt4_customerNumber")
    private String customerNumber;

    /** 商户订单号 */
    @SignParam
    @JSONField(name = "rt5_orderId")
    private String orderId;

    /** 汇聚流水号
     * 若响应类型为PAY_BARCOD支付结果会直接返回
     * 若该参数为空，则需要调用002 订单查询接口
     * */
    @SignParam
    @JSONField(name = "rt6_serialNumber")
    private String serialNumber;

    /** 若响应类型为4：公众号支付，6：面对面支付， 8：第三方协议支付，9：h5小程序支付，
     * 此参数会有值
     *1：微信公众号；
     * 2：支付宝公众号；
     * 6：h5支付渠道标识
     * 7：H5支付走微信
     *
     * */
    @SignParam
    @JSONField(name = "rt7_payType")
    private String payType;

    /** 微信公众号支付、微信小程序支付排序 */
    @SignParam
    @JSONField(name = "rt8_appid")
    private String appid;

    /** 微信公众号支付、微信小程序支付需要 */
    @SignParam
    @JSONField(name = "rt9_tokenId")
    private String tokenId;

    /** 微信公众号支付、微信小程序支付、支付宝 */
    @SignParam
    @JSONField(name = "rt10_payInfo")
    private String payInfo;

    /** 分单位，小数点后两位0.01元  */
    @SignParam
    @JSONField(name = "rt11_orderAmount")
    private String orderAmount;

    /** 币种，人民币为“1” */
    @SignParam
    @JSONField(name = "rt12_currency")
    private String currency;

    /** 渠道返回码 */
    @JSONField(name = "rt13_channelRetCode")
    private String channelRetCode;

    /** 渠道支付方式，
     * 0微信
     * 1支付宝
     * 2H5_支付宝
     * 3直连支付宝
     * 4H5_微信
     * 5直连微信
     * */
    @JSONField(name = "rt14_appPayType")
    private String appPayType;

    /** 签名
     * 根据微信或支付宝返回对象中的appId、timeStamp、nonceStr、protocol/package、signType拼接md5加密
     * */
    private String sign;
}
