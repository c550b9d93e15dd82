package com.brivitra.polypay.mybank.request;

import com.brivitra.polypay.mybank.response.MybankOrderCloseResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;
import com.brivitra.polypay.PolyConstants;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 网商聚合订单关闭请求.
 */
@Data
public class MybankOrderCloseRequest implements PolyRequest<MybankOrderCloseResponse> {

    private static final String PATH = "/mybank/orderClose";

    /** 应用ID **/
    private String appId;

    /** 商户号 **/
    private String merchantNum;

    /** 商户订单号 **/
    private String outOrderNum;

    /** 平台订单号 **/
    private String orderNum;

    @Override
    public Class<MybankOrderCloseResponse> getResponseClass() {
        return MybankOrderCloseResponse.class;
    }

    @Override
    public String getServerUrl() {
        return PolyConstants.host() + PATH;
    }
}
