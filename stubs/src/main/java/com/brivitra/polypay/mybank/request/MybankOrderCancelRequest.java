package com.brivitra.polypay.mybank.request;

import com.brivitra.polypay.mybank.response.MybankOrderCancelResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;
import com.brivitra.polypay.PolyConstants;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 网商聚合订单撤销请求.
 */
@Data
public class MybankOrderCancelRequest implements PolyRequest<MybankOrderCancelResponse> {

    private static final String PATH = "/mybank/orderCancel";

    /** 应用ID **/
    private String appId;

    /** 商户号 **/
    private String merchantNum;

    /** 商户订单号 **/
    private String outOrderNum;

    /** 平台订单号 **/
    private String orderNum;

    @Override
    public Class<MybankOrderCancelResponse> getResponseClass() {
        return MybankOrderCancelResponse.class;
    }

    @Override
    public String getServerUrl() {
        return PolyConstants.host() + PATH;
    }
}
