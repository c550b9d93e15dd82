/*
 * Defines the four fields shared by the response types that extend it, each carrying Bean
 * Validation limits checked by a validator and Swagger metadata; Lombok's @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.brivitra.payservice.proxy.sal.cjpay.response;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

@Data
public class BaseResponse {
    @NotNull(message = "appid未返回")
    @Length(max = 64, message = "appid不能超过64个字符")
    @ApiModelProperty(name = "appid", value = "appid", required = true)
    private String appid;
    @NotNull(message = "商户号必须传入")
    @Length(max = 32, message = "merchantNo不能超过32个字符")
    @ApiModelProperty(name = "merchantNo", value = "merchantNo", required = true)
    private String merchantNo;
    @NotNull(message = "sign未返回")
    @Length(max = 128, message = "sign不能超过128个字符")
    @ApiModelProperty(name = "签名", value = "签名", required = true)
    private String sign;
    @NotNull(message = "nonceStr必须传入，请传入nonceStr后重试")
    @Length(max = 32, message = "nonceStr不能超过32个字符")
    @ApiModelProperty(name = "加入签名随机字符串", value = "加入签名随机字符串", required = true)
    private String nonceStr;
}
