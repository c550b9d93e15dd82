/*
 * Describes one BestPay v3 "create order" call as a Lombok @Data bean, so getters and setters come
 * generated. Each @Param field is one request parameter. Bean Validation annotations put limits on
 * those fields. Among them, merchantNo must be 1 to 32 digits, because @NotBlank forbids empty
 * while the pattern allows only digits. The two overrides give the response type and the full
 * endpoint URL to the BaseRequest machinery.
 */
package com.brivitra.payservice.proxy.sal.bestpay.v3.request;

import com.brivitra.payservice.proxy.sal.bestpay.common.request.v3.BaseRequest;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.http.Param;
import com.brivitra.payservice.proxy.sal.bestpay.v3.response.UnifiedOrderResponse;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * 统一收单请求类
 */
@Data
public class UnifiedOrderRequest extends BaseRequest<UnifiedOrderResponse>{

    /**
     * 统一收单请求地址
     */
    private static final String PATH = "/mapi/uniformReceipt/proCreateOrder";

    /**
     * 商户号
     */
    @NotBlank(message = "商户号（merchantId）必须传入")
    @Length(max = 32, message = "商户号（merchantId）不能超过32个字符")
    @Pattern(regexp="^[0-9]{0,32}$",message="商户号（merchantId）格式错误，应为不超过32个字符的仅包含数字的字符串")
    @Param
    private String merchantNo;

    /**
     * 订单号
     */
    @NotBlank(message="订单号（orderNumber）必须传入")
    @Length(max = 64,message = "订单号（orderNumber）不能超过64个字符")
    @Pattern(regexp = "^[0-9a-zA-Z]{0,64}$",message ="订单号（orderNumber）格式错误，应为不超过64个字符的纯数字、纯字母、字母 + 数字的字符串")
    @Param
    private String outTradeNo;

    /**
     * 订单总金额
     */
    @NotNull(message ="订单总金额（orderAmount）必须传入")
    @Param
    private String tradeAmt;

    /**
     * 订单标题
     */
    @NotBlank(message ="订单标题（subject）必须传入")
    @Length(max=128,message ="订单标题（subject）不能超过128个字符")
    @Param
    private String subject;

    /**
     * 交易渠道
     */
    @NotBlank(message = "交易渠道（tradeChannel）必须传入")
    @Pattern(regexp = "^(APP|API|H5)$",message = "交易渠道（tradeChannel）格式错误，只能传入APP或API或H5")
    @Param
    private String tradeChannel;

    /**
     * 接入方标识码
     */
    @NotBlank(message = "接入方标识码（accessCode）必须传入")
    @Length(max = 16,message = "接入方标识码（accessCode）不能超过16个字符")
    @Param
    private String accessCode;

    /**
     * 介质类型
     */
    @NotBlank(message = "介质类型（mediumType）必须传入")
    @Length(max = 32,message = "介质类型（mediumType）不能超过32个字符")
    @Param
    private String mediumType;

    /**
     * 币种
     */
    @NotBlank(message = "币种（ccy）必须传入")
    @Length(max=3,message = "币种（ccy）不能超过3个字符")
    @Param
    private String ccy;

    /**
     * 发送请求的时间
     */
    @NotBlank(message = "发送请求的时间（requestDate）必须传入")
    @Param
    private String requestDate;

    /**
     * 操作人
     */
    @NotBlank(message = "操作人（operator）必须传入")
    @Length(max=32,message = "操作人（operator）不能超过32个字符")
    @Param
    private String operator;

    /**
     * 介质号
     */
    @Length(max=128,message = "介质号（mediumNo）不能超过128个字符")
    @Param
    private String mediumNo;

    /**
     * 台账信息
     */
    @Param
    private String legerAccount;

    /**
     * 回调地址
     */
    @Length(max=256,message = "回调地址（notifyUrl）不能超过256个字符")
    @Param
    private String notifyUrl;

    /**
     * 商户门店编号
     */
    @Length(max=32,message = "商户门店编号（storeCode）不能超过32个字符")
    @Param
    private String storeCode;

    /**
     * 门店名称
     */
    @Length(max=256,message = "门店名称（storeName）不能超过256个字符")
    @Param
    private String storeName;

    /**
     * 商品信息摘要
     */
    @Length(max=256,message = "商品信息摘要（goodsInfo）不能超过256个字符")
    @Param
    private String goodsInfo;

    /**
     * 验签商户号
     */
    @Length(max=16,message = "验签商户号（signMerchantNo）不能超过16个字符")
    @Param
    private String signMerchantNo;

    /**
     * Unlike the String fields, this one is a boxed Long with no constraints, so it stays null
     * until a value is set.
     */
    @Param
    private Long rate;

    /**
     * 外币币种
     */
    @Param
    private String foreignCcy;

    /**
     * 外币金额
     */
    @Param
    private String foreignAmount;

    /**
     * 备注
     */
    @Param
    private String remark;

    /**
     * Binds this request to UnifiedOrderResponse, the same type given as BaseRequest's type
     * argument, so the reply for this call can be mapped into that class.
     */
    @Override
    public Class<UnifiedOrderResponse> getResponseClass() {
        // A class literal, fixed at compile time, is needed here because the generic type argument
        // is erased at runtime.
        return UnifiedOrderResponse.class;
    }

    /**
     * The server URL is built anew on every call rather than cached, so a change to the system
     * property takes effect on the next request.
     */
    @Override
    public String getServerUrl() {
        // With bestpay.v3.host unset, the result is the default host followed by PATH. Any
        // override should end without a slash, since PATH already begins with one and the two are
        // joined as plain strings.
        return System.getProperty("bestpay.v3.host", "https://mapi.bestpay.com.cn") + PATH;
    }
}
