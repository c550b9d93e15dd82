package com.brivitra.polypay.lakalapolypay.request;

import com.brivitra.polypay.lakalapolypay.response.LakalaOrderRefundInfoResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;
import com.brivitra.polypay.PolyConstants;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 拉卡拉聚合退款查询请求.
 */
@Data
public class LakalaOrderRefundInfoRequest implements PolyRequest<LakalaOrderRefundInfoResponse> {

    private static final String PATH = "/lakala/refundInfo";

    /** 商户号 **/
    private String merchantNo;

    /** 商户退款单号 **/
    private String outRefundNo;

    @Override
    public Class<LakalaOrderRefundInfoResponse> getResponseClass() {
        return LakalaOrderRefundInfoResponse.class;
    }

    @Override
    public String getServerUrl() {
        return PolyConstants.host() + PATH;
    }
}
