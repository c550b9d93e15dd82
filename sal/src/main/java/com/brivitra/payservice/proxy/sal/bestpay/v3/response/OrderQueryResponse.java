package com.brivitra.payservice.proxy.sal.bestpay.v3.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 翼支付3.0查询订单响应
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class OrderQueryResponse extends BaseResponse {

    /**
     * 查询订单结果
     */
    private OrderQueryResult result;
}
