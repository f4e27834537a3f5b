package app.payment;

import androidx.fragment.app.Fragment;

import java.util.List;

import spay.sdk.RedirectActivity;

public final class BottomSheetToggle extends fj.l_2 implements ej.l_2 {
    public final RedirectActivity activity;

    public BottomSheetToggle(RedirectActivity redirectActivity) {
        super(1);
        this.activity = redirectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return ti.s_2.a;
    }

    public void invoke(boolean show) {
        if (show) {
            Fragment existing = this.activity.getSupportFragmentManager().findFragmentByTag("SdkFlowBottomSheetDialogFragment");
            if (existing == null) {
                new SdkFlowBottomSheet().show(this.activity.getSupportFragmentManager(), "SdkFlowBottomSheetDialogFragment");
                return;
            }
            return;
        }
        List<Fragment> fragments = this.activity.getSupportFragmentManager().getFragments();
        fj.k_2.e(fragments, "supportFragmentManager.fragments");
        Object firstFragment = ui.o_2.W(fragments, 0);
        SdkFlowBottomSheet sdkFlowBottomSheet = firstFragment instanceof SdkFlowBottomSheet ? (SdkFlowBottomSheet) firstFragment : null;
        if (sdkFlowBottomSheet != null) {
            sdkFlowBottomSheet.dismiss();
        }
    }
}
