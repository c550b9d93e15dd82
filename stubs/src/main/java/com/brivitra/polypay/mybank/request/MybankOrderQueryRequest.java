package com.brivitra.polypay.mybank.request;

import com.brivitra.polypay.mybank.response.MybankOrderQueryResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;
import com.brivitra.polypay.PolyConstants;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 网商聚合订单查询请求，按商户订单号或平台订单号.
 */
@Data
public class MybankOrderQueryRequest implements PolyRequest<MybankOrderQueryResponse> {

    private static final String PATH = "/mybank/orderQuery";

    /** 应用ID **/
    private String appId;

    /** 商户号 **/
    private String merchantNum;

    /** 商户订单号 **/
    private String outOrderNum;

    /** 平台订单号 **/
    private String orderNum;

    @Override
    public Class<MybankOrderQueryResponse> getResponseClass() {
        return MybankOrderQueryResponse.class;
    }

    @Override
    public String getServerUrl() {
        return PolyConstants.host() + PATH;
    }
}
