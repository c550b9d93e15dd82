package com.brivitra.payservice.proxy.sal.exception;

/**
 * 未知异常
 */
public class ExceptionCode {

    /**
     * 支付网关接口调用异常
     */
    public static final String PAY_UNKNOWN = "1008";
    /**
     * 查询异常
     */
    public static final String QUERY_UNKNOWN = "2008";
    /**
     * 退款方法异常
     */
    public static final String REFUND_UNKNOWN = "3008";

    /**
     * 退款查询方法异常
     */
    public static final String REFUND_QUERY_UNKNOWN = "4008";

    /**
     * 取消方法异常
     */
    public static final String CANCEL_UNKNOWN = "5008";

    /**
     * 关闭订单方法异常
     */
    public static final String CLOSE_UNKNOWN = "6008";

    /**
     * 入金接口异常
     */
    public static final String DEPOSIT_UNKNOWN = "7008";
}
