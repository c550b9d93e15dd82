/*
 * Acts as a REST entry point that relays WeChat Pay operations to WeixinPayService, building a
 * service from the Configuration carried inside each request and passing on the inner request
 * object. Each operation runs the same steps: log the request, get a service through
 * instanceWeiXinPayService, call the matching library method, log the response as JSON and return
 * it unchanged. A WeixinApiProxyException becomes a BaseException whose code is specific to the
 * operation. When the test property is "Y", micropay and unifiedOrder skip the remote call and
 * return made-up success responses. downloadBill also sets request fields, decodes the bill and
 * uploads it.
 */
package com.brivitra.payservice.proxy.sal.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.commons.BeanUtils;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.payservice.common.BillFileUploadUtil;
import com.brivitra.payservice.proxy.sal.exception.ExceptionCode;
import com.brivitra.payservice.proxy.sal.weixinpay.WeiXinPayInterface;
import com.brivitra.payservice.proxy.sal.weixinpay.request.CloseOrderRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.DepositConsumeRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.DepositMicropayRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.DepositOrderqueryRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.DepositRefundQueryRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.DepositRefundRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.DepositReverseRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.DownloadBillRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.MicropayRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.OrderQueryRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.RefundQueryRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.RefundRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.ReverseRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.UnifiedOrderRequest;
import com.cloudrelation.weixin.pay.WeixinPayService;
import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.common.WeixinApiProxyException;
import com.cloudrelation.weixin.pay.protocol.CloseorderResp;
import com.cloudrelation.weixin.pay.protocol.DepositConsumeResp;
import com.cloudrelation.weixin.pay.protocol.DepositMicropayResp;
import com.cloudrelation.weixin.pay.protocol.DepositOrderqueryResp;
import com.cloudrelation.weixin.pay.protocol.DepositRefundQueryResp;
import com.cloudrelation.weixin.pay.protocol.DepositRefundResp;
import com.cloudrelation.weixin.pay.protocol.DepositReverseResp;
import com.cloudrelation.weixin.pay.protocol.DownloadbillResp;
import com.cloudrelation.weixin.pay.protocol.MicropayResp;
import com.cloudrelation.weixin.pay.protocol.OrderqueryResp;
import com.cloudrelation.weixin.pay.protocol.RefundQueryResp;
import com.cloudrelation.weixin.pay.protocol.RefundResp;
import com.cloudrelation.weixin.pay.protocol.ReverseResp;
import com.cloudrelation.weixin.pay.protocol.UnifiedorderResp;
import com.unnet.oss.exception.OssException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.Date;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class keeps no per-request state; its only field is the test flag read at startup, so
 * concurrent requests share nothing else held here.
 */
@RestController
public class WeiXinPayInterfaceImpl implements WeiXinPayInterface {

    private static final Logger log = LoggerFactory.getLogger(WeiXinPayInterfaceImpl.class);

    /**
     * The empty default after the colon means a missing property gives "", so test mode stays off
     * unless the value is exactly "Y" (case-sensitive; "y" or "yes" leave it off).
     */
    @Value("${system.test.model:}")
    private String test;

    @Override
    public MicropayResp micropay(@RequestBody MicropayRequest micropayRequest) {

        // This check runs before the try block, so in test mode no WeixinPayService is ever built
        // and certificate or key problems in the configuration cannot surface.
        if ("Y".equals(test)) {
            return doTestMicropay(micropayRequest);
        }

        try {
            log.info("请求参数micropayCommand：{}", micropayRequest);
            // A service is obtained per call from the caller's own configuration, so one
            // deployment can serve several merchant setups; failures while building it throw
            // BaseException from instanceWeiXinPayService and are not caught here.
            MicropayResp micropayResp = instanceWeiXinPayService(micropayRequest.getConfiguration()).micropay(micropayRequest.getMicropayReq());
            log.info("响应参数micropayResp：{}",JSON.toJSONString(micropayResp));
            return micropayResp;
        } catch (WeixinApiProxyException e) {
            e.printStackTrace();
            throw new BaseException(ExceptionCode.PAY_UNKNOWN,e.getMessage(), e);
        }
    }

