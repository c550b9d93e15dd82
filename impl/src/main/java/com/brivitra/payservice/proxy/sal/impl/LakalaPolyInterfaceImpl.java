/*
 * Forwards five Lakala aggregated-payment operations to PolyClientUtil.request, logging each
 * request and response as JSON, and also fetches a daily reconciliation file. For the file,
 * downloadBill logs in over SFTP and calls downloadFromLakala with the formatted day and the
 * Lakala credentials. It then copies the named CSV into a local directory and uploads that file to
 * OSS through BillFileUploadUtil, returning the upload result. The injected bill.* settings are
 * read only by downloadBill; the payment methods use none of them.
 */
package com.brivitra.payservice.proxy.sal.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.payservice.common.BillFileUploadUtil;
import com.brivitra.payservice.common.PolyClientUtil;
import com.brivitra.payservice.common.SftpClient;
import com.brivitra.payservice.proxy.sal.exception.ExceptionCode;
import com.brivitra.payservice.proxy.sal.lakalapay.LakalaPolyInterface;
import com.brivitra.polypay.lakalapolypay.request.CommonPayOrderRequest;
import com.brivitra.polypay.lakalapolypay.request.LakalaOrderCancelRequest;
import com.brivitra.polypay.lakalapolypay.request.LakalaOrderGetRequest;
import com.brivitra.polypay.lakalapolypay.request.LakalaOrderRefundInfoRequest;
import com.brivitra.polypay.lakalapolypay.request.LakalaOrderRefundRequest;
import com.brivitra.polypay.lakalapolypay.response.CommonPayOrderResponse;
import com.brivitra.polypay.lakalapolypay.response.LakalaOrderCancelResponse;
import com.brivitra.polypay.lakalapolypay.response.LakalaOrderGetResponse;
import com.brivitra.polypay.lakalapolypay.response.LakalaOrderRefundInfoResponse;
import com.brivitra.polypay.lakalapolypay.response.LakalaOrderRefundResponse;
import com.jcraft.jsch.SftpException;
import com.unnet.oss.exception.OssException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class LakalaPolyInterfaceImpl implements LakalaPolyInterface {
	
	private static final Logger log = LoggerFactory.getLogger(LakalaPolyInterfaceImpl.class);

	/**
	 * Used in two ways: as the Lakala login passed to downloadFromLakala and, upper-cased, as the
	 * bill file name prefix; with the empty default the name starts with "_FILE.".
	 */
	@Value("${bill.lkl.username:}")
	private String lklUserName;
	@Value("${bill.lkl.password:}")
	private String lklPassword;
	@Value("${bill.sftp.host:}")
	private String host;
	@Value("${bill.sftp.port:22}")
	private Integer port;
	@Value("${bill.sftp.username:}")
	private String userName;
	@Value("${bill.sftp.password:}")
	private String password;
	/**
	 * Concatenated directly with "lkl/", so it needs a trailing separator: "/bill/" gives
	 * "/bill/lkl/", but "/bill" gives "/billlkl/".
	 */
	@Value("${bill.sftp.remotedirectory:}")
	private String remoteDirectory;
	@Value("${bill.sftp.localdirectory:}")
	private String localDirectory;
	
	@Override
	public CommonPayOrderResponse commonPay(@RequestBody CommonPayOrderRequest request) {
		log.info("拉卡拉聚合接口（commonPay）请求，请求参数={}", JSON.toJSONString(request));
		// The response type is chosen by the assigned variable; the other four payment methods
		// follow the same pattern with their own types.
		CommonPayOrderResponse response = PolyClientUtil.request(request);
		log.info("拉卡拉聚合接口（commonPay）响应，响应结果={}", JSON.toJSONString(response));
		return response;
	}
	
	@Override
	public LakalaOrderGetResponse orderQuery(@RequestBody LakalaOrderGetRequest request) {
		log.info("拉卡拉聚合接口（orderQuery）请求，请求参数={}", JSON.toJSONString(request));
		LakalaOrderGetResponse response = PolyClientUtil.request(request);
		log.info("拉卡拉聚合接口（orderQuery）响应，响应结果={}", JSON.toJSONString(response));
		return response;
	}
	
	@Override
	public LakalaOrderRefundResponse refund(@RequestBody LakalaOrderRefundRequest request) {
		log.info("拉卡拉聚合接口（refund）请求，请求参数={}", JSON.toJSONString(request));
		LakalaOrderRefundResponse response = PolyClientUtil.request(request);
		log.info("拉卡拉聚合接口（refund）响应，响应结果={}", JSON.toJSONString(response));
		return response;
	}
	
	@Override
	public LakalaOrderRefundInfoResponse refundQuery(@RequestBody LakalaOrderRefundInfoRequest request) {
		log.info("拉卡拉聚合接口（refundQuery）请求，请求参数={}", JSON.toJSONString(request));
		LakalaOrderRefundInfoResponse response = PolyClientUtil.request(request);
		log.info("拉卡拉聚合接口（refundQuery）响应，响应结果={}", JSON.toJSONString(response));
		return response;
	}
	
	@Override
	public LakalaOrderCancelResponse orderCancel(@RequestBody LakalaOrderCancelRequest request) {
		log.info("拉卡拉聚合接口（orderCancel）请求，请求参数={}", JSON.toJSONString(request));
		LakalaOrderCancelResponse response = PolyClientUtil.request(request);
		log.info("拉卡拉聚合接口（orderCancel）响应，响应结果={}", JSON.toJSONString(response));
		return response;
	}

	@Override
	public String downloadBill(@RequestBody Date date) {
		log.info("网商聚合接口（downloadBill）请求:{}", date);
		// Rejected before any SFTP connection is made, because the date is needed both for the
		// file name and for the Lakala download.
		if (date == null) {
			throw new IllegalArgumentException("date is null");
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// With lklUserName "abc" the name is "ABC_FILE." followed by the eight yyyyMMdd digits of
		// the day and ".csv".
		String fileName = lklUserName.toUpperCase() + "_FILE." + sdf.format(date) + ".csv";

		// Created outside the try so that the finally block can call logout on it whatever happens
		// inside.
		SftpClient sftpClient = new SftpClient(host, port);
		try {
			// Login has to come first; downloadFromLakala and download both use this client
			// afterwards.
			sftpClient.login(userName, password);
			sftpClient.downloadFromLakala(remoteDirectory, sdf.format(date), lklUserName, lklPassword);
			// Reads fileName from the lkl subdirectory of remoteDirectory into localDirectory and
			// returns the local File that is uploaded next.
			File downloadFile = sftpClient.download(remoteDirectory + "lkl/",  localDirectory, fileName);
			sftpClient.logout();

			// 上传到OSS
			InputStream inputStream = new FileInputStream(downloadFile);
			// Object key for the CSV, for example "bill/lkl-bill/ABC_FILE.<yyyyMMdd>.csv".
			String path = "bill/lkl-bill/" + fileName;
			return BillFileUploadUtil.upload(inputStream, path);
		} catch (SftpException e) {
			e.printStackTrace();
			log.error("Sftp文件下载失败，文件={}，异常={}", fileName, e.getMessage(), e);
			throw new BaseException(ExceptionCode.PAY_UNKNOWN, e.getMessage(), e);
		}  catch (IOException e) {
			e.printStackTrace();
			log.error("读取文件失败，文件={}，异常={}", fileName, e.getMessage(), e);
			throw new BaseException(ExceptionCode.PAY_UNKNOWN, e.getMessage(), e);
		}  catch (OssException e) {
			log.error("上传对账文件失败", e);
			throw new BaseException(ExceptionCode.PAY_UNKNOWN, e.getMessage(), e);
		} finally {
			// Runs on success and on every failure, including unchecked exceptions that none of
			// the catch blocks handle.
			sftpClient.logout();
		}
	}
	
}
