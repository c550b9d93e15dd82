/*
 * Exposes the MyBank aggregated payment endpoints. Each one passes its typed request to
 * PolyClientUtil.request and returns the typed response, logging both as JSON. commonPay adds a
 * test mode: when the system.test.model property is exactly Y, it returns a simulated success
 * built from the request without any outbound call. downloadBill fetches one day's reconciliation
 * file over SFTP into a local directory, uploads it to object storage and returns the upload
 * result. SFTP settings and bill credentials are injected from Spring properties into the fields.
 */
package com.brivitra.payservice.proxy.sal.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.payservice.common.BillFileUploadUtil;
import com.brivitra.payservice.common.PolyClientUtil;
import com.brivitra.payservice.common.SftpClient;
import com.brivitra.payservice.proxy.sal.exception.ExceptionCode;
import com.brivitra.payservice.proxy.sal.mybankpay.MyBankPolyInterface;
import com.brivitra.polypay.mybank.request.MybankCommonPayOrderRequest;
import com.brivitra.polypay.mybank.request.MybankOrderCancelRequest;
import com.brivitra.polypay.mybank.request.MybankOrderCloseRequest;
import com.brivitra.polypay.mybank.request.MybankOrderQueryRequest;
import com.brivitra.polypay.mybank.request.MybankOrderRefundQueryRequest;
import com.brivitra.polypay.mybank.request.MybankOrderRefundRequest;
import com.brivitra.polypay.mybank.response.MybankCommonPayOrderResponse;
import com.brivitra.polypay.mybank.response.MybankOrderCancelResponse;
import com.brivitra.polypay.mybank.response.MybankOrderCloseResponse;
import com.brivitra.polypay.mybank.response.MybankOrderQueryResponse;
import com.brivitra.polypay.mybank.response.MybankOrderRefundQueryResponse;
import com.brivitra.polypay.mybank.response.MybankOrderRefundResponse;
import com.jcraft.jsch.SftpException;
import com.unnet.oss.exception.OssException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 聚合支付平台对外提供的网商聚合支付接口
 */

@RestController
public class MyBankPolyInterfaceImpl implements MyBankPolyInterface {

    private static final Logger log = LoggerFactory.getLogger(MyBankPolyInterfaceImpl.class);

    /**
     * Both MyBank bill credentials default to empty. The user name also becomes the prefix of the
     * bill file name.
     */
    @Value("${bill.mybank.username:}")
    private String mybankUserName;

    @Value("${bill.mybank.password:}")
    private String mybankPassword;

    @Value("${bill.sftp.host:}")
    private String host;

    /**
     * Defaults to 22 when the property is absent.
     */
    @Value("${bill.sftp.port:22}")
    private Integer port;

    @Value("${bill.sftp.username:}")
    private String userName;

    @Value("${bill.sftp.password:}")
    private String password;

    /**
     * This value is concatenated directly with mybank/ in downloadBill, so /data/ gives
     * /data/mybank/ while /data gives /datamybank/.
     */
    @Value("${bill.sftp.remotedirectory:}")
    private String remoteDirectory;

    @Value("${bill.sftp.localdirectory:}")
    private String localDirectory;

    /**
     * The comparison with Y is case-sensitive. The empty default, or any other value such as y,
     * sends commonPay to the real client.
     */
    @Value("${system.test.model:}")
    private String test;

    /**
     * 统一支付接口，测试模式下直接返回模拟的支付结果
     */
    @Override
    public MybankCommonPayOrderResponse commonPay(@RequestBody MybankCommonPayOrderRequest request) {

        if("Y".equals(test)){
            return doTestCommonPay(request);
        }

        // Any exception from the real call, checked or unchecked, is rethrown as a BaseException
        // with code PAY_UNKNOWN and the original message. The remaining pass-through endpoints
        // have no such wrapping.
        try {
            log.info("网商聚合接口（commonPay）请求，请求参数={}",JSON.toJSONString(request));
            MybankCommonPayOrderResponse response = PolyClientUtil.request(request);
            log.info("网商聚合接口（commonPay）响应，响应结果={}",JSON.toJSONString(response));

            return response;

        } catch (Exception e) {
            throw  new BaseException(ExceptionCode.PAY_UNKNOWN,e.getMessage(),e);
        }
    }

    @Override
    public MybankOrderQueryResponse orderQuery(@RequestBody MybankOrderQueryRequest request) {
        log.info("网商聚合接口（orderQuery）请求，请求参数={}",JSON.toJSONString(request));
        // Whatever PolyClientUtil.request throws reaches the caller as is, here and in the other
        // plain pass-through endpoints.
        MybankOrderQueryResponse response = PolyClientUtil.request(request);
        log.info("网商聚合接口（orderQuery）响应，响应结果={}",JSON.toJSONString(response));
        return response;
    }

    @Override
    public MybankOrderRefundResponse refund(@RequestBody MybankOrderRefundRequest request) {
        log.info("网商聚合接口（refund）请求，请求参数={}",JSON.toJSONString(request));
        MybankOrderRefundResponse response = PolyClientUtil.request(request);
        log.info("网商聚合接口（refund）响应，响应结果={}",JSON.toJSONString(response));
        return response;
    }

