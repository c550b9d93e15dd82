// Stand-in for the BestPay money (钱到啦) SDK's client interface com.brivitra.bestpay.utils.BestPayClient, written from its callers here.
package com.brivitra.bestpay.utils;

import com.brivitra.bestpay.request.BestQueryRequest;
import com.brivitra.bestpay.request.BestRefundQueryRequest;
import com.brivitra.bestpay.request.BestRefundRequest;
import com.brivitra.bestpay.request.MBestProCreateRequest;
import com.brivitra.bestpay.request.MBestScanPayRequest;
import com.brivitra.bestpay.response.BestQueryResponse;
import com.brivitra.bestpay.response.BestRefundQueryResponse;
import com.brivitra.bestpay.response.BestRefundResponse;
import com.brivitra.bestpay.response.MBestProCreateResponse;
import com.brivitra.bestpay.response.MBestScanPayResponse;

/**
 * 钱到啦客户端：每种请求一个execute
 */
public interface BestPayClient {

    MBestProCreateResponse execute(MBestProCreateRequest request);

    MBestScanPayResponse execute(MBestScanPayRequest request);

    BestRefundResponse execute(BestRefundRequest request);

    BestQueryResponse execute(BestQueryRequest request);

    BestRefundQueryResponse execute(BestRefundQueryRequest request);
}