    @Override
    public OrderqueryResp orderQuery(@RequestBody OrderQueryRequest orderQueryRequest) {
        try {
            log.info("请求参数orderQueryCommand：{}", orderQueryRequest);
            OrderqueryResp orderqueryResp = instanceWeiXinPayService(orderQueryRequest.getConfiguration()).orderquery(orderQueryRequest.getOrderqueryReq());
            log.info("响应参数orderqueryResp：{}",JSON.toJSONString(orderqueryResp));
            return orderqueryResp;
        } catch (WeixinApiProxyException e) {
            e.printStackTrace();
            // Query failures use QUERY_UNKNOWN so callers can tell them apart from payment
            // failures.
            throw new BaseException(ExceptionCode.QUERY_UNKNOWN,e.getMessage(), e);
        }
    }

    @Override
    public ReverseResp reverse(@RequestBody ReverseRequest reverseRequest) {
        try {
            log.info("请求参数reverseCommand：{}", reverseRequest);
            ReverseResp reverseResp = instanceWeiXinPayService(reverseRequest.getConfiguration()).reverse(reverseRequest.getReverseReq());
            log.info("响应参数reverseResp：{}",JSON.toJSONString(reverseResp));
            return reverseResp;
        } catch (WeixinApiProxyException e) {
            e.printStackTrace();
            // Reverse failures map to CANCEL_UNKNOWN.
            throw new BaseException(ExceptionCode.CANCEL_UNKNOWN,e.getMessage(), e);
        }
    }

    @Override
    public RefundResp refund(@RequestBody RefundRequest refundRequest) {
        try {
            log.info("请求参数refundCommand：{}", refundRequest);
            RefundResp refundResp = instanceWeiXinPayService(refundRequest.getConfiguration()).refund(refundRequest.getRefundReq());
            log.info("响应参数refundResp：{}",JSON.toJSONString(refundResp));
            return refundResp;
        }catch (WeixinApiProxyException e) {
            e.printStackTrace();
        // Refund failures map to REFUND_UNKNOWN.
        throw new BaseException(ExceptionCode.REFUND_UNKNOWN,e.getMessage(), e);
         }
    }

    @Override
    public RefundQueryResp refundQuery(@RequestBody RefundQueryRequest refundQueryRequest) {
        try {
            // The offset defaults to 0 when the string is null, empty or whitespace; "10" becomes
            // 10, while "abc" makes Integer.valueOf throw NumberFormatException, which the catch
            // below does not handle.
            Integer offset = 0;
            if (!StringUtils.isBlank(refundQueryRequest.getRefundQueryReq().getOffset())) {
                offset = Integer.valueOf(refundQueryRequest.getRefundQueryReq().getOffset());
            }
            log.info("请求参数refundQueryCommand：{}", refundQueryRequest);
            // The parsed offset is passed as a separate argument, while the request object still
            // holds the original string form.
            RefundQueryResp refundQueryResp = instanceWeiXinPayService(refundQueryRequest.getConfiguration()).refundquery(refundQueryRequest.getRefundQueryReq(), offset);
            log.info("响应参数refundQueryResp：{}",JSON.toJSONString(refundQueryResp));
            return refundQueryResp;
        } catch (WeixinApiProxyException e) {
            e.printStackTrace();
            throw new BaseException(ExceptionCode.REFUND_QUERY_UNKNOWN,e.getMessage(), e);
        }
    }

