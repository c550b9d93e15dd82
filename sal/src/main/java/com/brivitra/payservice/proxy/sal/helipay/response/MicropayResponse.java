/*
 * Holds the reply of a scanned-code or pre-order payment call as a mutable bean of 34 string
 * fields. fastjson fills them from keys rt1_bizType through rt26_appId for the annotated fields,
 * and by plain property names for the rest. Ten fields carry SignParam, which sets them apart from
 * the others for the code in the sign package. Getters and setters give plain access, while
 * equals, hashCode and toString each walk every field in declaration order. A field added here
 * must therefore be added to all three to keep them consistent.
 */
package com.brivitra.payservice.proxy.sal.helipay.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.brivitra.payservice.proxy.sal.helipay.util.sign.SignParam;

/**
 * 被扫或预下单返回参数
 */
public class MicropayResponse extends BaseResponse {
    /**
     * The fields from here to currency carry SignParam, except retMsg, ten in all, so adding or
     * removing the annotation changes which fields are marked for the sign package. The JSONField
     * name is the exact key in the reply; for example, the value under rt1_bizType lands in
     * bizType, and the numeric prefix is part of the key, not an ordering hint fastjson uses.
     */
    @SignParam
    @JSONField(name = "rt1_bizType")
    private String bizType;
    @SignParam
    @JSONField(name = "rt2_retCode")
    private String retCode;
    /**
     * retMsg has a JSON name but no SignParam, the only field in the rt1 to rt11 run left
     * unmarked.
     */
    @JSONField(name = "rt3_retMsg")
    private String retMsg;
    @SignParam
    @JSONField(name = "rt4_customerNumber")
    private String customerNumber;
    @SignParam
    @JSONField(name = "rt5_orderId")
    private String orderId;
    @SignParam
    @JSONField(name = "rt6_serialNumber")
    private String serialNumber;
    @SignParam
    @JSONField(name = "rt7_payType")
    private String payType;
    @SignParam
    @JSONField(name = "rt8_qrcode")
    private String qrcode;
    @SignParam
    @JSONField(name = "rt9_wapurl")
    private String wapurl;
    @SignParam
    @JSONField(name = "rt10_orderAmount")
    private String orderAmount;
    @SignParam
    @JSONField(name = "rt11_currency")
    private String currency;
    /**
     * From rt12_openId to rt26_appId the fields keep their rt-prefixed JSON names, but none
     * carries SignParam.
     */
    @JSONField(name = "rt12_openId")
    private String openId;
    @JSONField(name = "rt13_orderStatus")
    private String orderStatus;
    @JSONField(name = "rt14_fundBillList")
    private String fundBillList;
    @JSONField(name = "rt15_channelRetCode")
    private String channelRetCode;
    @JSONField(name = "rt16_outTransactionOrderId")
    private String outTransactionOrderId;
    @JSONField(name = "rt17_bankType")
    private String bankType;
    @JSONField(name = "rt18_subOpenId")
    private String subOpenId;
    @JSONField(name = "rt19_orderAttribute")
    private String orderAttribute;
    @JSONField(name = "rt20_marketingRule")
    private String marketingRule;
    @JSONField(name = "rt21_promotionDetail")
    private String promotionDetail;
    @JSONField(name = "rt22_creditAmount")
    private String creditAmount;
    @JSONField(name = "rt23_paymentAmount")
    private String paymentAmount;
    @JSONField(name = "rt24_orderCompleteDate")
    private String orderCompleteDate;
    @JSONField(name = "rt25_appPayType")
    private String appPayType;
    @JSONField(name = "rt26_appId")
    private String appId;
    /**
     * These eight fields, sign included, have no JSONField, so fastjson binds them by the property
     * name itself; for example, a key named ruleJson fills this field, and an rt-prefixed key
     * would not.
     */
    private String ruleJson;
    private String productFee;
    private String channelSettlementAmount;
    private String realCreditAmount;
    private String tradeType;
    private String chargeFlag;
    private String upAddData;
    /**
     * Holds the reply's sign value, read back through the getSign override below rather than the
     * base version that returns null.
     */
    private String sign;

