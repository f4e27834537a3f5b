// Stand-in for the SberPay SDK's app.payment.MetricChannel (not served): the SDK's copied internals need it to compile.
package app.payment

/** Kind of a metric event: request, response, lifecycle, touch or storage. */
enum class MetricChannel(val eventName: String) {
    LC("LC"),
    MAC("Mac"),
    RQ("RQ"),
    RQ_FAIL("RQFail"),
    RQ_GOOD("RQGood"),
    RS_FAIL("RSFail"),
    RS_GOOD("RSGood"),
    ST_GET_FAIL("STGetFail"),
    ST_GET_GOOD("STGetGood"),
    ST_SAVE("STSave"),
    TOUCH("Touch");
}