    @Override
    public String downloadBill(@RequestBody DownloadBillRequest downloadBillRequest) {
        try {
            log.info("请求参数downloadBillCommand：{}", downloadBillRequest);
            // These assignments change the caller's request object and override any tar_type or
            // bill_type it sent; the log line above was written before they ran, so it shows the
            // values as received.
            downloadBillRequest.getDownloadbillReq().setTar_type("GZIP");
            downloadBillRequest.getDownloadbillReq().setBill_type("ALL");
            //设置随机字符串
            downloadBillRequest.getDownloadbillReq().setNonce_str(RandomStringUtils.randomNumeric(32));
            // The nonce set just above is a fresh 32-digit string on every call, so repeated
            // downloads never reuse one.
            DownloadbillResp downloadbillResp = instanceWeiXinPayService(downloadBillRequest.getConfiguration()).downloadBill(downloadBillRequest.getDownloadbillReq());
            // The bill counts as received only when error_code is null or "" and data is
            // non-empty; otherwise the whole response is logged and null is returned, so callers
            // must handle a null result rather than an exception.
            if (StringUtils.isEmpty(downloadbillResp.getError_code()) && StringUtils.isNotEmpty(downloadbillResp.getData())) {
                // The data is Base64-decoded into raw bytes and uploaded without decompressing,
                // which matches the GZIP tar_type forced above and the .gz suffix of the object
                // name.
                InputStream inputStream = new ByteArrayInputStream(Base64.decodeBase64(downloadbillResp.getData()));
                // The object name is built from bill date and merchant id: a bill_date D and
                // mch_id M give "bill/weixin-bill/D_M.gz", so the same date and merchant always
                // produce the same name. The method returns whatever the upload utility returns.
                return BillFileUploadUtil.upload(inputStream, "bill/weixin-bill/" + downloadBillRequest.getDownloadbillReq().getBill_date() +"_"+ downloadBillRequest.getDownloadbillReq().getMch_id() + ".gz");
            } else {
                log.error("下载微信对账单返回错误:{}", JSONObject.toJSONString(downloadbillResp));
                return null;
            }
        } catch (WeixinApiProxyException e) {
            // Both the download failure and the upload failure below use PAY_UNKNOWN; only the
            // logged message tells them apart.
            log.error("下载微信对账单出错", e);
            throw new BaseException(ExceptionCode.PAY_UNKNOWN,e.getMessage(), e);
        } catch (OssException e) {
            log.error("上传微信对账单出错", e);
            throw new BaseException(ExceptionCode.PAY_UNKNOWN,e.getMessage(), e);
        }
    }

    @Override
    public UnifiedorderResp unifiedOrder(@RequestBody UnifiedOrderRequest unifiedOrderRequest) {
        // Same test-mode shortcut as micropay, returning a response built from request fields
        // without contacting WeChat Pay.
        if ("Y".equals(test)) {
            return doTestUnifiedOrder(unifiedOrderRequest);
        }

        try {
            log.info("请求参数unifiedOrderCommand：{}", unifiedOrderRequest);
            UnifiedorderResp unifiedorderResp = instanceWeiXinPayService(unifiedOrderRequest.getConfiguration()).unifiedorder(unifiedOrderRequest.getUnifiedorderReq());
            log.info("响应参数unifiedorderResp：{}",JSON.toJSONString(unifiedorderResp));
            return unifiedorderResp;
        } catch (WeixinApiProxyException e) {
            e.printStackTrace();
            throw new BaseException(ExceptionCode.PAY_UNKNOWN,e.getMessage(), e);
        }
    }

    @Override
    public CloseorderResp closeOrder(@RequestBody CloseOrderRequest closeOrderRequest) {
        try {
            log.info("请求参数closeOrderCommand：{}", closeOrderRequest);
            CloseorderResp closeorderResp = instanceWeiXinPayService(closeOrderRequest.getConfiguration()).closeorder(closeOrderRequest.getCloseorderReq());
            log.info("响应参数closeorderResp：{}",JSON.toJSONString(closeorderResp));
            return closeorderResp;
        } catch (WeixinApiProxyException e) {
            e.printStackTrace();
            // Close failures map to CLOSE_UNKNOWN.
            throw new BaseException(ExceptionCode.CLOSE_UNKNOWN,e.getMessage(), e);
        }
    }

    @Override
    public DepositMicropayResp depositMicropay(@RequestBody DepositMicropayRequest depositMicropayRequest) {
        try {
            log.info("请求参数depositMicropayCommand：{}", depositMicropayRequest);
            // The deposit operations have no test-mode branch, so they always call the remote
            // service, even when micropay and unifiedOrder are being faked.
            DepositMicropayResp depositMicropayResp = instanceWeiXinPayService(depositMicropayRequest.getConfiguration()).depositMicropay(depositMicropayRequest.getDepositMicropayReq());
            log.info("响应参数depositMicropayResp：{}",JSON.toJSONString(depositMicropayResp));
            return depositMicropayResp;
        } catch (WeixinApiProxyException e) {
            e.printStackTrace();
            // All six deposit operations share DEPOSIT_UNKNOWN, so the code alone does not say
            // which deposit step failed.
            throw new BaseException(ExceptionCode.DEPOSIT_UNKNOWN,e.getMessage(), e);
        }
    }

