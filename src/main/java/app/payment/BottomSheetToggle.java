/*
 * Kotlin function object that takes a Boolean and shows or hides the SDK flow bottom sheet on the
 * host activity. Showing does nothing if a fragment with the sheet's tag already exists, and
 * hiding dismisses the sheet only when it is the first fragment in the manager.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import java.util.List;

import spay.sdk.RedirectActivity;

public final class BottomSheetToggle extends Lambda implements Function1 {
    public final RedirectActivity activity;

    public BottomSheetToggle(RedirectActivity redirectActivity) {
        super(1);
        this.activity = redirectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Bridges the generic Function1 call: a non-Boolean argument throws ClassCastException,
        // and null throws NullPointerException when unboxed.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public void invoke(boolean show) {
        if (show) {
            // The tag lookup prevents a second sheet when one is already attached.
            Fragment existing = this.activity.getSupportFragmentManager().findFragmentByTag("SdkFlowBottomSheetDialogFragment");
            if (existing == null) {
                new SdkFlowBottomSheet().show(this.activity.getSupportFragmentManager(), "SdkFlowBottomSheetDialogFragment");
                return;
            }
            return;
        }
        List<Fragment> fragments = this.activity.getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
        // Only index 0 is checked, so an empty list or a different first fragment leaves any sheet
        // open.
        Object firstFragment = kotlin.collections.CollectionsKt.getOrNull(fragments, 0);
        SdkFlowBottomSheet sdkFlowBottomSheet = firstFragment instanceof SdkFlowBottomSheet ? (SdkFlowBottomSheet) firstFragment : null;
        if (sdkFlowBottomSheet != null) {
            sdkFlowBottomSheet.dismiss();
        }
    }
}
