// Stand-in for the SberPay SDK's app.payment.SPayService (not served): the SDK's copied internals need it to compile.
package app.payment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the title of a web page of the payment flow (PageTitleApi) for the flow's store.
 */
public final class SPayService {
    public final PageTitleApi pageTitleApi;
    public final SdkStore sPayDataContract;

    public SPayService(PageTitleApi pageTitleApi, SdkStore sPayDataContract) {
        Intrinsics.checkNotNullParameter(pageTitleApi, "pageTitleApi");
        Intrinsics.checkNotNullParameter(sPayDataContract, "sPayDataContract");
        this.pageTitleApi = pageTitleApi;
        this.sPayDataContract = sPayDataContract;
    }

    /** The page's title, or null when it can't be read. */
    public String getPageTitle(String url) {
        try {
            HtmlPage page = pageTitleApi.getPage(url).execute().body();
            return page == null ? null : page.content.title();
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
