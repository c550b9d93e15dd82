/*
 * Carries the input of a pre-transaction (预交易) call as a Lombok data bean built on BaseRequest.
 * Bean Validation annotations declare which fields are required and their bounds, and each
 * violation reports the Chinese message given on its annotation.
 */
package com.brivitra.payservice.proxy.sal.cjpay.request;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * <p>
 * 预交易请求类
 * </p>
 */
@Data
public class PreRequest extends BaseRequest {

    @NotNull(message = "body必须传入，请传入body后重试")
    @Length(max = 32, message = "body不能超过32个字符")
    @ApiModelProperty(name = "商品描述", value = "商品描述，交易必要字段", required = true)
    private String body;

    /**
     * Only presence is checked, so any Byte value passes and the 0/1/3 codes in the API text are
     * not enforced here.
     */
    @NotNull(message = "payEntry必须传入，请传入payEntry后重试")
    @ApiModelProperty(name = "支付入口", value = "支付入口，0：微信；1：支付宝；3：翼支付；", required = true)
    private Byte payEntry;

    @NotNull(message = "outOrderNumber必须传入，请传入outOrderNumber后重试")
    @Length(max = 32, message = "outOrderNumber不能超过32个字符")
    @ApiModelProperty(name = "外部订单编号", value = "外部订单编号", required = true)
    private String outOrderNumber;

    /**
     * Both bounds are inclusive and in yuan, so 0.01 and 99999.99 pass while 0.00 and 100000.00
     * fail.
     */
    @NotNull(message = "transactionFee必须传入，请传入transactionFee后重试")
    @DecimalMax(value = "99999.99", message = "transactionFee不能超过99999.99")
    @DecimalMin(value = "0.01", message = "transactionFee不能小于0.01")
    @ApiModelProperty(name = "发起交易的金额", value = "发起交易的金额，单位：元", required = true)
    private BigDecimal transactionFee;

    @Length(max = 1024, message = "detail不能超过1024个字符")
    @ApiModelProperty(name = "商品详情", value = "商品详情，非必要参数，用于区分商品详情，如需适用官方卡券必须根据官方要求进行转换")
    private String detail;

    @Length(max = 1024, message = "redirectUrl不能超过1024个字符")
    @ApiModelProperty(name = "重定向地址", value = "重定向地址，支付完成后重定向回请求方")
    private String redirectUrl;

    @Length(max = 1024, message = "callbackUrl不能超过1024个字符")
    @ApiModelProperty(name = "支付交易通知地址", value = "支付交易通知地址，根据策略推送，10/10/30/180/1800/1800/1800/1800/3600(秒)")
    private String callbackUrl;

}
