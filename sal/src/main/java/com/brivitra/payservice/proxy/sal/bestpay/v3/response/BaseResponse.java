package com.brivitra.payservice.proxy.sal.bestpay.v3.response;

import lombok.Data;

/**
 * 翼支付3.0响应基类
 */
@Data
public class BaseResponse {

    /**
     * 请求是否成功
     */
    private boolean success;

    /**
     * 错误码
     */
    private String errorCode;

    /**
     * 错误信息
     */
    private String errorMsg;
}
