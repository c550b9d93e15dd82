package com.brivitra.polypay.pos.request;

import com.brivitra.polypay.pos.response.PosOrderResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;
import com.brivitra.polypay.PolyConstants;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): POS 聚合创建订单请求（订单待刷卡支付）.
 */
@Data
public class PosCrateOrderRequest implements PolyRequest<PosOrderResponse> {

    private static final String PATH = "/pos/createOrder";

    /** 商户号 **/
    private String merchantNo;

    /** 终端号 **/
    private String terminalNo;

    /** 商户订单号 **/
    private String outOrderNo;

    /** 订单金额（元） **/
    private String amount;

    @Override
    public Class<PosOrderResponse> getResponseClass() {
        return PosOrderResponse.class;
    }

    @Override
    public String getServerUrl() {
        return PolyConstants.host() + PATH;
    }
}