    @Override
    public MybankOrderRefundQueryResponse refundOrderQuery(@RequestBody MybankOrderRefundQueryRequest request) {
        log.info("网商聚合接口（refundOrderQuery）请求，请求参数={}",JSON.toJSONString(request));
        MybankOrderRefundQueryResponse response = PolyClientUtil.request(request);
        log.info("网商聚合接口（refundOrderQuery）响应，响应结果={}",JSON.toJSONString(response));
        return response;
    }

    @Override
    public String downloadBill(@RequestBody Date date){
        log.info("网商聚合接口（downloadBill）请求:{}",date);
        if(date==null){
            throw  new IllegalArgumentException("date is null");
        }

        // 下载账单到本地
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // The file name is the user name, an underscore, the eight-digit yyyyMMdd day and .txt.
        // The same formatted day is passed to downloadFromMybank. The formatter is local to the
        // call, so concurrent requests never share it.
        String fileName = mybankUserName+"_"+format.format(date)+".txt";

        // The client is created before the try so that the finally block can log out on every
        // path, including when login itself throws.
        SftpClient sftpClient = new SftpClient(this.host,this.port);
        try {
            // 下载到本地
            sftpClient.login(this.userName,this.password);
            // This call receives the remote directory, the day and the MyBank credentials. The
            // following download then fetches fileName from the mybank subdirectory into
            // localDirectory and returns the local File.
            sftpClient.downloadFromMybank(remoteDirectory,format.format(date),mybankUserName,mybankPassword);
            File file = sftpClient.download(this.remoteDirectory+"mybank/",this.localDirectory,fileName);
            // 退出
            sftpClient.logout();

            // 上传对账文件
            InputStream input = new FileInputStream(file);
            // The upload result becomes the method's return value. The object key places the file
            // under bill/mybank-bill/ with the same name it had locally.
            return BillFileUploadUtil.upload(input,"bill/mybank-bill/"+fileName);
        } catch (SftpException e) {
            e.printStackTrace();
            log.error("Sftp文件下载失败，文件={}，异常={}",fileName,e.getMessage(),e);
            throw new BaseException(ExceptionCode.PAY_UNKNOWN,e.getMessage(),e);
        } catch (IOException e) {
            e.printStackTrace();
            log.error("读取文件失败，文件={}，异常={}",fileName,e.getMessage(),e);
            throw new BaseException(ExceptionCode.PAY_UNKNOWN,e.getMessage(),e);
        } catch (OssException e) {
            log.error("上传对账文件失败",e);
            throw new BaseException(ExceptionCode.PAY_UNKNOWN,e.getMessage(),e);
        } finally {
            sftpClient.logout();
        }
    }

    @Override
    public MybankOrderCancelResponse orderCancel(@RequestBody MybankOrderCancelRequest request){
        log.info("网商聚合接口（orderCancel）请求，请求参数={}",JSON.toJSONString(request));
        MybankOrderCancelResponse response = PolyClientUtil.request(request);
        log.info("网商聚合接口（orderCancel）响应，响应结果={}",JSON.toJSONString(response));
        return response;
    }

    @Override
    public MybankOrderCloseResponse orderClose(@RequestBody MybankOrderCloseRequest request){
        log.info("网商聚合接口（orderClose）请求，请求参数={}",JSON.toJSONString(request));
        MybankOrderCloseResponse response = PolyClientUtil.request(request);
        log.info("网商聚合接口（orderClose）响应，响应结果={}",JSON.toJSONString(response));
        return response;
    }

    /**
     * Builds the test-mode reply. Ids, amount and channel are echoed from the request, and both
     * order numbers are a fixed prefix plus outOrderNum: A1 gives mer_order_noA1 and order_numA1.
     * isSuccess is T, status is 0, the receipt amount equals txnAmt, and bank type, login id and
     * user id are null.
     */
    private MybankCommonPayOrderResponse doTestCommonPay(MybankCommonPayOrderRequest request) {
        MybankCommonPayOrderResponse response = new MybankCommonPayOrderResponse();
        response.setAppId(request.getAppId());
        response.setAuthCode(request.getAuthCode());
        response.setBankType(null);
        response.setIsSuccess("T");
        response.setLoginId(null);
        response.setMerOrderNo("mer_order_no" + request.getOutOrderNum());
        response.setMerchantNum(request.getMerchantNum());
        response.setOrderNum("order_num" + request.getOutOrderNum());
        response.setOutOrderNum(request.getOutOrderNum());
        response.setPayChlDesc(request.getPayChannel());
        // Pay time is the current time, formatted in the default time zone and locale with the
        // same field layout as Date.toString.
        response.setPayTime(DateFormatUtils.format(new Date(), "EEE MMM dd HH:mm:ss z yyyy"));
        response.setReceiptAmt(request.getTxnAmt());
        response.setStatus("0");
        response.setTxnAmt(request.getTxnAmt());
        response.setUserId(null);
        return response;
    }
}
