// Stand-in for the BestPay money (钱到啦) SDK: the common part of its answers, written from its callers here.
package com.brivitra.bestpay.response;

import lombok.Data;

/**
 * 响应公共字段
 */
@Data
public class BestPayResponse {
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
