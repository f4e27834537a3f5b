// Stand-in for the SberPay SDK's app.payment.AuthMetric (not served): the SDK's copied internals need it to compile.
package app.payment

/** Metric events of the SDK's auth screen and its gateway calls. */
enum class AuthMetric(override val eventName: String) : Labeled {
    RQ_AUTH("RQAuth"),
    RQ_BNPL("RQBnpl"),
    RQ_FAIL_AUTH("RQFailAuth"),
    RQ_FAIL_BNPL("RQFailBnpl"),
    RQ_FAIL_IP("RQFailIP"),
    RQ_FAIL_LIST_CARDS("RQFailListCards"),
    RQ_FAIL_SESSION_ID("RQFailSessionID"),
    RQ_GOOD_AUTH("RQGoodAuth"),
    RQ_GOOD_BNPL("RQGoodBnpl"),
    RQ_GOOD_IP("RQGoodIP"),
    RQ_GOOD_LIST_CARDS("RQGoodListCards"),
    RQ_GOOD_SESSION_ID("RQGoodSessionID"),
    RQ_IP("RQIP"),
    RQ_LIST_CARDS("RQListCards"),
    RQ_SESSION_ID("RQSessionID"),
    RS_FAIL_AUTH("RSFailAuth"),
    RS_FAIL_BNPL("RSFailBnpl"),
    RS_FAIL_IP("RSFailIP"),
    RS_FAIL_LIST_CARDS("RSFailListCards"),
    RS_FAIL_SESSION_ID("RSFailSessionID"),
    RS_GOOD_AUTH("RSGoodAuth"),
    RS_GOOD_BNPL("RSGoodBnpl"),
    RS_GOOD_IP("RSGoodIP"),
    RS_GOOD_LIST_CARDS("RSGoodListCards"),
    RS_GOOD_SESSION_ID("RSGoodSessionID"),
    ST_GET_FAIL_REFRESH("STGetFailRefresh"),
    ST_GET_GOOD_REFRESH("STGetGoodRefresh"),
    ST_SAVE_REFRESH("STSaveRefresh");
}
