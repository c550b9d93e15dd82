/*
 * Holds the details of a micropay call result as ten String fields that callers fill through
 * setters and read through getters. Nothing is parsed or checked, so amounts, dates and status
 * stay exactly as text. The equals, hashCode and toString methods all visit the same ten fields in
 * the same declared order. Two results are therefore equal only when every field matches as text,
 * with null matching only null. Every field is mutable and feeds hashCode, so changing a field
 * after the object is used as a hash key changes its hash.
 */
package com.brivitra.payservice.proxy.sal.bestpay.v3.response;

/**
 * 户MICROPAY接口明细
 */

public class MicropayResult {
    //翼支付平台交易单号
    private String tradeNo;
    //商户交易号
    private String outTradeNo;
    //交易状态,包含：交易成功、交易失败
    private String tradeStatus;
    //交易金额
    private String tradeAmt;
    //预留字段
    private String tradeprodNo;
    //商户号
    private String merchantNo;
    //第三方缴费账户
    private String buyerLoginNo;
    //实际支付金额
    private String payAmt;
    //折扣缴费金额
    private String disCountAmt;
    //交易完成时间
    private String tradeFinishedDate;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    /**
     * The status is returned as raw text, and nothing here maps it to a success or failure flag,
     * so callers must compare the string themselves.
     */
    public String getTradeStatus() {
        return tradeStatus;
    }

    /**
     * Amounts are plain strings, so "1.00" and "1.0" count as different values for equals and
     * hashCode even if they denote the same sum.
     */
    public String getTradeAmt() {
        return tradeAmt;
    }

