/*
 * Answers queries for SDK settings. IS_NOT_DEPRECATED reports whether the deprecated-version list
 * leaves out the literal version "2.0.3", and GET_ACTUAL_SDK_VERSION returns sdkVersion. Any
 * option that is not a FlagOption, or a null sdkVersion, ends in IllegalStateException.
 */
package app.payment;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class SettingsOptions {
    public final ArrayList deprecatedVersions = new ArrayList();
    public String sdkVersion = "";

    public final <T> T resolveOption(SPayMarker option) {
        FlagOption maybeOption = option instanceof FlagOption ? (FlagOption)option : null;
        if (maybeOption != null) {
            Object result;
            switch (maybeOption.ordinal()) {
                case 0:
                    int index = this.deprecatedVersions.contains("2.0.3") ? 1 : 0;
                    // Example: the list ["2.0.3"] gives index 1 and a non-empty list, so the
                    // result is false; an empty list, or one without that string, gives true.
                    result = index == 0 || this.deprecatedVersions.isEmpty();
                    break;
                case 1:
                    result = this.sdkVersion;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Only a null sdkVersion fails this check, since the flag case always yields a
            // Boolean.
            if (result != null) {
                return (T) result;
            }
        }

        throw new IllegalStateException("Unknown option");
    }

    public static enum FlagOption implements SPayMarker {
        IS_NOT_DEPRECATED,
        GET_ACTUAL_SDK_VERSION;
    }
}
