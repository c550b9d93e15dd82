/*
 * Response model adding one required string, payInfo, to BaseResponse; a validator rejects it with
 * its message when null, while an empty string still passes.
 */
package com.brivitra.payservice.proxy.sal.cjpay.response;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class UnifiedOrderResponse extends BaseResponse{
    @NotNull(message = "payInfo未返回")
    @ApiModelProperty(name = "支付信息", value = "支付信息，appid、nonceStr、sign、signType、prepayId、timestamp、tradeNumber、transactionNumber、paymentUrl", required = true)
    private String payInfo;
}
