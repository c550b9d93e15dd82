/*
 * Identifies a refund for a status refresh by an order key and a refund key, one taken from each
 * field pair per the API text.
 */
package com.brivitra.payservice.proxy.sal.cjpay.request;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * <p>
 * cjpay退款状态刷新请求类
 * </p>
 */
@Data
public class RefundRefreshRequest extends BaseRequest {

    @Length(max = 32, message = "outOrderNumber不能超过32个字符")
    @ApiModelProperty(name = "外部订单编号", value = "外部订单编号与交易单号必须传入一个")
    private String outOrderNumber;

    @Length(max = 32, message = "transactionNumber不能超过32个字符")
    @ApiModelProperty(name = "交易单号", value = "交易单号与订单编号必须传入一个")
    private String transactionNumber;

    @Length(max = 32, message = "outRefundNumber不能超过32个字符")
    @ApiModelProperty(name = "外部退款单号", value = "外部退款单号与退款建议单号必须传入如一个")
    private String outRefundNumber;

    @Length(max = 32, message = "refundTransactionNumber不能超过32个字符")
    @ApiModelProperty(name = "退款交易单号", value = "退款交易单号与外部退款单号必须传入一个")
    private String refundTransactionNumber;

}