    /**
     * Getters return the stored string as is, or null when the reply lacked the key; no parsing of
     * amounts, dates or codes happens in this class.
     */
    public String getBizType() {
        return bizType;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getPayType() {
        return payType;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getWapurl() {
        return wapurl;
    }

    /**
     * orderAmount stays raw text, so a caller needing arithmetic must parse it itself, for example
     * into a BigDecimal.
     */
    public String getOrderAmount() {
        return orderAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getFundBillList() {
        return fundBillList;
    }

    public String getChannelRetCode() {
        return channelRetCode;
    }

    public String getOutTransactionOrderId() {
        return outTransactionOrderId;
    }

    public String getBankType() {
        return bankType;
    }

    public String getSubOpenId() {
        return subOpenId;
    }

    public String getOrderAttribute() {
        return orderAttribute;
    }

    public String getMarketingRule() {
        return marketingRule;
    }

    public String getPromotionDetail() {
        return promotionDetail;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public String getAppPayType() {
        return appPayType;
    }

    public String getAppId() {
        return appId;
    }

    public String getRuleJson() {
        return ruleJson;
    }

    public String getProductFee() {
        return productFee;
    }

    public String getChannelSettlementAmount() {
        return channelSettlementAmount;
    }

    public String getRealCreditAmount() {
        return realCreditAmount;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getChargeFlag() {
        return chargeFlag;
    }

    public String getUpAddData() {
        return upAddData;
    }

    /**
     * Overrides the base getSign, which always returns null, so code holding this object as a
     * BaseResponse still gets the stored sign.
     */
    @Override
    public String getSign() {
        return sign;
    }

    /**
     * Setters assign without any check, so null, empty or malformed values are all accepted and
     * kept as given.
     */
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setWapurl(String wapurl) {
        this.wapurl = wapurl;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setFundBillList(String fundBillList) {
        this.fundBillList = fundBillList;
    }

    public void setChannelRetCode(String channelRetCode) {
        this.channelRetCode = channelRetCode;
    }

    public void setOutTransactionOrderId(String outTransactionOrderId) {
        this.outTransactionOrderId = outTransactionOrderId;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setSubOpenId(String subOpenId) {
        this.subOpenId = subOpenId;
    }

    public void setOrderAttribute(String orderAttribute) {
        this.orderAttribute = orderAttribute;
    }

    public void setMarketingRule(String marketingRule) {
        this.marketingRule = marketingRule;
    }

    public void setPromotionDetail(String promotionDetail) {
        this.promotionDetail = promotionDetail;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setOrderCompleteDate(String orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    public void setAppPayType(String appPayType) {
        this.appPayType = appPayType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setRuleJson(String ruleJson) {
        this.ruleJson = ruleJson;
    }

    public void setProductFee(String productFee) {
        this.productFee = productFee;
    }

    public void setChannelSettlementAmount(String channelSettlementAmount) {
        this.channelSettlementAmount = channelSettlementAmount;
    }

    public void setRealCreditAmount(String realCreditAmount) {
        this.realCreditAmount = realCreditAmount;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setChargeFlag(String chargeFlag) {
        this.chargeFlag = chargeFlag;
    }

    public void setUpAddData(String upAddData) {
        this.upAddData = upAddData;
    }

    /**
     * setSign pairs with the getSign override; BaseResponse declares no setter for sign.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Two responses are equal when the other is a MicropayResponse that also accepts this one
     * through canEqual and all 34 fields match pairwise, with null matching only null. Fields are
     * read through getters, so a subclass that overrides a getter changes the comparison. The
     * superclass state is not consulted.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any field is read.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate
        // check.
        if (!(o instanceof MicropayResponse)) return false;
        MicropayResponse other = (MicropayResponse) o;
        // Asks the other object to accept this one, so a subclass that narrows canEqual is never
        // equal to a plain MicropayResponse in one direction only; this keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        // Each field is checked in turn and the method returns false at the first mismatch; for
        // example, two objects that differ only in retCode stop at the second check.
        Object this$bizType = getBizType();
        Object other$bizType = other.getBizType();
        // Null-safe comparison: both null count as equal, one null and one set do not, and
        // otherwise String.equals decides, so an empty string and null differ.
        if (this$bizType == null ? other$bizType != null : !this$bizType.equals(other$bizType)) return false;
        Object this$retCode = getRetCode();
        Object other$retCode = other.getRetCode();
        if (this$retCode == null ? other$retCode != null : !this$retCode.equals(other$retCode)) return false;
        Object this$retMsg = getRetMsg();
        Object other$retMsg = other.getRetMsg();
        if (this$retMsg == null ? other$retMsg != null : !this$retMsg.equals(other$retMsg)) return false;
        Object this$customerNumber = getCustomerNumber();
        Object other$customerNumber = other.getCustomerNumber();
        if (this$customerNumber == null ? other$customerNumber != null : !this$customerNumber.equals(other$customerNumber))
            return false;
        Object this$orderId = getOrderId();
        Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        Object this$serialNumber = getSerialNumber();
        Object other$serialNumber = other.getSerialNumber();
        if (this$serialNumber == null ? other$serialNumber != null : !this$serialNumber.equals(other$serialNumber))
            return false;
        Object this$payType = getPayType();
        Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) return false;
        Object this$qrcode = getQrcode();
        Object other$qrcode = other.getQrcode();
        if (this$qrcode == null ? other$qrcode != null : !this$qrcode.equals(other$qrcode)) return false;
        Object this$wapurl = getWapurl();
        Object other$wapurl = other.getWapurl();
        if (this$wapurl == null ? other$wapurl != null : !this$wapurl.equals(other$wapurl)) return false;
        Object this$orderAmount = getOrderAmount();
        Object other$orderAmount = other.getOrderAmount();
        // Amounts are compared as text, so replies carrying 1.00 and 1.0 count as different even
        // though the numbers are equal.
        if (this$orderAmount == null ? other$orderAmount != null : !this$orderAmount.equals(other$orderAmount))
            return false;
        Object this$currency = getCurrency();
        Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
        Object this$openId = getOpenId();
        Object other$openId = other.getOpenId();
        if (this$openId == null ? other$openId != null : !this$openId.equals(other$openId)) return false;
        Object this$orderStatus = getOrderStatus();
        Object other$orderStatus = other.getOrderStatus();
        if (this$orderStatus == null ? other$orderStatus != null : !this$orderStatus.equals(other$orderStatus))
            return false;
        Object this$fundBillList = getFundBillList();
        Object other$fundBillList = other.getFundBillList();
        if (this$fundBillList == null ? other$fundBillList != null : !this$fundBillList.equals(other$fundBillList))
            return false;
        Object this$channelRetCode = getChannelRetCode();
        Object other$channelRetCode = other.getChannelRetCode();
        if (this$channelRetCode == null ? other$channelRetCode != null : !this$channelRetCode.equals(other$channelRetCode))
            return false;
        Object this$outTransactionOrderId = getOutTransactionOrderId();
        Object other$outTransactionOrderId = other.getOutTransactionOrderId();
        if (this$outTransactionOrderId == null ? other$outTransactionOrderId != null : !this$outTransactionOrderId.equals(other$outTransactionOrderId))
            return false;
        Object this$bankType = getBankType();
        Object other$bankType = other.getBankType();
        if (this$bankType == null ? other$bankType != null : !this$bankType.equals(other$bankType)) return false;
        Object this$subOpenId = getSubOpenId();
        Object other$subOpenId = other.getSubOpenId();
        if (this$subOpenId == null ? other$subOpenId != null : !this$subOpenId.equals(other$subOpenId)) return false;
        Object this$orderAttribute = getOrderAttribute();
        Object other$orderAttribute = other.getOrderAttribute();
        if (this$orderAttribute == null ? other$orderAttribute != null : !this$orderAttribute.equals(other$orderAttribute))
            return false;
        Object this$marketingRule = getMarketingRule();
        Object other$marketingRule = other.getMarketingRule();
        if (this$marketingRule == null ? other$marketingRule != null : !this$marketingRule.equals(other$marketingRule))
            return false;
        Object this$promotionDetail = getPromotionDetail();
        Object other$promotionDetail = other.getPromotionDetail();
        if (this$promotionDetail == null ? other$promotionDetail != null : !this$promotionDetail.equals(other$promotionDetail))
            return false;
        Object this$creditAmount = getCreditAmount();
        Object other$creditAmount = other.getCreditAmount();
        if (this$creditAmount == null ? other$creditAmount != null : !this$creditAmount.equals(other$creditAmount))
            return false;
        Object this$paymentAmount = getPaymentAmount();
        Object other$paymentAmount = other.getPaymentAmount();
        if (this$paymentAmount == null ? other$paymentAmount != null : !this$paymentAmount.equals(other$paymentAmount))
            return false;
        Object this$orderCompleteDate = getOrderCompleteDate();
        Object other$orderCompleteDate = other.getOrderCompleteDate();
        if (this$orderCompleteDate == null ? other$orderCompleteDate != null : !this$orderCompleteDate.equals(other$orderCompleteDate))
            return false;
        Object this$appPayType = getAppPayType();
        Object other$appPayType = other.getAppPayType();
        if (this$appPayType == null ? other$appPayType != null : !this$appPayType.equals(other$appPayType))
            return false;
        Object this$appId = getAppId();
        Object other$appId = other.getAppId();
        if (this$appId == null ? other$appId != null : !this$appId.equals(other$appId)) return false;
        // The fields without JSON names are compared the same way as the rt-keyed ones; the JSON
        // key plays no part in equality.
        Object this$ruleJson = getRuleJson();
        Object other$ruleJson = other.getRuleJson();
        if (this$ruleJson == null ? other$ruleJson != null : !this$ruleJson.equals(other$ruleJson)) return false;
        Object this$productFee = getProductFee();
        Object other$productFee = other.getProductFee();
        if (this$productFee == null ? other$productFee != null : !this$productFee.equals(other$productFee))
            return false;
        Object this$channelSettlementAmount = getChannelSettlementAmount();
        Object other$channelSettlementAmount = other.getChannelSettlementAmount();
        if (this$channelSettlementAmount == null ? other$channelSettlementAmount != null : !this$channelSettlementAmount.equals(other$channelSettlementAmount))
            return false;
        Object this$realCreditAmount = getRealCreditAmount();
        Object other$realCreditAmount = other.getRealCreditAmount();
        if (this$realCreditAmount == null ? other$realCreditAmount != null : !this$realCreditAmount.equals(other$realCreditAmount))
            return false;
        Object this$tradeType = getTradeType();
        Object other$tradeType = other.getTradeType();
        if (this$tradeType == null ? other$tradeType != null : !this$tradeType.equals(other$tradeType)) return false;
        Object this$chargeFlag = getChargeFlag();
        Object other$chargeFlag = other.getChargeFlag();
        if (this$chargeFlag == null ? other$chargeFlag != null : !this$chargeFlag.equals(other$chargeFlag))
            return false;
        Object this$upAddData = getUpAddData();
        Object other$upAddData = other.getUpAddData();
        if (this$upAddData == null ? other$upAddData != null : !this$upAddData.equals(other$upAddData)) return false;
        // sign is compared last and its result is returned directly, so two replies with identical
        // data but different sign values are not equal.
        Object this$sign = getSign();
        Object other$sign = other.getSign();
        return this$sign == null ? other$sign == null : this$sign.equals(other$sign);
    }

    /**
     * Hook for the symmetry check in equals; a subclass that adds state can override it to refuse
     * plain MicropayResponse instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MicropayResponse;
    }

    /**
     * Combines all 34 fields in the same order as equals, so equal objects give equal hashes, as
     * HashMap and HashSet require.
     */
    @Override
    public int hashCode() {
        // 59 multiplies the running total at each field, and 43 stands in for a null field, so a
        // null still moves the hash instead of adding zero.
        int PRIME = 59;
        // Starts at 1. For example, with bizType and retCode both null, the first step gives
        // 1*59+43 = 102 and the second gives 102*59+43 = 6061.
        int result = 1;
        Object $bizType = getBizType();
        // Each step multiplies by 59 before adding, so field order matters, and swapping two
        // values between fields usually changes the hash. int arithmetic wraps silently on
        // overflow after a few fields, which is expected for a hash and throws nothing.
        result = result * PRIME + ($bizType == null ? 43 : $bizType.hashCode());
        Object $retCode = getRetCode();
        result = result * PRIME + ($retCode == null ? 43 : $retCode.hashCode());
        Object $retMsg = getRetMsg();
        result = result * PRIME + ($retMsg == null ? 43 : $retMsg.hashCode());
        Object $customerNumber = getCustomerNumber();
        result = result * PRIME + ($customerNumber == null ? 43 : $customerNumber.hashCode());
        Object $orderId = getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        Object $serialNumber = getSerialNumber();
        result = result * PRIME + ($serialNumber == null ? 43 : $serialNumber.hashCode());
        Object $payType = getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        Object $qrcode = getQrcode();
        result = result * PRIME + ($qrcode == null ? 43 : $qrcode.hashCode());
        Object $wapurl = getWapurl();
        result = result * PRIME + ($wapurl == null ? 43 : $wapurl.hashCode());
        // Hashing the amount as a string matches equals, so 1.00 and 1.0 normally land in
        // different buckets too.
        Object $orderAmount = getOrderAmount();
        result = result * PRIME + ($orderAmount == null ? 43 : $orderAmount.hashCode());
        Object $currency = getCurrency();
        result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
        Object $openId = getOpenId();
        result = result * PRIME + ($openId == null ? 43 : $openId.hashCode());
        Object $orderStatus = getOrderStatus();
        result = result * PRIME + ($orderStatus == null ? 43 : $orderStatus.hashCode());
        Object $fundBillList = getFundBillList();
        result = result * PRIME + ($fundBillList == null ? 43 : $fundBillList.hashCode());
        Object $channelRetCode = getChannelRetCode();
        result = result * PRIME + ($channelRetCode == null ? 43 : $channelRetCode.hashCode());
        Object $outTransactionOrderId = getOutTransactionOrderId();
        result = result * PRIME + ($outTransactionOrderId == null ? 43 : $outTransactionOrderId.hashCode());
        Object $bankType = getBankType();
        result = result * PRIME + ($bankType == null ? 43 : $bankType.hashCode());
        Object $subOpenId = getSubOpenId();
        result = result * PRIME + ($subOpenId == null ? 43 : $subOpenId.hashCode());
        Object $orderAttribute = getOrderAttribute();
        result = result * PRIME + ($orderAttribute == null ? 43 : $orderAttribute.hashCode());
        Object $marketingRule = getMarketingRule();
        result = result * PRIME + ($marketingRule == null ? 43 : $marketingRule.hashCode());
        Object $promotionDetail = getPromotionDetail();
        result = result * PRIME + ($promotionDetail == null ? 43 : $promotionDetail.hashCode());
        Object $creditAmount = getCreditAmount();
        result = result * PRIME + ($creditAmount == null ? 43 : $creditAmount.hashCode());
        Object $paymentAmount = getPaymentAmount();
        result = result * PRIME + ($paymentAmount == null ? 43 : $paymentAmount.hashCode());
        Object $orderCompleteDate = getOrderCompleteDate();
        result = result * PRIME + ($orderCompleteDate == null ? 43 : $orderCompleteDate.hashCode());
        Object $appPayType = getAppPayType();
        result = result * PRIME + ($appPayType == null ? 43 : $appPayType.hashCode());
        Object $appId = getAppId();
        result = result * PRIME + ($appId == null ? 43 : $appId.hashCode());
        Object $ruleJson = getRuleJson();
        result = result * PRIME + ($ruleJson == null ? 43 : $ruleJson.hashCode());
        Object $productFee = getProductFee();
        result = result * PRIME + ($productFee == null ? 43 : $productFee.hashCode());
        Object $channelSettlementAmount = getChannelSettlementAmount();
        result = result * PRIME + ($channelSettlementAmount == null ? 43 : $channelSettlementAmount.hashCode());
        Object $realCreditAmount = getRealCreditAmount();
        result = result * PRIME + ($realCreditAmount == null ? 43 : $realCreditAmount.hashCode());
        Object $tradeType = getTradeType();
        result = result * PRIME + ($tradeType == null ? 43 : $tradeType.hashCode());
        Object $chargeFlag = getChargeFlag();
        result = result * PRIME + ($chargeFlag == null ? 43 : $chargeFlag.hashCode());
        Object $upAddData = getUpAddData();
        result = result * PRIME + ($upAddData == null ? 43 : $upAddData.hashCode());
        Object $sign = getSign();
        // sign is mixed in last, matching its place in equals, so replies that differ only in sign
        // usually hash differently.
        result = result * PRIME + ($sign == null ? 43 : $sign.hashCode());
        return result;
    }

    /**
     * Lists every field by getter in declaration order, in the form MicropayResponse(field=value,
     * ...). Unset fields print as the text null through string concatenation.
     */
    @Override
    public String toString() {
        // sign, identifiers and amounts all appear in full here, so any log line built from this
        // string carries everything the reply held.
        return "MicropayResponse(bizType=" + getBizType() + ", retCode=" + getRetCode() + ", retMsg=" + getRetMsg() + ", customerNumber=" + getCustomerNumber() + ", orderId=" + getOrderId() + ", serialNumber=" + getSerialNumber() + ", payType=" + getPayType() + ", qrcode=" + getQrcode() + ", wapurl=" + getWapurl() + ", orderAmount=" + getOrderAmount() + ", currency=" + getCurrency() + ", openId=" + getOpenId() + ", orderStatus=" + getOrderStatus() + ", fundBillList=" + getFundBillList() + ", channelRetCode=" + getChannelRetCode() + ", outTransactionOrderId=" + getOutTransactionOrderId() + ", bankType=" + getBankType() + ", subOpenId=" + getSubOpenId() + ", orderAttribute=" + getOrderAttribute() + ", marketingRule=" + getMarketingRule() + ", promotionDetail=" + getPromotionDetail() + ", creditAmount=" + getCreditAmount() + ", paymentAmount=" + getPaymentAmount() + ", orderCompleteDate=" + getOrderCompleteDate() + ", appPayType=" + getAppPayType() + ", appId=" + getAppId() + ", ruleJson=" + getRuleJson() + ", productFee=" + getProductFee() + ", channelSettlementAmount=" + getChannelSettlementAmount() + ", realCreditAmount=" + getRealCreditAmount() + ", tradeType=" + getTradeType() + ", chargeFlag=" + getChargeFlag() + ", upAddData=" + getUpAddData() + ", sign=" + getSign() + ")";
    }
}
