/*
 * Event hierarchy made of five stateless states, each with a shared INSTANCE, plus Redirect, which
 * carries an int code and a uri.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public abstract class SdkEvent {

	/**
	 * The int argument is ignored; every subclass passes 0, and the call ends in the no-argument
	 * constructor.
	 */
	public SdkEvent(int i) {
		this();
	}

	public SdkEvent() {
	}

	public static final class Done extends SdkEvent {
		public static final Done INSTANCE = new Done();

		public Done() {
			super(0);
		}
	}

	public static final class Empty extends SdkEvent {
		public static final Empty INSTANCE = new Empty();

		public Empty() {
			super(0);
		}
	}

	public static final class Idle extends SdkEvent {
		public static final Idle INSTANCE = new Idle();

		public Idle() {
			super(0);
		}
	}

	public static final class Loading extends SdkEvent {
		public static final Loading INSTANCE = new Loading();

		public Loading() {
			super(0);
		}
	}

	public static final class Ready extends SdkEvent {
		public static final Ready INSTANCE = new Ready();

		public Ready() {
			super(0);
		}
	}

	public static final class Redirect extends SdkEvent {
		public final int code;
		public final String uri;

		public Redirect(int i, String str) {
			super(0);
			// A null uri throws before either field is assigned.
			Intrinsics.checkNotNullParameter(str, "uri");
			this.code = i;
			this.uri = str;
		}
	}
}
