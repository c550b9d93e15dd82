package com.brivitra.polypay.mybank.request;

import com.brivitra.polypay.mybank.response.MybankOrderRefundQueryResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;
import com.brivitra.polypay.PolyConstants;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 网商聚合退款查询请求.
 */
@Data
public class MybankOrderRefundQueryRequest implements PolyRequest<MybankOrderRefundQueryResponse> {

    private static final String PATH = "/mybank/refundQuery";

    /** 应用ID **/
    private String appId;

    /** 商户号 **/
    private String merchantNum;

    /** 商户退款单号 **/
    private String outRefundNum;

    @Override
    public Class<MybankOrderRefundQueryResponse> getResponseClass() {
        return MybankOrderRefundQueryResponse.class;
    }

    @Override
    public String getServerUrl() {
        return PolyConstants.host() + PATH;
    }
}
