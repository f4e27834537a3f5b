/*
 * Constants that copy resource ids from R.id into one holder, so callers refer to the payment,
 * popup, tutorial and drawer views through these names. Each value is the same int as its R.id
 * field.
 */
package app.res;

import io.welleria.android.timetable.R;

/**
 * View ids looked up by code that imports this holder.
 */
public final class ViewIds {
	public static final int CARD_BUTTON = R.id.bank_card_pay;

	public static final int GOOGLE_PAY_IMAGE_VIEW = R.id.google_pay;

	public static final int PAYMENT_BUTTONS = R.id.payment_buttons;

	public static final int PAYMENT_CONTENT_STATE = R.id.payment_content_state;

	public static final int PAYMENT_PROGRESS = R.id.payment_progress;

	public static final int SAMSUNG_PAY_IMAGE_VIEW = R.id.samsung_pay;

	public static final int SBER_PAY_IMAGE_VIEW = R.id.sber_pay;

	public static final int TOTAL_PRICE_VALUE = R.id.total_price_value;

	/**
	 * Some names differ from their ids: popupArrow maps to ivArrow and popupText maps to tvText.
	 */
	public static final int popupArrow = R.id.ivArrow;

	public static final int popupText = R.id.tvText;

	public static final int closeButton = R.id.closeButton;

	public static final int tabLayout = R.id.tabLayout;

	public static final int ticket_help_img = R.id.ticket_help_img;

	public static final int ticket_help_title = R.id.ticket_help_title;

	public static final int viewPager = R.id.viewPager;

	public static final int drawer_layout = R.id.drawer_layout;

	public static final int page_title = R.id.page_title;

	/**
	 * The private constructor stops the constants holder from being instantiated.
	 */
	private ViewIds() {
	}
}
