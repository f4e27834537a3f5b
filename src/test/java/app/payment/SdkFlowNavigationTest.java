package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import spay.sdk.domain.model.response.ListOfCardsResponseBody;
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody;

/**
 * The SberPay flow's navigation rule (SdkFlowBottomSheet shows the screen its view model picks for
 * the flow's state): the order, the cards, the BNPL plan, the loading screen while the SDK works,
 * the processing screen once the token is issued, the failure screen for every error, and no
 * screen (the sheet and RedirectActivity close) once the flow has ended.
 */
public class SdkFlowNavigationTest {

    @Test
    public void eachStateOfTheFlowShowsItsScreen() {
        assertEquals(OrderFragment.class, SdkFlowBottomSheetViewModel.screenFor(
                new PayFlowState.OrderScreenData(OrderScreenMode.WithoutBnpl.INSTANCE, null)));
        assertEquals(CardSelectionFragment.class, SdkFlowBottomSheetViewModel.screenFor(
                new PayFlowState.OrderScreenSelectCard(OrderScreenMode.WithoutBnpl.INSTANCE, new ListOfCardsResponseBody())));
        assertEquals(BnplOrderFragment.class, SdkFlowBottomSheetViewModel.screenFor(
                new PayFlowState.BnplResult(new PaymentPlanBnplResponseBody())));
        assertEquals(LoadingFragment.class, SdkFlowBottomSheetViewModel.screenFor(
                new PayFlowState.Loading(LoadingStatus.CARDS)));
        assertEquals(ProcessingPaymentFragment.class, SdkFlowBottomSheetViewModel.screenFor(
                new PayFlowState.PayTokenResult(new PayTokenStatus.Success("token"))));
        assertNull(SdkFlowBottomSheetViewModel.screenFor(PayFlowState.Finished.INSTANCE));
    }

    @Test
    public void errorsShowTheFailureScreenAndALostConnectionItsOwn() {
        assertEquals(PaymentFailureFragment.class, SdkFlowBottomSheetViewModel.screenFor(new PayFlowState.TimeoutError()));
        assertEquals(PaymentFailureFragment.class, SdkFlowBottomSheetViewModel.screenFor(new PayFlowState.ExceptionError("gateway")));
        assertEquals(NoInternetFragment.class, SdkFlowBottomSheetViewModel.screenFor(
                new PayFlowState.NoInternetConnectionError(continuation -> kotlin.Unit.INSTANCE)));
    }
}