    @Override
    public DepositConsumeResp depositConsume(@RequestBody DepositConsumeRequest depositConsumeRequest) {
        try {
            log.info("请求参数depositConsumeCommand：{}", depositConsumeRequest);
            DepositConsumeResp depositConsumeResp = instanceWeiXinPayService(depositConsumeRequest.getConfiguration()).depositConsume(depositConsumeRequest.getDepositConsumeReq());
            log.info("响应参数depositConsumeResp：{}",JSON.toJSONString(depositConsumeResp));
            return depositConsumeResp;
        } catch (WeixinApiProxyException e) {
            e.printStackTrace();
            throw new BaseException(ExceptionCode.DEPOSIT_UNKNOWN,e.getMessage(), e);
        }
    }

    @Override
    public DepositReverseResp depositReverse(@RequestBody DepositReverseRequest depositReverseRequest) {
        try {
            log.info("请求参数depositReverseCommand：{}", depositReverseRequest);
            DepositReverseResp depositReverseResp = instanceWeiXinPayService(depositReverseRequest.getConfiguration()).depositReverse(depositReverseRequest.getDepositReverseReq());
            log.info("响应参数depositReverseResp：{}",JSON.toJSONString(depositReverseResp));
            return depositReverseResp;
        } catch (WeixinApiProxyException e) {
            e.printStackTrace();
            throw new BaseException(ExceptionCode.DEPOSIT_UNKNOWN,e.getMessage(), e);
        }
    }

    @Override
    public DepositOrderqueryResp depositOrderQuery(@RequestBody DepositOrderqueryRequest depositOrderqueryRequest) {
        try {
            log.info("请求参数depositOrderQueryCommand：{}", depositOrderqueryRequest);
            DepositOrderqueryResp depositOrderqueryResp = instanceWeiXinPayService(depositOrderqueryRequest.getConfiguration()).depositOrderquery(depositOrderqueryRequest.getDepositOrderqueryReq());
            log.info("响应参数depositOrderqueryResp：{}",JSON.toJSONString(depositOrderqueryResp));
            return depositOrderqueryResp;
        } catch (WeixinApiProxyException e) {
            e.printStackTrace();
            throw new BaseException(ExceptionCode.DEPOSIT_UNKNOWN,e.getMessage(), e);
        }
    }

    @Override
    public DepositRefundResp depositRefund(@RequestBody DepositRefundRequest depositRefundRequest) {
        try {
            log.info("请求参数depositRefundCommand：{}", depositRefundRequest);
            DepositRefundResp depositRefundResp = instanceWeiXinPayService(depositRefundRequest.getConfiguration()).depositRefund(depositRefundRequest.getDepositRefundReq());
            log.info("响应参数depositRefundResp：{}",JSON.toJSONString(depositRefundResp));
            return depositRefundResp;
        } catch (WeixinApiProxyException e) {
            e.printStackTrace();
            throw new BaseException(ExceptionCode.DEPOSIT_UNKNOWN,e.getMessage(), e);
        }
    }

    @Override
    public DepositRefundQueryResp depositRefundQuery(@RequestBody DepositRefundQueryRequest depositRefundQueryRequest) {
        try {
            log.info("请求参数depositRefundQueryCommand：{}", depositRefundQueryRequest);
            // Unlike refundQuery, the deposit refund query takes no separate offset argument.
            DepositRefundQueryResp depositRefundQueryResp = instanceWeiXinPayService(depositRefundQueryRequest.getConfiguration()).depositRefundquery(depositRefundQueryRequest.getDepositRefundQueryReq());
            log.info("响应参数depositRefundQueryResp：{}",JSON.toJSONString(depositRefundQueryResp));
            return depositRefundQueryResp;
        } catch (WeixinApiProxyException e) {
            e.printStackTrace();
            throw new BaseException(ExceptionCode.DEPOSIT_UNKNOWN,e.getMessage(), e);
        }
    }

    /**
     * Creates the library service for one configuration. The checked key-store, key-management and
     * IO exceptions that getInstance declares are logged and replaced by a BaseException with no
     * code that tells the user to have the system provider check the certificate file and key; the
     * original exception is not attached as cause, so the details appear only in the log.
     */
    private WeixinPayService instanceWeiXinPayService(Configuration configuration) {
        try {
            return WeixinPayService.getInstance(configuration);
        } catch (UnrecoverableKeyException | KeyManagementException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            log.error("微信官方支付初始化数据异常",e);
            e.printStackTrace();
            throw  new BaseException("请联系系统商检查证书文件、秘钥");
        }
    }

