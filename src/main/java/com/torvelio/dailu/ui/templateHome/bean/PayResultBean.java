/*
 * Read-only holder for the order placed before a paid send. Every value is kept exactly as
 * received, including the timestamp as a String, so it can be copied into a payment request
 * without reformatting. A null pay_data means the response carried no payment block.
 */
package com.torvelio.dailu.ui.templateHome.bean;

/**
 * Order placed for a paid marketing send (Business/BusinessSendCouponOrder/store). pay_data holds
 * the WeChat pay request fields, or the signed Alipay order string.
 */
public class PayResultBean {

    private PayDataBean pay_data;

    public PayDataBean getPay_data() {
        return pay_data;
    }

    public static class PayDataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * Signed as a whole, so it has to reach the payment call unchanged, byte for byte.
         */
        private String alipay_sign_package_str;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getAlipay_sign_package_str() {
            return alipay_sign_package_str;
        }
    }
}
