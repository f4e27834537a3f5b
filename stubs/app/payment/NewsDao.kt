// Stand-in for the SberPay SDK's app.payment.NewsDao (not served): the SDK's copied internals need it to compile.
package app.payment

/** Metric events of the SDK's pay screen and its gateway calls (the code names this set NewsDao). */
enum class NewsDao(override val eventName: String) : Labeled {
    LC_FAIL_BIO_AUTH("LCFailBioAuth"),
    LC_GOOD_BIO_AUTH("LCGoodBioAuth"),
    RQ_FAIL_LIST_CARDS("RQFailListCards"),
    RQ_FAIL_PAYMENT_ORDER("RQFailPaymentOrder"),
    RQ_FAIL_PAYMENT_TOKEN("RQFailPaymentToken"),
    RQ_GOOD_LIST_CARDS("RQGoodListCards"),
    RQ_GOOD_PAYMENT_ORDER("RQGoodPaymentOrder"),
    RQ_GOOD_PAYMENT_TOKEN("RQGoodPaymentToken"),
    RQ_LIST_CARDS("RQListCards"),
    RQ_PAYMENT_ORDER("RQPaymentOrder"),
    RQ_PAYMENT_TOKEN("RQPaymentToken"),
    RS_FAIL_LIST_CARDS("RSFailListCards"),
    RS_FAIL_PAYMENT_ORDER("RSFailPaymentOrder"),
    RS_FAIL_PAYMENT_TOKEN("RSFailPaymentToken"),
    RS_GOOD_LIST_CARDS("RSGoodListCards"),
    RS_GOOD_PAYMENT_ORDER("RSGoodPaymentOrder"),
    RS_GOOD_PAYMENT_TOKEN("RSGoodPaymentToken");
}