    public String getTradeprodNo() {
        return tradeprodNo;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getBuyerLoginNo() {
        return buyerLoginNo;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public String getDisCountAmt() {
        return disCountAmt;
    }

    public String getTradeFinishedDate() {
        return tradeFinishedDate;
    }

    /**
     * Setters store the argument as given, including null or an empty string, and none of them
     * checks format or range.
     */
    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setTradeAmt(String tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public void setTradeprodNo(String tradeprodNo) {
        this.tradeprodNo = tradeprodNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setBuyerLoginNo(String buyerLoginNo) {
        this.buyerLoginNo = buyerLoginNo;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public void setDisCountAmt(String disCountAmt) {
        this.disCountAmt = disCountAmt;
    }

    public void setTradeFinishedDate(String tradeFinishedDate) {
        this.tradeFinishedDate = tradeFinishedDate;
    }

    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        // The same reference returns true at once, before any field is read.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // test.
        if (!(o instanceof MicropayResult)) return false;
        final MicropayResult other = (MicropayResult) o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual refuse
        // equality with a plain MicropayResult, which keeps a.equals(b) and b.equals(a) in
        // agreement.
        if (!other.canEqual(this)) return false;
        final java.lang.Object this$tradeNo = this.getTradeNo();
        final java.lang.Object other$tradeNo = other.getTradeNo();
        // Each field is compared null-safely: two nulls match, null against a value fails, and
        // otherwise String.equals decides. The first mismatch returns false, so later fields are
        // not read.
        if (this$tradeNo == null ? other$tradeNo != null : !this$tradeNo.equals(other$tradeNo)) return false;
        final java.lang.Object this$outTradeNo = this.getOutTradeNo();
        final java.lang.Object other$outTradeNo = other.getOutTradeNo();
        if (this$outTradeNo == null ? other$outTradeNo != null : !this$outTradeNo.equals(other$outTradeNo))
            return false;
        final java.lang.Object this$tradeStatus = this.getTradeStatus();
        final java.lang.Object other$tradeStatus = other.getTradeStatus();
        if (this$tradeStatus == null ? other$tradeStatus != null : !this$tradeStatus.equals(other$tradeStatus))
            return false;
        final java.lang.Object this$tradeAmt = this.getTradeAmt();
        final java.lang.Object other$tradeAmt = other.getTradeAmt();
        if (this$tradeAmt == null ? other$tradeAmt != null : !this$tradeAmt.equals(other$tradeAmt)) return false;
        final java.lang.Object this$tradeprodNo = this.getTradeprodNo();
        final java.lang.Object other$tradeprodNo = other.getTradeprodNo();
        if (this$tradeprodNo == null ? other$tradeprodNo != null : !this$tradeprodNo.equals(other$tradeprodNo))
            return false;
        final java.lang.Object this$merchantNo = this.getMerchantNo();
        final java.lang.Object other$merchantNo = other.getMerchantNo();
        if (this$merchantNo == null ? other$merchantNo != null : !this$merchantNo.equals(other$merchantNo))
            return false;
        final java.lang.Object this$buyerLoginNo = this.getBuyerLoginNo();
        final java.lang.Object other$buyerLoginNo = other.getBuyerLoginNo();
        if (this$buyerLoginNo == null ? other$buyerLoginNo != null : !this$buyerLoginNo.equals(other$buyerLoginNo))
            return false;
        final java.lang.Object this$payAmt = this.getPayAmt();
        final java.lang.Object other$payAmt = other.getPayAmt();
        if (this$payAmt == null ? other$payAmt != null : !this$payAmt.equals(other$payAmt)) return false;
        final java.lang.Object this$disCountAmt = this.getDisCountAmt();
        final java.lang.Object other$disCountAmt = other.getDisCountAmt();
        if (this$disCountAmt == null ? other$disCountAmt != null : !this$disCountAmt.equals(other$disCountAmt))
            return false;
        final java.lang.Object this$tradeFinishedDate = this.getTradeFinishedDate();
        final java.lang.Object other$tradeFinishedDate = other.getTradeFinishedDate();
        if (this$tradeFinishedDate == null ? other$tradeFinishedDate != null : !this$tradeFinishedDate.equals(other$tradeFinishedDate))
            return false;
        return true;
    }

    /**
     * A subclass that adds its own fields should override this to accept only its own type, so
     * that base.equals(sub) fails at the canEqual step.
     */
    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof MicropayResult;
    }

    @java.lang.Override
    public int hashCode() {
        // Before each field is added, 59 multiplies the running value, and 43 stands in for a null
        // field.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $tradeNo = this.getTradeNo();
        // Worked start: with tradeNo null the result is 1*59+43 = 102, and with outTradeNo also
        // null it becomes 102*59+43 = 6061. Later steps overflow int and wrap around as Java int
        // arithmetic does, and the value stays deterministic.
        result = result * PRIME + ($tradeNo == null ? 43 : $tradeNo.hashCode());
        final java.lang.Object $outTradeNo = this.getOutTradeNo();
        result = result * PRIME + ($outTradeNo == null ? 43 : $outTradeNo.hashCode());
        final java.lang.Object $tradeStatus = this.getTradeStatus();
        result = result * PRIME + ($tradeStatus == null ? 43 : $tradeStatus.hashCode());
        final java.lang.Object $tradeAmt = this.getTradeAmt();
        result = result * PRIME + ($tradeAmt == null ? 43 : $tradeAmt.hashCode());
        final java.lang.Object $tradeprodNo = this.getTradeprodNo();
        result = result * PRIME + ($tradeprodNo == null ? 43 : $tradeprodNo.hashCode());
        final java.lang.Object $merchantNo = this.getMerchantNo();
        result = result * PRIME + ($merchantNo == null ? 43 : $merchantNo.hashCode());
        final java.lang.Object $buyerLoginNo = this.getBuyerLoginNo();
        result = result * PRIME + ($buyerLoginNo == null ? 43 : $buyerLoginNo.hashCode());
        final java.lang.Object $payAmt = this.getPayAmt();
        result = result * PRIME + ($payAmt == null ? 43 : $payAmt.hashCode());
        final java.lang.Object $disCountAmt = this.getDisCountAmt();
        result = result * PRIME + ($disCountAmt == null ? 43 : $disCountAmt.hashCode());
        final java.lang.Object $tradeFinishedDate = this.getTradeFinishedDate();
        result = result * PRIME + ($tradeFinishedDate == null ? 43 : $tradeFinishedDate.hashCode());
        // The hash covers the same ten fields that equals compares, so equal results always give
        // equal hashes.
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Joins every field in declared order, and a null field prints as the text null because
        // string concatenation turns a null reference into that word.
        return "MicropayResult(tradeNo=" + this.getTradeNo() + ", outTradeNo=" + this.getOutTradeNo() + ", tradeStatus=" + this.getTradeStatus() + ", tradeAmt=" + this.getTradeAmt() + ", tradeprodNo=" + this.getTradeprodNo() + ", merchantNo=" + this.getMerchantNo() + ", buyerLoginNo=" + this.getBuyerLoginNo() + ", payAmt=" + this.getPayAmt() + ", disCountAmt=" + this.getDisCountAmt() + ", tradeFinishedDate=" + this.getTradeFinishedDate() + ")";
    }
}
