/*
 * Identifies an order whose status is to be refreshed, by external order number or transaction
 * number; both fields are optional to the annotations, which only cap each at 32 characters.
 */
package com.brivitra.payservice.proxy.sal.cjpay.request;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * <p>
 * cjpay订单刷新请求类
 * </p>
 */
@Data
public class RefreshRequest extends BaseRequest {

    @Length(max = 32, message = "outOrderNumber不能超过32个字符")
    @ApiModelProperty(name = "外部订单编号", value = "外部订单编号与交易单号必须传入一个")
    private String outOrderNumber;

    @Length(max = 32, message = "transactionNumber不能超过32个字符")
    @ApiModelProperty(name = "交易单号", value = "交易单号与外部订单编号必须传入一个")
    private String transactionNumber;

}