    /**
     * Builds a fake successful micropay response. convertBean runs first, and the setters after it
     * win for every field they set, including the explicit nulls. Identifiers, nonce, sign and
     * amounts are echoed from the inner request, and the sign is copied, not recomputed.
     */
    private MicropayResp doTestMicropay(MicropayRequest micropayRequest) {
        MicropayResp micropayResp = new MicropayResp();
        BeanUtils.convertBean(micropayRequest, micropayResp);
        micropayResp.setReturn_code("SUCCESS");
        micropayResp.setReturn_msg("test");
        micropayResp.setAppid(micropayRequest.getMicropayReq().getAppid());
        micropayResp.setSub_appid(micropayRequest.getMicropayReq().getSub_appid());
        micropayResp.setMch_id(micropayRequest.getMicropayReq().getMch_id());
        micropayResp.setSub_mch_id(micropayRequest.getMicropayReq().getSub_mch_id());
        micropayResp.setDevice_info(micropayRequest.getMicropayReq().getDevice_info());
        micropayResp.setNonce_str(micropayRequest.getMicropayReq().getNonce_str());
        micropayResp.setSign(micropayRequest.getMicropayReq().getSign());
        micropayResp.setResult_code("SUCCESS");
        micropayResp.setOpenid(null);
        micropayResp.setIs_subscribe(null);
        micropayResp.setSub_is_subscribe(null);
        micropayResp.setTrade_type(null);
        micropayResp.setBank_type(null);
        micropayResp.setFee_type(micropayRequest.getMicropayReq().getFee_type());
        micropayResp.setTotal_fee(micropayRequest.getMicropayReq().getTotal_fee());
        micropayResp.setCash_fee_type(null);
        // Cash fee is copied from total_fee, so a request with total_fee 100 yields cash_fee 100
        // as if paid fully in cash.
        micropayResp.setCash_fee(micropayRequest.getMicropayReq().getTotal_fee());
        micropayResp.setCoupon_fee(null);
        // The fake transaction id is the out_trade_no with a fixed prefix, e.g. out_trade_no
        // "A100" gives "transaction_idA100", so repeated test payments for one order get the same
        // id.
        micropayResp.setTransaction_id("transaction_id" + micropayRequest.getMicropayReq().getOut_trade_no());
        micropayResp.setOut_trade_no(micropayRequest.getMicropayReq().getOut_trade_no());
        micropayResp.setAttach(micropayRequest.getMicropayReq().getAttach());
        // Completion time is the server's current local time in yyyyMMddHHmmss form, not a time
        // taken from the request.
        micropayResp.setTime_end(DateFormatUtils.format(new Date(), "yyyyMMddHHmmss"));
        micropayResp.setVersion(micropayRequest.getMicropayReq().getVersion());
        micropayResp.setPromotion_detail(null);
        return micropayResp;
    }

    /**
     * Builds a fake unified-order response without convertBean, so only the fields set here are
     * filled; nonce_str is left unset, and prepay_id and code_url hold the fixed text "not pay",
     * not a usable payment reference.
     */
    private UnifiedorderResp doTestUnifiedOrder(UnifiedOrderRequest unifiedOrderRequest) {
        UnifiedorderResp unifiedorderResp = new UnifiedorderResp();
        unifiedorderResp.setReturn_code("SUCCESS");
        unifiedorderResp.setReturn_msg("test");
        unifiedorderResp.setAppid(unifiedOrderRequest.getUnifiedorderReq().getAppid());
        unifiedorderResp.setMch_id(unifiedOrderRequest.getUnifiedorderReq().getMch_id());
        unifiedorderResp.setSub_appid(unifiedOrderRequest.getUnifiedorderReq().getSub_appid());
        unifiedorderResp.setSub_mch_id(unifiedOrderRequest.getUnifiedorderReq().getSub_mch_id());
        unifiedorderResp.setDevice_info(unifiedOrderRequest.getUnifiedorderReq().getDevice_info());
        unifiedorderResp.setSign(unifiedOrderRequest.getUnifiedorderReq().getSign());
        unifiedorderResp.setResult_code("SUCCESS");
        unifiedorderResp.setTrade_type(unifiedOrderRequest.getUnifiedorderReq().getTrade_type());
        unifiedorderResp.setPrepay_id("not pay");
        unifiedorderResp.setCode_url("not pay");
        return unifiedorderResp;
    }

}
