/*
 * Carries the fields of a refund call, which Bean Validation checks before use: which order to
 * refund, the caller's refund number, an optional reason, and the original and refund amounts in
 * yuan. Lombok's @Data supplies the getters and setters that binding and validation rely on.
 */
package com.brivitra.payservice.proxy.sal.cjpay.request;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

@Data
public class RefundRequest extends BaseRequest{

    @Length(max = 32,message = "outOrderNumber不能超过32个字符")
    @ApiModelProperty(value = "外部订单编号与交易单号必须传入一个",name="外部订单编号")
    private String outOrderNumber;

    @Length(max = 32,message = "transactionNumber不能超过32个字符")
    @ApiModelProperty(value = "交易单号与订单编号必须传入一个",name="交易单号")
    private String transactionNumber;

    @NotNull(message = "outRefundNumber必须传入，请传入outRefundNumber后重试")
    @ApiModelProperty(value = "外部退款单号",name="外部退款单号",required = true)
    private String outRefundNumber;

    @Length(max = 32,message = "refundDesc不能超过32个字符")
    @ApiModelProperty(value = "退款原因",name="退款原因")
    private String refundDesc;

    /**
     * Both bounds are inclusive, here and on refundFee: 0.01 and 99999.99 pass, while 0.00 and
     * 100000.00 fail.
     */
    @NotNull(message = "transactionFee必须传入，请传入transactionFee后重试")
    @DecimalMax(value = "99999.99",message = "transactionFee不能超过99999.99")
    @DecimalMin(value = "0.01",message = "transactionFee不能小于0.01")
    @ApiModelProperty(value = "需要发起退款交易的交易金额，单位：元",name = "需要发起退款交易的交易金额",required = true)
    private BigDecimal transactionFee;

    @NotNull(message = "refundFee必须传入，请传入refundFee后重试")
    @DecimalMax(value = "99999.99",message = "refundFee不能超过99999.99")
    @DecimalMin(value = "0.01",message = "refundFee不能小于0.01")
    @ApiModelProperty(value = "需要发起退款的金额，单位：元",name = "需要发起退款的金额",required = true)
    private BigDecimal refundFee;

}
